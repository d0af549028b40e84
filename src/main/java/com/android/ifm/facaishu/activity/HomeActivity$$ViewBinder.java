/*
 * Connects a home screen object to the views of its layout and later releases them. bind lets the
 * parent binder attach its own views first, then finds each child by resource id, casts it to the
 * field's declared type and stores it on the target. Five of these views also get a click listener
 * that forwards to the target's one onClick method. unbind clears the parent's fields and then
 * every field set here, so fields are usable only between the two calls.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseMainActivity$$ViewBinder;
import com.android.ifm.facaishu.view.AutoCarouselAdView;
import com.android.ifm.facaishu.view.CornerTextView;
import com.android.ifm.facaishu.view.waterwave.WaterWaveProgress;

/**
 * The type bound lets this binder serve the home activity or any subclass of it, while the parent
 * binder handles the fields declared higher up.
 */
public class HomeActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.HomeActivity> extends BaseMainActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent first means its fields are already set before the lookups below. A
    // missing required view stops binding at that point with an exception.
    super.bind(finder, target, source);

    View view;
    // The quoted text names the field in the error thrown when the id is absent from source.
    // castView uses the same text if the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.carousel, "field 'autoCarouselAdView'");
    target.autoCarouselAdView = finder.castView(view, R.id.carousel, "field 'autoCarouselAdView'");
    view = finder.findRequiredView(source, R.id.home_button_theme, "field 'homeButtonTheme' and method 'onClick'");
    target.homeButtonTheme = finder.castView(view, R.id.home_button_theme, "field 'homeButtonTheme'");
    // The library's debouncing listener shares one enabled flag among all its instances. After a
    // tap on any of these buttons, further taps are ignored until the main thread runs the task it
    // posts to re-enable clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Every bound button reaches this same handler, so onClick must tell them apart from the
        // view passed in.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.home_button_share, "field 'homeButtonShare' and method 'onClick'");
    target.homeButtonShare = finder.castView(view, R.id.home_button_share, "field 'homeButtonShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.home_button_distribution, "field 'homeButtonDistribution' and method 'onClick'");
    target.homeButtonDistribution = finder.castView(view, R.id.home_button_distribution, "field 'homeButtonDistribution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.home_button_activity, "field 'homeButtonActivity' and method 'onClick'");
    target.homeButtonActivity = finder.castView(view, R.id.home_button_activity, "field 'homeButtonActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.borrow_name, "field 'mBorrowNameTextView'");
    target.mBorrowNameTextView = finder.castView(view, R.id.borrow_name, "field 'mBorrowNameTextView'");
    view = finder.findRequiredView(source, R.id.borrow_apr, "field 'mBorrowAprTextView'");
    target.mBorrowAprTextView = finder.castView(view, R.id.borrow_apr, "field 'mBorrowAprTextView'");
    view = finder.findRequiredView(source, R.id.wave_progress, "field 'mProgressWaterWaveProgress'");
    target.mProgressWaterWaveProgress = finder.castView(view, R.id.wave_progress, "field 'mProgressWaterWaveProgress'");
    view = finder.findRequiredView(source, R.id.borrow_period, "field 'mBorrowPeriodTextView'");
    target.mBorrowPeriodTextView = finder.castView(view, R.id.borrow_period, "field 'mBorrowPeriodTextView'");
    view = finder.findRequiredView(source, R.id.tender_account_min, "field 'mTenderAccountMinTextView'");
    target.mTenderAccountMinTextView = finder.castView(view, R.id.tender_account_min, "field 'mTenderAccountMinTextView'");
    view = finder.findRequiredView(source, R.id.bid_btn, "field 'bid_btn' and method 'onClick'");
    target.bid_btn = finder.castView(view, R.id.bid_btn, "field 'bid_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // rootView is declared as a plain View, so the found view is stored as it is, with no cast
    // step.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.labelview, "field 'labelview'");
    target.labelview = finder.castView(view, R.id.labelview, "field 'labelview'");
  }

  /**
   * Nulls each reference so the target no longer holds its views. The click listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.autoCarouselAdView = null;
    target.homeButtonTheme = null;
    target.homeButtonShare = null;
    target.homeButtonDistribution = null;
    target.homeButtonActivity = null;
    target.mBorrowNameTextView = null;
    target.mBorrowAprTextView = null;
    target.mProgressWaterWaveProgress = null;
    target.mBorrowPeriodTextView = null;
    target.mTenderAccountMinTextView = null;
    target.bid_btn = null;
    target.rootView = null;
    target.labelview = null;
  }
}
