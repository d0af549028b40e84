package com.android.ifm.facaishu.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.entity.NewsNoticeListEntity;
import com.android.ifm.facaishu.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Help questions: each article is one group showing its name (the question), with a single child
 * showing its contents (the answer, HTML shown as styled text).
 */
public class HelpCenterExpandableAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<NewsNoticeListEntity> mList = new ArrayList<>();

    public HelpCenterExpandableAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends after the articles already held.
     */
    public void addData(List<NewsNoticeListEntity> list) {
        if (list != null) {
            mList.addAll(list);
        }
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
        return mList.get(groupPosition).getContents();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_help_center_expandable_adapter_group, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.group_name);
        TextView indicator = (TextView) convertView.findViewById(R.id.group_indicator);
        name.setText(StringUtil.getNotNullString(mList.get(groupPosition).getName(), ""));
        indicator.setText(isExpanded ? "－" : "＋");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_help_center_expandable_adapter_child, parent, false);
        }
        TextView contents = (TextView) convertView.findViewById(R.id.child_contents);
        contents.setText(Html.fromHtml(StringUtil.getNotNullString(mList.get(groupPosition).getContents(), "")));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
