/*
 * Binds each Friend in the list to a row. The row's avatar, nickname and login-name views are
 * looked up once in ViewHolder, when the holder is created, and reused on every bind. Text fields
 * that are null are shown as empty text. The avatar is loaded by Glide from the friend's url.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.Friend;
import com.android.ifm.facaishu.util.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Users found by a phone search: avatar, nickname and the friend's name (phone).
 */
public class FriendListAdapter extends BaseRecyclerAdapter<Friend, FriendListAdapter.ViewHolder> {

    public FriendListAdapter(@LayoutRes int layoutResId, List<Friend> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        // For a null item nothing is set on the row.
        Friend data = getItemData(position);
        if (data != null) {
            holder.user_name.setText(StringUtil.getNotNullString(data.getNiname(), ""));
            // Shows the friend's name field in the login_name view.
            holder.login_name.setText(StringUtil.getNotNullString(data.getFriends_name(), ""));
            // The avatar fades in as it loads; if it fails to load, the default user icon is
            // shown.
            Glide.with(getContext())
                    .load(data.getAvatar_url())
                    .crossFade()
                    .error(R.drawable.user_icon_default)
                    .into(holder.user_icon);
        }
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        ImageView user_icon;
        TextView user_name;
        TextView login_name;

        public ViewHolder(View v) {
            super(v);
            user_icon = (ImageView) v.findViewById(R.id.user_icon);
            user_name = (TextView) v.findViewById(R.id.user_name);
            login_name = (TextView) v.findViewById(R.id.login_name);
        }
    }
}
