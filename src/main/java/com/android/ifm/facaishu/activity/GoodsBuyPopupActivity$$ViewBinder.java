/*
 * ButterKnife view binder for GoodsBuyPopupActivity: bind looks up each required view by id in the
 * source, casts it into the matching target field and attaches a debounced click listener to the
 * buy view that forwards to target.onClick; unbind reverses this by nulling the same fields after
 * the base binder's unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class GoodsBuyPopupActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.GoodsBuyPopupActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited views are bound before this subclass's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so every
    // listed id must exist in the popup layout.
    view = finder.findRequiredView(source, R.id.buy, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = finder.castView(view, R.id.buy, "field 'buyBtn'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap produces one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.images, "field 'mImagesImageView'");
    target.mImagesImageView = finder.castView(view, R.id.images, "field 'mImagesImageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.stock, "field 'mStockTextView'");
    target.mStockTextView = finder.castView(view, R.id.stock, "field 'mStockTextView'");
    view = finder.findRequiredView(source, R.id.golds, "field 'mGoldsTextView'");
    target.mGoldsTextView = finder.castView(view, R.id.golds, "field 'mGoldsTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after unbind stops the activity from keeping references to its views.
    target.buyBtn = null;
    target.num = null;
    target.mImagesImageView = null;
    target.mNameTextView = null;
    target.mStockTextView = null;
    target.mGoldsTextView = null;
  }
}
