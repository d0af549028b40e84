/*
 * Binds the WebView and the TitleView of the web page screen on top of the base class bindings,
 * and clears both fields on unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The layout id is lower-case webview while the field is webView. Both lookups throw if their
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TitleView) finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.titleView = null;
  }
}
