/*
 * Binds BeeHtmlActivity's web view and title bar fields to views in its layout, after the base
 * binder has bound its own fields. Unbind clears both fields so the activity keeps no view
 * references afterwards.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class BeeHtmlActivity$$ViewBinder<T extends BeeHtmlActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.webview = null;
    target.titleView = null;
  }
}
