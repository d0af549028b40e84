/*
 * Binds an AccountNameCenterActivity's views to its fields and its click handler, after the base
 * activity binding has run. Three views are stored in fields: the certification label, the
 * escrow-account row and the escrow label. Six ids, including the escrow row, get a listener that
 * forwards the tapped view to target.onClick, which chooses the next screen by id. unbind runs the
 * base unbind and then nulls the three fields, so it belongs after bind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class AccountNameCenterActivity$$ViewBinder<T extends AccountNameCenterActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binding runs first, so the base activity's own views are set before these.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.judge_certification, "field 'judegeCerTV'");
        target.judegeCerTV = finder.castView(view, R.id.judge_certification, "field 'judegeCerTV'");
        // open_escrow_account is both stored in a field and made clickable, so one lookup serves
        // both.
        view = finder.findRequiredView(source, R.id.open_escrow_account, "field 'openEscrowAccount' and method 'onClick'");
        target.openEscrowAccount = finder.castView(view, R.id.open_escrow_account, "field 'openEscrowAccount'");
        // The debouncing wrapper filters out rapid repeat taps before onClick gets the view.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.onClick((View) p0 );
                }
            });
        view = finder.findRequiredView(source, R.id.huifu, "field 'huifuTV'");
        target.huifuTV = finder.castView(view, R.id.huifu, "field 'huifuTV'");
        // This and the remaining ids get only a listener and no field, so unbind does not touch
        // them.
        view = finder.findRequiredView(source, R.id.binding_phone, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.onClick((View) p0 );
                }
            });
        view = finder.findRequiredView(source, R.id.certification, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.onClick((View) p0 );
                }
            });
        view = finder.findRequiredView(source, R.id.binding_mailbox, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.onClick((View) p0 );
                }
            });
        view = finder.findRequiredView(source, R.id.binding_bankcard, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.onClick((View) p0 );
                }
            });
        view = finder.findRequiredView(source, R.id.login_password, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {
                    target.onClick((View) p0 );
                }
            });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the three fields bound above are cleared; the listeners stay on their views.
        target.judegeCerTV = null;
        target.openEscrowAccount = null;
        target.huifuTV = null;
    }
}
