/*
 * Lists withdrawal records. Each row's ViewHolder caches four TextViews, and onBindItemHolder
 * writes the account and three amounts (total, credited, fee) from the record at that position,
 * skipping null records. Each amount is shown after a ￥ prefix.
 */
package com.android.ifm.facaishu.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.WithdrawRecordListEntity;
import com.android.ifm.facaishu.util.StringUtil;

import java.util.List;

public class WithdrawRecordListAdapter extends BaseRecyclerAdapter<WithdrawRecordListEntity, WithdrawRecordListAdapter.ViewHolder> {

    public WithdrawRecordListAdapter(int layoutResId, List<WithdrawRecordListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new WithdrawRecordListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        WithdrawRecordListEntity jsonEntity = getItemData(position);
        if (jsonEntity != null) {
            // Only the account goes through getNotNullString; the amounts below do not.
            holder.cardNo.setText(StringUtil.getNotNullString(jsonEntity.getAccount(), ""));
            // %s formats the value as String.valueOf would, so total 100.00 shows as ￥100.00 and a
            // null shows as ￥null.
            holder.withdraw_amount.setText(String.format("￥%s",jsonEntity.getTotal()));
            holder.arrival_amount.setText(String.format("￥%s",jsonEntity.getCredited()));
            holder.withdraw_fee.setText(String.format("￥%s",jsonEntity.getFee()));
        }
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        private TextView cardNo,withdraw_amount,arrival_amount,withdraw_fee;
        public ViewHolder(View itemView) {
            super(itemView);
            cardNo=(TextView)itemView.findViewById(R.id.cardNo);
            withdraw_amount=(TextView)itemView.findViewById(R.id.withdraw_amount);
            arrival_amount=(TextView)itemView.findViewById(R.id.arrival_amount);
            withdraw_fee=(TextView)itemView.findViewById(R.id.withdraw_fee);
        }
    }
}
