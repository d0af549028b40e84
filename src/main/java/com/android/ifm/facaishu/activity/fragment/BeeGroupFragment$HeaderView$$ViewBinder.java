/*
 * Binds a BeeGroupFragment.HeaderView against its inflated header. The badge TextView is looked
 * up, and four views get click listeners that forward the clicked view to investFriend,
 * investFcsFriend, addFriend and openChartList. findRequiredView throws when an id is absent, with
 * the quoted field or method name in the message.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;

public class BeeGroupFragment$HeaderView$$ViewBinder<T extends BeeGroupFragment.HeaderView>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count_tag, "field 'account_tag'");
    target.account_tag = finder.castView(view, R.id.count_tag, "field 'account_tag'");
    view = finder.findRequiredView(source, R.id.invest_friend_view, "method 'investFriend'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.investFriend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invest_fcs_friend_view, "method 'investFcsFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.investFcsFriend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_friend_view, "method 'addFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addFriend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chart_list_view, "method 'openChartList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openChartList(p0);
      }
    });
  }

  /**
   * Only the field is cleared; the click listeners stay attached to the header views.
   */
  @Override public void unbind(T target) {
    target.account_tag = null;
  }
}
