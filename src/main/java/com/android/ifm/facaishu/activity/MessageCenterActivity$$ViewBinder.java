/*
 * Binds MessageCenterActivity's views with ButterKnife. It first runs the base binder, then finds
 * the required recyclerView and stores it in recyclerViewRV. unbind clears that field after the
 * base unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.crazecoder.library.XRecyclerView;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;

        view = finder.findRequiredView(source,R.id.recyclerView,"field 'recyclerViewRV'");
        target.recyclerViewRV = finder.castView(view,R.id.recyclerView,"field 'recyclerViewRV'");


    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.recyclerViewRV = null;

    }
}
