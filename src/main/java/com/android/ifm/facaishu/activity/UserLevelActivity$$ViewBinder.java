/*
 * Links UserLevelActivity's four annotated fields to their layout views after the base binder has
 * run. Each view is checked for presence and declared type, and the quoted text names the field in
 * the error when a check fails. No click listeners are attached here. unbind nulls the same four
 * fields after the base class has cleared its own.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.crazecoder.library.XRecyclerView;

public class UserLevelActivity$$ViewBinder<T extends UserLevelActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    View view = (View)finder.findRequiredView(source, R.id.nick_name, "field 'nickNameTV'");
    target.nickNameTV = ((TextView)finder.castView(view, R.id.nick_name, "field 'nickNameTV'"));
    View view1 = (View)finder.findRequiredView(source, R.id.personal_iamge, "field 'personalImageIV'");
    target.personalImageIV = ((ImageView)finder.castView(view1, R.id.personal_iamge, "field 'personalImageIV'"));
    View view2 = (View)finder.findRequiredView(source, R.id.personal_grade, "field 'personalGradeTV'");
    target.personalGradeTV = ((TextView)finder.castView(view2, R.id.personal_grade, "field 'personalGradeTV'"));
    // The list view in the layout must be an XRecyclerView. Both this cast and the refresh and
    // load-more settings in the activity depend on that type.
    View view3 = (View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewRV'");
    target.recyclerViewRV = ((XRecyclerView)finder.castView(view3, R.id.recyclerView, "field 'recyclerViewRV'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // Clearing runs after the base unbind, in the same order as bind.
    super.unbind(target);
    target.nickNameTV = null;
    target.personalImageIV = null;
    target.personalGradeTV = null;
    target.recyclerViewRV = null;
  }
}
