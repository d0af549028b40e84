/*
 * Base class for portrait, title-less screens that supply their layout id and a loadData method.
 * Subclasses call onCreate(Bundle, int), which sets up the window, inflates and binds the layout
 * and registers the activity with ActivityManager. onStart then shows the loading state and calls
 * loadData on every start, and onResume registers with JPushReceiver. onDestroy cancels any
 * request manager stored in the two fields before unbinding.
 */
package com.android.ifm.facaishu.activity.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public abstract class BaseActivity extends Activity {
  @Nullable @Bind(value = R.id.multiStateView) public MultiStateView multiStateView;

  protected HttpManager httpManager; //网络请求
  protected ObtainListHttpManager obtainListHttpManager; //网络列表请求

  /**
   * requestWindowFeature must come before setContentView, because Android rejects window features
   * once content is set. bind must follow setContentView so the ids can be found.
   */
  protected void onCreate(Bundle savedInstanceState, int resLayout) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(resLayout);
    ButterKnife.bind(this);

    // Registers this activity with the app-wide stack, which drops the screens that have finished.
    ActivityManager.getInstance().pushActivity(this);
  }

 

  @Override protected void onResume() {
    super.onResume();
    JPushReceiver.regist(this);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override protected void onStart() {
    super.onStart();
    // multiStateView is null for layouts without it; such screens get no loading state or retry
    // hook, but loadData still runs.
    if (multiStateView != null) {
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

    // Runs on each start, so coming back to the screen fetches the data again.
    loadData();
  }

  protected abstract void loadData();

  @Override protected void onDestroy() {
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
