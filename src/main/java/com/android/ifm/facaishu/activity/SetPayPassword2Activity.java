/*
 * Second step of setting a payment password: the user retypes the digits, and the update request
 * is sent only when they match the first entry. initView loads the first entry and the resource
 * tag from the intent, plus a stored login password from default shared preferences. initAction
 * ties the grid's length to the next button's state and click. On a success result the screen
 * opens UserCenterActivity if the flow started there. Otherwise it shows the server's error text
 * and resets the entry.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.JudgeSetPayPasswordResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.CustomButton;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.Map;

public class SetPayPassword2Activity extends BaseActivity {
    @Bind(R.id.password)
    GridPasswordView passwordGP;
    @Bind(R.id.next_btn)
    CustomButton nextBtnCB;
    /**
     * Stored login password, sent as oldpassword in the update request.
     */
    private String registPassword;
    private String password1;
    private String resource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_set_pay_password_2);
        initView();
        initAction();
    }

    private void initView() {
        registPassword = PreferenceManager.getDefaultSharedPreferences(SetPayPassword2Activity.this).getString("login_pwd", "defaultname");
        resource = IntentUtil.getIntentBundle(SetPayPassword2Activity.this).getString("resource");
        password1 = IntentUtil.getIntentBundle(SetPayPassword2Activity.this).getString("password1");
    }

    private void initAction() {
        passwordGP.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {
                // Keeps the next button enabled only at exactly six digits; for example, deleting
                // one digit from "123456" leaves five and disables it again.
                if (psw.length() != 6) {
                    nextBtnCB.setEnabled(false);
                } else {
                    nextBtnCB.setEnabled(true);
                }
            }

            @Override
            public void onMaxLength(final String psw) {
                // The click listener is attached only once the grid has been filled, and each
                // later fill replaces it, so a click always compares the latest full entry.
                nextBtnCB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only password1 is trimmed, and psw from the grid is compared as it is; a
                        // mismatch empties the grid and shows a toast.
                        if (password1.trim().equals(psw)) {
                            getData(psw);
                        } else {
                            passwordGP.clearPassword();
                            ToastManager.getInstance(SetPayPassword2Activity.this).shortToast("密码不一致");
                        }
                    }
                });
            }
        });
    }

    private void getData(String psw) {
        // Builds the "users" module's update_paypassword_without_oldpassword request; user_id
        // falls back to an empty string when none is stored.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "update_paypassword_without_oldpassword");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(SetPayPassword2Activity.this).getString("user_id", ""));
        param.put("paypassword", psw);
        param.put("oldpassword", registPassword);

        HttpManager<JudgeSetPayPasswordResponse> manager = new HttpManager<JudgeSetPayPasswordResponse>(SetPayPassword2Activity.this) {
            @Override
            protected void onSuccess(JudgeSetPayPasswordResponse resp) {
                // A null result or any result other than "success" counts as failure; trim lets
                // surrounding whitespace around "success" still pass.
                if (resp.getResult() != null && resp.getResult().trim().equals("success")) {
                    // Any other resource value leaves the user on this screen after a successful
                    // update.
                    if (resource.equals("UserCenterActivity")) {
                        IntentUtil.startActivity(SetPayPassword2Activity.this, UserCenterActivity.class);
                    }

                } else {
                    passwordGP.clearPassword();
                    // The grid was just cleared, so the button is disabled to match the six-digit
                    // rule in onChanged.
                    nextBtnCB.setEnabled(false);
                    ToastManager.getInstance(SetPayPassword2Activity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                // onFail only shows the generic failure toast and leaves the grid and button as
                // they are.
                ToastManager.getInstance(SetPayPassword2Activity.this).shortToast(R.string.http_fail);

            }
        };

        manager.configClass(JudgeSetPayPasswordResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Nothing on this screen needs reloading.
     */
    @Override
    protected void loadData() {

    }
}
