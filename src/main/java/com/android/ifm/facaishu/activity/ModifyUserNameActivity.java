/*
 * Lets the user change their nickname. onCreate fills the edit field with the "nick" string from
 * the intent. The title's left button closes the screen and its right button checks the input
 * before calling getData. getData posts q=update_user_nickname with the saved user id and the
 * field text to the "users" module. A trimmed result of "success" opens UserInfoActivity and
 * closes this screen. Any other result shows the server's error remark, and a network failure
 * shows the generic failure string.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.ModifyUserNameResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.TitleView;

import java.util.Map;

public class ModifyUserNameActivity extends BaseActivity {
    @Bind(R.id.titleView)
    TitleView titleView;

    @Bind(R.id.nick_name)
    ClearEditText nickNameTV;
    private static boolean charlength = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_modify_username);

        nickNameTV.setText(IntentUtil.getIntentString(ModifyUserNameActivity.this, "nick"));
        titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick(Button rightButton) {

                // The empty check uses the untrimmed text, so input made only of spaces gets past
                // it and is caught by the length check below.
                if (nickNameTV.getText().toString().length() == 0) {
                    ToastManager.getInstance(ModifyUserNameActivity.this).shortToast("请输入昵称");

                } else {
                    // The length is measured after trimming: " a " trims to "a", which is length 1
                    // and is rejected. Only the lower limit of 2 is checked here.
                    if (nickNameTV.getText().toString().trim().length() < 2) {
                        ToastManager.getInstance(ModifyUserNameActivity.this).shortToast("字符长度为2-20,请重新输入");
                    } else {
                        if (nickNameTV.getText() == null) {

                        } else {
                            getData();
                        }

                    }
                }


            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void getData() {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "update_user_nickname");
        map.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        // The text is sent untrimmed, so " ab " is posted with its spaces.
        map.put("nickname", nickNameTV.getText().toString());
        HttpManager<ModifyUserNameResponse> listHttpManager = new HttpManager<ModifyUserNameResponse>(ModifyUserNameActivity.this) {
            @Override
            protected void onSuccess(ModifyUserNameResponse resp) {

                // A null result, or any value other than "success" after trimming, is treated as
                // an error and shows the server's error_remark.
                if (resp.getResult() == null || !resp.getResult().trim().equals("success")) {
                    ToastManager.getInstance(ModifyUserNameActivity.this).shortToast(resp.getError_remark());
                } else {
                    // On success UserInfoActivity is started before this screen finishes, so the
                    // user lands on it.
                    IntentUtil.startActivity(ModifyUserNameActivity.this, UserInfoActivity.class);
                    ModifyUserNameActivity.this.finish();
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(ModifyUserNameActivity.this).shortToast(R.string.http_fail);
            }
        };
        listHttpManager.configClass(ModifyUserNameResponse.class);
        listHttpManager.post(HttpUrl.getBaseUrl(), map);

    }

}
