/*
 * Adapter for the points-exchange order list, built on BaseRecyclerAdapter with a layout id and a
 * non-null list of OrderListMainData. onCreateItemHolder wraps each row view in a ViewHolder that
 * looks up the order views by id once, so later binds can reuse them.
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

import java.util.List;

/**
 * describe: 兑换订单列表adapter
 */

public class OrderListAdapter extends BaseRecyclerAdapter<OrderListMainData,OrderListAdapter.ViewHolder> {

    public OrderListAdapter(@LayoutRes int layoutResId, @NonNull List<OrderListMainData> data) {
        super(layoutResId, data);
    }

    @Override
    public OrderListAdapter.ViewHolder onCreateItemHolder(View itemView) {
        return new OrderListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(OrderListAdapter.ViewHolder holder, int position) {}

    /**
     * Static holder, so it keeps no reference to the adapter.
     */
    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder{

        //订单状态名称
        TextView order_type_name;

        //商品名称
        TextView order_goods_name;

        //商品图片
        ImageView order_goods_img;

        //订单状态种类图片
        ImageView order_type_img;

        //每件所需积分
        TextView order_goods_score;

        //兑换数量
        TextView order_goods_num;

        //总数量
        TextView order_goods_total_num;

        //总共所需积分
        TextView order_goods_total_score;

        //运费
        TextView order_goods_fee;

        //确认收货
        TextView tv_confirm_receive;

        public ViewHolder(View v) {
            super(v);
            // Each cast throws ClassCastException if the layout gives the id another view type.
            order_goods_img= (ImageView)v.findViewById(R.id.order_goods_img);
            // Several fields read ids with different names: order_type_name from goods_type_name,
            // order_goods_total_num from total_goods_num, order_goods_total_score from
            // required_total_score, and order_goods_fee from fee. Match them by id when editing
            // the layout.
            order_type_name= (TextView)v.findViewById(R.id.goods_type_name);
            order_goods_name= (TextView)v.findViewById(R.id.order_goods_name);
            order_goods_score= (TextView)v.findViewById(R.id.order_goods_score);
            order_goods_num= (TextView)v.findViewById(R.id.order_goods_num);
            order_goods_total_num= (TextView)v.findViewById(R.id.total_goods_num);
            order_goods_total_score= (TextView)v.findViewById(R.id.required_total_score);
            order_goods_fee= (TextView)v.findViewById(R.id.fee);
            tv_confirm_receive= (TextView)v.findViewById(R.id.tv_confirm_receive);
        }
    }
}
