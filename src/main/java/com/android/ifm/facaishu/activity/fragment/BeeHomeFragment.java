/*
 * Shows the signed-in user's referral summary, which is one amount and three head counts. When the
 * base fragment calls loadData, a list request goes out for the user id stored in default shared
 * preferences. The first item of the reply fills the views, and onPause cancels any request still
 * running. Tapping the invite row opens the invite list screen.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.InviteListActivity;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.MyBeeHomeData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;

import java.util.List;
import java.util.Map;

public class BeeHomeFragment extends BaseFragment {

    @Bind(R.id.account)
    TextView tvAccount;
    @Bind(R.id.invit)
    TextView tvInvit;
    @Bind(R.id.reg)
    TextView tvReg;
    @Bind(R.id.invest)
    TextView tvInvest;
    /**
     * Holds the most recent request so onPause can cancel it, and is replaced on every load.
     */
    private ObtainListHttpManager manager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_bee_home);
    }

    private void initData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "cf_get_tz");
        // A missing stored id is sent as an empty string.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("user_id", ""));
        manager = new ObtainListHttpManager<MyBeeHomeData>(getActivity(), multiStateView, null) {
            @Override
            protected void onSuccess(List<MyBeeHomeData> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first item is read, so the reply must hold at least one.
                fillData(resp.get(0));
            }
        };
        manager.configClass(MyBeeHomeData.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }

    private void fillData(MyBeeHomeData data) {
        // Each view is null-checked because the binder's unbind sets these fields to null, and a
        // reply can arrive after that.
        if (tvAccount != null) {
            // An exact zero prints as "0元" with no decimals, and any other value gets two, so 12.5
            // becomes "12.50元".
            if (data.getAccount() == 0.0) {
                tvAccount.setText("0元");
            } else {
                tvAccount.setText(String.format("%.2f元", data.getAccount()));
            }
        }
        if (tvInvit != null) {
            tvInvit.setText(String.format("%s人", data.getInvit()));
        }
        if (tvReg != null) {
            tvReg.setText(String.format("%s人", data.getReg()));
        }
        if (tvInvest != null) {
            tvInvest.setText(String.format("%s人", data.getInvest()));
        }
    }

    @OnClick(R.id.invite_list_layout)
    public void onClick(View view) {
        IntentUtil.startActivity(getActivity(), InviteListActivity.class);
    }

    @Override
    protected void loadData() {
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (manager != null) {
            manager.cancel();
        }
    }
}
