/*
 * Binds the three bank card row views to the holder's fields by id and clears them on unbind. Each
 * lookup is required, so a row layout without card_image, card_name or card_no makes binding fail
 * with an error naming that field, rather than leaving it null.
 */
package com.android.ifm.facaishu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class BankCardListAdapter$ViewHolder$$ViewBinder<T extends BankCardListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_image, "field 'card_image'");
    target.card_image = finder.castView(view, R.id.card_image, "field 'card_image'");
    view = finder.findRequiredView(source, R.id.card_name, "field 'card_name'");
    target.card_name = finder.castView(view, R.id.card_name, "field 'card_name'");
    view = finder.findRequiredView(source, R.id.card_no, "field 'card_no'");
    target.card_no = finder.castView(view, R.id.card_no, "field 'card_no'");
  }

  @Override public void unbind(T target) {
    target.card_image = null;
    target.card_name = null;
    target.card_no = null;
  }
}
