/*
 * Binds the credit-purchase screen's views into the activity's fields once the base binder has
 * bound its own, and clears them again on unbind. Each view is looked up by resource id and cast
 * to the field's declared type. If a view is absent, findRequiredView throws, and its message
 * carries the quoted description. The red-packet count text and the invest button also get click
 * listeners that forward to the activity's single onClick, which tells them apart by view id.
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

public class BuyCreditActivity$$ViewBinder<T extends BuyCreditActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class fields are bound first, so inherited views are set before this screen's own.
    super.bind(finder, target, source);

    View view;
    // usePacketView needs no cast because its field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.use_packet, "field 'usePacketView'");
    target.usePacketView = view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mProductNameTextView'");
    target.mProductNameTextView = finder.castView(view, R.id.tv_product_name, "field 'mProductNameTextView'");
    view = finder.findRequiredView(source, R.id.borrow_apr, "field 'mBorrowAprTextView'");
    target.mBorrowAprTextView = finder.castView(view, R.id.borrow_apr, "field 'mBorrowAprTextView'");
    // The description names both a field and a method because this view fills the field and also
    // drives the click handler.
    view = finder.findRequiredView(source, R.id.red_packet_count, "field 'mRedPacketCountTextView' and method 'onClick'");
    target.mRedPacketCountTextView = finder.castView(view, R.id.red_packet_count, "field 'mRedPacketCountTextView'");
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // being handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invest, "field 'mTvInvestCustomButton' and method 'onClick'");
    target.mTvInvestCustomButton = finder.castView(view, R.id.tv_invest, "field 'mTvInvestCustomButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // seekbar_account is cast to the ClearEditText type its field declares. A layout view of
    // another type would fail the cast here.
    view = finder.findRequiredView(source, R.id.seekbar_account, "field 'seekbar_account'");
    target.seekbar_account = finder.castView(view, R.id.seekbar_account, "field 'seekbar_account'");
    view = finder.findRequiredView(source, R.id._balance, "field '_balance'");
    target._balance = finder.castView(view, R.id._balance, "field '_balance'");
    view = finder.findRequiredView(source, R.id.recharge, "field 'recharge'");
    target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
    view = finder.findRequiredView(source, R.id.free, "field 'mFreeTextView'");
    target.mFreeTextView = finder.castView(view, R.id.free, "field 'mFreeTextView'");
    view = finder.findRequiredView(source, R.id.borrow_period, "field 'mBorrowPeriodTextView'");
    target.mBorrowPeriodTextView = finder.castView(view, R.id.borrow_period, "field 'mBorrowPeriodTextView'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, and then every field set in bind is nulled. The click
    // listeners stay attached to the views themselves.
    super.unbind(target);

    target.usePacketView = null;
    target.mProductNameTextView = null;
    target.mBorrowAprTextView = null;
    target.mRedPacketCountTextView = null;
    target.mTvInvestCustomButton = null;
    target.seekbar_account = null;
    target._balance = null;
    target.recharge = null;
    target.mFreeTextView = null;
    target.mBorrowPeriodTextView = null;
    target.account = null;
  }
}
