/*
 * ButterKnife view binder for GoodsDetailActivity: bind finds each required view by id, casts it
 * into the target's field (buy button, carousel, name, reward price and two WebViews) and gives
 * the buy view a debounced listener calling target.onClick; unbind nulls the same fields after the
 * base binder's unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class GoodsDetailActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.GoodsDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so fields declared in BaseActivity are bound before these.
    super.bind(finder, target, source);

    View view;
    // The description string names both the field and the method, and it is reported if the buy id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.buy, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = finder.castView(view, R.id.buy, "field 'buyBtn'");
    // Debouncing keeps a fast double tap from running the login check and popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.carousel, "field 'autoCarouselAdView'");
    target.autoCarouselAdView = finder.castView(view, R.id.carousel, "field 'autoCarouselAdView'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_reward_price, "field 'goodsRewardPrice'");
    target.goodsRewardPrice = finder.castView(view, R.id.goods_reward_price, "field 'goodsRewardPrice'");
    view = finder.findRequiredView(source, R.id.feature, "field 'mFeatureWebView'");
    target.mFeatureWebView = finder.castView(view, R.id.feature, "field 'mFeatureWebView'");
    view = finder.findRequiredView(source, R.id.parameter, "field 'mParameterWebView'");
    target.mParameterWebView = finder.castView(view, R.id.parameter, "field 'mParameterWebView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields after unbind releases the views, including both WebViews, from the
    // activity.
    target.buyBtn = null;
    target.autoCarouselAdView = null;
    target.goodsName = null;
    target.goodsRewardPrice = null;
    target.mFeatureWebView = null;
    target.mParameterWebView = null;
  }
}
