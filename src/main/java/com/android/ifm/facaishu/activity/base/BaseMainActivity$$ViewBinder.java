/*
 * Binds the optional multiStateView of a BaseMainActivity. findOptionalView returns null when
 * R.id.multiStateView is absent, so binding never fails on it, and unbind sets the field back to
 * null.
 */
package com.android.ifm.facaishu.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.view.MultiStateView;

public class BaseMainActivity$$ViewBinder<T extends BaseMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.multiStateView, null);
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
  }

  @Override public void unbind(T target) {
    target.multiStateView = null;
  }
}
