/*
 * Finds the web view, the image view and the title bar of the detail layout and casts them into
 * the matching fields of ActionCenterDetailActivity after the base binding has run. A missing id
 * makes binding fail with the quoted field name. unbind clears all three fields after the base
 * class is unbound.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;

public class ActionCenterDetailActivity$$ViewBinder<T extends ActionCenterDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.iamge, "field 'imageViewIV'");
    target.imageViewIV = finder.castView(view, R.id.iamge, "field 'imageViewIV'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.imageViewIV = null;
    target.titleView = null;
  }
}
