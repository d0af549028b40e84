/*
 * Binds inbox messages from BaseRecyclerAdapter's list into rows of title, precise add time and an
 * unread mark. The base class inflates the constructor's layout and routes clicks; this subclass
 * only creates the holder and fills it for each position.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.MessageCenterEntity;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

/**
 * The user's inbox: title and time per message, with a mark on the messages not read yet
 * (status other than 1).
 */
public class MessageCenterAdapter extends BaseRecyclerAdapter<MessageCenterEntity, MessageCenterAdapter.ViewHolder> {

    public MessageCenterAdapter(@LayoutRes int layoutResId, List<MessageCenterEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        MessageCenterEntity data = getItemData(position);
        // A null message skips binding and leaves the recycled row's title, time and mark
        // unchanged. The read case uses INVISIBLE rather than GONE, so read rows keep the mark's
        // space in the layout.
        if (data != null) {
            holder.tv_name.setText(StringUtil.getNotNullString(data.getName(), ""));
            // Uses the precise time format, where the invite list uses the main one; a missing
            // addtime is passed on as an empty string.
            holder.tv_time.setText(TimeUtil.getPrecisionTimeFormMillis(StringUtil.getNotNullString(data.getAddtime(), "")));
            // Status 1 is set once the message has been opened.
            holder.tv_unread.setVisibility(data.getStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView tv_unread;
        TextView tv_name;
        TextView tv_time;

        public ViewHolder(View v) {
            super(v);
            tv_unread = (TextView) v.findViewById(R.id.tv_unread);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
        }
    }
}
