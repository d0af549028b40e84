/*
 * Binds the views of MySpecialSupplyActivity's layout to its fields, attaches click handling, and
 * clears those fields again on unbind. bind first lets the BaseActivity binder fill the inherited
 * fields. Then, for each id, it looks up the view and casts it into the matching field. For the
 * eight tappable views it also installs a listener that passes the tapped view to target.onClick,
 * where the activity switches on the view id. unbind runs the parent's unbind and nulls every
 * field this binder set.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

 public class MySpecialSupplyActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.MySpecialSupplyActivity> extends com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder<T> {

  /**
   * Each lookup throws if the id is not found in source, so every view listed here must exist in
   * the inflated layout. The quoted text names the field and method for that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the BaseActivity binder first, so the inherited fields are set before this class's own
    // ones.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClick'");
    // castView casts the found view to the field's declared type, here LinearLayout, and uses the
    // description in the error if the cast fails.
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not open the next screen twice. doClick hands the view
    // to onClick, which reads its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_waiting_receive, "field 'll_waiting_receive' and method 'onClick'");
    target.ll_waiting_receive = finder.castView(view, R.id.ll_waiting_receive, "field 'll_waiting_receive'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_waiting_send, "field 'll_waiting_send' and method 'onClick'");
    target.ll_waiting_send = finder.castView(view, R.id.ll_waiting_send, "field 'll_waiting_send'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The three count labels are bound for display only and get no listener. The activity's
    // onSuccess callback writes the order counts into them.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_waiting_receive, "field 'tv_waiting_receive'");
    target.tv_waiting_receive = finder.castView(view, R.id.tv_waiting_receive, "field 'tv_waiting_receive'");
    view = finder.findRequiredView(source, R.id.tv_waiting_send, "field 'tv_waiting_send'");
    target.tv_waiting_send = finder.castView(view, R.id.tv_waiting_send, "field 'tv_waiting_send'");
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btn_exchange' and method 'onClick'");
    target.btn_exchange = finder.castView(view, R.id.btn_exchange, "field 'btn_exchange'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_score_record, "field 'rl_score_record' and method 'onClick'");
    target.rl_score_record = finder.castView(view, R.id.rl_score_record, "field 'rl_score_record'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_exchange_record, "field 'rl_exchange_record' and method 'onClick'");
    target.rl_exchange_record = finder.castView(view, R.id.rl_exchange_record, "field 'rl_exchange_record'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_receive_address_manage, "field 'rl_receive_address_manage' and method 'onClick'");
    target.rl_receive_address_manage = finder.castView(view, R.id.rl_receive_address_manage, "field 'rl_receive_address_manage'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_order, "field 'my_order' and method 'onClick'");
    target.my_order = finder.castView(view, R.id.my_order, "field 'my_order'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // These header views hold the user name, points, grade and the two images loaded by Glide.
    // They are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.niname, "field 'niname'");
    target.niname = finder.castView(view, R.id.niname, "field 'niname'");
    view = finder.findRequiredView(source, R.id.credit_use, "field 'credit_use'");
    target.credit_use = finder.castView(view, R.id.credit_use, "field 'credit_use'");
    view = finder.findRequiredView(source, R.id.credit_grade, "field 'credit_grade'");
    target.credit_grade = finder.castView(view, R.id.credit_grade, "field 'credit_grade'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon'");
    target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.level_icon, "field 'level_icon'");
    target.level_icon = finder.castView(view, R.id.level_icon, "field 'level_icon'");
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds its views. Any code that
   * runs after this finds these fields null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ll_all = null;
    target.ll_waiting_receive = null;
    target.ll_waiting_send = null;
    target.tv_all = null;
    target.tv_waiting_receive = null;
    target.tv_waiting_send = null;
    target.btn_exchange = null;
    target.rl_score_record = null;
    target.rl_exchange_record = null;
    target.rl_receive_address_manage = null;
    target.my_order = null;
    target.niname = null;
    target.credit_use = null;
    target.credit_grade = null;
    target.user_icon = null;
    target.level_icon = null;
  }
}
