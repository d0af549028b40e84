/*
 * Binds the password grid and the next button of SetPayPassword2Activity after the base binder
 * runs, and each lookup throws an exception if its id is absent. unbind nulls both fields. The
 * button is bound only as a field, and the activity attaches its click listener itself.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class SetPayPassword2Activity$$ViewBinder<T extends SetPayPassword2Activity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.password, "field 'passwordGP'");
    target.passwordGP = finder.castView(view, R.id.password, "field 'passwordGP'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtnCB'");
    target.nextBtnCB = finder.castView(view, R.id.next_btn, "field 'nextBtnCB'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.passwordGP = null;
    target.nextBtnCB = null;
  }
}
