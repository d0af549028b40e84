/*
 * Shows one featured regular product on the home page. A caller passes a HomeMainData to setData,
 * which fills the bound views, adds a grade label when there is one, and disables the bid button
 * at full scale. The product's borrow_nid is kept so the bid button can open ProductDetailActivity
 * for it. loadData only clears the isFirst preference flag.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.ProductDetailActivity;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.entity.HomeMainData;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.waterwave.WaterWaveProgress;
import com.lid.lib.LabelView;

public class HomeRegularFragment extends BaseFragment {

    @Bind(R.id.bid_btn)
    Button bid_btn;
    @Bind(R.id.borrow_name)
    TextView mBorrowNameTextView;
    @Bind(R.id.borrow_period)
    TextView mBorrowPeriodTextView;
    @Bind(R.id.borrow_apr)
    TextView mBorrowAprTextView;
    @Bind(R.id.wave_progress)
    WaterWaveProgress mProgressWaterWaveProgress;
    @Bind(R.id.tender_account_min)
    TextView mTenderAccountMinTextView;
    private long borrow_nid;
    @Bind(R.id.rootView)
    View rootView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_home_regular);
    }


    /**
     * setData must be called after the views are bound, because it writes to every bound field. A
     * null grade name skips the label.
     */
    public void setData(HomeMainData data) {
        borrow_nid = data.getBorrow_nid();
        mBorrowNameTextView.setText(StringUtil.getNotNullString(data.getName(), ""));
        // The APR is formatted to two decimals, so 7.5 is shown as 7.50.
        mBorrowAprTextView.setText(String.format("%.2f", data.getBorrow_apr()));
        mProgressWaterWaveProgress.setProgress((float) data.getBorrow_account_scale());
        // A null period name falls back to the literal default given here.
        mBorrowPeriodTextView.setText(String.format("期限%s", StringUtil.getNotNullString(data.getBorrow_period_name(), "0天")));
        mTenderAccountMinTextView.setText(String.format("%.2f元起投", data.getTender_account_min()));
        if (data.getGrade_name() != null) {
            LabelView label = new LabelView(getActivity());
            label.setText(data.getGrade_name());
            label.setBackgroundColor(getResources().getColor(R.color.btn_background));
            label.setTargetView(rootView, 10, LabelView.Gravity.RIGHT_TOP);
        }
        // A scale of 100 or more, such as 100.0, disables the button and replaces its text. A
        // scale of 99.9 leaves the button as it is.
        if (data.getBorrow_account_scale() >= 100) {
            bid_btn.setEnabled(false);
            bid_btn.setText("已售罄");
        }


    }

    /**
     * The first run sets isFirst to false, and later runs find false and write nothing. apply
     * saves the change in the background.
     */
    private void initData() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (sp.getBoolean("isFirst", true)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isFirst", false);
            editor.apply();
        }
    }

    @OnClick(R.id.bid_btn)
    public void onClick(View view) {
        // The borrow_nid used here comes from the latest setData call, and it is 0 if setData has
        // not run yet.
        IntentUtil.startActivity(getActivity(), ProductDetailActivity.class, "borrow_nid", borrow_nid);
    }

    @Override
    protected void loadData() {
        initData();
    }
}
