/*
 * Lists the user's investments in tabs whose middle entries come from product types supplied by
 * the server. initView picks the starting tab from intent extras, stores it in the static
 * currentPosition and binds the views. loadData requests the type list, and a successful response
 * builds a fixed first tab, one MyInvestFragment per type and a final credit-assignment tab. Only
 * then are the adapter and tab strip attached and the pager moved to currentPosition. The title's
 * right button opens the credit assignment list, and onDestroy cancels the request held in
 * manager.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseMainFragmentActivity;
import com.android.ifm.facaishu.activity.fragment.MyInvestBeeRoundFragment;
import com.android.ifm.facaishu.activity.fragment.MyInvestCreditFragment;
import com.android.ifm.facaishu.activity.fragment.MyInvestFragment;
import com.android.ifm.facaishu.adapter.MyPagerAdapter;
import com.android.ifm.facaishu.entity.ProductTypeEntity;
import com.android.ifm.facaishu.entity.ProductTypeResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.MultiStateView;
import com.android.ifm.facaishu.view.PagerSlidingTabStrip;
import com.android.ifm.facaishu.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的投资列表页
 */
public class MyInvestmentListActivity extends BaseMainFragmentActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    /**
     * Because this field is static, it outlives the activity. When no extra matches in initView,
     * the previous value stays, including the last position written by the strip's scroll
     * listener.
     */
    private static int currentPosition = 0;
    HttpManager manager;
    private PagerSlidingTabStrip tabs;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private int mCurrentTab;
    private String[] mTabItems;

    @Override
    protected void loadData() {
        getProductType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_product_list);
        initView();
        isShowLoad = false;
    }

    private void initView() {
        Boolean isBee = IntentUtil.getIntentBoolean(this, "isBee");
        String borrowTypeName = IntentUtil.getIntentString(this, "borrowTypeName");
        // These numbers are tab positions in the list built by getProductType, where 0 is the
        // fixed first tab. For example, borrowTypeName "pj" gives 2.
        if (isBee) {
            currentPosition = 0;
        } else if ("blcp".equals(borrowTypeName)) {
            currentPosition = 1;
        } else if ("pj".equals(borrowTypeName)) {
            currentPosition = 2;
        } else if ("day".equals(borrowTypeName)) {
            currentPosition = 3;
        }
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setMiddleText("我的投资");
        titleView.setRightText("我的转让");
        titleView.getRightButton().setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The fragment receives the type's nid and its own tab position. Adding at index position
     * works because calls run in increasing order right after index 0 is filled.
     */
    private void initFragment(ProductTypeEntity data, int position) {
        MyInvestFragment fragment = new MyInvestFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("borrowType", data.getNid());
        bundle1.putInt("position", position);
        fragment.setArguments(bundle1);
        mFragmentList.add(position, fragment);
    }


    private void getProductType() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "get_type_list");
        param.put("status", "1");
        // The manager is stored in a field so that onDestroy can cancel it.
        manager = new HttpManager<ProductTypeResponse>(this) {
            @Override
            protected void onSuccess(ProductTypeResponse resp) {
                if (resp != null) {
                    if (resp.getList() != null && resp.getList().size() > 0) {
                        // One extra slot for the fixed first tab and one for the bought credit
                        // assignments last; for example, 3 server types give 5 tabs.
                        mTabItems = new String[resp.getList().size() + 2];
                        // An empty or null type list skips all of this and only shows a toast, so
                        // the pager gets no adapter.
                        mTabItems[0] = "蜂分销";
                        MyInvestBeeRoundFragment fragment0 = new MyInvestBeeRoundFragment();
                        // Index 0 is filled first, so initFragment can append at 1..n in order.
                        mFragmentList.add(0,fragment0);
                        for (int i = 0; i < resp.getList().size(); i++) {
                            mTabItems[i + 1] = resp.getList().get(i).getName();
                            initFragment(resp.getList().get(i), i + 1);
                        }
                        mTabItems[mTabItems.length - 1] = "债权转让";
                        // At this point the list holds size + 1 fragments, so adding at length - 1
                        // appends at the end. With 3 types, the list has 4 entries and this one
                        // goes to index 4.
                        mFragmentList.add(mTabItems.length - 1, new MyInvestCreditFragment());
                        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
                        for (int i = 0; i < mTabItems.length; i++) {
                            adapter.addFragment(mFragmentList.get(i), mTabItems[i]);
                        }
                        mViewPager.setAdapter(adapter);
                        tabs.setViewPager(mViewPager);
                        tabs.setShouldExpand(true);
                        // While the user scrolls the strip, position reports the page being
                        // dragged from. That value lands in the static currentPosition and becomes
                        // the starting tab for a later instance when no intent extra matches.
                        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                currentPosition = position;
                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // Opens the tab chosen in initView, or the last scrolled position kept in
                        // the static field.
                        mViewPager.setCurrentItem(currentPosition);
                    } else {
                        ToastManager.getInstance(MyInvestmentListActivity.this).shortToast("暂无可用产品类型");
                    }

                } else {
                    ToastManager.getInstance(MyInvestmentListActivity.this).shortToast("服务器存在异常");
                }
            }

            @Override
            protected void onFail() {

            }
        };
        // Unlike the detail request, this call asks the manager to show its dialog while loading.
        manager.showDialog(true);
        manager.configClass(ProductTypeResponse.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }


    @Override
    public void onClick(View v) {
        // The right title button is the only view this listener is set on in the shown code. It
        // opens the assignment list without a source extra, so that list starts on its first tab.
        IntentUtil.startActivity(this, MyCreditAssignmentListActivity.class);
    }


    @Override
    protected void onDestroy() {
        // Cancels the request held by manager before the activity is torn down.
        manager.cancel();
        super.onDestroy();
    }


}
