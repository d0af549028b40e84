/*
 * Lets the user transfer part of a held investment. The chosen holding arrives as a serialized
 * record in the intent bundle, and its name, maximum, rate, period and fee are shown. As the user
 * types, the amount field is capped at the record's remaining wait amount. Tapping invest checks
 * the amount against the same cap, then sends a change_add request, and the reply is shown in a
 * dialog. data is loaded in onCreate before the text watcher or the click handler can read it.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.MyCreditAssignmentListMainData;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.DialogUtil;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.MultiStateView;

import java.util.Map;

/**
 * 债券转让界面
 */
public class AssignmentActivity extends BaseActivity {

    /**
     * Holding being assigned, read from the intent in getDetail; the watcher, validate and assign
     * all read its wait amount or tender id.
     */
    private MyCreditAssignmentListMainData data;
    @Bind(R.id.tv_product_name)
    TextView mProductNameTextView;//产品名称
    @Bind(R.id.tv_max_assignment_price)
    TextView mMaxAssignmentPriceTextView;//最大可转让金额
    @Bind(R.id.borrow_apr)
    TextView mBorrowAprTextView;//年化收益
    @Bind(R.id.borrow_period_name)
    TextView mBorrowPeriodNameTextView;//期限
    @Bind(R.id.fee)
    TextView mAssignmentFeeTextView;//转让费
    /**
     * Amount to assign, typed by the user and kept by the watcher at or below the holding's
     * remaining wait amount.
     */
    @Bind(R.id.seekbar_account)
    ClearEditText seekbar_account;
    /**
     * Kept as a field so the button listeners created together with the dialog can dismiss it.
     */
    private AlertDialog mAssignResultDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData writes into the bound views right after this call, so they must be set by the
        // time it returns.
        super.onCreate(savedInstanceState, R.layout.activity_assignment);
        initData();
        initAction();
        // Registers this screen in the application's bid-flow list; the success dialog later calls
        // finishBidLineActivities on that list.
        MyApplication.getInstance().addBidLineActivity(this);
    }

    private void initAction() {
        seekbar_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-blank input other than "." alone is checked; any other value that isn't
                // a plain number makes parseDouble throw here.
                if (!s.toString().trim().equals("") && !s.toString().trim().equals(".")) {
                // Caps the amount: with a wait amount of 500, typing 600 replaces the text with
                // 500.00 and moves the cursor to its end. setText runs this watcher again, but
                // 500.00 is not above 500, so the second pass only sets the cursor and does not
                // loop.
                if (Double.parseDouble(s.toString()) > Double.parseDouble(data.getRecover_account_wait())) {
                    seekbar_account.setText(String.format("%.2f", Double.parseDouble(data.getRecover_account_wait())));
                    seekbar_account.setSelection(String.format("%.2f", Double.parseDouble(data.getRecover_account_wait())).length());
                } else {
                  // Keeps the cursor at the end after each accepted edit.
                  seekbar_account.setSelection(s.toString().length());
                }
                }
            }
        });
    }

    private void initData() {
       getDetail();
    }

    private void getDetail() {
        // The caller must put a MyCreditAssignmentListMainData under the key data; if it is
        // absent, data is null and the next line throws.
        data = (MyCreditAssignmentListMainData) IntentUtil.getIntentBundle(this).getSerializable("data");
        mProductNameTextView.setText(data.getBorrow_name());
        // The maximum and the fee get the 元 suffix; the rate and the period are shown as received.
        mMaxAssignmentPriceTextView.setText(String.format("%s元", data.getChange_account_all()));
        mBorrowAprTextView.setText(String.format("%s", data.getBorrow_apr()));
        mBorrowPeriodNameTextView.setText(data.getBorrow_period_name());
        mAssignmentFeeTextView.setText(String.format("%s元",data.getChange_fee()));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @OnClick(R.id.tv_invest)
    public void onClick(View view) {
        // The request is sent only when validate accepts the amount; otherwise validate has
        // already set an error on the field.
        if (validate()) {
            assign();
        }
    }

    private void assign() {
        // Borrow-module request: q selects change_add, user_id comes from default shared
        // preferences (empty string if unset), and tender_id ties the request to this holding.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "change_add");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // validate has already rejected blank text and a lone dot, so parsing the field here sees
        // the same text that passed the cap check.
        param.put("account", Double.parseDouble(seekbar_account.getTextString()));
        param.put("tender_id", data.getTender_id());
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse resp) {
                String res = resp.getResult();
                if (res != null) {
                    // On success the dialog's button closes the bid-flow screens and opens the
                    // assignment list with source set to AssignmentActivity; on error it shows the
                    // server's error_remark and only dismisses.
                    switch (res) {
                        case "success":
                            mAssignResultDialog = DialogUtil.createDialog(AssignmentActivity.this,
                                    R.layout.dialog_bid_success, R.id.bid_result, "转让成功",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mAssignResultDialog.dismiss();
                                            MyApplication.getInstance().finishBidLineActivities();
                                            IntentUtil.startActivity(AssignmentActivity.this, MyCreditAssignmentListActivity.class, "source", "AssignmentActivity");
                                        }
                                    });
                            break;
                        case "error":
                            mAssignResultDialog = DialogUtil.createDialog(AssignmentActivity.this,
                                    R.layout.dialog_bid_fail, R.id.bid_result, resp.getError_remark(),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mAssignResultDialog.dismiss();
                                        }
                                    });
                    
                            break;
                    }
                    mAssignResultDialog.show();
                }
            }

            @Override
            protected void onFail() {
                // On network failure only a toast appears, and the typed amount stays in the field
                // for another try.
                ToastManager.getInstance(AssignmentActivity.this).shortToast(R.string.http_fail);
            }
        };
        // BaseResponse.class is configured before the request is sent, matching the type that
        // onSuccess receives.
        manager.configClass(BaseResponse.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Returns true only when isTextNull is false, the text is not a lone dot, and the value is not
     * above the wait amount. For example, with a cap of 500, 500 passes and 500.01 sets the
     * too-large error. Each rejected case sets an error message naming the rule that failed.
     */
    private boolean validate() {
        boolean valid = false;
        if (!seekbar_account.isTextNull() && !seekbar_account.getTextString().trim().equals(".")) {
            double invest_account = Double.parseDouble(seekbar_account.getText().toString());
            if (invest_account > Double.parseDouble(data.getRecover_account_wait())) {
                seekbar_account.setError("输入金额不能大于总金额，请重新输入！");
            } else {
                valid = true;
            }
        } else {
            seekbar_account.setError("输入金额为空，请重新输入！");
        }
        return valid;
    }

    @Override
    protected void loadData() {
        // Switches the state view to the content state; this screen fetches nothing here.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }
}
