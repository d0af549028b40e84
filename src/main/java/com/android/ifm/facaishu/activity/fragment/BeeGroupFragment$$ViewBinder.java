/*
 * Binds the four views BeeGroupFragment needs on top of what BaseFragment$$ViewBinder binds: the
 * list, the side bar, the dialog TextView and the search box. Each is required, so a layout
 * missing any of these ids throws during bind, with the quoted field name in the message.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment$$ViewBinder;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.SideBar;

public class BeeGroupFragment$$ViewBinder<T extends BeeGroupFragment>
    extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base fields are bound first, and unbind likewise clears the base fields before the
    // subclass fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.country_lvcountry, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.country_lvcountry, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidrbar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'mClearEditText'");
    target.mClearEditText =
        finder.castView(view, R.id.filter_edit, "field 'mClearEditText'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.sortListView = null;
    target.sideBar = null;
    target.dialog = null;
    target.mClearEditText = null;
  }
}
