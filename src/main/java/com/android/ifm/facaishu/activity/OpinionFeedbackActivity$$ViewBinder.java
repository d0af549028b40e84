/*
 * Binds the feedback screen's six views to the activity's fields. Clicks on the opinion area,
 * confirm button, clear icon and outer layout go to the activity's single onClick, which branches
 * on view id. The title and content inputs get no click handler. Unbind runs the base unbind first
 * and then nulls all six fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;

public class OpinionFeedbackActivity$$ViewBinder<T extends OpinionFeedbackActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each required lookup fails with the quoted description if the id is missing from the layout,
    // naming both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.opinion, "field 'opinionLL' and method 'onClick'");
    target.opinionLL = finder.castView(view, R.id.opinion, "field 'opinionLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'titleCE'");
    target.titleCE = finder.castView(view, R.id.title, "field 'titleCE'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentET'");
    target.contentET = finder.castView(view, R.id.content, "field 'contentET'");
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureCB' and method 'onClick'");
    target.sureCB = finder.castView(view, R.id.sure_btn, "field 'sureCB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delect, "field 'delectIV' and method 'onClick'");
    target.delectIV = finder.castView(view, R.id.delect, "field 'delectIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearLayout' and method 'onClick'");
    target.linearLayout = finder.castView(view, R.id.linearlayout, "field 'linearLayout'");
    // The outer layout is clickable, so a tap outside the inputs reaches onClick, which hides the
    // keyboard. Debouncing collapses a quick double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.opinionLL = null;
    target.titleCE = null;
    target.contentET = null;
    target.sureCB = null;
    target.delectIV = null;
    target.linearLayout = null;
  }
}
