/*
 * Binds the optional multiStateView of a BaseMainFragmentActivity. When the layout has no
 * R.id.multiStateView, findOptionalView gives null and the field stays null without an error;
 * unbind clears it.
 */
package com.android.ifm.facaishu.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.view.MultiStateView;

public class BaseMainFragmentActivity$$ViewBinder<T extends BaseMainFragmentActivity>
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
