/*
 * Shows transaction records for the user_id stored in the default preferences as a divided
 * vertical list with pull-to-refresh and paging. Refresh, load-more and loadData all call getList.
 * Its response callback records total_page and either replaces or appends the rows.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.TransactionRecordAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.TransactionRecordEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.DividerItemDecoration;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 交易记录
 */
public class TransactionRecordActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerview;
    private List<TransactionRecordEntity> list;
    private TransactionRecordAdapter adapter;
    /**
     * 1-based page of the next request. total_page stays 0 until a response arrives, so a
     * load-more before then stops at once.
     */
    private int page = 1;
    private int total_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_transaction_record);
        initView();
        initAction();
    }

    /**
     * Creates the adapter over the list field and attaches it with a linear layout manager. This
     * must happen before getList, whose callback writes into this adapter.
     */
    private void initView() {
        list = new ArrayList<>();
        adapter = new TransactionRecordAdapter(R.layout.item_transaction_record_list, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerview.setAdapter(adapter);
    }

    private void getList(int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("account");
        param.put("q", "get_trading_list");
        param.put("page", page);
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        obtainListHttpManager = new ObtainListHttpManager<TransactionRecordEntity>(TransactionRecordActivity.this, multiStateView, recyclerview) {
            @Override
            protected void onSuccess(List<TransactionRecordEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                TransactionRecordActivity.this.total_page = total_page;
                // page here is the method parameter captured by the callback. Only a response for
                // page 1 clears the rows; later pages are appended.
                if (page == 1) adapter.clearList();
                adapter.addList(resp);
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(TransactionRecordEntity.class);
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
                // The counter is incremented before the check. Once it passes total_page the list
                // reports no more data, and the counter stays past the end until onRefresh resets
                // it.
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
        // Every start loads again from page 1.
        page = 1;
        getList(page);
    }
}
