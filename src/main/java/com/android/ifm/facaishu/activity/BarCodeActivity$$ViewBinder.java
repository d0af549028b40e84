/*
 * Wires the views of BarCodeActivity after the base binder has run. It looks up the QR code image,
 * avatar image and name text by id, assigns them to the activity's fields, and routes long presses
 * on the code image to the activity's onLongClick. unbind clears the same three fields after the
 * base class unbinds.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class BarCodeActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.BarCodeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bar_code_view, "field 'mCodeViewImageView' and method 'onLongClick'");
    target.mCodeViewImageView = finder.castView(view, R.id.bar_code_view, "field 'mCodeViewImageView'");
    // The listener returns whatever the activity's onLongClick returns, so the activity decides
    // whether the long press is consumed.
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override public boolean onLongClick(
          View p0
        ) {
          return target.onLongClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIconImageView'");
    target.mUserIconImageView = finder.castView(view, R.id.user_icon, "field 'mUserIconImageView'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserNameTextView'");
    target.mUserNameTextView = finder.castView(view, R.id.user_name, "field 'mUserNameTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mCodeViewImageView = null;
    target.mUserIconImageView = null;
    target.mUserNameTextView = null;
  }
}
