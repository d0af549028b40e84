/*
 * Binds the record list fragment's view. bind calls the base binder first, so the inherited fields
 * are set, and then binds recyclerView. unbind clears the base fields first and then its own
 * field.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder;
import com.android.ifm.facaishu.view.verticalviewpager.CustListView;

public class ProductDetailRecordListFragment$$ViewBinder<T extends ProductDetailRecordListFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
