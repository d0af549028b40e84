/*
 * Binds the exchange record screen's list and title bar to the activity's fields after the base
 * binder has run, and nulls both on unbind. Both views are looked up as required, so a layout
 * missing either id fails when the screen is bound. The list is an XRecyclerView, which supplies
 * the pull-to-refresh and load-more callbacks the activity uses.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;
import com.crazecoder.library.XRecyclerView;

public class ExchangeRecordListActivity$$ViewBinder<T extends ExchangeRecordListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.titleView = null;
  }
}
