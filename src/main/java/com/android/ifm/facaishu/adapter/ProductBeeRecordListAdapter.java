/*
 * Shows a list of friends' investment records. Each FriendsInvestListData becomes a row with the
 * investor's name, the amount in yuan, a precise timestamp from TimeUtil, and the source labelled
 * with the 来源 prefix. The ViewHolder looks up the four text views once per inflated row, and
 * onBindItemHolder fills them for each position.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.FriendsInvestListData;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

public class ProductBeeRecordListAdapter extends BaseRecyclerAdapter<FriendsInvestListData, ProductBeeRecordListAdapter.ViewHolder> {
    public ProductBeeRecordListAdapter(@LayoutRes int layoutResId, @NonNull List<FriendsInvestListData> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        // This binding has no null check, so every position must hold a non-null record.
        FriendsInvestListData d = getItemData(position);
        holder.username.setText(d.getRname());
        // Passes "0" as the fallback value for the amount before the yuan suffix is added.
        holder.account.setText(String.format("%s元", StringUtil.getNotNullString(d.getAmount(), "0")));
        String time = TimeUtil.getPrecisionTimeFormMillis(d.getAddtime());
        holder.addtime.setText(time);

        // Formats the user agent with %s, so a null value appears as the text "null".
        holder.user_agent.setText(String.format("来源：%s", d.getUser_agent()));
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        public TextView addtime;
        public TextView username;
        public TextView account;
        private TextView user_agent;

        public ViewHolder(View v) {
            super(v);
            addtime = (TextView) v.findViewById(R.id.addtime);
            username = (TextView) v.findViewById(R.id.username);
            account = (TextView) v.findViewById(R.id.account);
            user_agent = (TextView) v.findViewById(R.id.user_agent);
        }
    }
}
