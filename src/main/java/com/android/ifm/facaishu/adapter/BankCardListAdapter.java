/*
 * Lists bank cards, one row per BankCardEntity, with the card image, name and account number. The
 * holder fills its three annotated fields through ButterKnife.bind, which uses the matching view
 * binder. onBindItemHolder then copies the entity's values into those fields.
 */
package com.android.ifm.facaishu.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BankCardEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class BankCardListAdapter extends BaseRecyclerAdapter<BankCardEntity, BankCardListAdapter.ViewHolder> {

    public BankCardListAdapter(@LayoutRes int layoutResId, @NonNull List<BankCardEntity> mData) {
        super(layoutResId, mData);
    }

    @Override
    public ViewHolder onCreateItemHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        BankCardEntity bankCardEntity = getItemData(position);
        // A null item is skipped, so the row's views keep whatever they last held.
        if (bankCardEntity != null) {
            Glide.with(getContext()).load(bankCardEntity.getImages_url()).into(holder.card_image);
            holder.card_name.setText(bankCardEntity.getName());
            holder.card_no.setText(bankCardEntity.getAccount());
        }
    }

    /**
     * This is an inner class, not a static one. Its fields are package-private so the view binder
     * in the same package can set them.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder{

        @Bind(R.id.card_image)
        ImageView card_image;
        @Bind(R.id.card_name)
        TextView card_name;
        @Bind(R.id.card_no)
        TextView card_no;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
