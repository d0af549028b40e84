/*
 * Binds the partner detail screen's title bar and web view to the activity's fields after the base
 * binder has run, and nulls both on unbind. Both views are looked up as required, so a layout
 * missing either id fails at bind time.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;

public class CooperativePartnerDetailActivity$$ViewBinder<T extends CooperativePartnerDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleView = null;
    target.webView = null;
  }
}
