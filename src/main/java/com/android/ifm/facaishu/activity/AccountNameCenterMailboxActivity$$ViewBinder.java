/*
 * Connects AccountNameCenterMailboxActivity to its inflated layout. bind looks up five views by id
 * in the source, casts each one to its field type and stores it on the target, and routes clicks
 * from three of them to the target's single onClick. unbind clears the same fields. Both methods
 * call the base binder first, so fields declared in BaseActivity are handled in the same pass.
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

public class AccountNameCenterMailboxActivity$$ViewBinder<T extends AccountNameCenterMailboxActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error that quotes this description if the layout lacks the
    // id, so a renamed layout id breaks binding as soon as the screen opens.
    view = finder.findRequiredView(source, R.id.code_btn, "field 'sendCode' and method 'onClick'");
    target.sendCode = (SendCodeButton) finder.castView(view, R.id.code_btn, "field 'sendCode'");
    // code_btn, sure_btn and select_other all reach the same onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.code, "field 'codeCE'");
    target.codeCE = (ClearEditText) finder.castView(view, R.id.code, "field 'codeCE'");
    view = finder.findRequiredView(source, R.id.mailbox_number, "field 'mailboxTV'");
    target.mailboxTV = (TextView) finder.castView(view, R.id.mailbox_number, "field 'mailboxTV'");
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureCB' and method 'onClick'");
    target.sureCB = (CustomButton) finder.castView(view, R.id.sure_btn, "field 'sureCB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_other, "field 'selectOtherTV' and method 'onClick'");
    target.selectOtherTV = (TextView) finder.castView(view, R.id.select_other, "field 'selectOtherTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the target's references to views of the destroyed layout.
    target.sendCode = null;
    target.codeCE = null;
    target.mailboxTV = null;
    target.sureCB = null;
    target.selectOtherTV = null;
  }
}
