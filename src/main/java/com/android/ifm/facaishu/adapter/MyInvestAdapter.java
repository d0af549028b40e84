/*
 * Binds each MyCreditAssignmentListMainData item to one investment row of a RecyclerView through
 * BaseRecyclerAdapter. onCreateItemHolder wraps the row view in a ViewHolder that looks up its
 * views once. onBindItemHolder then fills those views from the item at the given position. It
 * formats times with TimeUtil and money to two decimals, opens ProductDetailActivity with the
 * item's borrow_nid when the name is tapped, and turns the borrow status string into a status
 * image in two steps: string to number, then number to drawable. Binding reads one piece of
 * adapter state, the label background id passed to the constructor.
 */
package com.android.ifm.facaishu.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.ProductDetailActivity;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.MyCreditAssignmentListMainData;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

/**
 * @describe: 投资管理列表adapter
 */
public class MyInvestAdapter extends BaseRecyclerAdapter<MyCreditAssignmentListMainData, MyInvestAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private boolean isBuyBtnDisplay;
    /**
     * Drawable resource for the type label's background, set once at construction; 0 means the
     * background from the layout is kept.
     */
    private int drawbleId;

    /**
     * The layout id and list go straight to BaseRecyclerAdapter; only drawbleId is stored here,
     * and it is the same for every row.
     */
    public MyInvestAdapter(@LayoutRes int layoutResId, List<MyCreditAssignmentListMainData> data, @DrawableRes int drawbleId) {
        super(layoutResId, data);
        this.drawbleId = drawbleId;
    }

    @Override
    public MyInvestAdapter.ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * View.setBackground needs API 16 (Jelly Bean), which the TargetApi annotation declares for
     * this method.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        // When the item is null nothing below runs, so the row keeps whatever it showed when it
        // was last bound.
        final MyCreditAssignmentListMainData data = getItemData(position);
        if (data != null) {
            //设置背景
            if (drawbleId != 0) {
                // Because drawbleId never changes, setting it again on every bind keeps recycled
                // rows looking the same.
                holder.tvBorrowTypeName.setBackground(getContext().getResources().getDrawable(drawbleId));
            }
            holder.tvBorrowTypeName.setText(data.getBorrow_type_name());
            holder.tvName.setText(data.getBorrow_name());
            holder.tv_account.setText(data.getAccount());
            holder.tv_invest_time.setText(TimeUtil.getMainTimeFormMillis(data.getAddtime()));
            // This view and the next form one date range: this one writes the opening bracket and
            // start time, the next writes the end time and closing bracket, giving （start ～end）.
            holder.tv_add_time.setText(String.format("（%s ～",TimeUtil.getMainTimeFormMillis(data.get_Repay_last_time())));
            holder.tv_repay_last_time.setText(String.format("%s）",TimeUtil.getMainTimeFormMillis(data.getRepay_last_time())));
            // %.2f needs a float or double, otherwise String.format throws
            // IllegalFormatConversionException. It rounds to two places, so 1234.5 shows as
            // 1234.50元, and the decimal separator follows the default locale.
            holder.tv_total_profit.setText(String.format("%.2f元",data.getRecover_account_no_sum()));
            holder.tv_received_profit.setText(String.format("%.2f元",data.getRecover_account_yes_sum()));
            holder.tv_capital_wait.setText(String.format("%.2f元",data.getCollect_interest()));
            // A new listener is set on every bind, so a recycled row opens the item it currently
            // shows.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // borrow_nid must be a decimal integer string; otherwise Long.parseLong throws
                    // NumberFormatException when the name is tapped.
                    IntentUtil.startActivity(getContext(), ProductDetailActivity.class,"borrow_nid",Long.parseLong(data.getBorrow_nid()));
                }
            });
            // First step: map the server status name to a local code. The codes do not follow the
            // order of the cases; for example roam_no gives 9 and roam_yes gives 8.
            int status = -1;
            // A switch on a String throws NullPointerException when getBorrow_status_nid returns
            // null; a name not listed falls to default and gives -1.
            switch (data.getBorrow_status_nid()) {
                case "loan":
                    status = 1;
                    break;
                case "blocked":
                    status = 0;
                    break;
                case "full":
                    status = 2;
                    break;
                case "late":
                    status = 3;
                    break;
                case "cancel":
                    status = 4;
                    break;
                case "full_false":
                    status = 5;
                    break;
                case "repay":
                    status = 6;
                    break;
                case "repay_yes":
                    status = 7;
                    break;
                case "roam_now":
                    status = 10;
                    break;
                case "false":
                    status = 11;
                    break;
                case "over":
                    status = 12;
                    break;
                case "roam_no":
                    status = 9;
                    break;
                case "roam_yes":
                    status = 8;
                    break;
                case "first":
                    status = 13;
                    break;
                default:
                    status = -1;
                    break;
            }
            // Second step: map the code to an image. Code -1 falls to default and shows lb, the
            // same image as over (12). For example, roam_no gives 9, which shows hgz.
            switch (status) {
                case 0:
                    holder.invest_status_img.setImageResource(R.drawable.ysd);
                    break;
                case 1:
                    holder.invest_status_img.setImageResource(R.drawable.tbz);
                    break;
                case 2:
                    holder.invest_status_img.setImageResource(R.drawable.mbds);
                    break;
                case 3:
                    holder.invest_status_img.setImageResource(R.drawable.ygq);
                    break;
                case 4:
                    holder.invest_status_img.setImageResource(R.drawable.yhcb);
                    break;
                case 5:
                    holder.invest_status_img.setImageResource(R.drawable.fssb);
                    break;
                case 6:
                    holder.invest_status_img.setImageResource(R.drawable.hkz);
                    break;
                case 7:
                    holder.invest_status_img.setImageResource(R.drawable.yhw);
                    break;
                case 8:
                    holder.invest_status_img.setImageResource(R.drawable.hsw);
                    break;
                case 9:
                    holder.invest_status_img.setImageResource(R.drawable.hgz);
                    break;
                case 10:
                    holder.invest_status_img.setImageResource(R.drawable.msrg);
                    break;
                case 11:
                    holder.invest_status_img.setImageResource(R.drawable.cssb);
                    break;
                case 12:
                    holder.invest_status_img.setImageResource(R.drawable.lb);
                    break;
                case 13:
                    holder.invest_status_img.setImageResource(R.drawable.csz);
                    break;
                default:
                    holder.invest_status_img.setImageResource(R.drawable.lb);
                    break;
            }
        }
    }

    /**
     * Inner (non-static) holder, so each instance keeps a reference to its adapter; the views are
     * found once here and reused on every bind.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView tvBorrowTypeName;
        TextView tvName;
        TextView tv_account;
        TextView tv_invest_time;
        TextView tv_add_time;
        TextView tv_repay_last_time;
        TextView tv_total_profit;
        TextView tv_received_profit;
        TextView tv_capital_wait;
        ImageView invest_status_img;

        public ViewHolder(View v) {
            super(v);
            // Each cast throws ClassCastException if the row layout gives the id another view
            // type, and an id missing from the layout leaves the field null, which makes binding
            // throw.
            tvBorrowTypeName = (TextView) v.findViewById(R.id.tv_borrow_type_name);
            tvName = (TextView) v.findViewById(R.id.tvName);
            tv_account = (TextView) v.findViewById(R.id.tv_account);
            tv_invest_time = (TextView) v.findViewById(R.id.tv_invest_time);
            tv_add_time = (TextView) v.findViewById(R.id.tv_add_time);
            tv_repay_last_time = (TextView) v.findViewById(R.id.tv_repay_last_time);
            tv_total_profit = (TextView) v.findViewById(R.id.tv_total_profit);
            tv_received_profit = (TextView) v.findViewById(R.id.tv_received_profit);
            tv_capital_wait = (TextView) v.findViewById(R.id.tv_capital_wait);
            invest_status_img = (ImageView) v.findViewById(R.id.invest_status_img);
        }
    }

}
