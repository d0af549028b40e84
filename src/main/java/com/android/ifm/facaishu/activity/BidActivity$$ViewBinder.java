/*
 * Wires BidActivity's views to its fields. bind first lets the parent binder handle the base-class
 * fields. It then looks up each view by resource id through ButterKnife's Finder, casts it to the
 * field's declared type and stores it on the target. The product-info and buy views also get a
 * click listener that forwards to the activity's onClick. unbind mirrors this: the parent clears
 * its fields, then every field set here is nulled, so the fields are only usable between the two
 * calls.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class BidActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.BidActivity> extends com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so base-class fields are in place before this class's own fields are
    // set; unbind keeps the same parent-first order.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // every view listed here must exist in the layout; castView then converts it to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.estimate_money, "field 'estimateMoney'");
    target.estimateMoney = finder.castView(view, R.id.estimate_money, "field 'estimateMoney'");
    view = finder.findRequiredView(source, R.id.bid_account, "field 'bidAccount'");
    target.bidAccount = finder.castView(view, R.id.bid_account, "field 'bidAccount'");
    view = finder.findRequiredView(source, R.id.tender_account_min, "field 'tenderAccountMin'");
    target.tenderAccountMin = finder.castView(view, R.id.tender_account_min, "field 'tenderAccountMin'");
    view = finder.findRequiredView(source, R.id.my_money, "field 'myMoney'");
    target.myMoney = finder.castView(view, R.id.my_money, "field 'myMoney'");
    view = finder.findRequiredView(source, R.id.red_packet_count, "field 'redPacketCount'");
    target.redPacketCount = finder.castView(view, R.id.red_packet_count, "field 'redPacketCount'");
    view = finder.findRequiredView(source, R.id.use_packet, "field 'usePacket'");
    target.usePacket = finder.castView(view, R.id.use_packet, "field 'usePacket'");
    view = finder.findRequiredView(source, R.id.tender_account_min_tip, "field 'tenderAccountMinTip'");
    target.tenderAccountMinTip = finder.castView(view, R.id.tender_account_min_tip, "field 'tenderAccountMinTip'");
    view = finder.findRequiredView(source, R.id.recharge, "field 'recharge'");
    target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
    view = finder.findRequiredView(source, R.id.type_name, "field 'productTypeName'");
    target.productTypeName = finder.castView(view, R.id.type_name, "field 'productTypeName'");
    // The description names both the field and onClick because this one lookup serves both the
    // assignment and the listener attached below.
    view = finder.findRequiredView(source, R.id.product_info, "field 'productInfo' and method 'onClick'");
    target.productInfo = finder.castView(view, R.id.product_info, "field 'productInfo'");
    // DebouncingOnClickListener suppresses rapid repeated clicks; doClick hands the clicked view
    // through so onClick can switch on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.money_name_tag, "field 'money_name_tag'");
    target.money_name_tag = finder.castView(view, R.id.money_name_tag, "field 'money_name_tag'");
    view = finder.findRequiredView(source, R.id.tender_account_min_view, "field 'tender_account_min_view'");
    // No castView call is needed here because the field is declared as a plain View.
    target.tender_account_min_view = view;
    view = finder.findRequiredView(source, R.id.packet_icon, "field 'packetIcon'");
    target.packetIcon = finder.castView(view, R.id.packet_icon, "field 'packetIcon'");
    view = finder.findRequiredView(source, R.id.packet_remark, "field 'packetRemark'");
    target.packetRemark = finder.castView(view, R.id.packet_remark, "field 'packetRemark'");
    view = finder.findRequiredView(source, R.id.id_packet_tip, "field 'mLLPacketTip'");
    target.mLLPacketTip = finder.castView(view, R.id.id_packet_tip, "field 'mLLPacketTip'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field bound in bind is nulled here so the activity keeps no view references after
    // unbinding.
    target.titleView = null;
    target.estimateMoney = null;
    target.bidAccount = null;
    target.tenderAccountMin = null;
    target.myMoney = null;
    target.redPacketCount = null;
    target.usePacket = null;
    target.tenderAccountMinTip = null;
    target.recharge = null;
    target.productTypeName = null;
    target.productInfo = null;
    target.buy = null;
    target.money_name_tag = null;
    target.tender_account_min_view = null;
    target.packetIcon = null;
    target.packetRemark = null;
    target.mLLPacketTip = null;
  }
}
