/*
 * Binds the settings screen's views to fields of the activity and routes clicks on thirteen views
 * to its single onClick(View), then clears those fields in unbind. bind first lets the base binder
 * run, then looks each view up by id through the Finder; findRequiredView throws when a view is
 * absent, and the quoted text names the field or method that needed it. Nine views become fields,
 * one of which (open_escrow_account) also gets a listener, and twelve more views get only a
 * listener.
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

/**
 * Generic over T so the same binder serves SettingAndHelperActivity and any subclass, and target
 * keeps its exact type for the field writes.
 */
public class SettingAndHelperActivity$$ViewBinder<T extends SettingAndHelperActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the fields it owns are set before this class adds its own.
    super.bind(finder, target, source);

    // One variable is reused for every lookup, so each castView or setOnClickListener must use it
    // before the next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.judge_certification, "field 'judegeCerTV'");
    // castView converts the found view to the field's declared type, and the description string
    // appears in the error if that cast fails.
    target.judegeCerTV = finder.castView(view, R.id.judge_certification, "field 'judegeCerTV'");
    view = finder.findRequiredView(source, R.id.open_escrow_account, "field 'openEscrowAccount' and method 'onClick'");
    target.openEscrowAccount = finder.castView(view, R.id.open_escrow_account, "field 'openEscrowAccount'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap reaches target.onClick once rather than starting two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.huifu, "field 'huifuTV'");
    target.huifuTV = finder.castView(view, R.id.huifu, "field 'huifuTV'");
    view = finder.findRequiredView(source, R.id.serve_open_close, "field 'serve_open_close'");
    target.serve_open_close = finder.castView(view, R.id.serve_open_close, "field 'serve_open_close'");
    view = finder.findRequiredView(source, R.id.serve_state, "field 'serve_state'");
    target.serve_state = finder.castView(view, R.id.serve_state, "field 'serve_state'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.invest_code, "field 'invest_code'");
    target.invest_code = finder.castView(view, R.id.invest_code, "field 'invest_code'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.bankcard, "field 'bankcard'");
    target.bankcard = finder.castView(view, R.id.bankcard, "field 'bankcard'");
    // From here on, views are looked up only to attach listeners, and no field keeps them, which
    // is why unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.certification, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.binding_mailbox, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.binding_bankcard, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.login_password, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_password, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.serve, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.grade_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.about_view, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.message_view, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.safe_view, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.service_view, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.exit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override public void unbind(T target) {
    // The base unbind runs first, mirroring bind, before this class clears its own fields.
    super.unbind(target);

    // Only the nine field references are nulled; the listeners stay on the views and still call
    // target.onClick if those views are clicked later.
    target.judegeCerTV = null;
    target.openEscrowAccount = null;
    target.huifuTV = null;
    target.serve_open_close = null;
    target.serve_state = null;
    target.grade = null;
    target.invest_code = null;
    target.email = null;
    target.bankcard = null;
  }
}
