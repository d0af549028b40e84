/*
 * Binds NewHandLinkActivity's WebView and TitleView fields after the BaseActivity binder has run,
 * and nulls them again in unbind. Both ids must exist in the layout, or binding throws.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

 public class NewHandLinkActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.NewHandLinkActivity> extends com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  /**
   * Because titleView is nulled here, the activity checks it for null before setting the page
   * title.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.titleView = null;
  }
}
