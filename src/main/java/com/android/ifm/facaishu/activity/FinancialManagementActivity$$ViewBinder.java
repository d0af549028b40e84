/*
 * Binds the financial-management screen for ButterKnife. It casts the two count text views into
 * the activity's fields. It also attaches a debouncing listener to each of two layout areas, and
 * both forward to the same onClick. Unbind nulls only the two text fields after the base unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class FinancialManagementActivity$$ViewBinder<T extends FinancialManagementActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.invest_num, "field 'mInvestNumTextView'");
    target.mInvestNumTextView = finder.castView(view, R.id.invest_num, "field 'mInvestNumTextView'");
    view = finder.findRequiredView(source, R.id.gather_num, "field 'mGatherNumTextView'");
    target.mGatherNumTextView = finder.castView(view, R.id.gather_num, "field 'mGatherNumTextView'");
    // The two layouts share one target method, so the activity must tell them apart by view id.
    view = finder.findRequiredView(source, R.id.my_investment_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_collection_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mInvestNumTextView = null;
    // The click listeners on the two layouts are not removed here; only field references are
    // dropped.
    target.mGatherNumTextView = null;
  }
}
