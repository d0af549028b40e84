package com.android.ifm.facaishu.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.constant.ConstantValue;
import com.android.ifm.facaishu.entity.UpData;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.util.StringUtil;

/**
 * 版本更新: opened by MainActivity (automatic check, "ingore" = "true") and AboutWeActivity (asked for,
 * "ingore" = "false") with the system/autoupdate reply as "data". Update downloads package_path
 * with the system's DownloadManager; "ignore this version" stores the version name under
 * ConstantValue.SP_INGORE, which MainActivity compares before showing this screen again.
 */
public class UpDataActivity extends BaseActivity {

    private UpData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_up_data);
        // Both openers pass "data", and everything below reads it.
        data = (UpData) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.version_name)).setText(getString(R.string.scr_update_version,
                StringUtil.getNotNullString(data.getVersion_name(), "")));
        ((TextView) findViewById(R.id.update_content)).setText(StringUtil.getNotNullString(data.getContent(), ""));

        findViewById(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
                // The download runs in the system service, so this screen can close at once.
                finish();
            }
        });

        // Only the automatic check offers to skip this version.
        View ignoreBtn = findViewById(R.id.ignore_btn);
        // The key is spelled "ingore" by both callers. Any other value, or none, leaves the button
        // as the layout has it.
        if ("true".equals(getIntent().getStringExtra("ingore"))) {
            ignoreBtn.setVisibility(View.VISIBLE);
        }
        ignoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored as is; MainActivity compares this string before showing the screen again.
                PreferenceManager.getDefaultSharedPreferences(UpDataActivity.this).edit()
                        .putString(ConstantValue.SP_INGORE, data.getVersion_name()).apply();
                finish();
            }
        });

        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Hands package_path to the system's download service, which shows the progress and the
     * finished file in the notifications.
     */
    private void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getPackage_path()));
        request.setTitle(getString(R.string.app_name));
        request.setDescription(StringUtil.getNotNullString(data.getVersion_name(), ""));
        // The package type lets the finished download open in the installer from its notification.
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows during the download and stays once it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        ToastManager.getInstance(this).shortToast(R.string.scr_update_downloading);
    }

    @Override
    protected void loadData() {

    }
}
