/*
 * Wires the list view from the layout into BeeRuleActivity's expandableLayoutListView field after
 * the base binder has bound its own views, and clears that field again on unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class BeeRuleActivity$$ViewBinder<T extends BeeRuleActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if R.id.listview is missing from the layout; the quoted text names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.listview, "field 'expandableLayoutListView'");
    target.expandableLayoutListView = finder.castView(view, R.id.listview, "field 'expandableLayoutListView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.expandableLayoutListView = null;
  }
}
