/*
 * Binds HomeRegularFragment's text views, wave progress view, bid button and root view to their
 * ids after the base binder runs, and routes bid button taps to onClick. Every lookup is required,
 * so a layout missing any of these ids fails at bind time with the quoted field name. unbind nulls
 * each field assigned here, so the fragment holds no views after its view is torn down.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder;

public class HomeRegularFragment$$ViewBinder<T extends com.android.ifm.facaishu.activity.fragment.HomeRegularFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.borrow_name, "field 'mBorrowNameTextView'");
        target.mBorrowNameTextView = finder.castView(view, R.id.borrow_name, "field 'mBorrowNameTextView'");
        view = finder.findRequiredView(source, R.id.borrow_apr, "field 'mBorrowAprTextView'");
        target.mBorrowAprTextView = finder.castView(view, R.id.borrow_apr, "field 'mBorrowAprTextView'");
        view = finder.findRequiredView(source, R.id.wave_progress, "field 'mProgressWaterWaveProgress'");
        target.mProgressWaterWaveProgress = finder.castView(view, R.id.wave_progress, "field 'mProgressWaterWaveProgress'");
        view = finder.findRequiredView(source, R.id.borrow_period, "field 'mBorrowPeriodTextView'");
        target.mBorrowPeriodTextView = finder.castView(view, R.id.borrow_period, "field 'mBorrowPeriodTextView'");
        view = finder.findRequiredView(source, R.id.tender_account_min, "field 'mTenderAccountMinTextView'");
        target.mTenderAccountMinTextView = finder.castView(view, R.id.tender_account_min, "field 'mTenderAccountMinTextView'");
        // One lookup serves both the bid_btn field and its click handler, which is why the failure
        // description names both.
        view = finder.findRequiredView(source, R.id.bid_btn, "field 'bid_btn' and method 'onClick'");
        target.bid_btn = finder.castView(view, R.id.bid_btn, "field 'bid_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rootView is stored as a plain View, so no castView check is needed.
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = view;
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // These nulls mirror the assignments in bind, so a field added there must also be cleared
        // here.
        target.mBorrowNameTextView = null;
        target.mBorrowAprTextView = null;
        target.mProgressWaterWaveProgress = null;
        target.mBorrowPeriodTextView = null;
        target.mTenderAccountMinTextView = null;
        target.bid_btn = null;
        target.rootView = null;
    }
}
