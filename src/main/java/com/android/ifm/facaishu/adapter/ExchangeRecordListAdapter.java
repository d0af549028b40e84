/*
 * Binds exchange-record rows. Each bind loads the item image with Glide from a fixed host joined
 * with the record's file path, falling back to the default icon on error, and fills the name,
 * type, unit points, quantity, total points and a formatted exchange time.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.OrderListMainData;
import com.android.ifm.facaishu.util.TimeUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 兑换记录适配器
 */
public class ExchangeRecordListAdapter extends BaseRecyclerAdapter<OrderListMainData, ExchangeRecordListAdapter.ViewHolder> {

    public ExchangeRecordListAdapter(@LayoutRes int layoutResId, @NonNull List<OrderListMainData> datas) {
        super(layoutResId, datas);
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        OrderListMainData orderListMainData = getItemData(position);
        // The image URL is the host string followed directly by getFileurl, so the path must carry
        // its own leading separator. The default user icon is shown if loading fails.
        Glide
                .with(getContext())
                .load(String.format("%s%s", "http://www.shop.example", orderListMainData.getFileurl()))
                .crossFade()
                .error(R.drawable.user_icon_default)
                .into(holder.fileurl);
        holder.golds.setText(orderListMainData.getGolds() + "积分");
        // The total is unit points times quantity, so 20 points and a quantity of 3 show "60".
        holder.goldsAll.setText(orderListMainData.getGolds() * orderListMainData.getNum() + "");
        holder.goods_name.setText(orderListMainData.getGoods_name());
        holder.type_name.setText(orderListMainData.getType_name());
        // The quantity is written to two views, num and num1.
        holder.num.setText(orderListMainData.getNum() + "");
        holder.num1.setText(orderListMainData.getNum() + "");
        // The stored add time is formatted by TimeUtil.getMainTimeFormMillis and placed after the
        // exchange-time label.
        holder.addTime.setText(String.format("兑换时间：%s", TimeUtil.getMainTimeFormMillis(orderListMainData.getAddtime())));
    }

    /**
     * Looks up the row views once per holder; being static, it holds no reference to the adapter.
     */
    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        ImageView fileurl; // 图片
        TextView goods_name; // 名字
        TextView golds;//积分
        TextView type_name;//商品类型
        TextView num; // 数量
        TextView addTime; // 时间
        TextView status;
        TextView num1;
        TextView goldsAll;
        public ViewHolder(View view) {
            super(view);
            fileurl = (ImageView) view.findViewById(R.id.fileurl);
            goods_name = (TextView) view.findViewById(R.id.goods_name);
            type_name = (TextView) view.findViewById(R.id.type_name);
            golds = (TextView) view.findViewById(R.id.golds);
            num = (TextView) view.findViewById(R.id.num);
            addTime = (TextView) view.findViewById(R.id.addtime);
            status = (TextView) view.findViewById(R.id.status);
            num1 = (TextView) view.findViewById(R.id.num1);
            goldsAll = (TextView) view.findViewById(R.id.golds_all);
        }
    }
}
