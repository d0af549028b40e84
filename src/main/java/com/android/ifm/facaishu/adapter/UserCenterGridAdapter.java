/*
 * Fills a grid of icon tiles from parallel imageIds and tags arrays and can put a 领取积分 corner
 * badge on one tile. The badge tile is the one at position tags.length - 9, and it shows only
 * while judgeSignIn is false. addJudgeSignIn sets that flag, and the change appears on tiles as
 * they are next bound.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerGridAdapter;
import com.lid.lib.LabelView;

public class UserCenterGridAdapter extends BaseRecyclerGridAdapter<UserCenterGridAdapter.ViewHolder> {

    private int[] imageIds;
    private String[] tags;
    /**
     * Starts false, so the badge appears until addJudgeSignIn(true) is called.
     */
    private boolean judgeSignIn = false;

    public UserCenterGridAdapter(@LayoutRes int layoutResId, int[] imageIds, String[] tags) {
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
        holder.gridImage.setImageResource(imageIds[position]);

        if (tags[position] != null && !tags[position].equals("")) {
            holder.gridText.setText(tags[position]);
            holder.gridText.setVisibility(View.VISIBLE);
        } else {
            holder.gridText.setVisibility(View.GONE);
        }

        //给签到添加角标
        if (!judgeSignIn) {
            // The badge slot counts back from the end of tags: with 12 tags it is position 3. With
            // fewer than 9 tags the target is negative, so no tile gets a badge.
            if (position == tags.length - 9) {
                // The LabelView is made once per holder and hidden again when not wanted.
                if (holder.label == null) {
                    LabelView label = new LabelView(getContext());
                    label.setTextSize(8);
                    label.setText("领取积分");
                    //设置标签的背景色
                    label.setBackgroundColor(getContext().getResources().getColor(R.color.btn_background));
                    //为标签指定渲染目标
                    label.setTargetView(holder.v.findViewById(R.id.rootView), 5, LabelView.Gravity.RIGHT_TOP);
                    holder.label = label;
                }
                holder.label.setVisibility(View.VISIBLE);
            } else if (holder.label != null) {
                // A recycled holder may carry a label made for the badge position, so every other
                // position hides it.
                holder.label.setVisibility(View.GONE);
            }
        } else if (holder.label != null) {
            // With the flag set, a label already attached is hidden, not removed, so clearing the
            // flag later shows it again when the tile is rebound.
            holder.label.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends BaseRecyclerGridAdapter.ViewHolder {

        public ImageView gridImage;
        public TextView gridText;
        /**
         * Not looked up in the layout; it stays null until this holder is first bound at the badge
         * position.
         */
        public LabelView label;

        public ViewHolder(View itemView) {
            super(itemView);
            gridImage = (ImageView) itemView.findViewById(R.id.grid_image);
            gridText = (TextView) itemView.findViewById(R.id.grid_text);
        }
    }

    /**
     * Only stores the flag; tiles already on screen keep their badge state until the adapter
     * rebinds them.
     */
    public void addJudgeSignIn(boolean judgeSignIn) {
        this.judgeSignIn = judgeSignIn;
    }
}
