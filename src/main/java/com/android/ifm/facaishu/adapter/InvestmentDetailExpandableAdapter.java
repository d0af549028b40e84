/*
 * Drives an ExpandableListView for one investment's repayment schedule: each
 * InvestmentListDetailMainData in mList is a group row, and its single child shows the same item's
 * split into capital and interest. addData appends periods and overwrites the shared styleName
 * that every child shows, while clearData empties the periods but keeps the style. getGroup and
 * getChild return the same item object. No method here notifies the list, so callers refresh it
 * after addData or clearData.
 */
package com.android.ifm.facaishu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.entity.InvestmentListDetailMainData;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Repayment plan of one investment: each period is a group (period, date, amount, status) with a
 * single child splitting the amount into capital and interest and naming the repayment style.
 */
public class InvestmentDetailExpandableAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Periods in display order; group i is mList[i], and the child of group i reads the same
     * element.
     */
    private List<InvestmentListDetailMainData> mList = new ArrayList<>();
    /**
     * Repayment style of the whole investment, shown in every child.
     */
    private String styleName = "";

    public InvestmentDetailExpandableAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends the periods after the ones already held and sets the style shown in every child.
     */
    public void addData(List<InvestmentListDetailMainData> list, String styleName) {
        if (list != null) {
            mList.addAll(list);
        }
        // Runs even when list is null, so addData(null, style) only changes the style; a null
        // style becomes an empty string.
        this.styleName = StringUtil.getNotNullString(styleName, "");
    }

    public void clearData() {
        // styleName is left as it was; the next addData sets it again.
        mList.clear();
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Same element as getGroup: the child is a second view of the period, not separate data.
        return mList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_investment_detail_expandable_adapter_group, parent, false);
        }
        InvestmentListDetailMainData d = mList.get(groupPosition);
        TextView period = (TextView) convertView.findViewById(R.id.recover_period);
        TextView time = (TextView) convertView.findViewById(R.id.recover_time);
        TextView account = (TextView) convertView.findViewById(R.id.recover_account);
        TextView status = (TextView) convertView.findViewById(R.id.recover_status);
        // e.g. period 2 of 12 shows "2/12期".
        period.setText(String.format("%s/%s期", StringUtil.getNotNullString(d.getRecover_period(), ""),
                StringUtil.getNotNullString(d.getBorrow_period(), "")));
        time.setText(TimeUtil.getMainTimeFormMillis(d.getRecover_time()));
        // For example, recover_account "1050.00" shows "1050.00元"; a missing amount shows "0元"
        // rather than nothing.
        account.setText(String.format("%s元", StringUtil.getNotNullString(d.getRecover_account(), "0")));
        status.setText(StringUtil.getNotNullString(d.getR_status(), ""));
        // Same colours as the repayment plan list: red not yet received, green received.
        if ("未收".equals(d.getR_status())) {
            status.setTextColor(Color.RED);
        } else if ("已收".equals(d.getR_status())) {
            status.setTextColor(Color.GREEN);
        } else {
            // Any other status, including null, is grey. Each branch sets a colour because a
            // recycled view would otherwise keep the previous row's colour.
            status.setTextColor(Color.GRAY);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_investment_detail_expandable_adapter_child, parent, false);
        }
        // The child reads its group's period; childPosition is always 0 here, since each group has
        // one child.
        InvestmentListDetailMainData d = mList.get(groupPosition);
        TextView capital = (TextView) convertView.findViewById(R.id.recover_capital);
        TextView interest = (TextView) convertView.findViewById(R.id.recover_interest);
        TextView style = (TextView) convertView.findViewById(R.id.style_name);
        // For example, capital "1000" and interest "50" show "本金：1000元" and "利息：50元"; a missing
        // value shows 0.
        capital.setText(String.format("本金：%s元", StringUtil.getNotNullString(d.getRecover_capital(), "0")));
        interest.setText(String.format("利息：%s元", StringUtil.getNotNullString(d.getRecover_interest(), "0")));
        // styleName is adapter-wide, so every period shows the style last passed to addData.
        style.setText(String.format("还款方式：%s", styleName));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children ignore taps; only the groups respond, by expanding.
        return false;
    }
}
