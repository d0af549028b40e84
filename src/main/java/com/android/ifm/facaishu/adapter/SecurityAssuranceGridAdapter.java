/*
 * Feeds a RecyclerView grid from a caller-owned list of SecurityAssuranceEntity, inflating the
 * constructor's layout for each cell. Each bind sets the cell's name, has Glide load the picture
 * URL into the image, and installs a click listener that passes the view and its bound position to
 * the optional OnItemClickLister. setDataList swaps the list without notifying, so callers refresh
 * the grid afterwards.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.entity.SecurityAssuranceEntity;
import com.android.ifm.facaishu.util.StringUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of the security articles, one cell per article showing its picture and name.
 */
public class SecurityAssuranceGridAdapter extends RecyclerView.Adapter<SecurityAssuranceGridAdapter.ViewHolder> {
    private int layoutId;
    private List<SecurityAssuranceEntity> dataList;
    /**
     * Optional, and read when a cell is clicked rather than when it is bound, so a listener set
     * later still reaches cells that are already bound.
     */
    private OnItemClickLister onItemClickListener;

    /**
     * The list is kept as given, not copied; setDataList replaces it.
     */
    public SecurityAssuranceGridAdapter(@LayoutRes int layoutId, List<SecurityAssuranceEntity> dataList) {
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // dataList must be non-null from construction on, since getItemCount reads its size as
        // well.
        SecurityAssuranceEntity entity = dataList.get(position);
        holder.name.setText(StringUtil.getNotNullString(entity.getName(), ""));
        // A missing or failed picture falls back to a security icon.
        Glide.with(holder.itemView.getContext()).load(entity.getFileurl()).crossFade().error(R.drawable.security_2).into(holder.image);
        // The position handed to the listener is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<SecurityAssuranceEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<SecurityAssuranceEntity> dataList) {
        // Replaces only the reference; call notifyDataSetChanged afterwards for the grid to show
        // the new list.
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickLister onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickLister {
        void onClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        public ViewHolder(View v) {
            super(v);
            // The layout passed to the constructor must contain grid_image and grid_text.
            image = (ImageView) v.findViewById(R.id.grid_image);
            name = (TextView) v.findViewById(R.id.grid_text);
        }
    }
}
