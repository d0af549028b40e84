/*
 * Binds credit assignment rows from BaseRecyclerAdapter's list: loan type, loan name, status,
 * amount, annual rate and period. One adapter-wide flag, buyBtnEnable, decides for every row
 * whether the buy button is shown and wired to open AssignmentActivity with the row's full data as
 * a Serializable extra. The flag is read at bind time, so after setBuyBtnEnable the caller must
 * refresh the list before rows that are already bound change.
 */
package com.android.ifm.facaishu.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.AssignmentActivity;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.MyCreditAssignmentListMainData;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.StringUtil;

import java.util.List;

/**
 * My credit assignments of one status. In the "can" tab the buy button is enabled and opens the
 * assignment screen for the row's tender.
 */
public class MyCreditAdapter extends BaseRecyclerAdapter<MyCreditAssignmentListMainData, MyCreditAdapter.ViewHolder> {
    /**
     * Adapter-wide, not per row: every bound row follows the same value.
     */
    private boolean buyBtnEnable = false;

    public MyCreditAdapter(@LayoutRes int layoutResId, List<MyCreditAssignmentListMainData> data) {
        super(layoutResId, data);
    }

    /**
     * true shows the assign button on every row; false (the default) hides it.
     */
    public void setBuyBtnEnable(boolean buyBtnEnable) {
        // Only rows bound afterwards see the change; no notify is issued here.
        this.buyBtnEnable = buyBtnEnable;
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        final MyCreditAssignmentListMainData data = getItemData(position);
        if (data != null) {
            holder.tv_borrow_type_name.setText(StringUtil.getNotNullString(data.getBorrow_type_name(), ""));
            holder.tvName.setText(StringUtil.getNotNullString(data.getBorrow_name(), ""));
            holder.tv_status.setText(StringUtil.getNotNullString(data.getStatus_type_name(), ""));
            holder.tv_account.setText(String.format("%s元", StringUtil.getNotNullString(data.getAccount(), "0")));
            // %% is a literal percent sign: borrow_apr "8.5" shows "8.5%", and a missing rate
            // shows "0%".
            holder.tv_apr.setText(String.format("%s%%", StringUtil.getNotNullString(data.getBorrow_apr(), "0")));
            holder.tv_period.setText(StringUtil.getNotNullString(data.getBorrow_period_name(), ""));
            if (buyBtnEnable) {
                holder.buy.setVisibility(View.VISIBLE);
                // The listener captures this bind's final data, so a recycled row opens the item
                // it currently shows.
                holder.buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // AssignmentActivity reads the whole row from the "data" extra.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", data);
                        // getContext comes from BaseRecyclerAdapter, which sets it in
                        // onCreateViewHolder before any bind, so it is set by the time a button
                        // can be tapped.
                        IntentUtil.startActivity(getContext(), AssignmentActivity.class, bundle);
                    }
                });
            } else {
                // GONE also removes the button's space from the row.
                holder.buy.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView tv_borrow_type_name;
        TextView tvName;
        TextView tv_status;
        TextView tv_account;
        TextView tv_apr;
        TextView tv_period;
        TextView buy;

        public ViewHolder(View v) {
            super(v);
            tv_borrow_type_name = (TextView) v.findViewById(R.id.tv_borrow_type_name);
            tvName = (TextView) v.findViewById(R.id.tvName);
            tv_status = (TextView) v.findViewById(R.id.tv_status);
            tv_account = (TextView) v.findViewById(R.id.tv_account);
            tv_apr = (TextView) v.findViewById(R.id.tv_apr);
            tv_period = (TextView) v.findViewById(R.id.tv_period);
            buy = (TextView) v.findViewById(R.id.buy);
        }
    }
}
