/*
 * Wires the bee round fragment's seven summary text views to their layout ids and attaches four
 * click handlers: three list rows and the rule button each forward to a matching fragment method.
 * Views are looked up in declaration order, and the lookup fails as soon as any required id is
 * missing from the layout. unbind clears only the seven view fields.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;

public class BeeRoundFragment$$ViewBinder<T extends com.android.ifm.facaishu.activity.fragment.BeeRoundFragment>
        extends com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are ready before the subclass fields are
    // assigned.
    super.bind(finder, target, source);

    // One local is reused for every lookup, and each cast checks the view against the type of the
    // field it fills.
    View view;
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
    // The three row listeners share one pattern: DebouncingOnClickListener filters rapid repeat
    // taps, then passes the clicked view to the named method on the target.
    view = finder.findRequiredView(source, R.id.bee_can_round_layout, "method 'tvBeeCanNumClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.tvBeeCanNumClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.bee_done_layout, "method 'tvBeeDoneNumClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.tvBeeDoneNumClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.bee_doing_layout, "method 'tvBeeDoingNumClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.tvBeeDoingNumClick(view);
        }
      });
    // Like the rows, the rule button is not kept as a field, so its listener stays attached after
    // unbind.
    view = finder.findRequiredView(source, R.id.bee_rule_btn, "method 'tvBeeRuleClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.tvBeeRuleClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing these fields drops the fragment's references to the views of the old layout.
    target.tvBeeCanNum = null;
    target.tvBeeDoneNum = null;
    target.tvBeeDoingNum = null;
    target.tvBeeRoundTotalAmount = null;
    target.tvStandardsMoney = null;
    target.tvFinishBonus = null;
    target.tvSubscribeMoney = null;
  }
}
