/*
 * Attaches HelpCenterActivity's expandable list and title view to their fields after the base
 * binder runs, and unbind sets both back to null after the base unbind. If either id is missing
 * from the layout, findRequiredView fails.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.expand, "field 'myExpandableListView'");
    target.myExpandableListView = finder.castView(view, R.id.expand, "field 'myExpandableListView'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'ideaTV'");
    target.ideaTV = finder.castView(view, R.id.titleView, "field 'ideaTV'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.myExpandableListView = null;
    target.ideaTV = null;
  }
}
