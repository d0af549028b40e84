/*
 * Binds the amount field of the withdrawal screen and sends taps on the transfer button to the
 * activity's onClick after the base binder has run. unbind clears only the amount field.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;

public class NewWithDrawCashActivity$$ViewBinder<T extends NewWithDrawCashActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.et_withdraw_money, "field 'et_withdraw_money'");
        target.et_withdraw_money = (ClearEditText) finder.castView(view, R.id.et_withdraw_money, "field 'et_withdraw_money'");
        // The button is not stored in a field; only its listener is set, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.immediately_recharge_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.et_withdraw_money = null;
    }
}
