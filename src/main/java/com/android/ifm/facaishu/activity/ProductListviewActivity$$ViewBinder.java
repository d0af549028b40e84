/*
 * Binds ProductListviewActivity's list and segment control. bind runs the parent binder first,
 * then finds the recycler view and the segment control by id, failing if either view is absent,
 * and casts each into the matching field. unbind lets the parent clear its fields before setting
 * these two to null.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseFragmentActivity$$ViewBinder;
import com.android.ifm.facaishu.view.tabcontrol.SegmentControl;
import com.crazecoder.library.XRecyclerView;

public class ProductListviewActivity$$ViewBinder<T extends ProductListviewActivity> extends BaseFragmentActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.segment_control, "field 'segmentControl'");
        target.segmentControl = finder.castView(view, R.id.segment_control, "field 'segmentControl'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.recyclerView = null;
        target.segmentControl = null;
    }
}
