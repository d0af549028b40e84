/*
 * Binds R.id.recyclerView to TransactionRecordActivity's lower-case recyclerview field after the
 * base binder runs, so a missing view makes binding fail. On unbind it nulls that field after the
 * base fields.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.crazecoder.library.XRecyclerView;

public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerview'");
    target.recyclerview = finder.<XRecyclerView>castView(view, R.id.recyclerView, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerview = null;
  }
}
