/*
 * Attaches a debounced click listener to the add-bank-card view that forwards clicks to the
 * activity's onClick. No field is bound, so unbind only calls the base binder.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class BindingBankCard1Activity$$ViewBinder<T extends BindingBankCard1Activity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // The lookup still fails at bind time if add_bank_card is missing from the layout, even though
    // only a method is bound.
    View view = finder.findRequiredView(source, R.id.add_bank_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
