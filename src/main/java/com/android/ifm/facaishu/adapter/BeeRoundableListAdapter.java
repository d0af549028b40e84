/*
 * Fills one row per BeeCanRoundData item with its type, name, rate, period name, first amount,
 * tendered amount and the amount still to be recovered. Holders look up their eight views once.
 * onBindItemHolder writes the item's values into those views and formats the amounts.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BeeCanRoundData;

import java.util.List;

/**
 * 理财币可转让产品
 */

public class BeeRoundableListAdapter extends BaseRecyclerAdapter<BeeCanRoundData, BeeRoundableListAdapter.ViewHolder> {
    public BeeRoundableListAdapter(@LayoutRes int layoutResId, List<BeeCanRoundData> mData) {
        super(layoutResId, mData);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        BeeCanRoundData beeCanRoundData = getItemData(position);
        // A null item is skipped, and the row keeps its previous contents.
        if (beeCanRoundData != null) {
            holder.borrow_type_name.setText(beeCanRoundData.getBorrow_type_name());
            holder.borrow_name.setText(beeCanRoundData.getBorrow_name());
            holder.borrow_apr.setText(beeCanRoundData.getBorrow_apr());
            // Uses the ready-made period name, whereas the transferred-list adapter builds a day
            // count from the valid-day value.
            holder.borrow_period.setText(beeCanRoundData.getBorrow_period_name());
            holder.product_amount.setText(String.format("%s万", beeCanRoundData.getFirAccount()));
            // Double.valueOf parses the value, and %.2f rounds it to two places with 元 appended,
            // so 1234.5 gives "1234.50元". A non-numeric string makes Double.valueOf throw
            // NumberFormatException.
            holder.buy_amount.setText(String.format("%.2f元", Double.valueOf(beeCanRoundData.getAccount_tender())));
            // Uses the same two-decimal 元 format for the amount awaiting recovery, shown in the
            // rest_period view. For example, 99.999 gives "100.00元".
            holder.rest_period.setText(String.format("%.2f元", Double.valueOf(beeCanRoundData.getRecover_account_wait())));
        }
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        TextView borrow_type_name;
        TextView borrow_name;
        TextView borrow_apr;
        TextView borrow_period;
        TextView product_amount;
        TextView buy_amount;
        TextView rest_period;
        ImageView status;

        public ViewHolder(View v) {
            super(v);
            borrow_type_name = (TextView) v.findViewById(R.id.borrow_type_name);
            borrow_name = (TextView) v.findViewById(R.id.borrow_name);
            borrow_apr = (TextView) v.findViewById(R.id.borrow_apr);
            borrow_period = (TextView) v.findViewById(R.id.borrow_period);
            product_amount = (TextView) v.findViewById(R.id.product_amount);
            buy_amount = (TextView) v.findViewById(R.id.buy_amount);
            rest_period = (TextView) v.findViewById(R.id.rest_period);
            status = (ImageView) v.findViewById(R.id.status);

        }
    }
}
