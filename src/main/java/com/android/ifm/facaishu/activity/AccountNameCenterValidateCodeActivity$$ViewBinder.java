/*
 * Looks up six views of the SMS-code screen in the source and casts each into its field on the
 * target activity, after the base class has bound its own views. Clicks on the next button, the
 * send-code button and the alternative-option text all go to the activity's single onClick method.
 * unbind reverses the binding by clearing the same six fields once the base unbinding is done, so
 * the activity keeps no view references after it.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.SendCodeButton;
import com.android.ifm.facaishu.view.TitleView;

public class AccountNameCenterValidateCodeActivity$$ViewBinder<T extends AccountNameCenterValidateCodeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first, so inherited view fields are set before this screen's own
    // fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and the method in that failure.
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_code, "field 'sendCodeSB' and method 'onClick'");
    target.sendCodeSB = finder.castView(view, R.id.send_code, "field 'sendCodeSB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field and the phone text get no click listener; the activity watches the code
    // field's text itself.
    view = finder.findRequiredView(source, R.id.code_edt, "field 'code'");
    target.code = finder.castView(view, R.id.code_edt, "field 'code'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.phone_number, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.select_other, "field 'selectOtherTV' and method 'onClick'");
    target.selectOtherTV = finder.castView(view, R.id.select_other, "field 'selectOtherTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleViewTV'");
    target.titleViewTV = finder.castView(view, R.id.titleView, "field 'titleViewTV'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.nextBtn = null;
    target.sendCodeSB = null;
    target.code = null;
    target.phoneTV = null;
    target.selectOtherTV = null;
    target.titleViewTV = null;
  }
}
