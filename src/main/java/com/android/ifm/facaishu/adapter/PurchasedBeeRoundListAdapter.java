/*
 * Renders purchased-round entries as RecyclerView rows. onBindItemHolder fetches the item, wires
 * the name area to open ProductDetailActivity, tints the type badge with the shared mIconColor,
 * and fills the amount, rate, period, date and pending-return fields. The status name is mapped in
 * two steps, first to an index and then to a drawable, so several statuses can share one image.
 * setIconColor changes the tint only for rows bound after the call; rows already on screen keep
 * their color until they are rebound.
 */
package com.android.ifm.facaishu.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.ProductDetailActivity;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.PurchasedBeeRoundMainData;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

public class PurchasedBeeRoundListAdapter extends BaseRecyclerAdapter<PurchasedBeeRoundMainData, PurchasedBeeRoundListAdapter.ViewHolder> {
    /**
     * -1 as an ARGB int is 0xFFFFFFFF, which is opaque white. That is the badge color until
     * setIconColor is called.
     */
    private int mIconColor = -1;

    public PurchasedBeeRoundListAdapter(int layoutId, List<PurchasedBeeRoundMainData> list) {
        super(layoutId, list);
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        final PurchasedBeeRoundMainData data = getItemData(position);
        if (data != null) {
            // The listener captures the final item, so each click opens the product bound to this
            // row. A borrow_nid that is not a decimal number makes Long.parseLong throw
            // NumberFormatException when the row is clicked.
            holder.ll_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startActivity(getContext(), ProductDetailActivity.class, "borrow_nid", Long.parseLong(data.getBorrow_nid()));
                }
            });
            // The cast requires the badge's background to be a GradientDrawable; otherwise binding
            // throws ClassCastException. The fill and the 2-pixel stroke get the same color, so
            // the border blends into the fill.
            GradientDrawable bg = (GradientDrawable) holder.borrow_type.getBackground();
            bg.setColor(mIconColor);
            bg.setStroke(2, mIconColor);
            holder.borrow_type.setText(data.getBorrow_type_name());
            holder.borrow_name.setText(data.getBorrow_name());
            // %% emits a literal percent sign, so an apr of "8.5" shows as "8.5%".
            holder.borrow_apr.setText(String.format("%s%%", data.getBorrow_apr()));
            holder.account.setText(String.format("%s元", data.getAmount()));
            holder.valid_day.setText(String.format("%s期", data.getChange_period()));
            holder.change_username.setText(data.getChange_username());
            holder.repay_time.setText(TimeUtil.getMainTimeFormMillis(data.getRepay_last_time()));
            holder.recover_account_capital_wait.setText(String.format("￥%s", data.getRecover_account_capital_wait()));
            holder.recover_account_interest_wait.setText(String.format("￥%s", data.getRecover_account_interest_wait()));
            // %.2f needs a floating-point red envelope value; 3.1 shows as "￥3.10".
            holder.account_all.setText(String.format("￥%.2f", data.getRed_envelope()));

            /**
             * 格式化状态
             */
            int imageIndex = -1;
            String status_name = data.getStatus_name();
            // A switch on a String throws NullPointerException if status_name is null. A name
            // matching no case keeps index -1.
            switch (status_name) {
                case "投资中":
                    imageIndex = 0;
                    break;
                case "已回收":
                    imageIndex = 3;
                    break;
                case "已转让":
                    imageIndex = 4;
                    break;
                case "回收中":
                    imageIndex = 2;
                    break;
                case "满标待审":
                    imageIndex = 1;
                    break;
                case "逾期中":
                    imageIndex = 6;
                    break;
                case "已流标":
                    imageIndex = 5;
                    break;
            }

            // Indexes 4 and 6 and the default all show yzr, so an overdue or unrecognised status
            // uses the same image as "已转让". For example, "逾期中" maps to 6 and then to yzr.
            switch (imageIndex) {
                case 0:
                    holder.invest_status_img.setImageResource(R.drawable.tbz);
                    break;
                case 1:
                    holder.invest_status_img.setImageResource(R.drawable.mbds);
                    break;
                case 2:
                    holder.invest_status_img.setImageResource(R.drawable.hkz);
                    break;
                case 3:
                    holder.invest_status_img.setImageResource(R.drawable.yhw);
                    break;
                case 4:
                    holder.invest_status_img.setImageResource(R.drawable.yzr);
                    break;
                case 5:
                    holder.invest_status_img.setImageResource(R.drawable.ylb);
                    break;
                case 6:
                    holder.invest_status_img.setImageResource(R.drawable.yzr);
                    break;
                default:
                    holder.invest_status_img.setImageResource(R.drawable.yzr);
                    break;
            }
        }
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        public LinearLayout ll_name;
        public TextView borrow_nid;
        public TextView borrow_type;
        public TextView borrow_name;
        public TextView borrow_apr;
        public TextView account;
        public TextView valid_day;
        public TextView change_username;
        public TextView repay_time;
        public TextView recover_account_capital_wait;
        public TextView recover_account_interest_wait;
        public TextView account_all;
        public ImageView invest_status_img;

        public ViewHolder(View v) {
            super(v);
            ll_name = ((LinearLayout) v.findViewById(R.id.ll_name));
            // borrow_nid and borrow_type both point at the tv_title view. Only borrow_type is
            // written during binding.
            borrow_nid = ((TextView) v.findViewById(R.id.tv_title));
            borrow_type = ((TextView) v.findViewById(R.id.tv_title));
            borrow_name = ((TextView) v.findViewById(R.id.borrow_name));
            borrow_apr = ((TextView) v.findViewById(R.id.borrow_apr));
            account = ((TextView) v.findViewById(R.id.account));
            valid_day = ((TextView) v.findViewById(R.id.valid_day));
            change_username = ((TextView) v.findViewById(R.id.change_username));
            // repay_time is backed by the buy_time view and is filled with the formatted
            // repay_last_time.
            repay_time = ((TextView) v.findViewById(R.id.buy_time));
            recover_account_capital_wait = ((TextView) v.findViewById(R.id.recover_account_capital_wait));
            recover_account_interest_wait = ((TextView) v.findViewById(R.id.recover_account_interest_wait));
            account_all = ((TextView) v.findViewById(R.id.account_all));
            invest_status_img = (ImageView) v.findViewById(R.id.status);
        }
    }

    /**
     * Only rows bound after this call use the new color, so call it before setting data or notify
     * the adapter afterwards.
     */
    public void setIconColor(int color) {
        mIconColor = color;
    }
}
