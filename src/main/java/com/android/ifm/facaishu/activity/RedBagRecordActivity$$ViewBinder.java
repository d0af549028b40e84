/*
 * Binds the view with id recyclerView to the activity's recyclerview field once the base binder
 * has run, then nulls it on unbind; a missing id makes findRequiredView fail with the quoted
 * description.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class RedBagRecordActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.RedBagRecordActivity> extends com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder<T> {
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
