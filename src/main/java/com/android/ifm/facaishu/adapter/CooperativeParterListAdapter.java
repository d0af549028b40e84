/*
 * Shows cooperating partners as a list of images, one per CooperrativePartnerEntity, loaded from
 * each entity's file URL. The holder finds its single ImageView once, and onBindItemHolder hands
 * the URL to Glide for each position.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CooperrativePartnerEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class CooperativeParterListAdapter extends BaseRecyclerAdapter<CooperrativePartnerEntity, CooperativeParterListAdapter.ViewHolder> {

    public CooperativeParterListAdapter(@LayoutRes int layoutResId, @NonNull List<CooperrativePartnerEntity> mData) {
        super(layoutResId, mData);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        CooperrativePartnerEntity partner = getItemData(position);
        if (partner != null) {
            // The default user icon shows while the image loads and again if loading fails, and
            // the loaded image fades in. A null item is skipped, so the row keeps its last image.
            Glide.with(getContext()).load(partner.getFileurl()).crossFade().placeholder(R.drawable.user_icon_default).error(R.drawable.user_icon_default).into(holder.imageView);
        }
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder{
        ImageView imageView;
        public ViewHolder(View v) {
            super(v);
            imageView = ( ImageView) v.findViewById(R.id.imageView);
        }
    }
}
