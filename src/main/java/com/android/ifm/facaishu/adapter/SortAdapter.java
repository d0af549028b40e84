package com.android.ifm.facaishu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.entity.SortModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Contact list sorted by initial letter. The first row of each letter shows the letter above it,
 * so the list must already be sorted by getSortLetters.
 */
public class SortAdapter extends BaseAdapter {
    /**
     * The list must be sorted by letter and every row needs a non-empty getSortLetters, or the
     * header lookup throws.
     */
    private Context mContext;
    private List<SortModel> list;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept as given, not copied.
     */
    public SortAdapter(Context context, List<SortModel> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Shows the given list instead of the current one, e.g. the rows left by a search filter.
     */
    public void updateListView(List<SortModel> list) {
        // Later addList and clearList calls change this new list, not the previous one.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<SortModel> list) {
        if (list != null) {
            // Appended rows should keep the letter order, or the header goes on the wrong row.
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sort_adapter, parent, false);
            holder = new ViewHolder(convertView);
            // The holder rides on the row view, so a recycled row skips the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SortModel model = list.get(position);
        // Only the first row of a letter shows the letter header.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(model.getName());
        // If the avatar fails to load, user_icon_default is shown instead.
        Glide.with(mContext)
                .load(model.getAvatar_url())
                .crossFade()
                .error(R.drawable.user_icon_default)
                .into(holder.ivAvatar);
        // The listener is reset on every bind because a recycled row now stands for another
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adapter positions, not ListView positions: a list header does not shift them.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * The letter (first char of getSortLetters) of the row at position.
     */
    public int getSectionForPosition(int position) {
        // The char is returned as its code, e.g. a row sorted under "A" gives 65.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * The position of the first row whose letter is section, or -1 when no row has it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // The letter is upper-cased before comparing, so a row whose letter is lower case
            // matches the upper-case section.
            char firstChar = list.get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
        ImageView ivAvatar;

        ViewHolder(View v) {
            tvLetter = (TextView) v.findViewById(R.id.catalog);
            tvName = (TextView) v.findViewById(R.id.title);
            ivAvatar = (ImageView) v.findViewById(R.id.avatar);
        }
    }
}
