/*
 * Binds the bee-round fragment's recyclerView field to the XRecyclerView with id recyclerView,
 * after the base binder's bindings. On unbind the field is set back to null once the base unbind
 * has run.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder;
import com.crazecoder.library.XRecyclerView;

public class ProductBeeRoundListFragment$$ViewBinder<T extends ProductBeeRoundListFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description if the source view has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.recyclerView = null;
  }
}
