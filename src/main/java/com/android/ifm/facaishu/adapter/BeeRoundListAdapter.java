/*
 * Fills one row per BeeRoundData item with its type, name, rate, period, amounts and remaining
 * time. Each holder looks up its eight views once when it is created. onBindItemHolder copies or
 * formats the item's values into them on each bind.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BeeRoundData;
import com.android.ifm.facaishu.util.AccountUtil;

import java.util.List;

/**
 * 理财币产品已转出的
 */

public class BeeRoundListAdapter extends BaseRecyclerAdapter<BeeRoundData, BeeRoundListAdapter.ViewHolder> {
    public BeeRoundListAdapter(@LayoutRes int layoutResId, List<BeeRoundData> mData) {
        super(layoutResId, mData);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        BeeRoundData beeRoundData = getItemData(position);
        // A null item is skipped, so the row keeps the text it last showed.
        if (beeRoundData != null) {
            holder.borrow_type_name.setText(beeRoundData.getBorrow_type_name());
            holder.borrow_name.setText(beeRoundData.getBorrow_name());
            holder.borrow_apr.setText(beeRoundData.getBorrow_apr());
            // Appends 天 to the valid-day value, so 30 becomes "30天". Because %s accepts any
            // object, a null value prints as "null天".
            holder.borrow_period.setText(String.format("%s天", beeRoundData.getValid_day()));
            // Appends 万 to the first amount without scaling it, so 50 shows as "50万".
            holder.product_amount.setText(String.format("%s万", beeRoundData.getFirAccount()));
            // Unlike the first amount, the purchase amount is converted by AccountUtil.toMillions
            // rather than formatted here.
            holder.buy_amount.setText(AccountUtil.toMillions(beeRoundData.getT_account()));
            // Joins two values with 小时 and 分钟 suffixes, for example 3 and 5 give "3小时5分钟".
            holder.rest_period.setText(beeRoundData.getLestHour() + "小时" + beeRoundData.getLestMin() + "分钟");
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

        /**
         * findViewById runs once per holder, so recycled rows reuse these references. An id absent
         * from the row layout leaves its field null.
         */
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
