/*
 * Binds the funds center screen for ButterKnife. bind first runs the base binder, then looks up
 * each required view by id and casts it into the target's field. For the circle chart, the
 * red-packet row and the two record rows, it also installs a debouncing listener that forwards the
 * click to target.onClick, where the activity chooses a screen by view id. unbind nulls every
 * field that bind assigned.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class FundsManagementActivity$$ViewBinder<T extends FundsManagementActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it and call onClick on it when a
   * click arrives later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    // The description names both the field and the click method, so a missing circle id produces
    // an error that mentions both uses.
    view = finder.findRequiredView(source, R.id.circle, "field 'circleCB' and method 'onClick'");
    target.circleCB = finder.castView(view, R.id.circle, "field 'circleCB'");
    // ButterKnife's DebouncingOnClickListener ignores a repeat tap that arrives before the
    // previous click has finished dispatching, so a quick double tap does not open the target
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount, percentage and count views are plain field bindings, with one view per field and
    // no listener.
    view = finder.findRequiredView(source, R.id.total_assets, "field 'mTotalAssetsTextView'");
    target.mTotalAssetsTextView = finder.castView(view, R.id.total_assets, "field 'mTotalAssetsTextView'");
    view = finder.findRequiredView(source, R.id.available_money_percent, "field 'mAvailableMoneyPercentTextView'");
    target.mAvailableMoneyPercentTextView = finder.castView(view, R.id.available_money_percent, "field 'mAvailableMoneyPercentTextView'");
    view = finder.findRequiredView(source, R.id.available_money, "field 'mAvailableMoneyTextView'");
    target.mAvailableMoneyTextView = finder.castView(view, R.id.available_money, "field 'mAvailableMoneyTextView'");
    view = finder.findRequiredView(source, R.id.recover_account_wait_percent, "field 'mRecoverAccountPercentWaitTextView'");
    target.mRecoverAccountPercentWaitTextView = finder.castView(view, R.id.recover_account_wait_percent, "field 'mRecoverAccountPercentWaitTextView'");
    view = finder.findRequiredView(source, R.id.recover_account_wait, "field 'mRecoverAccountWaitTextView'");
    target.mRecoverAccountWaitTextView = finder.castView(view, R.id.recover_account_wait, "field 'mRecoverAccountWaitTextView'");
    view = finder.findRequiredView(source, R.id.earned_interest_percent, "field 'mEarnedInterestPercentTextView'");
    target.mEarnedInterestPercentTextView = finder.castView(view, R.id.earned_interest_percent, "field 'mEarnedInterestPercentTextView'");
    view = finder.findRequiredView(source, R.id.earned_interest, "field 'mEarnedInterestTextView'");
    target.mEarnedInterestTextView = finder.castView(view, R.id.earned_interest, "field 'mEarnedInterestTextView'");
    view = finder.findRequiredView(source, R.id.frozen_funds_percent, "field 'mFrozenFundsPercentTextView'");
    target.mFrozenFundsPercentTextView = finder.castView(view, R.id.frozen_funds_percent, "field 'mFrozenFundsPercentTextView'");
    view = finder.findRequiredView(source, R.id.frozen_funds, "field 'mFrozenFundsTextView'");
    target.mFrozenFundsTextView = finder.castView(view, R.id.frozen_funds, "field 'mFrozenFundsTextView'");
    view = finder.findRequiredView(source, R.id.packet_num, "field 'mPacketNumTextView'");
    target.mPacketNumTextView = finder.castView(view, R.id.packet_num, "field 'mPacketNumTextView'");
    view = finder.findRequiredView(source, R.id.recharge_record_num, "field 'mRechargeNumTextView'");
    target.mRechargeNumTextView = finder.castView(view, R.id.recharge_record_num, "field 'mRechargeNumTextView'");
    view = finder.findRequiredView(source, R.id.withdraw_record_num, "field 'mWithdrawNumTextView'");
    target.mWithdrawNumTextView = finder.castView(view, R.id.withdraw_record_num, "field 'mWithdrawNumTextView'");
    // red_bag is both stored in redBagLL and given a click forwarder, just like the circle chart
    // above.
    view = finder.findRequiredView(source, R.id.red_bag, "field 'redBagLL' and method 'onClick'");
    target.redBagLL = finder.castView(view, R.id.red_bag, "field 'redBagLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recharge-record and withdraw-record rows have no field. They are looked up only to
    // attach the forwarder, but they are still required to exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_recharge_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared, so the two record rows bound above need no entry here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleView = null;
    target.circleCB = null;
    target.mTotalAssetsTextView = null;
    target.mAvailableMoneyPercentTextView = null;
    target.mAvailableMoneyTextView = null;
    target.mRecoverAccountPercentWaitTextView = null;
    target.mRecoverAccountWaitTextView = null;
    target.mEarnedInterestPercentTextView = null;
    target.mEarnedInterestTextView = null;
    target.mFrozenFundsPercentTextView = null;
    target.mFrozenFundsTextView = null;
    target.mPacketNumTextView = null;
    target.mRechargeNumTextView = null;
    target.mWithdrawNumTextView = null;
    target.redBagLL = null;
  }
}
