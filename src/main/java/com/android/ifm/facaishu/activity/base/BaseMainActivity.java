/*
 * Base for screens that, unlike BaseActivity, keep no request managers and register with no push
 * receiver. onCreate(Bundle, int) locks portrait, drops the title, inflates and binds the layout
 * and registers with ActivityManager. onStart sets the loading state with a retry that reruns
 * loadData, then calls loadData on every start. onDestroy calls super first and unbinds
 * afterwards.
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
import com.android.ifm.facaishu.util.ViewUtil;
import com.android.ifm.facaishu.view.MultiStateView;

public abstract class BaseMainActivity extends Activity {
  @Nullable @Bind(value = R.id.multiStateView) public MultiStateView multiStateView;

  protected void onCreate(Bundle savedInstanceState, int resLayout) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(resLayout);
    // Binding follows setContentView so the ids exist in the view tree.
    ButterKnife.bind(this);

    ActivityManager.getInstance().pushActivity(this);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override protected void onStart() {
    super.onStart();
    if (multiStateView != null) {
      //首次加载进度条
      multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
      multiStateView.setOnMultiStateViewListener(new MultiStateView.onMultiStateViewListener() {
        @Override public void reLoad() {
          loadData();
        }
      });
    }
    // Only devices reporting both a hardware menu key and a back key get translucent navigation.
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
