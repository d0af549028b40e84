/*
 * Fetches the required recyclerView view and casts it into the fragment's field after the base
 * binder, and clears that field on unbind after the base class has unbound.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class MyInvestFragment$$ViewBinder<T extends com.android.ifm.facaishu.activity.fragment.MyInvestFragment> extends com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder<T> {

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
