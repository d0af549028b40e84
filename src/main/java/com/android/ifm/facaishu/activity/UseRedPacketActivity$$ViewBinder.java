/*
 * Binds the activity's checkbox, list, rule text and confirm button from its layout into the
 * matching fields, and sends taps on the rule text and the confirm button to the activity's single
 * onClick method; unbind clears those same four fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;

public class UseRedPacketActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.UseRedPacketActivity> extends com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first so that fields declared in the parent activity are filled before
    // this class's own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.not_use_packet, "field 'notusepacketBtn'");
    target.notusepacketBtn = finder.castView(view, R.id.not_use_packet, "field 'notusepacketBtn'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rv'");
    target.rv = finder.castView(view, R.id.recyclerView, "field 'rv'");
    // This view both fills a field and gets a click handler, so the message names both in case the
    // view is missing.
    view = finder.findRequiredView(source, R.id.red_rule, "field 'redRuleTV' and method 'onClick'");
    target.redRuleTV = finder.castView(view, R.id.red_rule, "field 'redRuleTV'");
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so onClick is not run twice for a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the references after unbind keeps the activity from holding on to views it no
    // longer shows.
    target.notusepacketBtn = null;
    target.rv = null;
    target.redRuleTV = null;
    target.confirm = null;
  }
}
