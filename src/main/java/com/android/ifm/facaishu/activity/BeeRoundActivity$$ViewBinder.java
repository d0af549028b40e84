/*
 * Binds BeeRoundActivity's seven TextView fields to views in its layout, and puts click listeners
 * on four layout views that call the activity's handler methods, after the base binder has run.
 * The clickable views are looked up only to attach listeners and are not stored in the activity.
 * Each listener is a DebouncingOnClickListener, which suppresses rapid repeated clicks before
 * forwarding to the handler. Unbind sets only the seven text fields to null; the listeners stay on
 * their views.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class BeeRoundActivity$$ViewBinder<T extends BeeRoundActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each lookup throws if its id is missing from the layout, and the quoted name appears in the
    // error message.
    view = finder.findRequiredView(source, R.id.bee_can_num, "field 'tvBeeCanNum'");
    target.tvBeeCanNum = finder.castView(view, R.id.bee_can_num, "field 'tvBeeCanNum'");
    view = finder.findRequiredView(source, R.id.bee_done_num, "field 'tvBeeDoneNum'");
    target.tvBeeDoneNum = finder.castView(view, R.id.bee_done_num, "field 'tvBeeDoneNum'");
    view = finder.findRequiredView(source, R.id.bee_doing_num, "field 'tvBeeDoingNum'");
    target.tvBeeDoingNum = finder.castView(view, R.id.bee_doing_num, "field 'tvBeeDoingNum'");
    view = finder.findRequiredView(source, R.id.bee_round_total_amount, "field 'tvBeeRoundTotalAmount'");
    target.tvBeeRoundTotalAmount = finder.castView(view, R.id.bee_round_total_amount, "field 'tvBeeRoundTotalAmount'");
    view = finder.findRequiredView(source, R.id.standards_money, "field 'tvStandardsMoney'");
    target.tvStandardsMoney = finder.castView(view, R.id.standards_money, "field 'tvStandardsMoney'");
    view = finder.findRequiredView(source, R.id.finish_bonus, "field 'tvFinishBonus'");
    target.tvFinishBonus = finder.castView(view, R.id.finish_bonus, "field 'tvFinishBonus'");
    view = finder.findRequiredView(source, R.id.subscribe_money, "field 'tvSubscribeMoney'");
    target.tvSubscribeMoney = finder.castView(view, R.id.subscribe_money, "field 'tvSubscribeMoney'");
    // The clickable layout that wraps a count differs from the count's TextView, so a tap anywhere
    // on the tile reaches the handler.
    view = finder.findRequiredView(source, R.id.bee_can_round_layout, "method 'tvBeeCanNumClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed straight through to the activity's handler.
          target.tvBeeCanNumClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bee_done_layout, "method 'tvBeeDoneNumClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvBeeDoneNumClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bee_doing_layout, "method 'tvBeeDoingNumClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvBeeDoingNumClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bee_rule_btn, "method 'tvBeeRuleClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvBeeRuleClick(p0);
        }
      });
  }

  /**
   * The click listeners are not removed here; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvBeeCanNum = null;
    target.tvBeeDoneNum = null;
    target.tvBeeDoingNum = null;
    target.tvBeeRoundTotalAmount = null;
    target.tvStandardsMoney = null;
    target.tvFinishBonus = null;
    target.tvSubscribeMoney = null;
  }
}
