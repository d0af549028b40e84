/*
 * Connects UserInfoActivity's annotated fields to the views in its layout and sends clicks from
 * four of those views to the activity's onClick. bind first lets the base binder attach its own
 * views. Then, for each id, it looks the view up with findRequiredView, casts it to the field's
 * type and stores it on the target. The quoted strings only name the field in the error
 * ButterKnife raises when a view is missing or has the wrong type. unbind runs the base unbind and
 * then clears the same eleven fields, so the activity holds no view references once unbound.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.TitleView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The base binding runs first, so the fields declared in BaseActivity are set before this
    // class's own fields.
    super.bind(finder, target, source);
    View view = (View)finder.findRequiredView(source, R.id.modify_nickname, "field 'modifyNickTV' and method 'onClick'");
    target.modifyNickTV = ((TextView)finder.castView(view, R.id.modify_nickname, "field 'modifyNickTV'"));
    // DebouncingOnClickListener ignores a click that follows too soon after one it is already
    // handling, so a double tap does not open two screens. Every listener in bind forwards to the
    // same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are only looked up, cast and stored.
    View view1 = (View)finder.findRequiredView(source, R.id.grade, "field 'gradeTV'");
    target.gradeTV = ((TextView)finder.castView(view1, R.id.grade, "field 'gradeTV'"));
    View view2 = (View)finder.findRequiredView(source, R.id.score, "field 'scoreTV'");
    target.scoreTV = ((TextView)finder.castView(view2, R.id.score, "field 'scoreTV'"));
    View view3 = (View)finder.findRequiredView(source, R.id.true_name, "field 'trueNameTV'");
    target.trueNameTV = ((TextView)finder.castView(view3, R.id.true_name, "field 'trueNameTV'"));
    View view4 = (View)finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumberTV'");
    target.phoneNumberTV = ((TextView)finder.castView(view4, R.id.phone_number, "field 'phoneNumberTV'"));
    View view5 = (View)finder.findRequiredView(source, R.id.invest_code, "field 'investCodeTV'");
    target.investCodeTV = ((TextView)finder.castView(view5, R.id.invest_code, "field 'investCodeTV'"));
    View view6 = (View)finder.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onClick'");
    target.userIcon = ((ImageView)finder.castView(view6, R.id.user_icon, "field 'userIcon'"));
    // The avatar view gets the same forwarding listener; onClick opens the photo popup for this
    // id.
    view6.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View view7 = (View)finder.findRequiredView(source, R.id.nick_name, "field 'nickNameTV'");
    target.nickNameTV = ((TextView)finder.castView(view7, R.id.nick_name, "field 'nickNameTV'"));
    View view8 = (View)finder.findRequiredView(source, R.id.grade_ll, "field 'gradeLL' and method 'onClick'");
    target.gradeLL = ((LinearLayout)finder.castView(view8, R.id.grade_ll, "field 'gradeLL'"));
    view8.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View view9 = (View)finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = ((TitleView)finder.castView(view9, R.id.titleView, "field 'titleView'"));
    View view10 = (View)finder.findRequiredView(source, R.id.exit, "field 'quitButton' and method 'onClick'");
    target.quitButton = ((CustomButton)finder.castView(view10, R.id.exit, "field 'quitButton'"));
    view10.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  @Override
  public void unbind(T target)
  {
    // Fields are nulled after the base unbind, in the same order as bind, so reading any of them
    // afterwards gives null.
    super.unbind(target);
    target.modifyNickTV = null;
    target.gradeTV = null;
    target.scoreTV = null;
    target.trueNameTV = null;
    target.phoneNumberTV = null;
    target.investCodeTV = null;
    target.userIcon = null;
    target.nickNameTV = null;
    target.gradeLL = null;
    target.titleView = null;
    target.quitButton = null;
  }
}
