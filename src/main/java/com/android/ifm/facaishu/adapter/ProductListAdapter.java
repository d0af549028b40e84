/*
 * Supplies rows for a product list built on BaseRecyclerAdapter, with each holder looking up name,
 * annual rate, period and a WaveLoadingView. Binding sets only the wave progress, to the fixed
 * value 20.22 for every position, and leaves the text views as inflated.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;

import java.util.List;

/**
 * Desc : 标的列表的适配器
 */
public class ProductListAdapter extends BaseRecyclerAdapter<BaseResponse, ProductListAdapter.ViewHolder> {
    /**
     * The raw List is passed on unchecked. Its elements are typed as BaseResponse only through the
     * generic parameter.
     */
    public ProductListAdapter(@LayoutRes int layoutId, List list) {
        super(layoutId, list);
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        holder.progress.setProgressValue(20.22);

    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView yearRate;
        TextView name;
        TextView time;
        WaveLoadingView progress;

        public ViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.tvName);
            yearRate = (TextView) v.findViewById(R.id.tv_year_rate);
            time = (TextView) v.findViewById(R.id.tv_period);
            progress = (WaveLoadingView) v.findViewById(R.id.progress);
        }
    }
}
