/*
 * Collects a feedback title and message and posts them to the server as an add_user_message
 * request tagged with the android agent, closing the screen on success. A text watcher shows the
 * clear icon only while the message box has text. Clicks on the surrounding layout or the message
 * area hide or show the soft keyboard through the InputMethodManager fetched in initView, which
 * must run before any click.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.OpinionFeedbackResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;

import java.util.Map;

public class OpinionFeedbackActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.title)
    ClearEditText titleCE;
    @Bind(R.id.sure_btn)
    CustomButton sureCB;
    @Bind(R.id.opinion)
    LinearLayout opinionLL;
    @Bind(R.id.content)
    EditText contentET;
    @Bind(R.id.delect)
    ImageView delectIV;
    @Bind(R.id.linearlayout)
    LinearLayout linearLayout;
    /**
     * Input method service used only by onClick to show or hide the keyboard for the message
     * field. The local manager in sendMessage is a different, unrelated variable.
     */
    private InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_opinion_feedback);
        initView();
        initAction();
    }

    @Override
    protected void loadData() {

    }

    private void initView() {
        manager = (InputMethodManager) contentET.getContext().getSystemService(INPUT_METHOD_SERVICE);
    }


    private void initAction() {
        contentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, including spaces, counts as text here, so whitespace alone still
                // shows the clear icon.
                if (s.length() > 0) {
                    delectIV.setVisibility(View.VISIBLE);
                } else {
                    delectIV.setVisibility(View.GONE);
                }
            }
        });
    }

    private void sendMessage() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "add_user_message");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // Both values are trimmed before sending, and onClick has already checked that neither is
        // blank.
        param.put("title", titleCE.getText().toString().trim());
        param.put("message", contentET.getText().toString().trim());
        param.put("agent", "android");

        HttpManager<OpinionFeedbackResponse> manager = new HttpManager<OpinionFeedbackResponse>(this) {
            @Override
            protected void onSuccess(OpinionFeedbackResponse resp) {
                // The result is trimmed before comparing, so a padded success still closes the
                // screen. Null or any other value shows error_remark and keeps the entered text.
                if (resp.getResult() != null && resp.getResult().trim().equals("success")) {
                    ToastManager.getInstance(OpinionFeedbackActivity.this).shortToast("提交成功");
                    OpinionFeedbackActivity.this.finish();
                } else {
                    ToastManager.getInstance(OpinionFeedbackActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(OpinionFeedbackActivity.this).shortToast(R.string.http_fail);
            }
        };

        manager.configClass(OpinionFeedbackResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    @OnClick({R.id.sure_btn, R.id.linearlayout,R.id.opinion,R.id.delect})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                // Either field being blank after trimming blocks the request and shows one toast
                // covering both fields.
                if(contentET.getText().toString().trim().length()==0||titleCE.getText().toString().trim().length()==0){
                    ToastManager.getInstance(this).shortToast("标题和内容不能为空");
                }else {
                    sendMessage();
                }
                break;
            case R.id.linearlayout:
                manager.hideSoftInputFromWindow(contentET.getWindowToken(), 0);
                break;
            case R.id.opinion:
                // Focus is requested first so the keyboard opens for the message box rather than
                // for whichever view held focus.
                contentET.requestFocus();
                manager.showSoftInput(contentET, 0);
                break;
            case R.id.delect:
                // Clearing fires the text watcher with length 0, which hides this clear icon
                // again.
                contentET.setText("");
                break;
            default:
                break;
        }
    }

}
