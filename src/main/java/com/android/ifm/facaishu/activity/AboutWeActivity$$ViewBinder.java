/*
 * Binds an AboutWeActivity's views to its fields and its click handler, after the base activity
 * binding has run. bind looks up each required view in source by id and casts it into the matching
 * field. For five ids it installs a listener that forwards the tapped view to target.click, which
 * then picks its action by the view's id. unbind runs the base unbind and then clears the nine
 * view fields, so it belongs after bind and the activity must not use these fields afterwards.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class AboutWeActivity$$ViewBinder<T extends AboutWeActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binding runs first, so the base activity's own views are in place before this
        // class sets its fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the given description when the id is absent from the source,
        // so every id used here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.version, "field 'version'");
        target.version = finder.castView(view, R.id.version, "field 'version'");
        view = finder.findRequiredView(source, R.id.call_phone, "field 'callPhoneLL' and method 'click'");
        target.callPhoneLL = finder.castView(view, R.id.call_phone, "field 'callPhoneLL'");
        // The listener captures the final target, and the debouncing wrapper filters out rapid
        // repeat taps before doClick forwards the view to click.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.click((View) p0 );
                }
            });
        view = finder.findRequiredView(source, R.id.phone, "field 'phoneTV'");
        target.phoneTV = finder.castView(view, R.id.phone, "field 'phoneTV'");
        view = finder.findRequiredView(source, R.id.weibo, "field 'weiboTV'");
        target.weiboTV = finder.castView(view, R.id.weibo, "field 'weiboTV'");
        view = finder.findRequiredView(source, R.id.weixing, "field 'weixingTV'");
        target.weixingTV = finder.castView(view, R.id.weixing, "field 'weixingTV'");
        view = finder.findRequiredView(source, R.id.web, "field 'webTV'");
        target.webTV = finder.castView(view, R.id.web, "field 'webTV'");
        view = finder.findRequiredView(source, R.id.two_dimension_code, "field 'twoCodeIV'");
        target.twoCodeIV = finder.castView(view, R.id.two_dimension_code, "field 'twoCodeIV'");
        // The two QR rows are both stored in fields and made clickable, so one lookup serves both
        // purposes.
        view = finder.findRequiredView(source, R.id.weibo_two_code, "field 'weiboTC' and method 'click'");
        target.weiboTC = finder.castView(view, R.id.weibo_two_code, "field 'weiboTC'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.click((View) p0 );
                }
            });
        view = finder.findRequiredView(source, R.id.weixing_two_code, "field 'weixingTC' and method 'click'");
        target.weixingTC = finder.castView(view, R.id.weixing_two_code, "field 'weixingTC'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.click((View) p0 );
                }
            });
        // agreement and check_update get only a listener and no field, which is why unbind has
        // nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.agreement, "method 'click'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.click((View) p0 );
                }
            });
        view = finder.findRequiredView(source, R.id.check_update, "method 'click'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.click((View) p0 );
                }
            });
    }

    @Override
    public void unbind(T target) {
        // The base fields are released first, then this class's fields.
        super.unbind(target);

        // Only the nine fields set in bind are nulled; the click listeners stay attached to their
        // views.
        target.version = null;
        target.callPhoneLL = null;
        target.phoneTV = null;
        target.weiboTV = null;
        target.weixingTV = null;
        target.webTV = null;
        target.twoCodeIV = null;
        target.weiboTC = null;
        target.weixingTC = null;
    }
}
