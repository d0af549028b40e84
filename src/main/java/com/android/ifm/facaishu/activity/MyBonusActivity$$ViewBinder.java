/*
 * Binds the bonus screen's title view, three amount text views and claim button onto the
 * activity's fields after the superclass binding, and nulls them on unbind. The claim button also
 * gets a click listener that calls the activity's onCLick, which is the method marked with
 * @OnClick for that id.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;

public class MyBonusActivity$$ViewBinder<T extends MyBonusActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.<TitleView>castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.bonus_total, "field 'bonus_total'");
        target.bonus_total = finder.<TextView>castView(view, R.id.bonus_total, "field 'bonus_total'");
        view = finder.findRequiredView(source, R.id.bonus_getted, "field 'bonus_getted'");
        target.bonus_getted = finder.<TextView>castView(view, R.id.bonus_getted, "field 'bonus_getted'");
        view = finder.findRequiredView(source, R.id.bonus_to_get, "field 'bonus_to_get'");
        target.bonus_to_get = finder.<TextView>castView(view, R.id.bonus_to_get, "field 'bonus_to_get'");
        // One lookup serves both the field and the click binding, so the description names both
        // and a missing view is reported against both.
        view = finder.findRequiredView(source, R.id.btn_get_bonus, "field 'btn_get_bonus' and method 'onCLick'");
        target.btn_get_bonus = finder.<TextView>castView(view, R.id.btn_get_bonus, "field 'btn_get_bonus'");
        // ButterKnife's DebouncingOnClickListener ignores a second click that comes right after
        // the first, so a fast double tap calls onCLick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                // target is final in the bind signature so this anonymous listener can use it.
                target.onCLick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.titleView = null;
        target.bonus_total = null;
        target.bonus_getted = null;
        target.bonus_to_get = null;
        // Only the fields are cleared; the click listener set in bind stays on the view.
        target.btn_get_bonus = null;
    }
}
