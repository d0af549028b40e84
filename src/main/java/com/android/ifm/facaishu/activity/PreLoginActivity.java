/*
 * Entry screen for signing in by phone number. On load it fetches a notice: the notice text
 * becomes a link label, and its page_url is kept for later. Typing mirrors the number into a
 * preview text. Pressing next checks the number's format, asks the server about the number, and
 * opens either LoginActivity or RegistActivity depending on the result.
 */
package com.android.ifm.facaishu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.PreLoginNoticeEntity;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;

import java.util.List;
import java.util.Map;

/**
 * 登录页
 *
 */
public class PreLoginActivity extends BaseActivity {

    @Bind(R.id.next)
    CustomButton nextBtn;

    @Bind(R.id.login_number)
    ClearEditText login_number;

    @Bind(R.id.phone)
    TextView phoneNum;

    @Bind(R.id.notice)
    TextView mNoticeTextView;

    /**
     * URL from the notice response. It stays null until getList succeeds, and the notice click
     * does nothing while it is null or empty.
     */
    private String registBonusUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_login_pre);
        MyApplication.getInstance().addLoginLineActivity(this);
        MyApplication.getInstance().addRegistLineActivity(this);
        MyApplication.getInstance().addModifyPasswordLineActivity(this);
        initView();
        initAction();
    }

    private void initView() {
    }

    private void getList(){
        Map<String, Object> param = ParamUtil.getDefaultParamMap("articles");
        param.put("q", "get_page_one");
        // No list view is passed because the result only fills the notice text.
        ObtainListHttpManager<PreLoginNoticeEntity> mgr = new ObtainListHttpManager<PreLoginNoticeEntity>
                (this, multiStateView, null) {
            @Override
            protected void onSuccess(List<PreLoginNoticeEntity> datas, int total_page, CarouselImageEntity carouselImageEntity) {
                // Only the first returned entry is used, and its contents get ">>" appended, so
                // "abc" shows as "abc>>".
                mNoticeTextView.setText(String.format("%s>>",datas.get(0).getContents()));
                registBonusUrl = datas.get(0).getPage_url();
            }
        };
        mgr.showError(false);
        mgr.configClass(PreLoginNoticeEntity.class);
        mgr.get(HttpUrl.getBaseUrl(), param);
    }


    private void initAction() {
        login_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that is empty or only spaces hides the preview. Anything else shows the
                // untrimmed text as typed.
                if (editable.toString().trim().equals("")) {
                    phoneNum.setVisibility(View.GONE);
                } else {
                    phoneNum.setVisibility(View.VISIBLE);
                    phoneNum.setText(editable.toString());
                }
            }
        });
    }

    @OnClick({R.id.next, R.id.notice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // This local phoneNum shadows the phoneNum TextView field for the rest of this
                // case.
                String phoneNum = login_number.getTextString().trim();
                // An invalid number sets an error on the input and sends no request.
                if (!StringUtil.isMobileNO(phoneNum)) {
                    login_number.setError("手机号格式有误");
                    return;
                }
                validateRegist(phoneNum);
                break;
            case R.id.notice:
                if (registBonusUrl != null && !registBonusUrl.equals("")) {
                    IntentUtil.startActivity(this, ActionDetailActivity.class, "weburl", registBonusUrl);
                }
                break;
        }
    }

    private void validateRegist(final String phoneNum) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("phone");
        param.put("q", "check_new_phone");
        param.put("phone", phoneNum);
        HttpManager<LoginResponse> mgr = new HttpManager<LoginResponse>(this) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                // A result of "success" opens LoginActivity, forwarding activity_tag (0 if absent)
                // and borrow_nid from this screen's intent and setting the static
                // LoginActivity.loginName. Any other result opens RegistActivity with the number
                // as login_name.
                if (resp.getResult().equals("success")) {
                    Bundle b = new Bundle();
                    b.putInt("activity_tag", getIntent().getIntExtra("activity_tag", 0));
                    LoginActivity.loginName = phoneNum;
                    b.putString("borrow_nid", getIntent().getStringExtra("borrow_nid"));
                    IntentUtil.startActivity(PreLoginActivity.this, LoginActivity.class, b);

                } else {
                    Intent intent = new Intent(PreLoginActivity.this, RegistActivity.class);
                    intent.putExtra("login_name", phoneNum);
                    startActivity(intent);
                }
            }

            @Override
            protected void onFail() {
                // A network failure only shows the http_fail toast, and no screen is opened.
                ToastManager.getInstance(PreLoginActivity.this).shortToast(R.string.http_fail);
            }
        };
        mgr.configClass(LoginResponse.class);
        mgr.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Base-class load hook, which here only requests the notice.
     */
    @Override
    protected void loadData() {
        getList();
    }

}
