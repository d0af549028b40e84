/*
 * Feeds ProductDetailRecordData entries to a ListView. getView inflates a row once, caches its
 * four TextViews in a ViewHolder stored as the row's tag, and on reuse only rewrites the texts for
 * the new position. addList and clearList change the backing list in place without notifying, so
 * the view refreshes only once notifyDataSetChanged is called.
 */
package com.android.ifm.facaishu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.entity.ProductDetailRecordData;
import com.android.ifm.facaishu.util.TimeUtil;

import java.util.List;

public class ProductDetailRecordListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so addList and clearList also change the list the caller
     * passed in. A null list makes getCount throw.
     */
    private List<ProductDetailRecordData> datas;

    public ProductDetailRecordListAdapter(List<ProductDetailRecordData> datas) {
        this.datas = datas;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an item's id changes whenever items before it
        // are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available. Otherwise the holder cached in
        // the tag is reused and the findViewById lookups are skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_product_detail_record_list, null);
            holder.addtime = (TextView) convertView.findViewById(R.id.addtime);
            holder.account = (TextView) convertView.findViewById(R.id.account);
            holder.user_agent = (TextView) convertView.findViewById(R.id.user_agent);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProductDetailRecordData data = datas.get(position);
        holder.username.setText(data.getUsername());

        // The amount gets two decimals plus the yuan sign, so 1234.5 becomes "1234.50元".
        holder.account.setText(String.format("%.2f元", data.getAccount()));

        String timeStr = TimeUtil.getPrecisionTimeFormMillis("" + data.getAddtime());
        holder.addtime.setText(timeStr);

        holder.user_agent.setText(String.format("来源：%s", data.getUser_agent()));

        return convertView;
    }

    public void addList(List<ProductDetailRecordData> datas) {
        this.datas.addAll(datas);
    }

    public void clearList() {
        datas.clear();
    }

    public class ViewHolder {
        public TextView addtime;
        public TextView username;
        public TextView account;
        private TextView user_agent;
    }
}
