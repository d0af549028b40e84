/*
 * Wires UserCenterActivity's layout views to its fields and click handling for ButterKnife. bind
 * runs the parent binder first. It then finds each view by resource id inside source, assigns it
 * to the matching field on target, and for the clickable views routes taps to target.onClick.
 * unbind clears the parent's bindings and then nulls every field that bind set. Every lookup uses
 * findRequiredView, so a layout that lacks any of these ids makes bind fail with an exception; the
 * quoted strings only label that failure.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseMainActivity$$ViewBinder;

/**
 * T is bounded by UserCenterActivity so bind and unbind can write that activity's package-private
 * fields directly; the superclass binder covers the base activity's part.
 */
public class UserCenterActivity$$ViewBinder<T extends UserCenterActivity> extends BaseMainActivity$$ViewBinder<T> {
  /**
   * finder hides how source is searched, and target receives the views. Because each required
   * lookup throws when its id is absent, bind either sets every field below or stops at the first
   * missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before this class's own lookups, so the base activity's bindings are in place first and
    // are undone in the same order by unbind.
    super.bind(finder, target, source);

    View view;
    // userInfoView is declared as a plain View, so the found view is assigned without a castView
    // check.
    view = finder.findRequiredView(source, R.id.user_info, "field 'userInfoView'");
    target.userInfoView = view;
    // The description names both the field and onClick because this one view is stored in a field
    // and also used as a click source. The same reference is cast for the field and then given the
    // listener.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onClick'");
    // castView checks the view against the field's declared type, here ImageView. A layout where
    // user_icon is some other widget type fails at this point instead of at first use.
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a quick double tap reaches onClick once. Every listener in this method forwards the
    // tapped view to the single target.onClick, which chooses its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; only views whose description says 'and method' get one.
    view = finder.findRequiredView(source, R.id.grade_image, "field 'gradeImage'");
    target.gradeImage = finder.castView(view, R.id.grade_image, "field 'gradeImage'");
    view = finder.findRequiredView(source, R.id.funds_management, "field 'fundsManagement' and method 'onClick'");
    target.fundsManagement = finder.castView(view, R.id.funds_management, "field 'fundsManagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This and the next five text fields only display values that the activity writes after the
    // profile request succeeds.
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickNameTV'");
    target.nickNameTV = finder.castView(view, R.id.nick_name, "field 'nickNameTV'");
    view = finder.findRequiredView(source, R.id.member_level, "field 'memberLevelTV'");
    target.memberLevelTV = finder.castView(view, R.id.member_level, "field 'memberLevelTV'");
    view = finder.findRequiredView(source, R.id.all_score, "field 'allScoreTV'");
    target.allScoreTV = finder.castView(view, R.id.all_score, "field 'allScoreTV'");
    view = finder.findRequiredView(source, R.id.all_asset, "field 'allAssetTV'");
    target.allAssetTV = finder.castView(view, R.id.all_asset, "field 'allAssetTV'");
    view = finder.findRequiredView(source, R.id.balance, "field 'balanceTV'");
    target.balanceTV = finder.castView(view, R.id.balance, "field 'balanceTV'");
    view = finder.findRequiredView(source, R.id.income, "field 'incomeTV'");
    target.incomeTV = finder.castView(view, R.id.income, "field 'incomeTV'");
    // The field type is TextView even though the id names a button; a Button would also pass
    // castView, because Button extends TextView.
    view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeTV' and method 'onClick'");
    target.rechargeTV = finder.castView(view, R.id.recharge_btn, "field 'rechargeTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawTV' and method 'onClick'");
    target.withdrawTV = finder.castView(view, R.id.withdraw_btn, "field 'withdrawTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.usercenter_setting, "field 'usercenterSetting' and method 'onClick'");
    target.usercenterSetting = finder.castView(view, R.id.usercenter_setting, "field 'usercenterSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // usercenterSign is both a tap target that opens the sign-in dialog and the text the activity
    // switches between 签到 and 已签到.
    view = finder.findRequiredView(source, R.id.usercenter_sign, "field 'usercenterSign' and method 'onClick'");
    target.usercenterSign = finder.castView(view, R.id.usercenter_sign, "field 'usercenterSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The relative_* rows from here down to relative_xmzx are each bound as RelativeLayout and
    // share the same onClick entry point.
    view = finder.findRequiredView(source, R.id.relative_tzjh, "field 'relativeTzjh' and method 'onClick'");
    target.relativeTzjh = finder.castView(view, R.id.relative_tzjh, "field 'relativeTzjh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_hkjh, "field 'relativeHkjh' and method 'onClick'");
    target.relativeHkjh = finder.castView(view, R.id.relative_hkjh, "field 'relativeHkjh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_hdzx, "field 'relativeHdzx' and method 'onClick'");
    target.relativeHdzx = finder.castView(view, R.id.relative_hdzx, "field 'relativeHdzx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_xwgg, "field 'relativeXwgg' and method 'onClick'");
    target.relativeXwgg = finder.castView(view, R.id.relative_xwgg, "field 'relativeXwgg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_wdhb, "field 'relativeWdhb' and method 'onClick'");
    target.relativeWdhb = finder.castView(view, R.id.relative_wdhb, "field 'relativeWdhb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_wdjf, "field 'relativeWdjf' and method 'onClick'");
    target.relativeWdjf = finder.castView(view, R.id.relative_wdjf, "field 'relativeWdjf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_wdjj, "field 'relativeWdjj' and method 'onClick'");
    target.relativeWdjj = finder.castView(view, R.id.relative_wdjj, "field 'relativeWdjj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_xxzx, "field 'relativeXxzx' and method 'onClick'");
    target.relativeXxzx = finder.castView(view, R.id.relative_xxzx, "field 'relativeXxzx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_xmzx, "field 'relativeXmzx' and method 'onClick'");
    target.relativeXmzx = finder.castView(view, R.id.relative_xmzx, "field 'relativeXmzx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last six views are display-only: counters and amounts written by the activity, plus the
    // unread-message marker image.
    view = finder.findRequiredView(source, R.id.text_wdhb, "field 'textWdhb'");
    target.textWdhb = finder.castView(view, R.id.text_wdhb, "field 'textWdhb'");
    view = finder.findRequiredView(source, R.id.text_wdjf, "field 'textWdjf'");
    target.textWdjf = finder.castView(view, R.id.text_wdjf, "field 'textWdjf'");
    view = finder.findRequiredView(source, R.id.text_wdjj, "field 'textWdjj'");
    target.textWdjj = finder.castView(view, R.id.text_wdjj, "field 'textWdjj'");
    view = finder.findRequiredView(source, R.id.image_xxzx, "field 'imageXxzx'");
    target.imageXxzx = finder.castView(view, R.id.image_xxzx, "field 'imageXxzx'");
    view = finder.findRequiredView(source, R.id.text_hkjh, "field 'text_hkjh'");
    target.text_hkjh = finder.castView(view, R.id.text_hkjh, "field 'text_hkjh'");
    view = finder.findRequiredView(source, R.id.text_tzjh, "field 'text_tzjh'");
    target.text_tzjh = finder.castView(view, R.id.text_tzjh, "field 'text_tzjh'");
  }

  /**
   * Clears every field that bind assigned, in the same order, after the parent has cleared its
   * own. A field added to bind needs a matching null here, or the activity keeps a view reference
   * after unbinding. Listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.userInfoView = null;
    target.userIcon = null;
    target.gradeImage = null;
    target.fundsManagement = null;
    target.nickNameTV = null;
    target.memberLevelTV = null;
    target.allScoreTV = null;
    target.allAssetTV = null;
    target.balanceTV = null;
    target.incomeTV = null;
    target.rechargeTV = null;
    target.withdrawTV = null;
    target.usercenterSetting = null;
    target.usercenterSign = null;
    target.relativeTzjh = null;
    target.relativeHkjh = null;
    target.relativeHdzx = null;
    target.relativeXwgg = null;
    target.relativeWdhb = null;
    target.relativeWdjf = null;
    target.relativeWdjj = null;
    target.relativeXxzx = null;
    target.relativeXmzx = null;
    target.textWdhb = null;
    target.textWdjf = null;
    target.textWdjj = null;
    target.imageXxzx = null;
    target.text_hkjh = null;
    target.text_tzjh = null;
  }
}
