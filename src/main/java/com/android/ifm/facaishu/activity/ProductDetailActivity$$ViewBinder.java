/*
 * Binds ProductDetailActivity's drag layout and title view by id after the base fragment-activity
 * binder runs. Clicks on the buy view go to the activity's buy method through a debouncing
 * listener that drops rapid repeated clicks. This binder does not store the buy view itself, so
 * unbind only clears the two fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseFragmentActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;
import com.android.ifm.facaishu.view.verticalviewpager.DragLayout;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> extends BaseFragmentActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.draglayout, "field 'draglayout'");
    target.draglayout = finder.castView(view, R.id.draglayout, "field 'draglayout'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.buy, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buy(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.draglayout = null;
    target.titleView = null;
  }
}
