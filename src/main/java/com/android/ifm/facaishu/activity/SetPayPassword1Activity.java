/*
 * First step of setting a payment password. Once the grid is full, the entered digits and the
 * caller-supplied "resource" tag are forwarded to SetPayPassword2Activity for confirmation.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.util.IntentUtil;
import com.jungly.gridpasswordview.GridPasswordView;

public class SetPayPassword1Activity extends BaseActivity {
    @Bind(R.id.password)
    GridPasswordView passwordViewGW;
    private String resource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_set_pay_password_1);
        // resource is passed through unchanged so the second step can decide where to go after
        // success.
        resource = IntentUtil.getIntentBundle(this).getString("resource");
        initAction();
    }

    private void initAction() {
        passwordViewGW.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {

            }

            @Override
            public void onMaxLength(String psw) {
                // Fires only when the grid reaches its maximum length, so a partial entry never
                // advances to the next step.
                Bundle bundle = new Bundle();
                bundle.putString("password1", psw);
                bundle.putString("resource", resource);
                IntentUtil.startActivity(SetPayPassword1Activity.this, SetPayPassword2Activity.class, bundle);
            }
        });
    }


    @Override
    protected void loadData() {
        // Empties the grid whenever the base class calls this hook, so an earlier entry is not
        // left showing.
        passwordViewGW.clearPassword();
    }

}
