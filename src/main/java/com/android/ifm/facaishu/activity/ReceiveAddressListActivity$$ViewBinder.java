/*
 * Attaches the activity's list view and create-address button to its fields after the base binder
 * has bound its own views, and clears both fields again on unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class ReceiveAddressListActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.ReceiveAddressListActivity> extends com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id;
    // castView then narrows the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_create_address, "field 'btn_create_address'");
    target.btn_create_address = finder.castView(view, R.id.btn_create_address, "field 'btn_create_address'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.btn_create_address = null;
  }
}
