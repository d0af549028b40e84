/*
 * Binds record entities (type, validity period, count, status, remark) to rows of a RecyclerView
 * list. The base adapter gets the row layout and the list. onCreateItemHolder wraps each inflated
 * row in a ViewHolder that looks up five TextViews once, and onBindItemHolder fills them from the
 * entity at the given position. Each text value passes through StringUtil.getNotNullString with an
 * empty default, and the two time values are then converted with TimeUtil.
 */
package com.android.ifm.facaishu.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.RedBagRecordEntity;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

public class RedPagRecordAdapter extends BaseRecyclerAdapter<RedBagRecordEntity, RedPagRecordAdapter.ViewHolder> {

    public RedPagRecordAdapter(int layoutResId, List<RedBagRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        RedBagRecordEntity entity = getItemData(position);
        // When getItemData returns null nothing is set, so a recycled holder keeps the text of the
        // row it last showed.
        if (entity != null) {
            holder.typeTV.setText(StringUtil.getNotNullString(entity.getType(), ""));
            // The validity line joins two converted times, start from addtime and end from
            // overtime, into the template 有效期：start至end. Each value goes through getNotNullString
            // before TimeUtil sees it.
            holder.timeTV.setText(String.format("有效期：%s至%s",
                    TimeUtil.getPrecisionTimeFormMillis(StringUtil.getNotNullString(entity.getAddtime(), "")),
                    TimeUtil.getPrecisionTimeFormMillis(StringUtil.getNotNullString(entity.getOvertime(), ""))));
            holder.countTV.setText(StringUtil.getNotNullString(entity.getCount(), ""));
            holder.statusTV.setText(StringUtil.getNotNullString(entity.getStatus(), ""));
            // The remark follows the 来源： prefix, so an empty remark still shows the prefix alone.
            holder.remarkTV.setText(String.format("来源：%s",StringUtil.getNotNullString(entity.getRemark(), "")));
        }
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        private TextView typeTV;
        private TextView countTV;
        private TextView statusTV;
        private TextView timeTV;
        private TextView remarkTV;

        /**
         * Views are looked up once per holder here rather than on every bind; the ids must exist
         * in the row layout given to the constructor.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            typeTV = (TextView) itemView.findViewById(R.id.type);
            countTV = (TextView) itemView.findViewById(R.id.count);
            statusTV = (TextView) itemView.findViewById(R.id.status);
            timeTV = (TextView) itemView.findViewById(R.id.time);
            remarkTV = (TextView) itemView.findViewById(R.id.remark);
        }
    }
}
