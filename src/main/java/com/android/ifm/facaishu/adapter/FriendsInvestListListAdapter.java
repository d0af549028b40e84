/*
 * Binds each investment record of a bee round to a row showing the name, the amount in yuan, the
 * time and the source client. The row's four text views are looked up once when ViewHolder is
 * created and reused on every bind. Null texts get a fallback: "0" for the amount and empty text
 * for the rest.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.FriendsInvestListData;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

/**
 * Who invested in a bee round: name, amount, time and the client it came from.
 */
public class FriendsInvestListListAdapter extends BaseRecyclerAdapter<FriendsInvestListData, FriendsInvestListListAdapter.ViewHolder> {

    public FriendsInvestListListAdapter(@LayoutRes int layoutResId, List<FriendsInvestListData> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        // For a null item nothing is set on the row.
        FriendsInvestListData d = getItemData(position);
        if (d != null) {
            holder.username.setText(StringUtil.getNotNullString(d.getRname(), ""));
            // A missing amount shows as "0元"; "500" shows as "500元".
            holder.account.setText(String.format("%s元", StringUtil.getNotNullString(d.getAmount(), "0")));
            // The raw addtime value goes through TimeUtil.getPrecisionTimeFormMillis to get the
            // shown time text.
            holder.addtime.setText(TimeUtil.getPrecisionTimeFormMillis(d.getAddtime()));
            // A null user agent still shows the "来源：" prefix, with nothing after it.
            holder.user_agent.setText(String.format("来源：%s", StringUtil.getNotNullString(d.getUser_agent(), "")));
        }
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView username;
        TextView account;
        TextView addtime;
        TextView user_agent;

        public ViewHolder(View v) {
            super(v);
            username = (TextView) v.findViewById(R.id.username);
            account = (TextView) v.findViewById(R.id.account);
            addtime = (TextView) v.findViewById(R.id.addtime);
            user_agent = (TextView) v.findViewById(R.id.user_agent);
        }
    }
}
