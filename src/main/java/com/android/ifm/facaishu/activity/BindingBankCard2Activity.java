/*
 * Shows the second bank-card binding screen; unlike the first step, it calls the one-argument base
 * onCreate and sets its layout itself.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;

public class BindingBankCard2Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_bank_card_2);
    }

    @Override
    protected void loadData() {

    }

}
