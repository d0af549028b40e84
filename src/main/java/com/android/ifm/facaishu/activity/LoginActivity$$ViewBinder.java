/*
 * Wires LoginActivity's views. After the base binder runs, it looks up the phone-number text view
 * and the password field by id and stores them in the target's fields. It then attaches click
 * listeners to the forgot-password, code-login and login views, and all three forward to the same
 * target.onClick, which branches on the view id. unbind runs the base unbind and clears the two
 * view fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;

public class LoginActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so that fields inherited from BaseActivity are set before this
    // class fills in its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a missing
    // view is reported at bind time instead of later as a null field.
    view = finder.findRequiredView(source, R.id.phone_number_txt, "field 'phoneNumTextView'");
    target.phoneNumTextView = finder.castView(view, R.id.phone_number_txt, "field 'phoneNumTextView'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwdEdt'");
    target.loginPwdEdt = finder.castView(view, R.id.login_pwd, "field 'loginPwdEdt'");
    view = finder.findRequiredView(source, R.id.forget_passwd, "method 'onClick'");
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on the login view
    // does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.code_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginlayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.phoneNumTextView = null;
    target.loginPwdEdt = null;
  }
}
