/*
 * Lists credit-assignment products, one ProductMainData per row, with the name, rate as a
 * percentage, period, amount in yuan and type tag. The buy button is labelled as the user's own
 * product, as sold out when the scale reaches 100, or as open for purchase. Taps on the buy button
 * go to the listener set by setOnItemClickListener, and taps on info_view go to the one set by
 * setOnItemInfoClickListener. Both listeners receive the bound position, and both must be set
 * before any row is tapped, because onClick calls them without a null check.
 */
package com.android.ifm.facaishu.adapter;

import android.preference.PreferenceManager;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.ProductMainData;

import java.util.List;

//债转列表
public class ProductCreditAssignmentListAdapter extends BaseRecyclerAdapter<ProductMainData, ProductCreditAssignmentListAdapter.ViewHolder> {
    private OnItemClickListener listener;
    private OnItemInfoClickListener onItemInfoClickListener;

    public ProductCreditAssignmentListAdapter(@LayoutRes int layoutResId, List<ProductMainData> data) {
        super(layoutResId, data);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final int position) {
        ProductMainData d = getItemData(position);
        if (d != null) {
            holder.tv_borrow_name.setText(d.getBorrow_name());
            // Double.valueOf throws on a non-numeric rate. "9.5" shows as "9.50%", with %% giving
            // the literal percent sign.
            holder.tv_year_rate.setText(String.format("%.2f%%", Double.valueOf(d.getBorrow_apr())));
            holder.tv_borrow_period.setText(d.getBorrow_period_name());
            // Formats the account to two decimals with the yuan suffix, e.g. "10000" shows as
            // "10000.00元".
            holder.tv_account_all.setText(String.format("%.2f元", Double.valueOf(d.getAccount())));
            holder.type_name.setText(d.getBorrow_type_name());


            // The qqq id is compared with the stored user_id, which defaults to "-1" when none is
            // stored.
            if (d.getQqq_id() == Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("user_id", "-1"))) {
                holder.buy.setText("我的产品");
            } else if (d.getBorrow_account_scale() >= 100.00) {
                holder.buy.setEnabled(false);
                holder.buy.setText("已售罄");
            } else {
                holder.buy.setEnabled(true);
                holder.buy.setText("购买债权");
            }


        }

        // Both listeners are attached outside the null check, so even a null record's row forwards
        // taps with its position.
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        holder.info_view.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                onItemInfoClickListener.onItemInfoClick(view, position);
            }
        });
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener listener) {
        this.onItemInfoClickListener = listener;

    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView buy;
        TextView tv_borrow_name;
        TextView tv_year_rate;
        TextView tv_borrow_period;
        TextView tv_account_all;
        TextView type_name;


        View info_view;

        public ViewHolder(View v) {
            super(v);
            buy = (TextView) v.findViewById(R.id.buy);

            tv_borrow_name = (TextView) v.findViewById(R.id.tvName);
            tv_year_rate = (TextView) v.findViewById(R.id.tv_year_rate);
            tv_borrow_period = (TextView) v.findViewById(R.id.tv_borrow_period);
            tv_account_all = (TextView) v.findViewById(R.id.tv_account_all);
            type_name=(TextView)v.findViewById(R.id.type_name);
            info_view = v.findViewById(R.id.info_view);
        }


    }

    public interface OnItemInfoClickListener {
        void onItemInfoClick(View v, int pos);
    }
}
