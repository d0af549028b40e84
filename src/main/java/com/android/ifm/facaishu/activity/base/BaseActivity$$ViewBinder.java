/*
 * Binds the optional multiStateView of a BaseActivity. findOptionalView yields null when the
 * layout lacks R.id.multiStateView, so the field stays null instead of failing, and unbind clears
 * it again.
 */
package com.android.ifm.facaishu.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.view.MultiStateView;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.multiStateView, null);
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
  }

  @Override public void unbind(T target) {
    target.multiStateView = null;
  }
}
