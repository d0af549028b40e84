/*
 * Binds the bank card list screen's recycler view and title bar after running the base binder,
 * casting each found view to XRecyclerView and TitleView; unbind clears both after the base
 * unbind. findRequiredView fails if either id is missing, so the layout must declare both ids with
 * those widget types.
 */
package com.android.ifm.facaishu.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity$$ViewBinder;
import com.android.ifm.facaishu.view.TitleView;
import com.crazecoder.library.XRecyclerView;

public class BankCardListActivity$$ViewBinder<T extends com.android.ifm.facaishu.activity.BankCardListActivity>
  extends BaseActivity$$ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = ((XRecyclerView)finder.castView(view, R.id.recyclerView, "field 'recyclerView'"));
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = ((TitleView)finder.castView(view, R.id.titleView, "field 'titleView'"));
  }

  public void unbind(T target)
  {
    super.unbind(target);
    target.recyclerView = null;
    target.titleView = null;
  }
}
