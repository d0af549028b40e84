/*
 * Wires the assignment screen's views to its fields and its invest button to its click handler,
 * using ButterKnife's Finder to look up each view by id in the source and cast it to the field's
 * type. bind runs the base binder first so inherited views are set before these. unbind clears the
 * same six fields after the base unbind. bind must therefore run before any field is read, and
 * unbind drops the references when the screen is torn down.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;

public class AssignmentActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.AssignmentActivity>
  extends BaseActivity$$ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every id bound here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mProductNameTextView'");
    target.mProductNameTextView = ((TextView)finder.castView(view, R.id.tv_product_name, "field 'mProductNameTextView'"));
    view = finder.findRequiredView(source, R.id.tv_max_assignment_price, "field 'mMaxAssignmentPriceTextView'");
    target.mMaxAssignmentPriceTextView = ((TextView)finder.castView(view, R.id.tv_max_assignment_price, "field 'mMaxAssignmentPriceTextView'"));
    view = finder.findRequiredView(source, R.id.fee, "field 'mAssignmentFeeTextView'");
    target.mAssignmentFeeTextView = ((TextView)finder.castView(view, R.id.fee, "field 'mAssignmentFeeTextView'"));
    view = finder.findRequiredView(source, R.id.borrow_apr, "field 'mBorrowAprTextView'");
    target.mBorrowAprTextView = ((TextView)finder.castView(view, R.id.borrow_apr, "field 'mBorrowAprTextView'"));
    view = finder.findRequiredView(source, R.id.borrow_period_name, "field 'mBorrowPeriodNameTextView'");
    target.mBorrowPeriodNameTextView = ((TextView)finder.castView(view, R.id.borrow_period_name, "field 'mBorrowPeriodNameTextView'"));
    view = finder.findRequiredView(source, R.id.seekbar_account, "field 'seekbar_account'");
    // The seekbar_account view is cast to ClearEditText, so the layout must declare that widget
    // type under this id or the cast fails.
    target.seekbar_account = ((ClearEditText)finder.castView(view, R.id.seekbar_account, "field 'seekbar_account'"));
    view = finder.findRequiredView(source, R.id.tv_invest, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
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
    target.mProductNameTextView = null;
    target.mMaxAssignmentPriceTextView = null;
    target.mAssignmentFeeTextView = null;
    target.mBorrowAprTextView = null;
    target.mBorrowPeriodNameTextView = null;
    target.seekbar_account = null;
  }
}
