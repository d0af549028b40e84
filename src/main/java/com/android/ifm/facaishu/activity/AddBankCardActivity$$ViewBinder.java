/*
 * Binds AddBankCardActivity's two card number fields and routes clicks on the confirm button to
 * the activity's onClick. Unbind nulls both fields after the base unbind but leaves the click
 * listener on the button.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNoEditText'");
    target.cardNoEditText = finder.castView(view, R.id.card_no, "field 'cardNoEditText'");
    view = finder.findRequiredView(source, R.id.confirm_card_no, "field 'confirmCardNoEditText'");
    target.confirmCardNoEditText = finder.castView(view, R.id.confirm_card_no, "field 'confirmCardNoEditText'");
    view = finder.findRequiredView(source, R.id.confirm_recharge_btn, "method 'onClick'");
    // The debouncing listener ignores further clicks until the pending one has run, so a fast
    // double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.cardNoEditText = null;
    target.confirmCardNoEditText = null;
  }
}
