/*
 * Shows a paged list of ordinary activity entries, or of "蜂专题" entries when the isBee extra is
 * true; that flag picks the title, the server query and the URL field. loadData registers an exit
 * receiver and requests page 1. Pull-to-refresh starts again from page 1, and load-more moves
 * forward until total_page is passed. Tapping an item opens ActionDetailActivity with the entry's
 * URL, and URLs marked logintrue=1 first require stored login data. The receiver finishes the
 * screen when the exit broadcast arrives, and onDestroy unregisters it.
 */
package com.android.ifm.facaishu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.ActionCenterAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.ActionCenterEntity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionCenterActivity extends BaseActivity {

    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerViewRV;
    private List<ActionCenterEntity> list;
    /**
     * Page numbers start at 1 and always hold the last page requested or attempted.
     */
    private int page = 1;
    /**
     * Taken from the latest response and used to bound load-more.
     */
    private int total_page;
    /**
     * Read once in initView and consulted again on every request and every tap.
     */
    private boolean isBee;
    private ActionCenterAdapter adapter;
    private List<ActionCenterEntity> resp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_action_center);
        initView();
        initAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    public void initView() {
        isBee = IntentUtil.getIntentBoolean(this, "isBee");
        if (isBee) {
            titleView.setMiddleText("蜂专题");
        }else{
            titleView.setMiddleText("活动中心");
        }
        list = new ArrayList<>();
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerViewRV.setLayoutManager(lm);
        List<ActionCenterEntity> list = new ArrayList<>();
        // The adapter starts empty, and its rows arrive only through getList.
        adapter = new ActionCenterAdapter(R.layout.item_action_center_list, list);
        recyclerViewRV.setAdapter(adapter);
    }

    public void initAction() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                String weburl;
                // Ordinary entries keep their link in page_url, while bee entries keep it in url.
                if (!isBee) {
                    weburl = adapter.getItemData(position).getPage_url();
                    bundle.putString("weburl", weburl);
                } else {
                    weburl = adapter.getItemData(position).getUrl();

                    bundle.putString("weburl", weburl);
                }
                // For a logintrue=1 link: no stored login_name opens PreLoginActivity, a name
                // without login_pwd opens LoginActivity, and both together open the detail with
                // needLogin set. All other links open the detail directly.
                if (weburl.contains("logintrue=1")) {
                    if (PreferenceManager.getDefaultSharedPreferences(ActionCenterActivity.this).getString("login_name", "").equals("")) {
                        IntentUtil.startActivity(ActionCenterActivity.this, PreLoginActivity.class);
                    } else if (!PreferenceManager.getDefaultSharedPreferences(ActionCenterActivity.this).getString("login_name", "").equals("") && PreferenceManager.getDefaultSharedPreferences(ActionCenterActivity.this).getString("login_pwd", "").equals("")) {
                        IntentUtil.startActivity(ActionCenterActivity.this, LoginActivity.class);
                    } else {
                        bundle.putBoolean("needLogin", true);
                        IntentUtil.startActivity(ActionCenterActivity.this, ActionDetailActivity.class, bundle);
                    }
                } else {
                    IntentUtil.startActivity(ActionCenterActivity.this, ActionDetailActivity.class, bundle);
                }
            }
        });

        recyclerViewRV.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and onSuccess then replaces the rows
                // instead of appending.
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // The page number rises before the check: with total_page 3 and page 3 loaded, the
                // next attempt makes page 4, which is greater than 3, so no more loading is shown
                // and no request is sent.
                page++;
                if (page > total_page) {
                    recyclerViewRV.noMoreLoading();
                } else {
                    getList(page);
                }
            }
        });
    }

    private void getList(final int page) {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("scrollpic");
        // Both queries go to the scrollpic module; only the q value differs.
        if (isBee) {
        map.put("q", "mobile_get_feng");
        } else {
            map.put("q", "mobile_get_activity");
        }
        map.put("page", page);
        obtainListHttpManager = new ObtainListHttpManager<ActionCenterEntity>(this, multiStateView, recyclerViewRV) {

            @Override
            protected void onSuccess(List<ActionCenterEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                ActionCenterActivity.this.resp = adapter.getList();
                // total_page is updated on every response, so onLoadMore always checks the latest
                // count.
                ActionCenterActivity.this.total_page = total_page;
                // Page 1 replaces the list contents, and later pages are appended after the
                // existing rows.
                if (page == 1) {
                    adapter.clearList();
                }
                adapter.addList(resp);
                recyclerViewRV.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(ActionCenterEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), map);
    }

    @Override
    protected void loadData() {
        // The receiver is registered here, and onDestroy unregisters it.
        registerBoradcastReceiver();
        page = 1;
        getList(page);
    }

    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the exit action closes this screen; any other action is ignored.
            if (intent.getAction().equals("com.android.ifm.facaishu.EXIT")) {
                ActionCenterActivity.this.finish();
            }
        }
    };

    /**
     * 注册广播接收者
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.android.ifm.facaishu.EXIT");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
