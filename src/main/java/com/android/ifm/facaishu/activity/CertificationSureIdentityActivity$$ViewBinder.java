/*
 * Binds the identity confirmation screen's three text views to the activity's fields after the
 * base binder has bound its own views, and clears them on unbind. Each view is looked up as
 * required, so a layout that lacks any of these ids fails when the screen is bound.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class CertificationSureIdentityActivity$$ViewBinder<T extends CertificationSureIdentityActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.name, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.number, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.number, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sexTV'");
    target.sexTV = finder.castView(view, R.id.sex, "field 'sexTV'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the references after the base unbind leaves the activity holding no views from the
    // finished layout.
    target.nameTV = null;
    target.numberTV = null;
    target.sexTV = null;
  }
}
