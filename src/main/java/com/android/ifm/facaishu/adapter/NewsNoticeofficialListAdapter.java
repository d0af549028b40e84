/*
 * Binds NewsNoticeListEntity items to notice rows that show a title, the full publish string, and
 * the month and day taken from it. Month and day are cut at fixed character positions, so publish
 * is read as text that starts yyyy-MM-dd. Titles over 16 characters are shortened.
 * StringUtil.getNotNullString supplies an empty string in place of null values.
 */
package com.android.ifm.facaishu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.NewsNoticeListEntity;
import com.android.ifm.facaishu.util.StringUtil;

import java.util.List;

public class NewsNoticeofficialListAdapter extends BaseRecyclerAdapter<NewsNoticeListEntity, NewsNoticeofficialListAdapter.ViewHolder> {
    private String yearMonth = "tab";

    public NewsNoticeofficialListAdapter(int layoutResId, List<NewsNoticeListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public NewsNoticeofficialListAdapter.ViewHolder onCreateItemHolder(View itemView) {
        return new NewsNoticeofficialListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(NewsNoticeofficialListAdapter.ViewHolder holder, int position) {
        final NewsNoticeListEntity data = getItemData(position);
        // Puts the line view on a software layer at every bind, before the null check, so it
        // applies even to rows with no item.
        holder.line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (data != null) {

            if (data.getPublish() != null) {
                yearMonth = data.getPublish().substring(0, 7);
            }


            // A 20-character name shows its first 16 characters plus ..., 19 characters in all; a
            // name of 16 characters or fewer appears as it is.
            if (data.getName() != null && data.getName().length() > 16) {
                holder.titleTV.setText(StringUtil.getNotNullString(data.getName().substring(0, 16) + "...", ""));
            }else {
                holder.titleTV.setText(StringUtil.getNotNullString(data.getName(), ""));
            }
            holder.timeTV.setText(StringUtil.getNotNullString(data.getPublish(), ""));

            String month = data.getPublish() == null ? null : data.getPublish().substring(5, 7);

            // Precondition: publish has at least 10 characters, otherwise substring throws
            // StringIndexOutOfBoundsException. The month drops a leading zero, because characters
            // 5 and 6 of yyyy-MM-dd are the month digits: 0 then 5 shows 5月, while 1 then 1 shows
            // 11月.
            if(data.getPublish()==null){
                }else if(data.getPublish().trim().substring(5,6).equals("0")){
                holder.monthTV.setText(StringUtil.getNotNullString(data.getPublish().substring(6, 7) + "月", ""));
            }else{
                holder.monthTV.setText(StringUtil.getNotNullString(data.getPublish().substring(5, 7) + "月", ""));
            }
            // The day is characters 8 and 9 and keeps any leading zero, for example 05.
            holder.dayTV.setText(StringUtil.getNotNullString(data.getPublish() == null ? null : data.getPublish().substring(8, 10), ""));
        }

    }

    @Override
    public void onViewRecycled(NewsNoticeofficialListAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        private LinearLayout linearlayout;
        private TextView yearMonthTV;
        private TextView line;
        private TextView monthTV;
        private TextView dayTV;
        private TextView timeTV;
        private TextView titleTV;


        public ViewHolder(View v) {
            super(v);
            linearlayout = (LinearLayout) v.findViewById(R.id.linearlayout);
            yearMonthTV = (TextView) v.findViewById(R.id.year_month);
            line = (TextView) v.findViewById(R.id.line);
            monthTV = (TextView) v.findViewById(R.id.month);
            dayTV = (TextView) v.findViewById(R.id.day);
            timeTV = (TextView) v.findViewById(R.id.time);
            titleTV = (TextView) v.findViewById(R.id.title);

        }

    }
}
