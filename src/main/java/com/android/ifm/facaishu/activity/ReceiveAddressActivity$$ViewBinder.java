/*
 * Binds the views of a ReceiveAddressActivity to its fields after the base binder has bound its
 * own, and clears those fields again on unbind. Each view is looked up by resource id, cast to the
 * field's declared type and assigned to the target. The select and set-as-default views also get a
 * click listener that forwards to the activity's single OnClick method, which tells the two apart
 * by view id. unbind first runs the base unbind and then nulls the same nine fields that bind set.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.AddressEditText;
import com.android.ifm.facaishu.view.TitleView;

public class ReceiveAddressActivity$$ViewBinder<T extends ReceiveAddressActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in BaseActivity are bound before this
    // subclass's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no view with this id, and castView fails when the
    // view is not of the field's type; the quoted description is used in those error messages.
    view = (View) finder.findRequiredView(source, R.id.titleView, "field 'mTitleViewTitleView'");
    target.mTitleViewTitleView = (TitleView) finder.castView(view, R.id.titleView, "field 'mTitleViewTitleView'");
    view = (View) finder.findRequiredView(source, R.id.receive_name, "field 'mNameTextView'");
    target.mNameTextView = (AddressEditText) finder.castView(view, R.id.receive_name, "field 'mNameTextView'");
    view = (View) finder.findRequiredView(source, R.id.tel, "field 'mTelTextView'");
    target.mTelTextView = (AddressEditText) finder.castView(view, R.id.tel, "field 'mTelTextView'");
    view = (View) finder.findRequiredView(source, R.id.zcode, "field 'mZcodeTextView'");
    target.mZcodeTextView = (AddressEditText) finder.castView(view, R.id.zcode, "field 'mZcodeTextView'");
    view = (View) finder.findRequiredView(source, R.id.area, "field 'mAreaTextView'");
    target.mAreaTextView = (TextView) finder.castView(view, R.id.area, "field 'mAreaTextView'");
    view = (View) finder.findRequiredView(source, R.id.full_address, "field 'mFullAddressTextView'");
    target.mFullAddressTextView = (AddressEditText) finder.castView(view, R.id.full_address, "field 'mFullAddressTextView'");
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDeleteTextView'");
    target.mBtnDeleteTextView = (TextView) finder.castView(view, R.id.btn_delete, "field 'mBtnDeleteTextView'");
    // The description names both the field and the method because this one view fills a field and
    // also receives a click handler.
    view = (View) finder.findRequiredView(source, R.id.btn_set_as_default, "field 'mBtnSetAsDefaultTextView' and method 'OnClick'");
    target.mBtnSetAsDefaultTextView = (TextView) finder.castView(view, R.id.btn_set_as_default, "field 'mBtnSetAsDefaultTextView'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches OnClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.select, "field 'mSelectTextView' and method 'OnClick'");
    target.mSelectTextView = (TextView) finder.castView(view, R.id.select, "field 'mSelectTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Runs after the base unbind; nulling each field keeps the target from holding views once they
   * are unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitleViewTitleView = null;
    target.mNameTextView = null;
    target.mTelTextView = null;
    target.mZcodeTextView = null;
    target.mAreaTextView = null;
    target.mFullAddressTextView = null;
    target.mBtnDeleteTextView = null;
    target.mBtnSetAsDefaultTextView = null;
    target.mSelectTextView = null;
  }
}
