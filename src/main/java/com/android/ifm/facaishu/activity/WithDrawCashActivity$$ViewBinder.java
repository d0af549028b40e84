/*
 * Binds the amount field, the submit button and the balance label of the withdraw screen, sends
 * button clicks to the activity's onClick, and nulls all three fields on unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;

public class WithDrawCashActivity$$ViewBinder<T extends WithDrawCashActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_withdraw_money, "field 'et_withdraw_money'");
    target.et_withdraw_money = (ClearEditText) finder.castView(view, R.id.et_withdraw_money, "field 'et_withdraw_money'");
    // The description names both the field and onClick because this one lookup serves both the
    // field binding and the click binding.
    view = finder.findRequiredView(source, R.id.immediately_recharge_btn, "field 'immediatelyRechargeBtn' and method 'onClick'");
    target.immediatelyRechargeBtn = (TextView) finder.castView(view, R.id.immediately_recharge_btn, "field 'immediatelyRechargeBtn'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance, "field 'mBalanceTextView'");
    target.mBalanceTextView = (TextView) finder.castView(view, R.id.balance, "field 'mBalanceTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_withdraw_money = null;
    target.immediatelyRechargeBtn = null;
    target.mBalanceTextView = null;
  }
}
