/*
 * Binds the friend-list screen's views for ButterKnife. After the base binder runs, it finds the
 * list and the search field by id and casts them into the activity's fields. It routes
 * search-button taps to the activity's onClick through a debouncing listener. Unbind clears the
 * same two fields after the base unbind.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;

public class FacaishuFriendListActivity$$ViewBinder<T extends FacaishuFriendListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.search_edt, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.search_edt, "field 'searchEdt'");
    // The search button has no field of its own. It is looked up only so the click listener can be
    // attached, and findRequiredView fails binding if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.search_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    // Only fields are cleared here; the listener set in bind stays on the button view.
    target.searchEdt = null;
  }
}
