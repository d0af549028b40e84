/*
 * Binds each repayment-collection record to one list row. The base adapter supplies the row
 * layout, onCreateItemHolder wraps the row in a ViewHolder that looks up every child view once,
 * and onBindItemHolder copies the record's fields into those views. Each record fills two blocks
 * of the row. A summary block shows the type, name, amount, borrower, short date and
 * "current/total" period. A detail block shows the periods, full date, capital, amount and
 * interest. The status string then picks the colour of the status text and, for the two known
 * values, a logo image.
 */
package com.android.ifm.facaishu.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.InvestmentListDetailMainData;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

public class PaymentCollectionAdapter extends BaseRecyclerAdapter<InvestmentListDetailMainData, PaymentCollectionAdapter.ViewHolder> {

    public PaymentCollectionAdapter(@LayoutRes int layoutResId, @NonNull List<InvestmentListDetailMainData> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        // The whole binding is skipped for a null record, so the holder keeps whatever values it
        // was last bound with.
        InvestmentListDetailMainData d = getItemData(position);
        if (d != null) {
            holder.tv_borrow_type_name.setText(d.getBorrow_type_name());
            holder.name.setText(d.getBorrow_name());
            // Appends the yuan suffix to the raw string, e.g. a recover account of "1200.00" shows
            // as "1200.00元".
            holder.tvAccount.setText(String.format("%s元", d.getRecover_account()));
            holder.tv_borrow_user_name.setText(d.getRealname());
            // The summary uses TimeUtil's short format of the timestamp, while the detail block
            // below formats the same timestamp with getTimeFormMillis.
            holder.tv_recover_time.setText(TimeUtil.getMainTimeFormMillis(d.getRecover_time()));
            // Shows progress through the loan term, e.g. recover period "3" and borrow period "12"
            // give "3/12".
            holder.tvPeriodValue.setText(String.format("%s/%s", d.getRecover_period(), d.getBorrow_period()));

            holder.tv_total_period.setText(d.getBorrow_period());
            holder.current_period.setText(d.getRecover_period());
            holder.recover_time.setText(TimeUtil.getTimeFormMillis(d.getRecover_time()));
            holder.current_period.setText(d.getRecover_period());
            holder.recover_capital.setText(d.getRecover_capital());
            holder.recover_account.setText(d.getRecover_account());
            holder.recover_interest.setText(d.getRecover_interest());


            // The literal goes first in each equals call, so a null status falls through to the
            // gray branch instead of throwing. "未收" gets red text with the hkz image, and "已收"
            // gets green text with the yhw image.
            if ("未收".equals(d.getR_status())) {
                holder.recover_status.setTextColor(Color.RED);
                holder.recover_status_logo.setImageResource(R.drawable.hkz);
            } else if ("已收".equals(d.getR_status())) {
                holder.recover_status.setTextColor(Color.GREEN);
                holder.recover_status_logo.setImageResource(R.drawable.yhw);

            } else {
                holder.recover_status.setTextColor(Color.GRAY);

            }

            // The status text itself is set after the colour for every branch, including unknown
            // statuses.
            holder.recover_status.setText(d.getR_status());
        }
    }

    /**
     * Holds the row's child views so binding does no repeated findViewById lookups. Field names do
     * not always match their layout ids: tv_borrow_type_name comes from R.id.type, and
     * tvPeriodValue comes from R.id.tv_borrow_period_name.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView tv_borrow_type_name;
        TextView name;
        TextView tvAccount;
        TextView tv_borrow_user_name;
        TextView tv_recover_time;
        TextView tvPeriodValue;
        TextView tv_total_period;
        TextView current_period;
        TextView recover_time;
        TextView recover_capital;
        TextView recover_account;
        TextView recover_interest;
        TextView recover_status;
        ImageView recover_status_logo;


        public ViewHolder(View v) {
            super(v);
            tv_borrow_type_name = (TextView) v.findViewById(R.id.type);
            name = (TextView) v.findViewById(R.id.tvName);
            tvAccount = (TextView) v.findViewById(R.id.tv_account);
            tv_borrow_user_name = (TextView) v.findViewById(R.id.tv_borrow_user_name);
            tv_recover_time = (TextView) v.findViewById(R.id.tv_recover_time);
            tvPeriodValue = (TextView) v.findViewById(R.id.tv_borrow_period_name);

            tv_total_period = (TextView) v.findViewById(R.id.tv_total_period);
            current_period = (TextView) v.findViewById(R.id.current_period);
            recover_time = (TextView) v.findViewById(R.id.recover_time);
            recover_capital = (TextView) v.findViewById(R.id.recover_capital);
            recover_account = (TextView) v.findViewById(R.id.recover_account);
            recover_interest = (TextView) v.findViewById(R.id.recover_interest);

            recover_status = (TextView) v.findViewById(R.id.recover_status);

            recover_status_logo = (ImageView) v.findViewById(R.id.recover_status_logo);

        }


    }
}
