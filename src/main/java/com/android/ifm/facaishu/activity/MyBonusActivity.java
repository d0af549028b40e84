/*
 * Shows the user's bonus totals and lets them claim what is left. loadData calls getData, which
 * posts q=get_bonus with the stored user id to the "account" module. It fills the total, received
 * and unclaimed amounts from the first item of the response, each with two decimals. When the
 * unclaimed amount is zero, the claim button is disabled and relabelled. The title's left button
 * closes the screen, the right button opens BonusRecordActivity, and the claim button opens
 * HuiFuActivity.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.MyBonusEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.TitleView;

import java.util.List;
import java.util.Map;

public class MyBonusActivity extends BaseActivity {
    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.bonus_total)
    TextView bonus_total;
    @Bind(R.id.bonus_getted)
    TextView bonus_getted;
    @Bind(R.id.bonus_to_get)
    TextView bonus_to_get;
    @Bind(R.id.btn_get_bonus)
    TextView btn_get_bonus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_bonus);
        initView();
    }

    private void initView() {
        titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick(Button rightButton) {
                IntentUtil.startActivity(MyBonusActivity.this, BonusRecordActivity.class);
            }
        });

    }

    @OnClick(R.id.btn_get_bonus)
    public void onCLick(View v) {
        // Opens HuiFuActivity with the key "receiveBonus" and the value true.
        IntentUtil.startActivity(this, HuiFuActivity.class, "receiveBonus", true);

    }


    @Override
    protected void loadData() {
        getData();
    }

    public void getData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("account");
        param.put("q", "get_bonus");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id",""));
        // null is passed where a list view would go, because this screen has no list;
        // multiStateView comes from the superclass.
        obtainListHttpManager = new ObtainListHttpManager<MyBonusEntity>(this, multiStateView, null) {
            @Override
            protected void onSuccess(List<MyBonusEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only element 0 is read, so an empty response list throws here. "%.2f" rounds to
                // two places using the default locale, so 12.5 shows as "12.50".
                bonus_total.setText(String.format("%.2f",resp.get(0).getAggregate_amount() ));
                bonus_getted.setText(String.format("%.2f",resp.get(0).getReceived_amount()));
                bonus_to_get.setText(String.format("%.2f",resp.get(0).getNot_receiving_amount()));

                // The comparison is exact, so an amount of 0.001 shows as "0.00" but leaves the
                // button enabled.
                if (resp.get(0).getNot_receiving_amount()==0) {
                    // Nothing in this class turns the button back on, so it stays disabled even if
                    // a later load returns an unclaimed amount.
                    btn_get_bonus.setEnabled(false);
                    btn_get_bonus.setText("暂无奖金可领取");
                }
            }
        };
        obtainListHttpManager.configClass(MyBonusEntity.class);
        obtainListHttpManager.post(HttpUrl.getBaseUrl(), param);
    }
}
