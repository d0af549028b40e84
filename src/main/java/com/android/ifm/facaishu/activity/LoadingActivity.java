/*
 * Launch screen. It shows a full-screen image, asks for external storage write permission on API
 * 23 and later when it is not granted, and then routes on after a delay. loadComplete runs either
 * straight from onCreate or from the permission result. It posts a delayed message to handler:
 * message 1 opens the guide screen on first launch, and message 2 opens the main screen.
 * getHomeData sends a separate request for one index entry and opens the main screen with that
 * data. Each route finishes this activity.
 */
package com.android.ifm.facaishu.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.HomeMainData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LoadingActivity extends BaseActivity {

    /**
     * Only what values 1 and 2 are handled. Calling finish after starting the next screen keeps
     * this one out of the back stack.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    IntentUtil.startActivity(LoadingActivity.this, SplashActivity.class);
                    finish();
                    break;
                case 2:
                    Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
                    //传递一个参数
                    intent.putExtra("first", "first");
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before content is shown, so the loading image covers the status bar area.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView iv = new ImageView(this);
        setContentView(iv);
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(mParams);
        // FIT_XY stretches the image to fill both width and height, without keeping its aspect
        // ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(R.drawable.home_loading).crossFade().into(iv);
        // Runtime permission requests exist only from API 23; on older versions routing starts at
        // once.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission
                (Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //请求写外部存储的权限
            String[] permissionsNeeded = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Request code 1 matches the check in onRequestPermissionsResult.
            requestPermissions(permissionsNeeded, 1);
        } else {
            loadComplete();
        }

    }

    /**
     * Asks the index query for one invest entry. On success, the list is cast to Serializable for
     * the intent extra, so the list the manager returns must be serializable.
     */
    private void getHomeData() {
        Map<String, Object> params = ParamUtil.getDefaultParamMap("borrow");
        params.put("q", "get_list_index");
        params.put("status_nid", "invest");
        params.put("query_type", "invest");
        params.put("limit", "1");
        obtainListHttpManager = new ObtainListHttpManager<HomeMainData>(this, multiStateView, null) {
            @Override
            protected void onSuccess(List<HomeMainData> data, int total_page, CarouselImageEntity carouselImageEntity) {

                Intent intent = new Intent(LoadingActivity.this, MainActivity.class);

                intent.putExtra("datas", (Serializable) data);
                intent.putExtra("imageEntity", carouselImageEntity);
                intent.putExtra("first", "first");
                startActivity(intent);
                finish();

            }
        };
        obtainListHttpManager.configClass(HomeMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), params);
    }

    /**
     * Empty, because this screen starts its work from onCreate.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        //requestCode是上面传入的常量
        if (requestCode == 1) {
            loadComplete();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        // Reports the resume and pause lifecycle to JPush alongside the base handling.
        JPushInterface.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();
    }

    private void loadComplete() {
        //首次启动延迟0.5秒进入引导页，否则延迟1秒进入主页
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isFirst", true)) {
            // The new Handler uses the calling thread's looper; onCreate and the permission
            // callback both run on the main thread, so the message is handled there.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(2);
                }
            }, 1000);
        }
    }
}
