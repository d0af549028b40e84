/*
 * Lists user levels. Each row shows a level image fetched by Glide from the level's file URL, the
 * level name, and its point1 value followed by 分. The ViewHolder caches the three views once per
 * row, and onBindItemHolder fills them from the data at that position.
 */
package com.android.ifm.facaishu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.UserLevelMainData;
import com.android.ifm.facaishu.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class UserLevelAdapter extends BaseRecyclerAdapter<UserLevelMainData, UserLevelAdapter.ViewHolder> {

    public UserLevelAdapter(int layoutResId, List<UserLevelMainData> data) {
        super(layoutResId, data);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        UserLevelMainData data = getItemData(position);

        // Memory and disk caching are both off, so the image is fetched again on every bind and is
        // never reused from an earlier load. A failed load shows the default drawable.
        Glide.with(getContext())
                .load(data.getFileurl())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .crossFade()
                .error(R.drawable.user_icon_default)
                .into(holder.gradeImageIV);
        holder.gradeTV.setText(StringUtil.getNotNullString(data.getName(),""));
        // For point1 1000 the view reads 1000分. If getNotNullString returns its empty default, the
        // view shows 分 alone.
        holder.gradeScoreTV.setText(StringUtil.getNotNullString(data.getPoint1(),"")+"分");
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        private ImageView gradeImageIV;
        private TextView gradeTV,gradeScoreTV;
        public ViewHolder(View itemView) {
            super(itemView);
            gradeImageIV=(ImageView)itemView.findViewById(R.id.grade_image);
            gradeTV=(TextView)itemView.findViewById(R.id.grade);
            gradeScoreTV=(TextView)itemView.findViewById(R.id.grade_score);
        }
    }
}
