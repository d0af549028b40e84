/*
 * Connects each view in the product detail layout to the matching field of a
 * ProductDetailInfoFragment, and clears those fields again later. bind looks up each id in the
 * source through the finder, requires that the view exists, and casts it to the field's declared
 * type. unbind sets the same eighteen fields back to null, so the fragment does not hold views
 * after its view is destroyed. The fragment calls ButterKnife.bind and ButterKnife.unbind, and
 * these methods run through this binder.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;

/**
 * The type bound T is any ProductDetailInfoFragment, so subclasses reuse the same bindings. The
 * fields are reached directly, which is why the fragment declares them package-private instead of
 * private.
 */
public class ProductDetailInfoFragment$$ViewBinder<T extends ProductDetailInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides whether source is a View, an Activity or a Dialog. Each pair of lines finds a
   * view first and then casts it. The quoted field text only appears in the exception message when
   * a view is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null. A layout that lacks any of these ids
    // therefore fails at bind time, not later inside initData.
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.status_type_name, "field 'statusTypeName'");
    target.statusTypeName = finder.castView(view, R.id.status_type_name, "field 'statusTypeName'");
    view = finder.findRequiredView(source, R.id.repay_pattern, "field 'repayPattern'");
    target.repayPattern = finder.castView(view, R.id.repay_pattern, "field 'repayPattern'");
    // castView is generic, so the same call yields a WaveLoadingView here and a GridView,
    // ImageView or LinearLayout further down, each inferred from the field it is assigned to.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.borrow_apr, "field 'borrowApr'");
    target.borrowApr = finder.castView(view, R.id.borrow_apr, "field 'borrowApr'");
    view = finder.findRequiredView(source, R.id.tender_account_min, "field 'tenderAccountMin'");
    target.tenderAccountMin = finder.castView(view, R.id.tender_account_min, "field 'tenderAccountMin'");
    view = finder.findRequiredView(source, R.id.borrow_period_name, "field 'borrowPeriodName'");
    target.borrowPeriodName = finder.castView(view, R.id.borrow_period_name, "field 'borrowPeriodName'");
    view = finder.findRequiredView(source, R.id.addtime, "field 'addtime'");
    target.addtime = finder.castView(view, R.id.addtime, "field 'addtime'");
    view = finder.findRequiredView(source, R.id.style_title, "field 'styleTitle'");
    target.styleTitle = finder.castView(view, R.id.style_title, "field 'styleTitle'");
    view = finder.findRequiredView(source, R.id.raise_term, "field 'raiseTerm'");
    target.raiseTerm = finder.castView(view, R.id.raise_term, "field 'raiseTerm'");
    view = finder.findRequiredView(source, R.id.vouch_org, "field 'vouchOrg'");
    target.vouchOrg = finder.castView(view, R.id.vouch_org, "field 'vouchOrg'");
    view = finder.findRequiredView(source, R.id.borrower_info, "field 'borrowerInfo'");
    target.borrowerInfo = finder.castView(view, R.id.borrower_info, "field 'borrowerInfo'");
    // The grid and image fields are bound like the text fields. The fragment later resizes the
    // grid in code, so its layout width is replaced after binding.
    view = finder.findRequiredView(source, R.id.image_grid, "field 'imageGrid'");
    target.imageGrid = finder.castView(view, R.id.image_grid, "field 'imageGrid'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.bottom_product_detail, "field 'bottomProductDetail'");
    target.bottomProductDetail = finder.castView(view, R.id.bottom_product_detail, "field 'bottomProductDetail'");
    view = finder.findRequiredView(source, R.id.text_image, "field 'textImage'");
    target.textImage = finder.castView(view, R.id.text_image, "field 'textImage'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order. Any field added to bind must
   * also be cleared here, or the fragment keeps a reference to the old view tree.
   */
  @Override public void unbind(T target) {
    target.type = null;
    target.tvName = null;
    target.account = null;
    target.statusTypeName = null;
    target.repayPattern = null;
    target.progress = null;
    target.borrowApr = null;
    target.tenderAccountMin = null;
    target.borrowPeriodName = null;
    target.addtime = null;
    target.styleTitle = null;
    target.raiseTerm = null;
    target.vouchOrg = null;
    target.borrowerInfo = null;
    target.imageGrid = null;
    target.image1 = null;
    target.bottomProductDetail = null;
    target.textImage = null;
  }
}
