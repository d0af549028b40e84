/*
 * Binds PreLoginActivity's views after the base binder has run. It looks up the next button, the
 * number input, the phone text and the notice text by id and stores each on the activity. Clicks
 * on next and notice go to the activity's onClick through ButterKnife's debouncing listener, which
 * drops rapid repeated clicks. unbind nulls the four fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;

public class PreLoginActivity$$ViewBinder<T extends PreLoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.next, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.next, "field 'nextBtn'");
    // Each clickable view gets its own listener, and both forward the clicked View so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_number, "field 'login_number'");
    target.login_number = finder.castView(view, R.id.login_number, "field 'login_number'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phone, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.notice, "field 'mNoticeTextView' and method 'onClick'");
    target.mNoticeTextView = finder.castView(view, R.id.notice, "field 'mNoticeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.nextBtn = null;
    target.login_number = null;
    target.phoneNum = null;
    target.mNoticeTextView = null;
  }
}
