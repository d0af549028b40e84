/*
 * Connects NewsFriendListActivity's recyclerView field to the R.id.recyclerView view after the
 * base binder has bound the inherited fields, and clears that field again on unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.crazecoder.library.XRecyclerView;

public class NewsFriendListActivity$$ViewBinder<T extends NewsFriendListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // A missing view makes ButterKnife fail here with a message naming the field, instead of
        // leaving it null.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.<XRecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.recyclerView = null;
    }
}
