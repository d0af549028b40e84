/*
 * Binds the view with id recyclerView to the activity's recyclerview field after the base binder
 * runs, and nulls that field on unbind; findRequiredView fails with the quoted description if the
 * id is missing.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class RechargeRecordListActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.RechargeRecordListActivity> extends com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerView, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerview = null;
  }
}
