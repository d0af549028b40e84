/*
 * Shows the assets report layout through BaseActivity's onCreate and loads no data of its own.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;

public class AssetsReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_assets_report);
    }

    @Override
    protected void loadData() {

    }
}
