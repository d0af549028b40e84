/*
 * Binds the funds detail screen for ButterKnife. bind runs the base binder first, then looks up
 * each required view by resource id in source and casts it into the matching field of the target
 * activity. unbind clears the same fields after the base binder has cleared its own.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class FundsDetailActivity$$ViewBinder<T extends FundsDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView reports an error naming the quoted field description when the id is absent
   * from the layout, and castView does the same when the view is not of the field's type. Every id
   * here must therefore exist in the activity's layout with a compatible view class.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for each lookup, and each cast result goes straight into its field.
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.total_assets, "field 'mTotalAssetsTextView'");
    target.mTotalAssetsTextView = finder.castView(view, R.id.total_assets, "field 'mTotalAssetsTextView'");
    view = finder.findRequiredView(source, R.id.available_money, "field 'mAvailableMoneyTextView'");
    target.mAvailableMoneyTextView = finder.castView(view, R.id.available_money, "field 'mAvailableMoneyTextView'");
    view = finder.findRequiredView(source, R.id.interest_wait, "field 'mInterestWaitTextView'");
    target.mInterestWaitTextView = finder.castView(view, R.id.interest_wait, "field 'mInterestWaitTextView'");
    view = finder.findRequiredView(source, R.id.earned_interest, "field 'mEarnedInterestTextView'");
    target.mEarnedInterestTextView = finder.castView(view, R.id.earned_interest, "field 'mEarnedInterestTextView'");
    view = finder.findRequiredView(source, R.id.capital_wait, "field 'mCapitalWaitTextView'");
    target.mCapitalWaitTextView = finder.castView(view, R.id.capital_wait, "field 'mCapitalWaitTextView'");
    view = finder.findRequiredView(source, R.id.received_capital, "field 'mReceivedCapitalTextView'");
    target.mReceivedCapitalTextView = finder.castView(view, R.id.received_capital, "field 'mReceivedCapitalTextView'");
    view = finder.findRequiredView(source, R.id.recharge_total, "field 'mRechargeTotalTextView'");
    target.mRechargeTotalTextView = finder.castView(view, R.id.recharge_total, "field 'mRechargeTotalTextView'");
    view = finder.findRequiredView(source, R.id.enchashment_total, "field 'mEnchashmentTotalTextView'");
    target.mEnchashmentTotalTextView = finder.castView(view, R.id.enchashment_total, "field 'mEnchashmentTotalTextView'");
  }

  /**
   * After unbind these fields read as null, so any code that touches them must run between bind
   * and unbind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleView = null;
    target.mTotalAssetsTextView = null;
    target.mAvailableMoneyTextView = null;
    target.mInterestWaitTextView = null;
    target.mEarnedInterestTextView = null;
    target.mCapitalWaitTextView = null;
    target.mReceivedCapitalTextView = null;
    target.mRechargeTotalTextView = null;
    target.mEnchashmentTotalTextView = null;
  }
}
