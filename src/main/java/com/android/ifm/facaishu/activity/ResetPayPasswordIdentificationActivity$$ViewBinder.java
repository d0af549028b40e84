/*
 * Binds the reset-pay-password identification screen's views after the base binder has run. It
 * looks up the next button and the grid password view as required views and stores them in the
 * target's fields. Debounced clicks on the button go to the target's onClick, and unbind clears
 * both fields after the base unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.CustomButton;
import com.jungly.gridpasswordview.GridPasswordView;

public class ResetPayPasswordIdentificationActivity$$ViewBinder<T extends ResetPayPasswordIdentificationActivity>
        extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind( final ButterKnife.Finder finder, final T target, Object source ) {
        super.bind( finder, target, source );
        View view;
        view = finder.findRequiredView( source, R.id.next_btn, "field 'nextBtnCB' and method 'onClick'" );
        target.nextBtnCB = finder.castView( view, R.id.next_btn, "field 'nextBtnCB'" );
        // The listener goes on the button found just above, before view is reused for the password
        // lookup; the activity can later replace it with its own listener.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onClick( p0 );
            }
        } );
        view = finder.findRequiredView( source, R.id.password, "field 'passwordGP'" );
        target.passwordGP = finder.castView( view, R.id.password, "field 'passwordGP'" );
    }

    @Override
    public void unbind( T target ) {
        super.unbind( target );
        target.nextBtnCB = null;
        target.passwordGP = null;
    }
}
