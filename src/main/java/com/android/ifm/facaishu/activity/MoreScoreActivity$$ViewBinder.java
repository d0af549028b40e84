/*
 * Binds the credit list's XRecyclerView to the recyclerViewRV field after the superclass binding,
 * and clears that field on unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.crazecoder.library.XRecyclerView;

public class MoreScoreActivity$$ViewBinder<T extends MoreScoreActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewRV'");
        target.recyclerViewRV = finder.<XRecyclerView>castView(view, R.id.recyclerView, "field 'recyclerViewRV'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only this class's field is cleared here; the superclass's unbind handles its own fields.
        target.recyclerViewRV = null;
    }
}
