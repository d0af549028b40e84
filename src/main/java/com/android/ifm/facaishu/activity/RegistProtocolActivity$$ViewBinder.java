/*
 * Binds RegistProtocolActivity's web view and title view from the layout, after the base class
 * binds its own fields, and clears both references in unbind().
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;

public class RegistProtocolActivity$$ViewBinder<T extends RegistProtocolActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Both views are required; a layout missing either id makes bind() fail with the given
        // description.
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.webView = null;
        target.titleView = null;
    }
}
