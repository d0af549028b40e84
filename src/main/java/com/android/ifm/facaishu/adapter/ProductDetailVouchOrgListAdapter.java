/*
 * Binds VouchOrgEntity items into RecyclerView rows through BaseRecyclerAdapter. Each row's holder
 * caches an image view and a text view, and binding loads the image with Glide and writes the
 * name.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.VouchOrgEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class ProductDetailVouchOrgListAdapter extends
        BaseRecyclerAdapter<VouchOrgEntity, ProductDetailVouchOrgListAdapter.ViewHolder> {

    public ProductDetailVouchOrgListAdapter(@LayoutRes int layoutId, List<VouchOrgEntity> list) {
        super(layoutId, list);
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        VouchOrgEntity data = getItemData(position);
        // A null item leaves the recycled row showing whatever it last held.
        if (data != null) {
            // Whatever getNid returns is handed to Glide as the image source. If loading fails,
            // user_icon_default is shown instead.
            Glide.with(getContext())
                    .load(data.getNid())
                    .error(R.drawable.user_icon_default)
                    .into(holder.imageView);
            holder.contentView.setText(data.getName());
        }
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        ImageView imageView;
        TextView contentView;

        public ViewHolder(View v) {
            super(v);
            imageView = ((ImageView) v.findViewById(R.id.image));
            contentView = (TextView) v.findViewById(R.id.content);
        }
    }

}
