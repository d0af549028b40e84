/*
 * Connects the mailbox verification screen's views to the activity's fields once the base binder
 * has run. It also sends taps on the send-code and submit buttons to the activity's single
 * onClick. bind finds each required view in the source by resource id, casts it to the field's
 * type and stores it. unbind clears the same five fields after the base class clears its own.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.SendCodeButton;

public class NewMailboxCheckActivity$$ViewBinder<T extends NewMailboxCheckActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so that the fields it owns are in place before this screen's
        // fields are set.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.code_btn, "field 'sendCode' and method 'onClick'");
        target.sendCode = (SendCodeButton) finder.castView(view, R.id.code_btn, "field 'sendCode'");
        // Both buttons share one onClick, which tells them apart by view id; the debouncing
        // listener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.code, "field 'codeCE'");
        target.codeCE = (ClearEditText) finder.castView(view, R.id.code, "field 'codeCE'");
        view = finder.findRequiredView(source, R.id.mailbox_number, "field 'mailboxCE'");
        target.mailboxCE = (ClearEditText) finder.castView(view, R.id.mailbox_number, "field 'mailboxCE'");
        view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureCB' and method 'onClick'");
        target.sureCB = (CustomButton) finder.castView(view, R.id.sure_btn, "field 'sureCB'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_show, "field 'tabShowTV'");
        target.tabShowTV = (TextView) finder.castView(view, R.id.tab_show, "field 'tabShowTV'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views so they are not held
        // after unbinding.
        super.unbind(target);
        target.sendCode = null;
        target.codeCE = null;
        target.mailboxCE = null;
        target.sureCB = null;
        target.tabShowTV = null;
    }
}
