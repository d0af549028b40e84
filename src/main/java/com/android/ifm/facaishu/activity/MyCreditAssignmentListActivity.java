/*
 * Shows the user's credit assignments in four tabs. Each tab is a MyCreditAssignmentFragment that
 * differs only by its status_nid argument ("can", "now", "yes", "cancel"), matched by index to the
 * tab labels. onCreate binds the title and pager first, then builds the fragments and adapter.
 * When launched with source "AssignmentActivity", the second tab opens.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseFragmentActivity;
import com.android.ifm.facaishu.activity.fragment.MyCreditAssignmentFragment;
import com.android.ifm.facaishu.adapter.MyPagerAdapter;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.PagerSlidingTabStrip;
import com.android.ifm.facaishu.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 债权转让列表页
 */
public class MyCreditAssignmentListActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ViewPager mViewPager;
    private PagerSlidingTabStrip tabs;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * The labels are index-aligned with the fragments that initFragment adds at positions 0 to 3.
     */
    private String[] mTabItems = new String[]{"可转让","转让中","已转让","已撤销"};

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        initView();
        initFragment();
    }

    private void initView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setBackImageVisible(true);
        titleView.setMiddleText("债权转让");
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // ViewPager raises offscreen limits below 1 to 1, so neighbouring pages are still kept
        // alive.
        mViewPager.setOffscreenPageLimit(0);

    }

    private void initFragment() {
        MyCreditAssignmentFragment assignable = new MyCreditAssignmentFragment();
        Bundle bundle1 = new Bundle();
        // The status_nid argument is the only thing that tells these four otherwise identical
        // fragments apart.
        bundle1.putString("status_nid", "can");
        assignable.setArguments(bundle1);

        MyCreditAssignmentFragment assigning = new MyCreditAssignmentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("status_nid", "now");
        assigning.setArguments(bundle2);
        MyCreditAssignmentFragment assigned = new MyCreditAssignmentFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("status_nid", "yes");
        assigned.setArguments(bundle3);
        MyCreditAssignmentFragment cancled = new MyCreditAssignmentFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("status_nid", "cancel");
        cancled.setArguments(bundle4);
        // The explicit indices keep mFragmentList in the same order as mTabItems, which the loop
        // below relies on when pairing each fragment with its label.
        mFragmentList.add(0, assignable);
        mFragmentList.add(1, assigning);
        mFragmentList.add(2, assigned);
        mFragmentList.add(3, cancled);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < mTabItems.length; i++) {
            adapter.addFragment(mFragmentList.get(i), mTabItems[i]);
        }
        mViewPager.setAdapter(adapter);
        tabs.setViewPager(mViewPager);
        tabs.setShouldExpand(true);
        // Calling equals on the literal keeps this test false, without an exception, when the
        // source extra is absent and null comes back.
        if ("AssignmentActivity".equals(IntentUtil.getIntentString(this,"source"))){
            mViewPager.setCurrentItem(1);
        }
    }


    @Override
    public void onClick(View v) {

    }
}
