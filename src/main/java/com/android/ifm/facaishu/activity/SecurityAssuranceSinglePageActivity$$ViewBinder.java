/*
 * Binds the single-page screen's WebView and TitleView as required views into the target's webView
 * and titleView fields, after the base binder's own bindings. unbind runs the base unbind and then
 * nulls both fields so the activity drops its view references.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;

public class SecurityAssuranceSinglePageActivity$$ViewBinder<T extends SecurityAssuranceSinglePageActivity> extends
        BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.webView = null;
        target.titleView = null;
    }
}
