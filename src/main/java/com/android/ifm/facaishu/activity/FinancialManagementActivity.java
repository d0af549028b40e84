/*
 * Shows the user's investment and collection counts and opens the matching list screens. onCreate
 * only sets the layout. loadData calls initData, which requests the counts for the saved user_id
 * and fills the two text views on success. Both success and failure end by showing the content
 * state. Taps on the two layout areas are sorted by view id in onClick.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.FinancialmanagementResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.MultiStateView;

import java.util.Map;

public class FinancialManagementActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.invest_num)
    TextView mInvestNumTextView;
    @Bind(R.id.gather_num)
    TextView mGatherNumTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_financial_management);
    }

    private void initData() {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("borrow");
        map.put("q", "get_users_pits");
        map.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // httpManager is not declared in this class, so this assigns a field inherited from
        // BaseActivity.
        httpManager = new HttpManager<FinancialmanagementResponse>(this) {

            @Override
            protected void onSuccess(FinancialmanagementResponse resp) {
                // A null result shows neither the counts nor a toast, yet the state view still
                // switches to content below.
                if (resp.getResult() != null) {
                    if (resp.getResult().equals("success")) {
                        // touzi goes through String.valueOf, while recover_num is passed to
                        // setText as returned.
                        mInvestNumTextView.setText(String.valueOf(resp.getData().getTouzi()));
                        mGatherNumTextView.setText(resp.getData().getRecover_num());
                    } else {
                        ToastManager.getInstance(FinancialManagementActivity.this).shortToast(resp.getError_remark());
                    }
                }
                // It runs on every success path so the screen leaves its loading state whatever
                // the result.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

            @Override
            protected void onFail() {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                ToastManager.getInstance(FinancialManagementActivity.this).shortToast(R.string.http_fail);
            }
        };
        httpManager.showDialog(false);
        httpManager.configClass(FinancialmanagementResponse.class);
        httpManager.get(HttpUrl.getBaseUrl(), map);
    }

    @Override
    @OnClick({R.id.my_investment_layout, R.id.payment_collection_layout})
    public void onClick(View v) {
        // Any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.my_investment_layout:
                IntentUtil.startActivity(this, MyInvestmentListActivity.class);
                break;
            case R.id.payment_collection_layout:
                IntentUtil.startActivity(this, PaymentCollectionListActivity.class);
                break;
        }
    }

    @Override
    protected void loadData() {
        // The counts are fetched here, not in onCreate, so they load whenever the base class calls
        // loadData.
        initData();
    }
}
