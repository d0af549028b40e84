/*
 * Binds the pager and tab strip of ProductDetailFragment2 after the base binder has bound its own
 * views, and nulls them on unbind. Both ids are looked up as required views, so a layout lacking
 * either one fails during bind and never leaves a null field.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder;
import com.android.ifm.facaishu.view.PagerSlidingTabStrip;

public class ProductDetailFragment2$$ViewBinder<T extends ProductDetailFragment2> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mViewPager = null;
    target.tabs = null;
  }
}
