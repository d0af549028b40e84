/*
 * Wires the home fragment's four statistic text views to their layout ids and sends clicks on the
 * invite list row to the fragment's onClick. unbind clears those fields, so later callbacks on the
 * fragment see them as null.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;

public class BeeHomeFragment$$ViewBinder<T extends com.android.ifm.facaishu.activity.fragment.BeeHomeFragment>
        extends com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first, so the fields the base fragment declares are set before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.invit, "field 'tvInvit'");
    target.tvInvit = finder.castView(view, R.id.invit, "field 'tvInvit'");
    view = finder.findRequiredView(source, R.id.reg, "field 'tvReg'");
    target.tvReg = finder.castView(view, R.id.reg, "field 'tvReg'");
    view = finder.findRequiredView(source, R.id.invest, "field 'tvInvest'");
    target.tvInvest = finder.castView(view, R.id.invest, "field 'tvInvest'");
    // The row is looked up only to attach a listener and is never stored on the target, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.invite_list_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvAccount = null;
    target.tvInvit = null;
    target.tvReg = null;
    target.tvInvest = null;
  }
}
