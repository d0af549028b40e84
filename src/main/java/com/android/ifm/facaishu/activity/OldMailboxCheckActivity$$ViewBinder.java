/*
 * Wires the old-mailbox check screen. It looks up the code button, code input, mailbox label and
 * confirm button and stores each in the activity's fields. Clicks on both buttons go to the single
 * onClick, which tells them apart by view id. Unbind nulls the same four fields after the base
 * class clears its own.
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

public class OldMailboxCheckActivity$$ViewBinder<T extends OldMailboxCheckActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.code_btn, "field 'sendCode' and method 'onClick'");
    target.sendCode = finder.castView(view, R.id.code_btn, "field 'sendCode'");
    // The debouncing listener drops a click that arrives close on the heels of the previous one,
    // so a double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.code, "field 'codeCE'");
    target.codeCE = finder.castView(view, R.id.code, "field 'codeCE'");
    view = finder.findRequiredView(source, R.id.mailbox_number, "field 'mailboxTV'");
    target.mailboxTV = finder.castView(view, R.id.mailbox_number, "field 'mailboxTV'");
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureCB' and method 'onClick'");
    target.sureCB = finder.castView(view, R.id.sure_btn, "field 'sureCB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.sendCode = null;
    target.codeCE = null;
    target.mailboxTV = null;
    target.sureCB = null;
  }
}
