/*
 * Binds the three header fields of ShopActivity.HeaderView from the inflated header layout. The
 * segment control and the carousel must be present, while the content-root field is looked up as
 * optional. Unbind sets all three back to null.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.view.AutoCarouselAdView;
import com.android.ifm.facaishu.view.tabcontrol.SegmentControl;

public class ShopActivity$HeaderView$$ViewBinder<T extends ShopActivity.HeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.segment_control, "field 'segmentControl'");
    target.segmentControl = finder.<SegmentControl>castView(view, R.id.segment_control, "field 'segmentControl'");
    view = finder.findRequiredView(source, R.id.carousel, "field 'autoCarouselAdView'");
    target.autoCarouselAdView = finder.<AutoCarouselAdView>castView(view, R.id.carousel, "field 'autoCarouselAdView'");
    // Optional lookup: an absent id does not stop binding, unlike the two required lookups above.
    view = finder.findOptionalView(source, android.R.id.content, null);
    target.rootView = finder.<ViewGroup>castView(view, android.R.id.content, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    target.segmentControl = null;
    target.autoCarouselAdView = null;
    target.rootView = null;
  }
}
