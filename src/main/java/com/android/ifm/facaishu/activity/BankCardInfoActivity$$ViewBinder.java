/*
 * Binds the bank card info screen: it runs the base binder, then finds ll_add_bank_card and routes
 * its clicks through a DebouncingOnClickListener to the activity's onClick. No fields are bound
 * here, so unbind only calls the base.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class BankCardInfoActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.BankCardInfoActivity>
  extends BaseActivity$$ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ll_add_bank_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
  }

  public void unbind(T target)
  {
    super.unbind(target);
  }
}
