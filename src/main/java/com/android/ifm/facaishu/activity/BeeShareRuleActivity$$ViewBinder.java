/*
 * Finds the required web view in BeeShareRuleActivity's layout after the base binder runs and
 * stores it in the webview field; unbind nulls that field so the activity no longer references the
 * view.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class BeeShareRuleActivity$$ViewBinder<T extends BeeShareRuleActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.webview = null;
  }
}
