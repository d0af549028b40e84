/*
 * Binds the views of the bee round configuration screen onto the activity's fields and sends their
 * clicks to the activity's onClick. bind first lets the base binder attach its own views. It then
 * looks up each required view by id in the source, casts it to the field's type and assigns it,
 * and four views also get a debounced click listener. unbind undoes this by nulling the same
 * fields after the base unbind, so the activity keeps no view references once it is released.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;

public class BeeRoundConfigurationActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.BeeRoundConfigurationActivity> extends com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the inherited views are in place before this screen's own
        // fields are filled.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description if the layout has no such id, so
        // every id below must exist in the source. castView likewise names the field when the
        // view's type does not match.
        view = finder.findRequiredView(source, R.id.product_name, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.product_name, "field 'tvProductName'");
        view = finder.findRequiredView(source, R.id.product_amount, "field 'tvProductAmount'");
        target.tvProductAmount = finder.castView(view, R.id.product_amount, "field 'tvProductAmount'");
        view = finder.findRequiredView(source, R.id.product_period, "field 'tvProductPeriod'");
        target.tvProductPeriod = finder.castView(view, R.id.product_period, "field 'tvProductPeriod'");
        view = finder.findRequiredView(source, R.id.bee_round_period, "field 'tvBeeRoundPeriod'");
        target.tvBeeRoundPeriod = finder.castView(view, R.id.bee_round_period, "field 'tvBeeRoundPeriod'");
        view = finder.findRequiredView(source, R.id.complete_bonus1, "field 'completeBonus1'");
        target.completeBonus1 = finder.castView(view, R.id.complete_bonus1, "field 'completeBonus1'");
        // The bee view is both stored in roundBtn and made clickable, which is why its description
        // names both the field and the method.
        view = finder.findRequiredView(source, R.id.bee, "field 'roundBtn' and method 'onClick'");
        target.roundBtn = finder.castView(view, R.id.bee, "field 'roundBtn'");
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap reaches onClick once. onClick then picks its branch by the view's id.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });

        view = finder.findRequiredView(source, R.id.etBuyAmountMin, "field 'etBuyAmountMin'");
        target.etBuyAmountMin = finder.castView(view, R.id.etBuyAmountMin, "field 'etBuyAmountMin'");
        view = finder.findRequiredView(source, R.id.etPacketTotalAmount, "field 'etPacketTotalAmount'");
        target.etPacketTotalAmount = finder.castView(view, R.id.etPacketTotalAmount, "field 'etPacketTotalAmount'");
        view = finder.findRequiredView(source, R.id.etPacketNum, "field 'etPacketNum'");
        target.etPacketNum = finder.castView(view, R.id.etPacketNum, "field 'etPacketNum'");
        view = finder.findRequiredView(source, R.id.one_packet_amount, "field 'one_packet_amount'");
        target.one_packet_amount = finder.castView(view, R.id.one_packet_amount, "field 'one_packet_amount'");
        view = finder.findRequiredView(source, R.id.layout_packet_rule, "field 'layout_packet_rule'");
        target.layout_packet_rule = finder.castView(view, R.id.layout_packet_rule, "field 'layout_packet_rule'");
        view = finder.findRequiredView(source, R.id.jt_indicator, "field 'jt_indicator'");
        target.jt_indicator = finder.castView(view, R.id.jt_indicator, "field 'jt_indicator'");
        view = finder.findRequiredView(source, R.id.tips, "field 'tipsTV'");
        target.tipsTV = finder.castView(view, R.id.tips, "field 'tipsTV'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        // The rule, licai and layout_see_packet_rule views are only made clickable and are never
        // stored, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rule, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.licai, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_see_packet_rule, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the fields assigned in bind are nulled here; the click listeners set in bind are
        // not removed.
        target.tvProductName = null;
        target.tvProductAmount = null;
        target.tvProductPeriod = null;
        target.tvBeeRoundPeriod = null;
        target.completeBonus1 = null;
        target.roundBtn = null;
        target.etBuyAmountMin = null;
        target.etPacketTotalAmount = null;
        target.etPacketNum = null;
        target.one_packet_amount = null;
        target.layout_packet_rule = null;
        target.jt_indicator = null;
        target.tipsTV = null;
        target.radioGroup = null;
    }
}
