/*
 * Binds the four value labels and the next button of the trusteeship account screen to
 * HuiFuAccountTruseteeshipActivity, after the base binder has bound its own fields. Clicks on the
 * next button reach the activity's click method through a debouncing listener. unbind clears the
 * five fields after the base unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class HuiFuAccountTruseteeshipActivity$$ViewBinder<T extends HuiFuAccountTruseteeshipActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.account_name, "field 'accountNameTV'");
    target.accountNameTV = finder.castView(view, R.id.account_name, "field 'accountNameTV'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoneyTV'");
    target.totalMoneyTV = finder.castView(view, R.id.total_money, "field 'totalMoneyTV'");
    view = finder.findRequiredView(source, R.id.can_money, "field 'canMoneyTV'");
    target.canMoneyTV = finder.castView(view, R.id.can_money, "field 'canMoneyTV'");
    view = finder.findRequiredView(source, R.id.frozen_account, "field 'frozenAccountTV'");
    target.frozenAccountTV = finder.castView(view, R.id.frozen_account, "field 'frozenAccountTV'");
    // The next button is both a field and a click source, so one lookup serves both the cast and
    // the listener. If next_btn is missing, the failure message names both uses.
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtnTV' and method 'click'");
    target.nextBtnTV = finder.castView(view, R.id.next_btn, "field 'nextBtnTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.accountNameTV = null;
    target.totalMoneyTV = null;
    target.canMoneyTV = null;
    target.frozenAccountTV = null;
    target.nextBtnTV = null;
  }
}
