/*
 * Binds the eight share and navigation rows of BeeShareActivity to its fields and routes each
 * row's click to the matching handler method. bind runs the base binder first. Then, for each id,
 * it looks the view up, casts it into the field, and attaches a click listener that passes the
 * clicked view to the target's handler. unbind calls the base unbind and nulls the same eight
 * fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class BeeShareActivity$$ViewBinder<T extends BeeShareActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One local view variable is reused for every id, so each listener is attached right after its
    // own lookup and before the variable moves on to the next view.
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'shareWeixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // re-enables them, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the handler receives the view
        // that was actually clicked.
        target.shareWeixin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_py, "field 'weixinPy' and method 'shareWeixinCircle'");
    target.weixinPy = finder.castView(view, R.id.weixin_py, "field 'weixinPy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWeixinCircle(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sina, "field 'sina' and method 'shareSina'");
    target.sina = finder.castView(view, R.id.sina, "field 'sina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'shareQQ'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQQ(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq_zone, "field 'qqZone' and method 'shareQZone'");
    target.qqZone = finder.castView(view, R.id.qq_zone, "field 'qqZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQZone(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'shareSMS'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSMS(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.barcode, "field 'barcode' and method 'shareBarCode'");
    target.barcode = finder.castView(view, R.id.barcode, "field 'barcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareBarCode(p0);
      }
    });
    // The last row leads to the share-rule screen instead of sharing, but it is bound in the same
    // way as the share rows.
    view = finder.findRequiredView(source, R.id.bee_rule_btn, "field 'beeRuleBtn' and method 'gotoShareRule'");
    target.beeRuleBtn = finder.castView(view, R.id.bee_rule_btn, "field 'beeRuleBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShareRule(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the listeners stay on the views and keep a reference to
    // target until the views themselves are released.
    target.weixin = null;
    target.weixinPy = null;
    target.sina = null;
    target.qq = null;
    target.qqZone = null;
    target.phone = null;
    target.barcode = null;
    target.beeRuleBtn = null;
  }
}
