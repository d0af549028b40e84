/*
 * Binds recharge records to RecyclerView rows through BaseRecyclerAdapter. Each row shows the
 * order number, time, the amount with two decimals, and a status label derived from the record's
 * status code.
 */
package com.android.ifm.facaishu.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.RechargeRecordListEntity;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

public class RechargeRecordListAdapter extends
        BaseRecyclerAdapter<RechargeRecordListEntity, RechargeRecordListAdapter.ViewHolder> {
    public RechargeRecordListAdapter(int layoutId, List<RechargeRecordListEntity> list) {
        super(layoutId, list);
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        RechargeRecordListEntity data = getItemData(position);
        // A null item leaves the recycled row with its previous texts.
        if (data != null) {
            holder.orderNo.setText(StringUtil.getNotNullString(data.getNid(), ""));
            holder.recharge_time.setText(TimeUtil.getPrecisionTimeFormMillis(data.getAddtime()));
            // String.format uses only the first argument for the single %.2f specifier and ignores
            // the trailing empty string, so 50 becomes "￥50.00".
            holder.recharge_amount.setText(String.format("￥%.2f", data.getMoney(), ""));
            // Calling equals on the literal keeps a null status from throwing. "0" shows as under
            // review, "1" as success, and anything else, null included, as failure.
            if ("0".equals(data.getStatus())) {
                holder.recharge_status.setText("审核中");
            } else if ("1".equals(data.getStatus())) {
                holder.recharge_status.setText("成功");
            } else {
                holder.recharge_status.setText("失败");
            }
        }
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        private TextView orderNo;
        private TextView recharge_time;
        private TextView recharge_amount;
        private TextView recharge_status;

        public ViewHolder(View v) {
            super(v);
            orderNo = (TextView) v.findViewById(R.id.orderNo);
            recharge_time = (TextView) v.findViewById(R.id.recharge_time);
            recharge_amount = (TextView) v.findViewById(R.id.recharge_amount);
            recharge_status = (TextView) v.findViewById(R.id.recharge_status);
        }
    }
}
