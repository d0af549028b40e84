/*
 * Shows a list of ActionCenterEntity items, each as an image from its scroll picture URL plus its
 * name. onCreateItemHolder wraps a row view in a holder that looks up its two views once.
 * onBindItemHolder then fills those views from the item at the given position.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.ActionCenterEntity;
import com.android.ifm.facaishu.util.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class ActionCenterAdapter extends BaseRecyclerAdapter<ActionCenterEntity,ActionCenterAdapter.ViewHolder> {


    public ActionCenterAdapter(@LayoutRes int layoutResId, List<ActionCenterEntity> mData) {
        super(layoutResId, mData);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        ActionCenterEntity entity = getItemData(position);
        // Glide fades the image in and shows the default user icon if the load fails.
        Glide.with(getContext()).load(entity.getScroll_pic_url()).crossFade().error(R.drawable.user_icon_default).into(holder.imageViewIV);
        // The name goes through StringUtil with an empty string as the fallback before it reaches
        // the text view.
        holder.textViewTV.setText(StringUtil.getNotNullString(entity.getName(),""));
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        private ImageView imageViewIV;
        private TextView textViewTV;
        public ViewHolder(View v) {
            super(v);
            imageViewIV = (ImageView) v.findViewById(R.id.image_1);
            textViewTV = (TextView) v.findViewById(R.id.text);
        }
    }
}
