package com.android.ifm.facaishu.activity;

import android.os.Bundle;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * 重置支付密码 step 1: the new 6-digit pay password, reached when none is set yet (buy screens), after
 * the old one was checked, or after an SMS check. Step 2 is SetPayPassword2Activity, which asks for
 * it again and sends it with users/update_paypassword_without_oldpassword; its "resource" decides
 * where it goes on success, and "UserCenterActivity" is the one place it knows.
 */
public class ResetPayPassword1Activity extends BaseActivity {

    private GridPasswordView passwordGP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_reset_pay_password_1);
        passwordGP = (GridPasswordView) findViewById(R.id.password);
        initAction();
    }

    private void initAction() {
        passwordGP.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {

            }

            @Override
            public void onMaxLength(String psw) {
                Bundle bundle = new Bundle();
                bundle.putString("password1", psw);
                // Fixed whatever route led here, so step 2 always goes to the user centre on
                // success.
                bundle.putString("resource", "UserCenterActivity");
                IntentUtil.startActivity(ResetPayPassword1Activity.this, SetPayPassword2Activity.class, bundle);
            }
        });
    }

    /**
     * Runs on every start, so coming back from step 2 asks for the password afresh.
     */
    @Override
    protected void loadData() {
        passwordGP.clearPassword();
    }
}
