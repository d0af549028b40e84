/*
 * Shows friend entries in a RecyclerView through BaseRecyclerAdapter. Each row gets the nickname,
 * the username and the avatar, which Glide loads with a default icon on error. A row whose status
 * is 0 shows an accept button that reports the row position to the listener given through
 * setOnAcceptClickListener. Any other status hides the button and shows the item's status text
 * instead.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.Friend;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewsFriendListAdapter extends BaseRecyclerAdapter<Friend, NewsFriendListAdapter.ViewHolder> {
    /**
     * Receives accept taps; it must be set before a status-0 row is tapped, or the click throws
     * NullPointerException.
     */
    private onAcceptClickListener onAcceptClickListener;

    public NewsFriendListAdapter(@LayoutRes int layoutResId, List<Friend> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final int position) {
        final Friend data = getItemData(position);
        if (null != data) {
            holder.user_name.setText(data.getNiname());
            holder.login_name.setText(data.getUsername());
            // Glide loads the avatar into the icon view with a cross-fade and falls back to
            // user_icon_default if loading fails.
            Glide.with(getContext())
                    .load(data.getAvatar_url())
                    .crossFade()
                    .error(R.drawable.user_icon_default)
                    .into(holder.user_icon);

            // Both branches set the visibility of both views, so a recycled row never shows the
            // button and the status text at the same time.
            if (data.getStatus() == 0) {
                holder.accept_btn.setVisibility(View.VISIBLE);
                holder.status.setVisibility(View.GONE);
                holder.accept_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured when this row was bound.
                        onAcceptClickListener.onAcceptClick(position);
                    }
                });
            } else {
                holder.accept_btn.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText(data.getStatus_type());
            }

        }
    }

    public void setOnAcceptClickListener(onAcceptClickListener onAcceptClickListener) {
        this.onAcceptClickListener = onAcceptClickListener;
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView user_name;
        TextView login_name;
        TextView accept_btn;
        ImageView user_icon;
        TextView status;

        public ViewHolder(View v) {
            super(v);
            user_name = (TextView) v.findViewById(R.id.user_name);
            login_name = (TextView) v.findViewById(R.id.login_name);
            accept_btn = (TextView) v.findViewById(R.id.accept_btn);
            user_icon = (ImageView) v.findViewById(R.id.user_icon);
            status = (TextView) v.findViewById(R.id.status);
        }

    }

    /**
     * Callback for the accept button; position is the adapter position at the time the row was
     * bound.
     */
    public interface onAcceptClickListener {
        void onAcceptClick(int position);
    }
}
