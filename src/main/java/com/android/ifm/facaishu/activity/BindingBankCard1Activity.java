/*
 * Shows the first bank-card binding screen, whose add-card button opens the second binding step.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;

public class BindingBankCard1Activity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_binding_bank_card_1);
    }

    @Override
    protected void loadData() {

    }

    /**
     * onClick is both the bound handler for add_bank_card and the View.OnClickListener method, and
     * it ignores which view was clicked.
     */
    @OnClick(R.id.add_bank_card)
    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(this, BindingBankCard2Activity.class);
    }
}
