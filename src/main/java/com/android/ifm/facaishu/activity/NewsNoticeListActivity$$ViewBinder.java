/*
 * Binds NewsNoticeListActivity's recyclerView and segmentControl fields to their layout views
 * after the base binder runs. It nulls both on unbind so the activity no longer holds those views.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseFragmentActivity$$ViewBinder;
import com.android.ifm.facaishu.view.tabcontrol.SegmentControl;
import com.crazecoder.library.XRecyclerView;

public class NewsNoticeListActivity$$ViewBinder<T extends NewsNoticeListActivity> extends BaseFragmentActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup is required: if either id is absent from the layout, binding fails with an
        // error naming the field rather than leaving it null.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.<XRecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.segment_control, "field 'segmentControl'");
        target.segmentControl = finder.<SegmentControl>castView(view, R.id.segment_control, "field 'segmentControl'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.recyclerView = null;
        target.segmentControl = null;
    }
}
