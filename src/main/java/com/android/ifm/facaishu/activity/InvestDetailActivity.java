/*
 * Shows one investment's detail: a header of summary fields and an expandable list of repayment
 * periods. initView reads the flags isBee and isCredit from the intent bundle, puts a
 * hand-inflated header row on the list and attaches the adapter. loadData, an override of the base
 * class hook, leads to getDetail. getDetail picks one of three server queries from the flags. Each
 * success callback keeps the first content record in content, fills the header through fillData
 * and the two totals rows, and gives the period list to the adapter. The protocol link reads
 * content, so it relies on a response having arrived.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.InvestmentDetailExpandableAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.InvestmentBeeListDetailEntity;
import com.android.ifm.facaishu.entity.InvestmentListDetailContent;
import com.android.ifm.facaishu.entity.InvestmentListDetailEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.TimeUtil;
import com.android.ifm.facaishu.view.TitleView;

import java.util.List;
import java.util.Map;

//投资明细

public class InvestDetailActivity extends BaseActivity {

    @Bind(R.id.type)
    TextView tvBorrowType;
    @Bind(R.id.tv_name)
    TextView tvBorrowName;
    @Bind(R.id.account)
    TextView tvAmount;//金额
    @Bind(R.id.status_type_name)
    TextView tvBuyTime;//日期
    @Bind(R.id.borrow_apr)
    TextView tvYearRate;
    @Bind(R.id.tender_account_min)
    TextView tvBorrowPeriods;
    /**
     * Kept after initView, because getDetail and the protocol click handler read ids from it
     * later.
     */
    private Bundle extras;
    @Bind(R.id.expand_list)
    ExpandableListView myExpandableListView;
    private InvestmentDetailExpandableAdapter expandableListAdapter;
    /**
     * getDetail tests isBee before isCredit, so when both are true the bee query is the one sent.
     */
    private boolean isBee;
    private boolean isCredit;

    /**
     * These views live in the inflated header layout, not the activity layout, so they are found
     * by hand instead of bound.
     */
    private TextView tvInvestCapital, tvRecoverInterestWait, readProtocol;
    /**
     * Set by the latest success callback, and null until one has run.
     */
    private InvestmentListDetailContent content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses the list view, so it comes after the base setup for this layout.
        super.onCreate(savedInstanceState, R.layout.activity_invest_detail);
        initView();
    }

    private void initView() {
        extras = IntentUtil.getIntentBundle(this);
        // Bundle.getBoolean gives false for a missing key, so a plain launch takes the default
        // query.
        isBee = extras.getBoolean("isBee");
        isCredit = extras.getBoolean("isCredit");

        if (isBee || isCredit) {
            TitleView titleView = (TitleView) findViewById(R.id.titleView);
            titleView.setMiddleText("还款明细");
        }

        // The header is inflated with no parent. addHeaderView with false makes it a header row
        // that cannot be selected, and it sits above the groups.
        View view = getLayoutInflater().inflate(R.layout.repay_period_detail_head, null);
        readProtocol = (TextView) view.findViewById(R.id.read_protocol);
        tvInvestCapital = (TextView) view.findViewById(R.id.invest_capital);
        tvRecoverInterestWait = (TextView) view.findViewById(R.id.recover_account_interest);

        myExpandableListView.addHeaderView(view, null, false);
        // Passing null hides the default expand arrow on group rows.
        myExpandableListView.setGroupIndicator(null);
        expandableListAdapter = new InvestmentDetailExpandableAdapter(this);
        myExpandableListView.setAdapter(expandableListAdapter);

        // Opens the agreement for the loaded borrow. In the bee case it also sends the bundle's
        // borrow_nid under the key tender_id.
        readProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", content.getBorrow_type());
                bundle.putString("borrow_nid", content.getBorrow_nid());
                if (isBee) {
                    bundle.putBoolean("isBee", true);
                    bundle.putString("tender_id", extras.getString("borrow_nid"));
                }
                IntentUtil.startActivity(InvestDetailActivity.this, ReadCreditAgreementActivity.class, bundle);
            }
        });
    }


    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {
        getDetail();
    }

    /**
     * The three branches differ in query name, parameter keys and entity type. All three read
     * user_id from default shared preferences, with an empty string when it is absent.
     */
    private void getDetail() {
        if (isBee) {
            Map<String, Object> params = ParamUtil.getDefaultParamMap("borrow");
            params.put("q", "change_bees_get_detail_list");
            params.put("buy_userid", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
            params.put("tender_id", extras.getString("tender_id"));
            params.put("borrow_nid", extras.getString("borrow_nid"));
            params.put("change_users_id", extras.getString("change_users_id"));

            ObtainListHttpManager<InvestmentBeeListDetailEntity> manager = new ObtainListHttpManager<InvestmentBeeListDetailEntity>(this, multiStateView, null) {
                @Override
                protected void onSuccess(List<InvestmentBeeListDetailEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                    expandableListAdapter.clearData();
                    // Takes the first element at each level, so the response must hold at least
                    // one entry and one list item.
                    content = resp.get(0).getContent().getList().get(0);
                    fillData(content);
                    // Bee amounts are parsed as numbers and shown with two decimals; for example
                    // "1000" becomes "1000.00元". Text that is not a number makes Double.valueOf
                    // throw.
                    tvInvestCapital.setText(String.format("%.2f元", Double.valueOf(content.getAmount())));
                    tvRecoverInterestWait.setText(String.format("%.2f元", Double.valueOf(content.getFz_recover_account_interest())));
                    // The adapter gets the nested period list together with the repayment style
                    // name.
                    expandableListAdapter.addData(resp.get(0).getData().getList(), content.getStyle_name());
                    expandableListAdapter.notifyDataSetChanged();
                }
            };
            // Given the same entity type as the manager's generic argument.
            manager.configClass(InvestmentBeeListDetailEntity.class);
            manager.get(HttpUrl.getBaseUrl(), params);
        } else if (isCredit) {
            Map<String, Object> params = ParamUtil.getDefaultParamMap("borrow");
            params.put("q", "change_get_detail_list");
            params.put("borrow_nid", extras.getString("borrow_nid"));
            params.put("buy_userid", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
            params.put("tender_id", extras.getString("tender_id"));

            ObtainListHttpManager<InvestmentBeeListDetailEntity> manager = new ObtainListHttpManager<InvestmentBeeListDetailEntity>(this, multiStateView, null) {
                @Override
                protected void onSuccess(List<InvestmentBeeListDetailEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                    expandableListAdapter.clearData();
                    content = resp.get(0).getContent().getList().get(0);
                    fillData(content);
                    // The credit branch shows the change amount and the interest still to be
                    // recovered as raw strings, with no reformatting.
                    tvInvestCapital.setText(String.format("%s元", content.getChange_account()));
                    tvRecoverInterestWait.setText(String.format("%s元", content.getRecover_account_interest_wait()));
                    expandableListAdapter.addData(resp.get(0).getData().getList(), content.getStyle_name());
                    expandableListAdapter.notifyDataSetChanged();
                }
            };
            manager.configClass(InvestmentBeeListDetailEntity.class);
            manager.get(HttpUrl.getBaseUrl(), params);
        } else {
            // The default branch sends user_id and id instead of buy_userid and tender_id.
            Map<String, Object> params = ParamUtil.getDefaultParamMap("borrow");
            params.put("q", "get_my_recover_list");
            params.put("borrow_nid", extras.getString("borrow_nid"));
            params.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
            params.put("id", extras.getString("id"));

            ObtainListHttpManager<InvestmentListDetailEntity> manager = new ObtainListHttpManager<InvestmentListDetailEntity>(this, multiStateView, null) {
                @Override
                protected void onSuccess(List<InvestmentListDetailEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                    expandableListAdapter.clearData();
                    content = resp.get(0).getContent().getList().get(0);
                    fillData(content);
                    tvInvestCapital.setText(String.format("%s元", content.get_account()));
                    tvRecoverInterestWait.setText(String.format("%s元", content.getRecover_account_interest()));
                    // Here getData() itself is the period list, while the bee and credit entities
                    // wrap it in a further getList().
                    expandableListAdapter.addData(resp.get(0).getData(), content.getStyle_name());
                    expandableListAdapter.notifyDataSetChanged();
                }
            };
            manager.configClass(InvestmentListDetailEntity.class);
            manager.get(HttpUrl.getBaseUrl(), params);
        }
    }

    /**
     * Shared header fill for all three branches. The success time goes through TimeUtil before
     * display, and the amount gets the 元 suffix.
     */
    private void fillData(InvestmentListDetailContent content) {
        tvBorrowType.setText(content.getBorrow_type_name());
        tvBorrowName.setText(content.getName());
        tvAmount.setText(String.format("%s元", content.getAccount()));
        tvBuyTime.setText(TimeUtil.getMainTimeFormMillis(content.getBorrow_success_time()));
        tvYearRate.setText(content.getBorrow_apr());
        tvBorrowPeriods.setText(content.getBorrow_period_name());
    }

    /**
     * Turns full-width characters into half-width ones. 12288 (the ideographic space) becomes an
     * ASCII space. Characters from 65281 to 65374 are shifted down by 65248 into 33 to 126; for
     * example full-width 'Ａ' (65313) becomes 'A' (65). Every other character is left as it is.
     */
    public String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }


}
