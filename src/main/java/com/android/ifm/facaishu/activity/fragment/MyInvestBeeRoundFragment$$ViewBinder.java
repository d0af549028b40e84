/*
 * Looks up the required recyclerView view for the fragment after the base binder runs, and nulls
 * the field on unbind once the base class has unbound its own fields.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class MyInvestBeeRoundFragment$$ViewBinder<T extends com.android.ifm.facaishu.activity.fragment.MyInvestBeeRoundFragment> extends com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
