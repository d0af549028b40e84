/*
 * Binds point-earning tasks from BaseRecyclerAdapter's list into rows showing the task name and
 * its point value. The base class inflates the row layout and routes clicks; this subclass fills
 * the two texts for each position.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.MoreScoreEntity;
import com.android.ifm.facaishu.util.StringUtil;

import java.util.List;

/**
 * Ways to earn points: what to do and how many points it gives, with a "分" suffix.
 */
public class MoreScoreAdapter extends BaseRecyclerAdapter<MoreScoreEntity, MoreScoreAdapter.ViewHolder> {

    public MoreScoreAdapter(@LayoutRes int layoutResId, List<MoreScoreEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        MoreScoreEntity data = getItemData(position);
        if (data != null) {
            holder.tv_name.setText(StringUtil.getNotNullString(data.getName(), ""));
            // The plus sign and unit are added here: value "10" shows "+10分", and a missing value
            // shows "+0分".
            holder.tv_value.setText(String.format("+%s分", StringUtil.getNotNullString(data.getValue(), "0")));
        }
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView tv_name;
        TextView tv_value;

        public ViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_value = (TextView) v.findViewById(R.id.tv_value);
        }
    }
}
