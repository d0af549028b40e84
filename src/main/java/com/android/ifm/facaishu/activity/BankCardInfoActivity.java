/*
 * Shows bank card info and, when the add-card row is tapped, opens the add-card screen with the
 * balance string this screen received in its own intent.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;

/**
 * 银行卡信息界面
 */
public class BankCardInfoActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_bank_card_info);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.ll_add_bank_card)
    public void onClick(View view){
        // The balance is forwarded unchanged, whatever getIntentString returns for it.
        String balance=IntentUtil.getIntentString(this, "balance");
        IntentUtil.startActivity(this, AddBankCardActivity.class,"balance",balance);
    }
}
