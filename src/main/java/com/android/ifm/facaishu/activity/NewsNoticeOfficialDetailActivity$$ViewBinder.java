/*
 * Binds NewsNoticeOfficialDetailActivity's webView, title and time fields to the views with ids
 * webview, title and time. This runs after the base binder has bound the inherited fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class NewsNoticeOfficialDetailActivity$$ViewBinder<T extends NewsNoticeOfficialDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Every lookup here is required: if the layout lacks one of these ids, binding stops with
        // an error that names the missing field.
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.<WebView>castView(view, R.id.webview, "field 'webView'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.<TextView>castView(view, R.id.time, "field 'time'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the three fields on unbind stops the activity from keeping references to its web
        // view and text views.
        target.webView = null;
        target.title = null;
        target.time = null;
    }
}
