/*
 * Binds the friends' investment-record screen for ButterKnife. It casts the list view into the
 * activity's recyclerView field after the base binder, and unbind nulls that one field.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class FriendsInvestRecordListActivity$$ViewBinder<T extends FriendsInvestRecordListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only recyclerView is bound, so it is the only field this binder clears.
    target.recyclerView = null;
  }
}
