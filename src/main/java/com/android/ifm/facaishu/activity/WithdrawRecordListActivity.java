/*
 * Shows the user's withdrawal records one page at a time. loadData and pull-to-refresh both reset
 * page to 1 and call getList, and load-more moves page forward until it passes total_page. getList
 * sends a get_cash_list request through the base class's list manager. On success it stores the
 * reported page count and either replaces or extends the adapter's items.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.WithdrawRecordListAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.WithdrawRecordListEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WithdrawRecordListActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerview;
    private WithdrawRecordListAdapter adapter;
    private int page = 1;
    private int total_page;
    private List<WithdrawRecordListEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_withdraw_record_list);
        initView();
        initAction();
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new WithdrawRecordListAdapter(R.layout.item_withdraw_record_list, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    /**
     * The parameter hides the page field, so the check below uses the page this request asked for.
     * Page 1 replaces the adapter's items, and any other page is appended.
     */
    private void getList(int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("account");
        param.put("q", "get_cash_list");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("page", page);
        // Each call replaces the base class's obtainListHttpManager with a new manager bound to
        // multiStateView and this recyclerview.
        obtainListHttpManager = new ObtainListHttpManager<WithdrawRecordListEntity>(this, multiStateView, recyclerview) {
            @Override
            protected void onSuccess(List<WithdrawRecordListEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                WithdrawRecordListActivity.this.total_page = total_page;
                if (page == 1) {
                    adapter.clearList();
                }
                adapter.addList(resp);
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(WithdrawRecordListEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    private void initAction() {
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the check and is not reset once it passes the end. With
                // total_page 3, the load-more after page 3 sets page to 4 and only calls
                // noMoreLoading. Before any response total_page is 0, so load-more never fetches.
                page++;
                if (page > total_page) {
                    recyclerview.noMoreLoading();
                } else {
                    getList(page);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        getList(page);
    }
}
