/*
 * Copies the three views that HuiFuActivity's layout provides into the activity's fields, and
 * clears them again on unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.view.TitleView;

public class HuiFuActivity$$ViewBinder<T extends HuiFuActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when an id is absent from the
        // source, and castView converts the found view to the field's type, so bind must run after
        // the activity's content view is set.
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
        target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    }

    @Override
    public void unbind(T target) {
        target.webview = null;
        target.titleView = null;
        target.myProgressBar = null;
    }
}
