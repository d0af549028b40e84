/*
 * FragmentActivity base for screens that host fragments, with no request managers or push
 * registration. onCreate(Bundle, int) locks portrait, drops the title, inflates and binds the
 * layout and registers with ActivityManager. onStart calls loadData on every start. Only while
 * isShowLoad is true and the layout has multiStateView does it first show the loading state and
 * set a retry that reruns loadData.
 */
package com.android.ifm.facaishu.activity.base;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.manager.ActivityManager;
import com.android.ifm.facaishu.util.ViewUtil;
import com.android.ifm.facaishu.view.MultiStateView;
import com.android.ifm.facaishu.view.TitleView;

/**
 * 承载Fragment 的大Activity
 */
public abstract class BaseMainFragmentActivity extends FragmentActivity {
  @Nullable @Bind(value = R.id.multiStateView) public MultiStateView multiStateView;
  /**
   * Not assigned here; left for subclasses.
   */
  protected TitleView titleView;
  /**
   * Set to false before onStart to skip the loading state and the retry hook; loadData is called
   * either way.
   */
  protected boolean isShowLoad = true;

  protected void onCreate(Bundle savedInstanceState, int resLayout) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(resLayout);
    ButterKnife.bind(this);

    ActivityManager.getInstance().pushActivity(this);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override protected void onStart() {
    super.onStart();
    if (multiStateView != null && isShowLoad) {
      //首次加载进度条
      multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
      multiStateView.setOnMultiStateViewListener(new MultiStateView.onMultiStateViewListener() {
        @Override public void reLoad() {
          loadData();
        }
      });
    }
    if (ViewConfiguration.get(this).hasPermanentMenuKey()
        && KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
      ViewUtil.setNavigationTranslucent(this);
    }

    loadData();
  }

  protected abstract void loadData();

  @Override protected void onDestroy() {
    super.onDestroy();
    ButterKnife.unbind(this);
  }
}
