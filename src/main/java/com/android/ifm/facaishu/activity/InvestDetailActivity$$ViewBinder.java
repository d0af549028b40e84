/*
 * Binds the invest detail screen's views into InvestDetailActivity fields, and clears those fields
 * again on unbind. bind runs the base binder first, then finds each view by resource id and casts
 * it to the field's type. unbind runs the base unbind, then sets each field back to null.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class InvestDetailActivity$$ViewBinder<T extends InvestDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each view is required: ButterKnife fails with an exception naming the quoted field if the id
   * is missing from the layout or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The ids stand as they are: the field named for the buy time takes status_type_name, and the
    // periods field takes tender_account_min.
    view = finder.findRequiredView(source, R.id.type, "field 'tvBorrowType'");
    target.tvBorrowType = (TextView) finder.castView(view, R.id.type, "field 'tvBorrowType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvBorrowName'");
    target.tvBorrowName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvBorrowName'");
    view = finder.findRequiredView(source, R.id.account, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.account, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.status_type_name, "field 'tvBuyTime'");
    target.tvBuyTime = (TextView) finder.castView(view, R.id.status_type_name, "field 'tvBuyTime'");
    view = finder.findRequiredView(source, R.id.borrow_apr, "field 'tvYearRate'");
    target.tvYearRate = (TextView) finder.castView(view, R.id.borrow_apr, "field 'tvYearRate'");
    view = finder.findRequiredView(source, R.id.tender_account_min, "field 'tvBorrowPeriods'");
    target.tvBorrowPeriods = (TextView) finder.castView(view, R.id.tender_account_min, "field 'tvBorrowPeriods'");
    view = finder.findRequiredView(source, R.id.expand_list, "field 'myExpandableListView'");
    target.myExpandableListView = (ExpandableListView) finder.castView(view, R.id.expand_list, "field 'myExpandableListView'");
  }

  /**
   * Setting every bound field to null means the activity no longer holds its views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvBorrowType = null;
    target.tvBorrowName = null;
    target.tvAmount = null;
    target.tvBuyTime = null;
    target.tvYearRate = null;
    target.tvBorrowPeriods = null;
    target.myExpandableListView = null;
  }
}
