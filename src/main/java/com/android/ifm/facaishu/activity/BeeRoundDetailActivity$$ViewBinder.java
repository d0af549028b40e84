/*
 * Connects the views in BeeRoundDetailActivity's layout to its fields and to its click handler.
 * bind runs the base binder first. Then, for each id, it fetches the view from source, casts it to
 * the field's type and stores it on target. Four of those views also get a listener that forwards
 * to target.onClick. unbind nulls every field set here, so the fields hold views only between a
 * bind and the matching unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

/**
 * The type bound on T lets this binder write straight to the activity's package-private fields.
 */
public class BeeRoundDetailActivity$$ViewBinder<T extends BeeRoundDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the fields and handlers declared by the base activity are bound before this
    // class's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout, rather than returning null.
    // The quoted text only names the field in that error message.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    // castView casts to whatever type the target field declares, so changing a field's type in the
    // activity changes the cast with no edit here.
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.count_down, "field 'countDown'");
    target.countDown = finder.castView(view, R.id.count_down, "field 'countDown'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.finish_bonus, "field 'finish_bonus'");
    target.finish_bonus = finder.castView(view, R.id.finish_bonus, "field 'finish_bonus'");
    view = finder.findRequiredView(source, R.id.gifts_all_money, "field 'gifts_all_money'");
    target.gifts_all_money = finder.castView(view, R.id.gifts_all_money, "field 'gifts_all_money'");
    view = finder.findRequiredView(source, R.id.gifts_all, "field 'gifts_all'");
    target.gifts_all = finder.castView(view, R.id.gifts_all, "field 'gifts_all'");
    view = finder.findRequiredView(source, R.id.gifts_geted_money, "field 'gifts_geted_money'");
    target.gifts_geted_money = finder.castView(view, R.id.gifts_geted_money, "field 'gifts_geted_money'");
    view = finder.findRequiredView(source, R.id.gifts_geted_count, "field 'gifts_geted_count'");
    target.gifts_geted_count = finder.castView(view, R.id.gifts_geted_count, "field 'gifts_geted_count'");
    view = finder.findRequiredView(source, R.id.borrow_contents, "field 'borrow_contents'");
    target.borrow_contents = finder.castView(view, R.id.borrow_contents, "field 'borrow_contents'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.borrow_lest, "field 'borrow_lest'");
    target.borrow_lest = finder.castView(view, R.id.borrow_lest, "field 'borrow_lest'");
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = finder.findRequiredView(source, R.id.bee, "field 'beeRoundBtn' and method 'onClick'");
    target.beeRoundBtn = finder.castView(view, R.id.bee, "field 'beeRoundBtn'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bee_rule, "field 'btnBeeRule' and method 'onClick'");
    target.btnBeeRule = finder.castView(view, R.id.btn_bee_rule, "field 'btnBeeRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.investment, "field 'productInvestRecordBtn' and method 'onClick'");
    target.productInvestRecordBtn = finder.castView(view, R.id.investment, "field 'productInvestRecordBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_product_list, "field 'btnProductList' and method 'onClick'");
    target.btnProductList = finder.castView(view, R.id.btn_product_list, "field 'btnProductList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.risk_measures, "field 'risk_measures'");
    target.risk_measures = finder.castView(view, R.id.risk_measures, "field 'risk_measures'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
    // No cast is needed because the field is declared as a plain View.
    target.bottom_view = view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.packet_remark, "field 'packetRemarkTV'");
    target.packetRemarkTV = finder.castView(view, R.id.packet_remark, "field 'packetRemarkTV'");
  }

  /**
   * Only references are cleared. The click listeners stay attached to the views and still point at
   * target.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.name = null;
    target.countDown = null;
    target.account = null;
    target.finish_bonus = null;
    target.gifts_all_money = null;
    target.gifts_all = null;
    target.gifts_geted_money = null;
    target.gifts_geted_count = null;
    target.borrow_contents = null;
    target.progress = null;
    target.borrow_lest = null;
    target.beeRoundBtn = null;
    target.btnBeeRule = null;
    target.productInvestRecordBtn = null;
    target.btnProductList = null;
    target.risk_measures = null;
    target.bottom_view = null;
    target.scrollView = null;
    target.packetRemarkTV = null;
  }
}
