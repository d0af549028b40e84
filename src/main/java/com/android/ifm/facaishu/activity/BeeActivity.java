/*
 * Hosts four fragment pages in a ViewPager with an icon tab strip, and on the first visit lays a
 * three-step tap-through guide over the screen. onCreate builds the views and fragments. onResume
 * sends the user to a login screen when preferences show no session. loadData fetches a list from
 * the server into mlist and registers a receiver that switches the pager to the first or second
 * page on two custom actions. The pager is held in a static field, and the back key goes through
 * MainActivity's static tab host, so this screen depends on MainActivity's shared state.
 */
package com.android.ifm.facaishu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseMainFragmentActivity;
import com.android.ifm.facaishu.activity.fragment.BeeGroupFragment;
import com.android.ifm.facaishu.activity.fragment.BeeHomeFragment;
import com.android.ifm.facaishu.activity.fragment.BeeRoundFragment;
import com.android.ifm.facaishu.activity.fragment.BeeShareFragment;
import com.android.ifm.facaishu.adapter.BeePagerAdapter;
import com.android.ifm.facaishu.entity.ActionCenterEntity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 蜂管家
 */

public class BeeActivity extends BaseMainFragmentActivity {
    private FrameLayout rootView;
    private SharedPreferences sp;
    private ObtainListHttpManager obtainListHttpManager;

    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Titles and icons are matched by index with mFragmentList in initFragment, so all three must
     * keep the same order and hold at least mTabItems.length entries.
     */
    private String[] mTabItems = new String[]{"蜂分享", "蜂分销", "蜂巢", "蜂群"};
    private int[] imageIds = new int[]{R.drawable.wdcf_03, R.drawable.wdcf_05, R.drawable.wdcf_07, R.drawable.wdcf_09};

    /**
     * Static, so it outlives this instance and points at the pager set by the latest initView
     * call.
     */
    public static ViewPager mViewPager;

    public PagerSlidingTabStrip tabs;

    /**
     * Replaced wholesale by the server response when initData succeeds.
     */
    public List<ActionCenterEntity> mlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_bee);
        initView();
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored user id and no login name, the user goes to PreLoginActivity and
        // MainActivity's current tab index is reset to 0.
        if(PreferenceManager.getDefaultSharedPreferences(this).getString("user_id","").equals("")&&
                PreferenceManager.getDefaultSharedPreferences(this).getString("login_name","").equals("")) {
            IntentUtil.startActivity(this,PreLoginActivity.class);
            MainActivity.currentId = 0;
        }else{
            // Reached when a user id or a login name is stored. LoginActivity opens only when both
            // the password and the user id are empty, that is, when a login name exists without an
            // id or a password.
            if((PreferenceManager.getDefaultSharedPreferences(this).getString("login_pwd","").equals(""))&&
               (PreferenceManager.getDefaultSharedPreferences(this).getString("user_id","").equals(""))){
                MainActivity.currentId = 0;
                IntentUtil.startActivity(this,LoginActivity.class);
            }
        }
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        tabs=(PagerSlidingTabStrip) findViewById(R.id.tabs);
        rootView = (FrameLayout)findViewById(R.id.rootView);
        // ViewPager raises any limit below 1 to 1, so one neighbouring page on each side is still
        // kept alive.
        mViewPager.setOffscreenPageLimit(0);
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        mlist=new ArrayList<ActionCenterEntity>();
    }

    private void initFragment() {
        mFragmentList.add(0,new BeeShareFragment());
        mFragmentList.add(1,new BeeRoundFragment());
        mFragmentList.add(2,new BeeHomeFragment());
        mFragmentList.add(3,new BeeGroupFragment());
        BeePagerAdapter adapter = new BeePagerAdapter(getSupportFragmentManager());

        // Tab i pairs fragment i with title i and icon i, for i from 0 to 3.
        for (int i = 0; i < mTabItems.length; i++) {
            adapter.addFragment(mFragmentList.get(i), mTabItems[i], imageIds[i]);
        }
        mViewPager.setAdapter(adapter);
        tabs.setViewPager(mViewPager);
        // The flag defaults to true, so the guide keeps showing until its third overlay is tapped
        // and false is saved.
        if (sp.getBoolean("bee_home_first",true)){
            showHighLight();
        }
    }

    private void showHighLight() {
        ImageView imageView1 = new ImageView(this);
        imageView1.setBackgroundResource(R.drawable.bee_1);
        // -1 is MATCH_PARENT in both directions, so each overlay covers the whole root frame.
        imageView1.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        ImageView imageView2 = new ImageView(this);
        imageView2.setBackgroundResource(R.drawable.bee_2);
        imageView2.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        ImageView imageView3 = new ImageView(this);
        imageView3.setBackgroundResource(R.drawable.bee_3);
        imageView3.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        // Only the first overlay is added now; each tap removes the current overlay and adds the
        // next.
        rootView.addView(imageView1);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rootView.removeView(imageView1);
                rootView.addView(imageView2);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rootView.removeView(imageView2);
                rootView.addView(imageView3);
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rootView.removeView(imageView3);
                // The flag is written only on the last step, so leaving the screen mid-guide means
                // the guide shows again next time.
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("bee_home_first",false);
                editor.apply();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On any tab other than the first, back returns to tab 0 instead of leaving the screen.
        if (MainActivity.tabHost.getCurrentTab() != 0) {
            MainActivity.tabHost.setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void loadData() {
        initData();
        // The receiver is registered only here, while onDestroy always unregisters it, so loadData
        // must have run before the activity is destroyed.
        registerBoradcastReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 注册广播;从title页面跳转到不同的fragment
     */
    public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.android.ifm.facaishu.SHARE");
        myIntentFilter.addAction("com.android.ifm.facaishu.SELL");
        registerReceiver(mBroadcastReceiver,myIntentFilter);
    }


    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // SHARE selects page 0 and SELL selects page 1, the first two entries of mTabItems;
            // any other action is ignored.
            if (action.equals("com.android.ifm.facaishu.SHARE")) {
                mViewPager.setCurrentItem(0);
            }else if (action.equals("com.android.ifm.facaishu.SELL")) {
                mViewPager.setCurrentItem(1);
            }
        }
    };



    private void initData(){
        final String url = HttpUrl.getBaseUrl();
        final Map<String, Object> param = ParamUtil.getDefaultParamMap("scrollpic");
        param.put("q", "mobile_get_feng");
        obtainListHttpManager = new ObtainListHttpManager<ActionCenterEntity>(this,false) {

            @Override
            protected void onSuccess(List<ActionCenterEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                mlist=resp;

            }
        };
        obtainListHttpManager.configClass(ActionCenterEntity.class);
        obtainListHttpManager.get(url, param);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null until initData has run; otherwise the manager's request is cancelled whenever the
        // screen pauses.
        if (obtainListHttpManager != null) {
            obtainListHttpManager.cancel();
        }
    }
}
