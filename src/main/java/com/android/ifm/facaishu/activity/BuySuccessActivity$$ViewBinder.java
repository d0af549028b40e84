/*
 * Binds the purchase-success screen's views into its activity after the base binder, and nulls
 * them again on unbind. The close, receive and use image buttons each get a debouncing click
 * listener that forwards to the activity's onClick. The activity then chooses its action by view
 * id.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class BuySuccessActivity$$ViewBinder<T extends BuySuccessActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.close_dialog_button, "field 'closeDialogButton' and method 'onClick'");
    target.closeDialogButton = finder.castView(view, R.id.close_dialog_button, "field 'closeDialogButton'");
    // Debouncing drops a second tap that arrives before the first click finishes, so the screen is
    // not finished or navigated away from twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receive_dialog_button, "field 'receiveDialogButton' and method 'onClick'");
    target.receiveDialogButton = finder.castView(view, R.id.receive_dialog_button, "field 'receiveDialogButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The two text views are only bound as fields here. The activity sets the red-packet text
    // itself once its count request succeeds.
    view = finder.findRequiredView(source, R.id.text_buy_success, "field 'textBuySuccess'");
    target.textBuySuccess = finder.castView(view, R.id.text_buy_success, "field 'textBuySuccess'");
    view = finder.findRequiredView(source, R.id.text_red_packets, "field 'textRedPackets'");
    target.textRedPackets = finder.castView(view, R.id.text_red_packets, "field 'textRedPackets'");
    view = finder.findRequiredView(source, R.id.use_dialog_button, "field 'useDialogButton' and method 'onClick'");
    target.useDialogButton = finder.castView(view, R.id.use_dialog_button, "field 'useDialogButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // layoutOutside is bound as a field but gets no click listener here.
    view = finder.findRequiredView(source, R.id.layout_outside, "field 'layoutOutside'");
    target.layoutOutside = finder.castView(view, R.id.layout_outside, "field 'layoutOutside'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, and then each of this screen's six fields is nulled.
    super.unbind(target);

    target.closeDialogButton = null;
    target.receiveDialogButton = null;
    target.textBuySuccess = null;
    target.textRedPackets = null;
    target.useDialogButton = null;
    target.layoutOutside = null;
  }
}
