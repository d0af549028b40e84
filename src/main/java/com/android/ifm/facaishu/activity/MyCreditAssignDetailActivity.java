/*
 * Shows the details of one loan, identified by the borrow_nid extra of the launching intent.
 * onCreate builds the header text views and a three-tab pager with info, record and risk
 * fragments. onStart reads borrow_nid and requests the detail from the server, and the multi-state
 * view's reload callback repeats that request. On success the first returned item fills the header
 * and is handed to the info and risk fragments. onClick sends a user with no saved credentials to
 * the pre-login screen; otherwise it validates the saved login and targets BidActivity with the
 * same loan id.
 */
package com.android.ifm.facaishu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.fragment.ProductDetailControllFragment;
import com.android.ifm.facaishu.activity.fragment.ProductDetailInfoFragment;
import com.android.ifm.facaishu.activity.fragment.ProductDetailRecordListFragment;
import com.android.ifm.facaishu.adapter.MyPagerAdapter;
import com.android.ifm.facaishu.entity.BorrowDetailMainData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LoginUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;
import com.android.ifm.facaishu.view.CustomButton;
import com.android.ifm.facaishu.view.MultiStateView;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;

import java.util.List;
import java.util.Map;

public class MyCreditAssignDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds 0 until the first onStart reads the intent extra. getDetail, the reload callback and
     * onClick all use whatever value it holds at that moment.
     */
    private      long   borrow_nid;
    private TabLayout                           tabLayout;
    private       MultiStateView multiStateView;
    private       CustomButton   bidBtn;
    /**
     * tvtvInvestableAmount is bound to the status_type_name view in initView, yet it shows the
     * remaining borrowable amount.
     */
    private TextView tvBorrowType,tvBorrowName,tvAmount,tvtvInvestableAmount,tvRepayPattern,tvYearRate,tvTenderMin;
    private WaveLoadingView                     smallWaterWaveProgress;
    private ProductDetailInfoFragment           productDetailInfoFragment;
    private ProductDetailRecordListFragment     productDetailRecordListFragment;
    private ProductDetailControllFragment       productDetailControllFragment;
    /**
     * The last detail received from the server; it stays null until the first successful response.
     */
    private BorrowDetailMainData data;

    private static final String LABEL_INFO = "基本信息";
    private static final String LABEL_LIST = "投资记录";
    private static final String LABEL_CONTRAOLL = "风险措施";

    /**
     * The order must match the order of addFragment calls in setupViewPager, because initView
     * labels custom tab i with mTabItems[i].
     */
    private String[] mTabItems = new String[]{LABEL_INFO, LABEL_LIST, LABEL_CONTRAOLL};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_credit_assign_detail);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the request runs in onStart, the detail is fetched again every time the activity
        // becomes visible. By then initView has already created the views the response writes to.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        borrow_nid = IntentUtil.getIntentLong(this, "borrow_nid");
        getDetail();
    }

    /**
     * 获取产品详情
     */

    private void getDetail() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("module", "borrow");
        param.put("q", "get_view_one");
        // The loan id is the only request-specific parameter; module and q choose the single-loan
        // view call.
        param.put("borrow_nid", borrow_nid);

        ObtainListHttpManager<BorrowDetailMainData> obtainMainListHttpManager = new ObtainListHttpManager<BorrowDetailMainData>(this, multiStateView, null) {

            @Override
            protected void onSuccess(List<BorrowDetailMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first element of the returned list is used as the loan detail.
                data = resp.get(0);
                //更新UI
                smallWaterWaveProgress.setProgressValue(data.getPrecent());
                tvBorrowType.setText(data.getBorrow_type_name());
                tvBorrowName.setText(data.getName());
                //账户
                tvAmount.setText(String.format("%s元", data.getAccount()));
                // The value is parsed with Double.valueOf and printed with two decimals, so it
                // must hold a numeric value; for example 1234.5 becomes "1234.50元".
                tvtvInvestableAmount.setText(String.format("%.2f元", Double.valueOf(data.getBorrow_account_wait())));
                tvRepayPattern.setText(data.getStyle_title());
                tvYearRate.setText(String.format("%.2f", Double.valueOf(data.getBorrow_apr())));
                tvTenderMin.setText(String.format("%.2f", Double.valueOf(data.getTender_account_min())));
                //填充基本信息数据
                fillInfoFragment(data);
                //给fragment注入数据
                productDetailInfoFragment.setData(data);
                productDetailControllFragment.setData(data);
                //填充风险措施信息
                fillControllFragment(data);
            }
        };
        obtainMainListHttpManager.configClass(BorrowDetailMainData.class);
        obtainMainListHttpManager.showDialog(false);
        obtainMainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * 填充风险措施的Fragment
     *
     * @param data
     */
    private void fillControllFragment(BorrowDetailMainData data) {
        // The getter can return null, for example before the fragment has created its view, in
        // which case nothing is written here.
        TextView mContentView = productDetailControllFragment.getmContentView();

        if (mContentView != null) {
            mContentView.setText(StringUtil.getNotNullString(data.getRisk_measures(), ""));
        }
    }

    /**
     * 填充基本信息页的fragment
     */
    private void fillInfoFragment(BorrowDetailMainData data) {
        TextView mAddtimeTextView = productDetailInfoFragment.getmAddtimeTextView();
        TextView mBorrowPeriodNameTextView = productDetailInfoFragment.getmBorrowPeriodNameTextView();
        TextView mStyleTitleTextView = productDetailInfoFragment.getmStyleTitleTextView();
        TextView mBorrowerInfoTextView = productDetailInfoFragment.getmBorrowerInfoTextView();
        TextView mVouchOrgTextView = productDetailInfoFragment.getmVouchOrgTextView();

        //发布时间
        if (mAddtimeTextView != null) {
            // addtime is converted to display text by TimeUtil, the only field here that is not a
            // plain string copy.
            mAddtimeTextView.setText(TimeUtil.getTimeFormMillis((data.getAddtime())));
        }
        if (mBorrowPeriodNameTextView != null) {
            // getNotNullString with an empty default lets a missing field show as blank text.
            mBorrowPeriodNameTextView.setText(StringUtil.getNotNullString(data.getBorrow_period_name(), ""));
        }
        if (mStyleTitleTextView != null) {
            mStyleTitleTextView.setText(StringUtil.getNotNullString(data.getStyle_title(), ""));
        }
        if (mBorrowerInfoTextView != null) {
            mBorrowerInfoTextView.setText(StringUtil.getNotNullString(data.getBorrow_contents(), ""));
        }
        if (mVouchOrgTextView != null) {
            mVouchOrgTextView.setText(StringUtil.getNotNullString(data.getVouch_org(), ""));
        }
    }

    private void initView() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        // Retrying from the multi-state view reruns getDetail with the borrow_nid already read in
        // onStart.
        multiStateView.setOnMultiStateViewListener(new MultiStateView.onMultiStateViewListener() {
            @Override
            public void reLoad() {
                getDetail();
            }
        });
        tvBorrowType = (TextView) findViewById(R.id.type);
        tvBorrowName = (TextView) findViewById(R.id.tv_name);
        tvAmount = (TextView) findViewById(R.id.account);
        tvtvInvestableAmount = (TextView) findViewById(R.id.status_type_name);
        tvRepayPattern = (TextView) findViewById(R.id.repay_pattern);
        smallWaterWaveProgress = (WaveLoadingView) findViewById(R.id.progress);
        tvYearRate = (TextView) findViewById(R.id.borrow_apr);
        tvTenderMin = (TextView) findViewById(R.id.tender_account_min);
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        // The tabs iterated here were created by setupWithViewPager from the adapter's three
        // pages, so i stays within mTabItems.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            RelativeLayout relativeLayout = (RelativeLayout)
                    LayoutInflater.from(this).inflate(R.layout.tab_layout,
                            tabLayout,
                            false);
            // Only the first tab hides its divider, so dividers appear between tabs and not before
            // the first one.
            if (i == 0) relativeLayout.findViewById(R.id.divider).setVisibility(View.GONE);
            TextView tabTextView = (TextView) relativeLayout.findViewById(R.id.tab_title);
            tabTextView.setText(mTabItems[i]);
            tab.setCustomView(relativeLayout);
            // Selecting each tab in turn leaves the last tab selected. setCurrentItem(0) after the
            // loop moves the pager back to the first page.
            tab.select();
        }
        viewPager.setCurrentItem(0);
    }

    /**
     * This must run before the custom-view loop in initView: setupWithViewPager creates the tabs
     * from the adapter, and initView then replaces their views. Adapter order here fixes the tab
     * positions.
     */
    private void setupViewPager(ViewPager viewPager) {
        productDetailInfoFragment = new ProductDetailInfoFragment();
        productDetailControllFragment = new ProductDetailControllFragment();
        productDetailRecordListFragment = new ProductDetailRecordListFragment();

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(productDetailInfoFragment, mTabItems[0]);
        adapter.addFragment(productDetailRecordListFragment, mTabItems[1]);
        adapter.addFragment(productDetailControllFragment, mTabItems[2]);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
      Intent intent=new Intent();
        //判断是否登录
        if(PreferenceManager.getDefaultSharedPreferences(this).getString("login_name","").trim().length()==0&&PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd","").trim().length()==0){
            intent.setClass(this, PreLoginActivity.class);
            startActivity(intent);
        }else{
            LoginUtil.validateLogin(PreferenceManager.getDefaultSharedPreferences(this).getString("login_name", ""),
                    PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd", ""),
                    this, BidActivity.class,borrow_nid);
        }
    }
}
