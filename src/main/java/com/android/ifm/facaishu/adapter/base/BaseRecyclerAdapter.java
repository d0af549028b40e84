package com.android.ifm.facaishu.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter over one list of items, inflating one fixed layout per row. Subclasses create and
 * fill the holder; item clicks and long clicks go to the listeners with the row's position.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerAdapter.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    /**
     * The adapter keeps no copy, so every add or clear here is seen by whoever else holds this
     * list.
     */
    private List<T> mData;
    private int layoutResId;
    /**
     * This is null until onCreateViewHolder runs for the first time.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * The list is kept as given, not copied: addList and clearList change the caller's list too.
     */
    public BaseRecyclerAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured on the first holder creation, so getContext returns null until
        // the list has inflated at least one row.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return onCreateItemHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        onBindItemHolder(holder, position);
        // The position is the one captured at bind time. Rows are only clickable while a listener
        // is set.
        if (onItemClickListener != null) {
            // Listeners are attached only when set at bind time. Setting one later does not reach
            // rows already on screen until they are bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(v, position);
                    // Returning true consumes the long press, so the row's click listener does not
                    // fire after it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract VH onCreateItemHolder(View itemView);

    public abstract void onBindItemHolder(VH holder, int position);

    public T getItemData(int position) {
        // An index outside 0..getItemCount()-1 throws IndexOutOfBoundsException.
        return mData.get(position);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<T> getList() {
        return mData;
    }

    /**
     * Appends the items after the ones already shown; a null list adds nothing.
     */
    public void addList(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
        // The whole list is refreshed even when nothing was added, so every visible row is bound
        // again.
        notifyDataSetChanged();
    }

    public void clearList() {
        mData.clear();
        // This empties the caller's list too, because it is the same object.
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
