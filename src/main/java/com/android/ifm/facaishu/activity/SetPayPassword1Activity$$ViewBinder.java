/*
 * Binds the password grid of SetPayPassword1Activity after the base binder runs, throws an
 * exception if the layout lacks R.id.password, and clears that field again on unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class SetPayPassword1Activity$$ViewBinder<T extends SetPayPassword1Activity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.password, "field 'passwordViewGW'");
    target.passwordViewGW = finder.castView(view, R.id.password, "field 'passwordViewGW'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.passwordViewGW = null;
  }
}
