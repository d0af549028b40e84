/*
 * Connects the order-editing screen's views to GoodsOrderEditActivity and clears them again. bind
 * first lets the base binder do its part, then looks up each required view by id and casts it into
 * the matching target field. Both the order button and the change-address view are hooked to the
 * activity's single onClick, which tells them apart by view id. unbind runs the base class's
 * unbind first and then reverses the field assignments.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class GoodsOrderEditActivity$$ViewBinder<T extends GoodsOrderEditActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with a message naming the field and method when the layout lacks the
    // id, so every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.order, "field 'orderBtn' and method 'onClick'");
    target.orderBtn = finder.castView(view, R.id.order, "field 'orderBtn'");
    // ButterKnife's debouncing listener drops further clicks until the main thread has moved past
    // the first one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receive_name, "field 'mReceiveNameTextView'");
    target.mReceiveNameTextView = finder.castView(view, R.id.receive_name, "field 'mReceiveNameTextView'");
    view = finder.findRequiredView(source, R.id.tel, "field 'mTelTextView'");
    target.mTelTextView = finder.castView(view, R.id.tel, "field 'mTelTextView'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.address, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.score, "field 'mScoreTextView'");
    target.mScoreTextView = finder.castView(view, R.id.score, "field 'mScoreTextView'");
    view = finder.findRequiredView(source, R.id.num, "field 'mNumTextView'");
    target.mNumTextView = finder.castView(view, R.id.num, "field 'mNumTextView'");
    view = finder.findRequiredView(source, R.id.credit_use, "field 'mCreditUseTextView'");
    target.mCreditUseTextView = finder.castView(view, R.id.credit_use, "field 'mCreditUseTextView'");
    view = finder.findRequiredView(source, R.id.goods_image, "field 'mGoodsImageView'");
    target.mGoodsImageView = finder.castView(view, R.id.goods_image, "field 'mGoodsImageView'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    // change_address is wired only for clicks and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.change_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled; the click listeners stay on the views and keep a reference to
    // the target.
    target.orderBtn = null;
    target.mReceiveNameTextView = null;
    target.mTelTextView = null;
    target.mAddressTextView = null;
    target.mNameTextView = null;
    target.mScoreTextView = null;
    target.mNumTextView = null;
    target.mCreditUseTextView = null;
    target.mGoodsImageView = null;
    target.mMessage = null;
  }
}
