/*
 * Binds ReadCreditAgreementActivity's title bar and web view. bind lets the parent binder fill its
 * fields, then finds each view by id, failing when one is missing, and casts it into the field.
 * unbind runs the parent first and then sets both fields to null.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;

public class ReadCreditAgreementActivity$$ViewBinder<T extends ReadCreditAgreementActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.titleView = null;
        target.webView = null;
    }
}
