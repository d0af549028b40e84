/*
 * Shows score records in a RecyclerView. Each row's ViewHolder caches four TextViews, and
 * onBindItemHolder copies remark, add time, type name and golds from the record at that position
 * into them.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.ScoredRecordListMainData;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

public class ScoreRecordListAdapter extends BaseRecyclerAdapter<ScoredRecordListMainData,ScoreRecordListAdapter.ViewHolder> {

    public ScoreRecordListAdapter(@LayoutRes int layoutResId, @NonNull List<ScoredRecordListMainData> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        ScoredRecordListMainData data = getItemData(position);
        holder.tv_remark.setText(StringUtil.getNotNullString(data.getRemark(),""));
        // addtime goes to TimeUtil as the record returns it, with no empty-string default in
        // between, unlike the other fields.
        holder.tv_time.setText(TimeUtil.getPrecisionTimeFormMillis(data.getAddtime()));
        // The source column shows the record's type name, not its remark; the remark has its own
        // view.
        holder.tv_source.setText(StringUtil.getNotNullString(data.getType_name(),""));
        // The 分 suffix is added before getNotNullString is called, so for golds 50 the view shows
        // 50分.
        holder.tv_score_amount.setText(StringUtil.getNotNullString(data.getGolds()+"分",""));
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder{

        TextView tv_time;
        TextView tv_source;
        TextView tv_score_amount;
        TextView tv_remark;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
            tv_source = (TextView)itemView.findViewById(R.id.tv_source);
            tv_score_amount = (TextView)itemView.findViewById(R.id.tv_score_amount);
            tv_remark = (TextView)itemView.findViewById(R.id.tv_remark);
        }
    }
}
