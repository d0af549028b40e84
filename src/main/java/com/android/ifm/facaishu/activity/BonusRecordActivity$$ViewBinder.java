/*
 * Looks up the recyclerView id in BonusRecordActivity's layout after the base binder runs and
 * stores it in the recyclerview field, failing if the id is missing; unbind clears the field after
 * the base unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class BonusRecordActivity$$ViewBinder<T extends BonusRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerView, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.recyclerview = null;
  }
}
