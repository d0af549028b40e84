/*
 * Attaches the views of the buy screen's layout to the fields of a BuyBeeRoundActivity and wires
 * its click handling. bind first lets the base activity binder set its own fields, then looks up
 * each view by id, casts it to the field's type and stores it on the target. Two of the views, the
 * red packet count and the invest button, also get click listeners that forward to the target's
 * onClick. unbind mirrors this: it lets the base clear its fields, then sets every field bound
 * here back to null.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class BuyBeeRoundActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.BuyBeeRoundActivity> extends com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs before this class's lookups, so fields declared on the base
        // activity are set before any of the subclass's fields.
        super.bind(finder, target, source);

        // One local is reused for every lookup, since each view is needed only until it is stored
        // or given a listener.
        View view;
        // findRequiredView raises an error naming the quoted field when the id is absent from
        // source, so every view here must exist in the layout.
        view = finder.findRequiredView(source, R.id.min_account, "field 'minAccount'");
        // castView converts the view to the field's declared type; the id and description are used
        // only to report a failed cast.
        target.minAccount = finder.castView(view, R.id.min_account, "field 'minAccount'");
        view = finder.findRequiredView(source, R.id.max_account, "field 'maxAccount'");
        target.maxAccount = finder.castView(view, R.id.max_account, "field 'maxAccount'");
        view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
        target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
        view = finder.findRequiredView(source, R.id.use_packet, "field 'usePacketView'");
        // Stored as the View found, with no castView step.
        target.usePacketView = view;
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mProductNameTextView'");
        target.mProductNameTextView = finder.castView(view, R.id.tv_product_name, "field 'mProductNameTextView'");
        view = finder.findRequiredView(source, R.id.tv_borrow_account_wait, "field 'mBorrowAccountWaitTextView'");
        target.mBorrowAccountWaitTextView = finder.castView(view, R.id.tv_borrow_account_wait, "field 'mBorrowAccountWaitTextView'");
        view = finder.findRequiredView(source, R.id.progress, "field 'mProgressSmallWaterWaveProgress'");
        target.mProgressSmallWaterWaveProgress = finder.castView(view, R.id.progress, "field 'mProgressSmallWaterWaveProgress'");
        view = finder.findRequiredView(source, R.id.borrow_apr, "field 'mBorrowAprTextView'");
        target.mBorrowAprTextView = finder.castView(view, R.id.borrow_apr, "field 'mBorrowAprTextView'");
        // The description names both the field and the method because this view is stored and also
        // given a click listener.
        view = finder.findRequiredView(source, R.id.red_packet_count, "field 'mRedPacketCountTextView' and method 'onClick'");
        target.mRedPacketCountTextView = finder.castView(view, R.id.red_packet_count, "field 'mRedPacketCountTextView'");
        // DebouncingOnClickListener filters out rapid repeat clicks, so doClick runs once per
        // deliberate tap.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // Both clickable views share target.onClick, which gets the clicked view
                        // p0 and can tell them apart by its id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_invest, "field 'mTvInvestCustomButton' and method 'onClick'");
        target.mTvInvestCustomButton = finder.castView(view, R.id.tv_invest, "field 'mTvInvestCustomButton'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.borrow_period, "field 'mBorrowPeriod'");
        target.mBorrowPeriod = finder.castView(view, R.id.borrow_period, "field 'mBorrowPeriod'");
        view = finder.findRequiredView(source, R.id.seekbar_account, "field 'seekbar_account'");
        target.seekbar_account = finder.castView(view, R.id.seekbar_account, "field 'seekbar_account'");
        view = finder.findRequiredView(source, R.id._balance, "field '_balance'");
        target._balance = finder.castView(view, R.id._balance, "field '_balance'");
        view = finder.findRequiredView(source, R.id.recharge, "field 'recharge'");
        target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.free, "field 'free'");
        target.free = finder.castView(view, R.id.free, "field 'free'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, matching the order in bind.
        super.unbind(target);

        // Nulling each bound field drops the target's references to its views.
        target.minAccount = null;
        target.maxAccount = null;
        target.seekbar = null;
        target.usePacketView = null;
        target.mProductNameTextView = null;
        target.mBorrowAccountWaitTextView = null;
        target.mProgressSmallWaterWaveProgress = null;
        target.mBorrowAprTextView = null;
        target.mRedPacketCountTextView = null;
        target.mTvInvestCustomButton = null;
        target.mBorrowPeriod = null;
        target.seekbar_account = null;
        target._balance = null;
        target.recharge = null;
        target.titleView = null;
        target.free = null;
    }
}
