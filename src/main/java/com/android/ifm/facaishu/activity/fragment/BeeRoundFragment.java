/*
 * Shows a user's bee round summary: counts of rounds that are available, done and in progress,
 * plus four amounts. loadData sends a request for the id in default shared preferences, and the
 * first item of the reply fills all seven views. onPause cancels a request still in flight. The
 * rows open list screens, and the rule button opens a web detail page.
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
import com.android.ifm.facaishu.activity.ActionDetailActivity;
import com.android.ifm.facaishu.activity.BeeActivity;
import com.android.ifm.facaishu.activity.BeeCanRoundListActivity;
import com.android.ifm.facaishu.activity.BeeRoundListActivity;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.entity.BeeRoundFragmentData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;

import java.util.List;
import java.util.Map;

public class BeeRoundFragment extends BaseFragment {

    @Bind(R.id.bee_can_num)
    TextView tvBeeCanNum;
    @Bind(R.id.bee_done_num)
    TextView tvBeeDoneNum;
    @Bind(R.id.bee_doing_num)
    TextView tvBeeDoingNum;
    @Bind(R.id.bee_round_total_amount)
    TextView tvBeeRoundTotalAmount;
    @Bind(R.id.standards_money)
    TextView tvStandardsMoney;
    @Bind(R.id.finish_bonus)
    TextView tvFinishBonus;
    @Bind(R.id.subscribe_money)
    TextView tvSubscribeMoney;
    /**
     * Kept only so onPause can cancel the latest request, and each load makes a new one.
     */
    private ObtainListHttpManager manager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_bee_round);
    }

    private void initData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "change_get_bees");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("user_id", ""));
        manager = new ObtainListHttpManager<BeeRoundFragmentData>(getActivity(), multiStateView, null) {
            @Override
            protected void onSuccess(List<BeeRoundFragmentData> resp, int total_page, CarouselImageEntity carouselImage) {
                // The reply must hold at least one item, since only index 0 is used.
                fillData(resp.get(0));
            }
        };
        manager.configClass(BeeRoundFragmentData.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }

    private void fillData(BeeRoundFragmentData data) {
        // The views are not null-checked here, so this relies on the fragment still being bound
        // when the reply arrives.
        tvBeeCanNum.setText(data.getSure());
        tvBeeDoneNum.setText(data.getComplete());
        tvBeeDoingNum.setText(data.getBees());
        // Amounts are printed as returned with a 元 suffix, with no rounding and no special case
        // for zero.
        tvBeeRoundTotalAmount.setText(String.format("%s元", data.getBees_account()));
        tvStandardsMoney.setText(String.format("%s元", data.getCommission()));
        tvFinishBonus.setText(String.format("%s元", data.getYes_account()));
        tvSubscribeMoney.setText(String.format("%s元", data.getSubscription()));
    }

    @OnClick(R.id.bee_can_round_layout)
    public void tvBeeCanNumClick(View v) {
        IntentUtil.startActivity(getActivity(), BeeCanRoundListActivity.class);
    }

    @OnClick(R.id.bee_done_layout)
    public void tvBeeDoneNumClick(View v) {
        // The done row passes BEE_ROUND "1" and the in-progress row passes "2" to the same
        // activity, which is how the two lists are told apart.
        IntentUtil.startActivity(getActivity(), BeeRoundListActivity.class, "BEE_ROUND", "1");
    }

    @OnClick(R.id.bee_doing_layout)
    public void tvBeeDoingNumClick(View v) {
        IntentUtil.startActivity(getActivity(), BeeRoundListActivity.class, "BEE_ROUND", "2");
    }

    @OnClick(R.id.bee_rule_btn)
    public void tvBeeRuleClick(View v) {
        // The host activity must be a BeeActivity whose mlist holds at least two entries, and the
        // URL of the second entry is the rule page.
        String advertUrl = ((BeeActivity) getActivity()).mlist.get(1).getUrl();
        Bundle bundle = new Bundle();
        // The URL travels under the key weburl for the detail activity to read.
        bundle.putString("weburl", advertUrl);
        IntentUtil.startActivity(getActivity(), ActionDetailActivity.class, bundle);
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
