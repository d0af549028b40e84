/*
 * Connects AccountNameCenterPhoneCheckActivity to its layout. After the base binder runs, bind
 * fetches the phone and code inputs, the send-code button and the bind button by id, stores them
 * on the target, and routes both buttons' clicks to the target's onClick. unbind nulls the same
 * four fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.SendCodeButton;

public class AccountNameCenterPhoneCheckActivity$$ViewBinder<T extends AccountNameCenterPhoneCheckActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails with the given description if the id is absent, so the layout must contain
    // all four ids.
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneCE'");
    target.phoneCE = (ClearEditText) finder.castView(view, R.id.phone, "field 'phoneCE'");
    view = finder.findRequiredView(source, R.id.code, "field 'codeCE'");
    target.codeCE = (ClearEditText) finder.castView(view, R.id.code, "field 'codeCE'");
    view = finder.findRequiredView(source, R.id.code_btn, "field 'sendCodeSB' and method 'onClick'");
    target.sendCodeSB = (SendCodeButton) finder.castView(view, R.id.code_btn, "field 'sendCodeSB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind, "field 'bindButtonCB' and method 'onClick'");
    target.bindButtonCB = (CustomButton) finder.castView(view, R.id.bind, "field 'bindButtonCB'");
    // Both buttons share one onClick, which distinguishes them by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.phoneCE = null;
    target.codeCE = null;
    target.sendCodeSB = null;
    target.bindButtonCB = null;
  }
}
