/*
 * Binds the optional multiStateView of a BaseFragmentActivity. A layout without
 * R.id.multiStateView makes findOptionalView return null, so the field is left null rather than
 * throwing, and unbind resets it.
 */
package com.android.ifm.facaishu.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.view.MultiStateView;

public class BaseFragmentActivity$$ViewBinder<T extends BaseFragmentActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.multiStateView, null);
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
  }

  @Override public void unbind(T target) {
    target.multiStateView = null;
  }
}
