/*
 * Binds the list's recycler view and title bar into ActionCenterActivity after the base binding,
 * and fails if either id is missing from the layout. unbind clears both fields after the base
 * unbinding.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;
import com.crazecoder.library.XRecyclerView;

public class ActionCenterActivity$$ViewBinder<T extends ActionCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewRV'");
    target.recyclerViewRV = finder.castView(view, R.id.recyclerView, "field 'recyclerViewRV'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerViewRV = null;
    target.titleView = null;
  }
}
