/*
 * Binds MyInviteListData rows from the list held by BaseRecyclerAdapter into a two-text row: the
 * invitee's user name and the join time formatted by TimeUtil.getMainTimeFormMillis. The base
 * class inflates the constructor's layout, calls onCreateItemHolder and onBindItemHolder, and
 * handles clicks.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.MyInviteListData;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

/**
 * Users invited by the signed-in user: user name and the time they joined.
 */
public class InviteListAdapter extends BaseRecyclerAdapter<MyInviteListData, InviteListAdapter.ViewHolder> {

    public InviteListAdapter(@LayoutRes int layoutResId, List<MyInviteListData> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        MyInviteListData data = getItemData(position);
        // A null entry skips binding, leaving whatever texts the recycled row held before.
        if (data != null) {
            holder.tv_username.setText(StringUtil.getNotNullString(data.getUsername(), ""));
            holder.tv_time.setText(TimeUtil.getMainTimeFormMillis(StringUtil.getNotNullString(data.getAddtime(), "")));
        }
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView tv_username;
        TextView tv_time;

        public ViewHolder(View v) {
            super(v);
            // Views are looked up once per holder, so the layout given to the constructor must
            // contain tv_username and tv_time.
            tv_username = (TextView) v.findViewById(R.id.tv_username);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
        }
    }
}
