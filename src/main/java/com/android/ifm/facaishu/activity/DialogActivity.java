package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.StringUtil;

/**
 * 推送消息弹窗 (dialog-themed in the manifest): JPushReceiver opens it over MainActivity with a
 * notification's "title" and "news" when the push carries no page to open.
 */
public class DialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing "title" or "news" extra shows as empty text, not as "null".
        super.onCreate(savedInstanceState, R.layout.activity_dialog);
        ((TextView) findViewById(R.id.title)).setText(StringUtil.getNotNullString(getIntent().getStringExtra("title"), ""));
        ((TextView) findViewById(R.id.news)).setText(StringUtil.getNotNullString(getIntent().getStringExtra("news"), ""));
        // Finishes only this dialog; the screen under it stays.
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
