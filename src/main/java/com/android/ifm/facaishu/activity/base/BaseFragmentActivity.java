/*
 * FragmentActivity counterpart of BaseActivity with the same steps. Subclasses call
 * onCreate(Bundle, int) to lock portrait, drop the title, inflate and bind their layout and
 * register with ActivityManager. onStart shows the loading state and calls loadData on every
 * start, and onResume registers with JPushReceiver. onDestroy cancels the request managers a
 * subclass stored in the fields, then unbinds.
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
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.receiver.JPushReceiver;
import com.android.ifm.facaishu.util.ViewUtil;
import com.android.ifm.facaishu.view.MultiStateView;
import com.android.ifm.facaishu.view.TitleView;

public abstract class BaseFragmentActivity extends FragmentActivity {
  @Nullable @Bind(value = R.id.multiStateView) public MultiStateView multiStateView;
  /**
   * Not assigned in this class; left for subclasses.
   */
  protected TitleView titleView;

  protected HttpManager httpManager; //网络请求
  protected ObtainListHttpManager obtainListHttpManager; //网络列表请求

  protected void onCreate(Bundle savedInstanceState, int resLayout) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
    // Must precede setContentView, because Android refuses window features once content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(resLayout);
    ButterKnife.bind(this);

    ActivityManager.getInstance().pushActivity(this);
  }



  @Override protected void onResume() {
    super.onResume();
    JPushReceiver.regist(this);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override protected void onStart() {
    super.onStart();
    if (multiStateView != null) {
      //首次加载进度条
      multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
      // The retry callback reruns loadData, the same method onStart calls.
      multiStateView.setOnMultiStateViewListener(new MultiStateView.onMultiStateViewListener() {
        @Override public void reLoad() {
          loadData();
        }
      });
    }
    // Translucent navigation is set only when the device reports both a hardware menu key and a
    // back key.
    if (ViewConfiguration.get(this).hasPermanentMenuKey()
        && KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
      ViewUtil.setNavigationTranslucent(this);
    }

    loadData();
  }

  protected abstract void loadData();

  @Override protected void onDestroy() {
    // Cancelling runs before unbind and super.onDestroy, while the activity is still intact.
    if (httpManager != null) {
      httpManager.cancel();
    }
    if (obtainListHttpManager != null) {
      obtainListHttpManager.cancel();
    }

    ButterKnife.unbind(this);
    super.onDestroy();
  }
}
