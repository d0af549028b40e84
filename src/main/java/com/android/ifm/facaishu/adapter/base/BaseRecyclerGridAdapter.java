/*
 * Adapter base for grid lists whose items come from a parallel array of image resource ids and an
 * array of titles. The base inflates one shared item layout, hands the view to the subclass to
 * build a holder, lets the subclass bind by position, then attaches a click handler that reports
 * the view and position to a single listener. The context is captured from the parent during the
 * first holder creation, so getContext returns null until a holder has been created.
 */
package com.android.ifm.facaishu.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerGridAdapter<VH extends BaseRecyclerGridAdapter.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    /**
     * drawbleId and titles are read as parallel arrays by position; because the count follows the
     * longer one, a subclass binding by position must handle an index past the end of the shorter
     * array.
     */
    private int[] drawbleId;
    private String[] titles;
    private int layoutId;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerGridAdapter(@LayoutRes int layoutId, @NonNull int[] drawbleId
            , @NonNull String[] titles) {
        this.drawbleId = drawbleId;
        this.titles = titles;
        this.layoutId = layoutId;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return onCreateItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        onBindItemHolder(holder, position);
        // The click handler is replaced on every bind and captures the position of that bind;
        // setOnItemClickListener must be called before any item is tapped, since onClick calls the
        // listener directly.
        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The item count is the longer array's length: for example, 3 titles and 5 ids give 5
        // items.
        return titles.length >= drawbleId.length ? titles.length : drawbleId.length;
    }

    public abstract VH onCreateItemHolder(View view);

    public abstract void onBindItemHolder(VH holder, int position);

    public Context getContext() {
        return context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View v;

        public ViewHolder(View v) {
            super(v);
            this.v = v;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
