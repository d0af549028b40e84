/*
 * Binds the list fragment's XRecyclerView after the base fragment's own views and clears that
 * field on unbind. The lookup fails if the layout has no recyclerView id.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class BeeRoundListFragment$$ViewBinder<T extends com.android.ifm.facaishu.activity.fragment.BeeRoundListFragment>
        extends com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
