/*
 * Feeds an ExpandableListView with question-and-answer pairs kept in two parallel lists, names and
 * contents, which addData fills one pair at a time through add. Group index i maps to names[i] for
 * the header and to contents[i] for its one child, so both lists must stay the same length; add is
 * where both grow. A group view shows a ＋ or － sign from its expanded state, and the child view
 * renders the answer through Html.fromHtml. Nothing here calls notifyDataSetChanged, so callers
 * that add data after the list is shown must refresh it themselves.
 */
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
 * showing its contents (the answer, HTML shown as styled text). BeeRoundRuleListAdapter shows the
 * bee-round rules the same way.
 */
public class HelpCenterExpandableAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Question texts, index-aligned with contents; add stores each value through
     * StringUtil.getNotNullString with an empty-string fallback.
     */
    private List<String> names = new ArrayList<>();
    private List<String> contents = new ArrayList<>();

    public HelpCenterExpandableAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends after the articles already held.
     */
    public void addData(List<NewsNoticeListEntity> list) {
        if (list != null) {
            // Each article becomes one group. A null list adds nothing.
            for (NewsNoticeListEntity article : list) add(article.getName(), article.getContents());
        }
    }

    /**
     * Adds one question and answer to both lists together, keeping their indices aligned; being
     * protected, a subclass can call it to feed pairs from elsewhere.
     */
    protected void add(String name, String content) {
        names.add(StringUtil.getNotNullString(name, ""));
        contents.add(StringUtil.getNotNullString(content, ""));
    }

    @Override
    public int getGroupCount() {
        return names.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the answer, so childPosition plays no part in getChild
        // or getChildView.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return names.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is found by groupPosition alone, because each group has one answer.
        return contents.get(groupPosition);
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
        name.setText(names.get(groupPosition));
        // The sign is set on every bind, not only at inflation, because a recycled view would
        // otherwise keep the previous group's sign.
        indicator.setText(isExpanded ? "－" : "＋");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled child view is reused as is; its text is always replaced with the answer
        // parsed as HTML, so tags in contents show as styling rather than literal markup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_help_center_expandable_adapter_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.child_contents)).setText(Html.fromHtml(contents.get(groupPosition)));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers ignore taps; only the group rows react, by expanding and collapsing.
        return false;
    }
}
