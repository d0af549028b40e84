/*
 * Binds the message detail screen's three text views (name, time, content) onto the activity's
 * fields and clears them on unbind. Each view is looked up as required by its id and cast to the
 * field's type.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binder runs first, so its bindings are done before this class sets its
        // own three fields.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'nameTV'");
        target.nameTV = finder.castView(view, R.id.name, "field 'nameTV'");
        view = finder.findRequiredView(source, R.id.time, "field 'timeTV'");
        target.timeTV = finder.castView(view, R.id.time, "field 'timeTV'");
        view = finder.findRequiredView(source, R.id.content, "field 'contentTV'");
        target.contentTV = finder.castView(view, R.id.content, "field 'contentTV'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the references are dropped; the views themselves are left as they are.
        target.nameTV = null;
        target.timeTV = null;
        target.contentTV = null;
    }
}
