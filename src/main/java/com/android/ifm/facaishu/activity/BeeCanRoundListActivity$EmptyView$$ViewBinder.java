/*
 * Binds the rule text and the product-list button of the empty-state layout into an EmptyView. It
 * implements ButterKnife.ViewBinder directly, with no base binder call. Both views are required,
 * and unbind nulls both fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class BeeCanRoundListActivity$EmptyView$$ViewBinder<T extends BeeCanRoundListActivity.EmptyView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.bee_rule_textview, "field 'mBeeRuleTextView'");
    target.mBeeRuleTextView = finder.castView(view, R.id.bee_rule_textview, "field 'mBeeRuleTextView'");
    view = finder.findRequiredView(source, R.id.product_list_btn, "field 'mProductListBtn'");
    target.mProductListBtn = finder.castView(view, R.id.product_list_btn, "field 'mProductListBtn'");
  }

  @Override public void unbind(T target) {
    target.mBeeRuleTextView = null;
    target.mProductListBtn = null;
  }
}
