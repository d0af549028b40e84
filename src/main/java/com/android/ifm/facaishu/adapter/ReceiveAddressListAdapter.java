/*
 * Shows receive addresses in a RecyclerView via BaseRecyclerAdapter. Each row gets its name, full
 * address and phone, and the header, check image and default label appear only on the address
 * flagged as default.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.ReceiveAddressListMainData;

import java.util.List;

public class ReceiveAddressListAdapter extends BaseRecyclerAdapter<ReceiveAddressListMainData, ReceiveAddressListAdapter.ViewHolder> {

    public ReceiveAddressListAdapter(@LayoutRes int layoutId, @NonNull List<ReceiveAddressListMainData> list) {
        super(layoutId, list);
    }

    @Override
    public ViewHolder onCreateItemHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        ReceiveAddressListMainData data = getItemData(position);
        // There is no null check here, so a null item from getItemData throws NullPointerException
        // at this call.
        int defaultType = data.getDefault_address();
        // Only the default address (flag 1) shows the marker views; every other row hides them.
        int marks = defaultType == 1 ? View.VISIBLE : View.GONE;
        // Visibility is set on both branches because holders are recycled. Setting it only for the
        // default row would leave the markers visible on a reused non-default row.
        holder.head.setVisibility(marks);
        holder.tv_checked.setVisibility(marks);
        holder.tv_default.setVisibility(marks);
        holder.receive_name.setText(data.getReceive_name());
        holder.address.setText(data.getFull_address());
        holder.tel.setText(data.getTel());
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        View head;
        TextView receive_name;
        TextView address;
        TextView tel;
        TextView tv_default;
        ImageView tv_checked;

        public ViewHolder(View v) {
            super(v);
            // head is looked up as a plain View, so any view type with that id works.
            head = v.findViewById(R.id.head);
            tv_checked = ((ImageView) v.findViewById(R.id.tv_checked));

            tv_default = ((TextView) v.findViewById(R.id.tv_default));
            receive_name = ((TextView) v.findViewById(R.id.receive_name));
            address = ((TextView) v.findViewById(R.id.address));
            tel = ((TextView) v.findViewById(R.id.tel));
        }
    }
}
