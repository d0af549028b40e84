/*
 * Shows the activity_my_experience layout through the base class's layout-taking onCreate
 * overload, with nothing to load.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;

public class MyExperienceActivity extends BaseActivity {

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState, R.layout.activity_my_experience);
    }
}
