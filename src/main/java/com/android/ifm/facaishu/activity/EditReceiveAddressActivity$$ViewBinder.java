/*
 * Binds the save button of the edit-address screen to the activity's btn_save field after the base
 * binder has run. Unbind then nulls the field. The lookup is required, so the layout must contain
 * btn_save.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class EditReceiveAddressActivity$$ViewBinder<T extends EditReceiveAddressActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btn_save = null;
  }
}
