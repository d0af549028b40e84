/*
 * Binds the two views ProductListActivity declares with @Bind. bind lets the parent binder fill
 * the base fields first. It then finds the pager and the tab strip by id, failing if either is
 * missing, and casts each into its field. unbind calls the parent and then sets both fields to
 * null.
 */
package com.android.ifm.facaishu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseMainFragmentActivity$$ViewBinder;
import com.android.ifm.facaishu.view.PagerSlidingTabStrip;

public class ProductListActivity$$ViewBinder<T extends ProductListActivity> extends BaseMainFragmentActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
