/*
 * Binds MailboxCheckedActivity's next button and mailbox text view to its fields, and routes
 * debounced taps on the button to target.onClick. unbind runs the base unbind and then clears both
 * fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.CustomButton;

public class MailboxCheckedActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.MailboxCheckedActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup of next_btn serves both the field assignment and the click listener, so the
    // description names both.
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextCB' and method 'onClick'");
    target.nextCB = finder.castView(view, R.id.next_btn, "field 'nextCB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mailbox_number, "field 'mailBoxNumberTV'");
    target.mailBoxNumberTV = finder.castView(view, R.id.mailbox_number, "field 'mailBoxNumberTV'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the listener set during bind stays on the button.
    target.nextCB = null;
    target.mailBoxNumberTV = null;
  }
}
