/*
 * Binds each PurchasedCreditAssignmentMainData item to one row of a purchased credit-assignment
 * list through BaseRecyclerAdapter. onCreateItemHolder builds a ViewHolder that caches the row's
 * views, and onBindItemHolder fills them. Tapping the name area opens ProductDetailActivity for
 * the item's borrow_nid. The type label's shape background is tinted with the color held in
 * mIconColor. The status name is mapped to a code, and the code to a status image. setIconColor is
 * the only way to change that color, and the change shows on rows bound afterwards.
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
import com.android.ifm.facaishu.entity.PurchasedCreditAssignmentMainData;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

/**
 * @describe: 投资管理债权adapter
 */

public class MyInvestCreditAdapter extends BaseRecyclerAdapter<PurchasedCreditAssignmentMainData, MyInvestCreditAdapter.ViewHolder> {

    /**
     * Fill and stroke color of the type label as an ARGB int; -1 is 0xFFFFFFFF, opaque white,
     * until setIconColor is called.
     */
    private int mIconColor = -1;

    public MyInvestCreditAdapter(int layoutResId, List<PurchasedCreditAssignmentMainData> data) {
        super(layoutResId, data);
    }

    @Override
    public MyInvestCreditAdapter.ViewHolder onCreateItemHolder(View itemView) {
        return new MyInvestCreditAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        final PurchasedCreditAssignmentMainData data = getItemData(position);
        if (data != null) {
            // Long.parseLong runs on click and throws NumberFormatException unless borrow_nid is a
            // decimal integer string.
            holder.ll_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startActivity(getContext(), ProductDetailActivity.class,"borrow_nid",Long.parseLong(data.getBorrow_nid()));
                }
            });
            // The tv_title background must be a GradientDrawable (a shape drawable), otherwise
            // this cast throws ClassCastException; a null background makes the next line throw
            // NullPointerException.
            GradientDrawable drawable = (GradientDrawable) holder.tv_borrow_type_name.getBackground();
            drawable.setColor(mIconColor);
            // The stroke is 2 pixels wide and uses the fill color, so the border and fill look
            // like one color.
            drawable.setStroke(2, mIconColor);
            holder.tv_borrow_type_name.setText(data.getBorrow_type_name());
            holder.tv_borrow_name.setText(data.getBorrow_name());
            // %% is a literal percent sign, so an apr of 8.5 shows as 8.5%; the next two labels
            // append 元 and 期 the same way.
            holder.tv_borrow_apr.setText(String.format("%s%%",data.getBorrow_apr()));
            holder.tv_change_account.setText(String.format("%s元",data.getChange_account()));
            holder.tv_change_period.setText(String.format("%s期",data.getChange_period()));
            holder.tv_change_username.setText(data.getChange_username());
            String repay_last_time = TimeUtil.getMainTimeFormMillis(data.getRepay_last_time());
            holder.tv_repay_last_time.setText(repay_last_time);
            holder.tv_recover_account_capital_wait.setText(String.format("\uffe5%s",data.getRecover_account_capital_wait()));
            holder.tv_recover_account_interest_wait.setText(String.format("\uffe5%s",data.getRecover_account_interest_wait()));
            // Status name to code. A null name throws NullPointerException in the String switch,
            // and a name not listed gives -1.
            int status = -1;
            switch (data.getStatus_name()) {
                case "满标待审":
                    status = 1;
                    break;
                case "投资中":
                    status = 0;
                    break;
                case "回收中":
                    status = 2;
                    break;
                case "回收完":
                    status = 3;
                    break;
                case "已转让":
                    status = 4;
                    break;
                case "已流标":
                    status = 5;
                    break;
                case "已收回本息":
                    status = 6;
                    break;
                case "逾期中":
                    status = 7;
                    break;
                default:
                    status = -1;
                    break;
            }
            // Code to image. Code -1 falls to default and shows yzr, the same image as code 4.
            switch (status) {
                case 0:
                    holder.status.setImageResource(R.drawable.tzz_03);
                    break;
                case 1:
                    holder.status.setImageResource(R.drawable.mbds_03);
                    break;
                case 2:
                    holder.status.setImageResource(R.drawable.hkz);
                    break;
                case 3:
                    holder.status.setImageResource(R.drawable.hsw_03);
                    break;
                case 4:
                    holder.status.setImageResource(R.drawable.yzr);
                    break;
                case 5:
                    holder.status.setImageResource(R.drawable.ylb);
                    break;
                case 6:
                    holder.status.setImageResource(R.drawable.yshbx);
                    break;
                case 7:
                    holder.status.setImageResource(R.drawable.yzr);
                    break;
                default:
                    holder.status.setImageResource(R.drawable.yzr);
                    break;
            }

        }
    }

    /**
     * Static holder with public fields; v keeps the row's root view.
     */
    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        public View v;
        public TextView tv_borrow_type_name;
        public LinearLayout ll_name;
        public TextView tv_borrow_name;
        public TextView tv_borrow_apr;
        public TextView tv_change_account;
        public TextView tv_change_period;
        public TextView tv_change_username;
        public TextView tv_repay_last_time;
        public TextView tv_recover_account_capital_wait;
        public TextView tv_recover_account_interest_wait;
        public ImageView status;

        public ViewHolder(View v) {
            super(v);
            this.v = v;
            ll_name = (LinearLayout) v.findViewById(R.id.ll_name);
            // Field names differ from the layout ids here, for example tv_borrow_type_name reads
            // R.id.tv_title, so match them by id when editing the layout.
            tv_borrow_type_name = (TextView) v.findViewById(R.id.tv_title);
            tv_borrow_name = (TextView) v.findViewById(R.id.borrow_name);
            tv_borrow_apr = (TextView) v.findViewById(R.id.borrow_apr);
            tv_change_account = (TextView) v.findViewById(R.id.change_account);
            tv_change_period = (TextView) v.findViewById(R.id.change_period);
            tv_change_username = (TextView) v.findViewById(R.id.change_username);
            tv_repay_last_time = (TextView) v.findViewById(R.id.repay_last_time);
            tv_recover_account_capital_wait = (TextView) v.findViewById(R.id.recover_account_capital_wait);
            tv_recover_account_interest_wait = (TextView) v.findViewById(R.id.recover_account_interest_wait);
            status =  (ImageView) v.findViewById(R.id.status);
        }

    }

    /**
     * 设置类型标签的背景及描边颜色
     * @param color 颜色值
     */
    public void setIconColor(int color) {
        // Only stores the color. Rows already on screen keep their old tint until they are bound
        // again, for example after notifyDataSetChanged.
        mIconColor = color;
    }
}
