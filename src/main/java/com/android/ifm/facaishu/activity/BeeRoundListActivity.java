/*
 * Shows two pages of bee rounds, in progress and done, behind a tab strip under a fixed title.
 * Each page is a BeeRoundListFragment that gets its own argument bundle. The starting page comes
 * from the intent's BEE_ROUND string.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseFragmentActivity;
import com.android.ifm.facaishu.activity.fragment.BeeRoundListFragment;
import com.android.ifm.facaishu.adapter.MyPagerAdapter;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.PagerSlidingTabStrip;
import com.android.ifm.facaishu.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class BeeRoundListActivity extends BaseFragmentActivity {
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.titleView)
    TitleView titleView;

    /**
     * Tab titles, in page order. The fragment loop below indexes both this array and
     * mFragmentList, so the two must have the same length.
     */
    private static final String[] ARRAY = {"进行中", "已完成"};
    private String[] mTabItems = ARRAY;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_product_list);
        initView();
        initFragment();
        String str = IntentUtil.getIntentString(this, "BEE_ROUND");
        assert str != null;
        // "2" opens the in-progress page. Any other value opens the done page.
        if (str.equals("2")) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }


    @Override
    protected void loadData() {
    }

    private void initView() {
        titleView.setMiddleText("蜂分销");
    }

    private void initFragment() {
        BeeRoundListFragment goingFragment = new BeeRoundListFragment();
        BeeRoundListFragment doneFragment = new BeeRoundListFragment();

        Bundle goingBundle = new Bundle();
        Bundle doneBundle = new Bundle();

        // The two fragments differ only in these arguments: check_bees and status_nid select which
        // set of rounds each page lists.
        goingBundle.putString("check_bees", "going");
        goingBundle.putString("status_nid", "now");
        doneBundle.putString("check_bees", "done");
        doneBundle.putString("status_nid", "now_yes");

        goingFragment.setArguments(goingBundle);
        doneFragment.setArguments(doneBundle);

        mFragmentList.add(0, goingFragment);
        mFragmentList.add(1, doneFragment);

        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Each fragment is paired with the title at the same index, so index 0 is 进行中 and index 1
        // is 已完成.
        for (int i = 0; i < mTabItems.length; i++) {
            mAdapter.addFragment(mFragmentList.get(i), ARRAY[i]);
        }

        // The pager gets its adapter before the tab strip is attached to it and told to stretch
        // its tabs across the width.
        mViewPager.setAdapter(mAdapter);
        tabs.setViewPager(mViewPager);
        tabs.setShouldExpand(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
