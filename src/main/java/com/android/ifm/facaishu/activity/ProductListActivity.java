/*
 * Shows product categories as swipeable tabs. On every resume it asks the server for the type
 * list, and the reply rebuilds the tab titles and fragment list together. It then installs them in
 * a new pager adapter, attaches the tab strip and jumps to the tab named in rec_action. A receiver
 * registered from loadData maps five broadcast actions to tab titles, stores the title in
 * rec_action and, if tabs already exist, switches to it. getnum turns a title into a tab index,
 * and pending requests are cancelled on pause and on destroy.
 */
package com.android.ifm.facaishu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseMainFragmentActivity;
import com.android.ifm.facaishu.activity.fragment.CreditFragment;
import com.android.ifm.facaishu.activity.fragment.ProductBeeRoundListFragment;
import com.android.ifm.facaishu.activity.fragment.ProductCreditAssignmentListFragment;
import com.android.ifm.facaishu.adapter.MyPagerAdapter;
import com.android.ifm.facaishu.entity.ProductTypeEntity;
import com.android.ifm.facaishu.entity.ProductTypeResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseMainFragmentActivity {

    //指示器的名字
    private String[] mTabItems;

    /**
     * Filled by the generated binder, so it can be used only after super.onCreate has bound the
     * layout.
     */
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;

    /**
     * Fragments in tab order; onSuccess clears and refills it so index i always matches
     * mTabItems[i].
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Page index last reported by onPageScrolled; it is static, so every instance of this activity
     * shares it.
     */
    private static int currentPosition = 0;

    HttpManager manager;
    /**
     * Title of the tab last requested by broadcast. It is empty until one arrives, which makes
     * getnum pick tab 0. It survives each reload, so a request made before the tabs exist is
     * applied by the next onSuccess.
     */
    private String rec_action ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.activity_product_list);

        initView();
        isShowLoad = false;
    }

    /**
     * Needs the bound views, so it runs after super.onCreate; the tabs themselves are built later,
     * from the request started in onResume.
     */
    private void initView(){
        ((ImageView) findViewById(R.id.back_image)).setVisibility(View.GONE);

        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);

    }

    /**
     * Builds the fragment for one server type and passes it the type's name, nid and tab index.
     * Index i must not exceed the list's current size; onSuccess calls this in order, so each add
     * appends.
     */
    private void initFragment(ProductTypeEntity data,int i){
        CreditFragment xtlb = new CreditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("borrowTypeName",data.getName());
        bundle.putString("borrowType",data.getNid());
        bundle.putInt("position",i);

        xtlb.setArguments(bundle);
        mFragmentList.add(i,xtlb);

    }

    //获取理财列表类型
    private void getProductType(){
        Map<String,Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q","get_type_list");
        param.put("status","1");
        // A new manager replaces the field on each call, so onPause and onDestroy cancel only the
        // most recent request.
        manager = new HttpManager<ProductTypeResponse>(this) {
            @Override
            protected void onSuccess(ProductTypeResponse resp) {

                if(resp != null) {
                    if (resp.getList() != null && resp.getList().size() > 0) {
                        // Tab titles and fragments share one index: "全部" is at 0, "蜂分销" at 1,
                        // server type i lands at i + 2 and "债权转让" is last. With 3 server types
                        // there are 6 tabs.
                        mFragmentList.clear();
                        // There are two fixed tabs before the server types and one after them,
                        // hence size + 3.
                        mTabItems = new String[resp.getList().size() + 3];
                        mTabItems[0] = "全部";
                        CreditFragment qb = new CreditFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        qb.setArguments(bundle);
                        mFragmentList.add(0, qb);

                        mTabItems[1] = "蜂分销";
                        mFragmentList.add(1, new ProductBeeRoundListFragment());

                        for (int i = 0; i < resp.getList().size(); i++) {
                            mTabItems[i+2] = resp.getList().get(i).getName();
                            initFragment(resp.getList().get(i), i + 2);

                        }
                        // Index length - 1 equals size + 2, which is exactly the list size after
                        // the loop, so this add appends.
                        mTabItems[mTabItems.length - 1] = "债权转让";
                        mFragmentList.add(mTabItems.length - 1, new ProductCreditAssignmentListFragment());

                        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());

                        //初始化适配器
                        for (int i = 0; i < mTabItems.length; i++) {

                            // This assumes mFragmentList holds exactly mTabItems.length fragments
                            // in tab order. onSuccess runs on every onResume and clears the list
                            // first, so each load rebuilds it from scratch.
                            adapter.addFragment(mFragmentList.get(i), mTabItems[i]);
                        }
                        mViewPager.setAdapter(adapter);

                        tabs.setViewPager(mViewPager);

                        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                currentPosition = position;

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                        // Restores the tab asked for by the last broadcast. It falls back to tab 0
                        // when rec_action is still empty or names no current tab.
                        mViewPager.setCurrentItem(getnum(rec_action));
                    } else {
                        ToastManager.getInstance(ProductListActivity.this).shortToast("暂无可用产品类型");
                    }
                }else{
                    ToastManager.getInstance(ProductListActivity.this).shortToast("服务器存在异常");
                }
            }

            @Override
            protected void onFail() {

            }
        };
        // No dialog is shown for this request; configClass is given the response type that
        // onSuccess receives.
        manager.showDialog(false);
        manager.configClass(ProductTypeResponse.class);
        manager.get(HttpUrl.getBaseUrl(), param);
        LogUtil.e("ProductListActivity","---getProductType----获取理财列表类型-------"+param);
    }

    @Override
    public void onBackPressed() {
        // While the host tab bar is off its first tab, Back returns to tab 0 instead of leaving
        // the activity.
        if (MainActivity.tabHost.getCurrentTab() != 0) {
            MainActivity.tabHost.setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the types on every resume, so the tabs follow the server list each time the
        // screen comes back.
        getProductType();

    }

    @Override
    protected void loadData() {
        registerBoradcastReceiver();
    }
    @Override
    protected void onDestroy() {
        unregisterReceiver(mBroadcastReceiver);
        if (manager != null) {
            manager.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the in-flight type request; onResume starts a new one.
        if(manager != null){
            manager.cancel();
        }
    }

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.android.ifm.facaishu.BAOLI");
        myIntentFilter.addAction("com.android.ifm.facaishu.PIAOJU");
        myIntentFilter.addAction("com.android.ifm.facaishu.XINSHOU");
        myIntentFilter.addAction("com.android.ifm.facaishu.QUANBU");
        myIntentFilter.addAction("com.android.ifm.facaishu.FENGFENXIAO");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A title missing from the current tabs makes getnum return 0, so the pager then falls
            // back to the first tab.
            int i = 0;
            if(action.equals("com.android.ifm.facaishu.BAOLI")){//享保理
                rec_action = "享保理";
                 i =getnum(rec_action);
            }else if(action.equals("com.android.ifm.facaishu.PIAOJU")){//享票据
                rec_action = "享票据";
                i =getnum(rec_action);
            }else if(action.equals("com.android.ifm.facaishu.XINSHOU")){//新手专区
                rec_action = "新手专区";
                i =getnum(rec_action);
            }else if(action.equals("com.android.ifm.facaishu.QUANBU")){//全部
                rec_action = "全部";
                i =getnum(rec_action);
            }else if(action.equals("com.android.ifm.facaishu.FENGFENXIAO")){//蜂分销
                rec_action = "蜂分销";
                i =getnum(rec_action);
            }
            // Before the first successful load there are no tabs. The title stays in rec_action,
            // and onSuccess selects it later.
            if(mTabItems != null && mTabItems.length>0){
                mViewPager.setCurrentItem(i);
            }

        }
    };
    /**
     * Scans every title and returns the index of the last one equal to tabName. It returns 0 for
     * an empty name, null tabs or no match. Example: if the server's second type is 享保理, it sits
     * at index 1 + 2 = 3, so getnum("享保理") returns 3.
     */
    public int getnum(String tabName){
        int num = 0;
        if(TextUtils.isEmpty(tabName)){
            num = 0;
        }else{
            if(mTabItems != null){
                for(int i = 0;i<mTabItems.length;i++){
                    if(tabName.equals(mTabItems[i])){
                        num = i;
                     }
                }
            }
        }
        return num;
    }
}
