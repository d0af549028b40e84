/*
 * Connects the bee share fragment's layout to its click handlers for ButterKnife. bind first runs
 * the base binder, then looks up eight required views by id. It gives each view a debouncing
 * listener that calls the matching target method with the clicked view. The type parameter limits
 * the target to BeeShareFragment or a subclass, so each handler call is checked against that
 * class. unbind only delegates, because bind stores no view in a field, and the listeners set here
 * stay on the views.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder;

public class BeeShareFragment$$ViewBinder<T extends com.android.ifm.facaishu.activity.fragment.BeeShareFragment> extends BaseFragment$$ViewBinder<T> {
    /**
     * target is final because every anonymous listener below captures it, and source is the root
     * the finder searches. The base binder runs before this fragment's own listeners are added.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so every id used here must exist there. The single view variable is reused for each
        // lookup.
        view = finder.findRequiredView(source, R.id.weixin, "method 'shareWeixin'");
        // The debouncing listener drops a click that arrives before ButterKnife re-enables clicks
        // on the main thread, so a fast double tap calls shareWeixin only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shareWeixin(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.weixin_py, "method 'shareWeixinCircle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shareWeixinCircle(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sina, "method 'shareSina'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shareSina(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.qq, "method 'shareQQ'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shareQQ(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.qq_zone, "method 'shareQZone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shareQZone(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone, "method 'shareSMS'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shareSMS(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.barcode, "method 'shareBarCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shareBarCode(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bee_rule_btn, "method 'gotoShareRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.gotoShareRule(p0);
            }
        });
    }

    /**
     * There is nothing to clear beyond the base binder, since bind assigned no field of the
     * target.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

    }
}
