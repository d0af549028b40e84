/*
 * Shows goods as cards, each with an image loaded by Glide from the goods' file URL, a name and a
 * golds value. onCreateItemHolder wraps each inflated card in a ViewHolder holding the three
 * views. onBindItemHolder fetches the goods at the position and fills them, and skips rows whose
 * data is null.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.GoodsMainData;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopStaggeredGridAdapter extends BaseRecyclerAdapter<GoodsMainData, ShopStaggeredGridAdapter.ViewHolder> {

    public ShopStaggeredGridAdapter(@LayoutRes int layoutResId, @NonNull List<GoodsMainData> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        GoodsMainData goodsMainData = getItemData(position);
        if (goodsMainData != null) {
            // Glide is bound to the adapter's context and loads into the holder's ImageView. The
            // same default drawable shows while loading and when the load fails, and crossFade
            // blends the loaded image in over it.
            Glide.with(getContext())
                    .load(goodsMainData.getFileurl())
                    .crossFade()
                    .placeholder(R.drawable.user_icon_default)
                    .error(R.drawable.user_icon_default)
                    .into(holder.goodsImage);
            holder.goodsName.setText(goodsMainData.getName());
            // The golds value fills the reward price view.
            holder.goodsRewardsPrice.setText(goodsMainData.getGolds());
        }
    }

    /**
     * Declared as an inner class, not a static one, so each holder keeps a reference to its
     * adapter instance.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        ImageView goodsImage;
        TextView goodsName;
        TextView goodsRewardsPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage=(ImageView)itemView.findViewById(R.id.goods_image);
            goodsName=(TextView)itemView.findViewById(R.id.goods_name);
            goodsRewardsPrice=(TextView)itemView.findViewById(R.id.goods_reward_price);
        }
    }
}
