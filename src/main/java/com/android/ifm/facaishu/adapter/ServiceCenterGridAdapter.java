/*
 * Fills a fixed grid of icon tiles from two parallel arrays: imageIds gives each tile's drawable
 * and tags its optional caption, both indexed by the adapter position. The arrays are handed to
 * the base grid adapter and also kept here for binding, so each must have an entry at every
 * position that gets bound.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerGridAdapter;

public class ServiceCenterGridAdapter extends BaseRecyclerGridAdapter<ServiceCenterGridAdapter.ViewHolder> {

    private int[] imageIds;
    private String[] tags;

    public ServiceCenterGridAdapter(@LayoutRes int layoutResId, int[] imageIds, String[] tags) {
        super(layoutResId, imageIds, tags);
        this.imageIds = imageIds;
        this.tags = tags;
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        // setImageResource runs on every bind, so a recycled tile always takes the drawable of its
        // new position.
        holder.gridImage.setImageResource(imageIds[position]);
        // An empty or null tag hides the label; a non-empty tag shows it again, so a recycled
        // holder displays its label.
        if (tags[position] != null && !tags[position].equals("")) {
            holder.gridText.setText(tags[position]);
            holder.gridText.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an uncaptioned tile does not keep space for the text
            // in its layout.
            holder.gridText.setVisibility(View.GONE);
        }
    }


    public static class ViewHolder extends BaseRecyclerGridAdapter.ViewHolder {

        public ImageView gridImage;
        public TextView gridText;

        public ViewHolder(View itemView) {
            super(itemView);
            gridImage = (ImageView) itemView.findViewById(R.id.grid_image);
            gridText = (TextView) itemView.findViewById(R.id.grid_text);
        }
    }
}
