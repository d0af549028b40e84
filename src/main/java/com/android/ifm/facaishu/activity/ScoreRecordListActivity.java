/*
 * Shows the user's score log as a paged, pull-to-refresh list. Refresh and loadData restart at
 * page 1, and load-more advances one page while it stays within total_page. Each request goes
 * through getList, whose success handler records the server's page count, clears the adapter for
 * page 1 and appends the returned rows.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.ScoreRecordListAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.ScoredRecordListMainData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScoreRecordListActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Last requested page, counted from 1 and shared by refresh, load-more and loadData.
     */
    private int page = 1;
    /**
     * Page count from the latest successful response; it stays 0 until one arrives.
     */
    private int total_page;
    private List<ScoredRecordListMainData> scoreListMainDataList;
    private ScoreRecordListAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_score_record_list);
        initView();
        initData();
    }

    private void initView() {
        scoreListMainDataList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // 赚取积分
        ((TitleView) findViewById(R.id.titleView)).getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(ScoreRecordListActivity.this, MoreScoreActivity.class);
            }
        });
    }

    private void initData() {
        scoreListMainDataList = new ArrayList<>();
        // The adapter starts with the fresh empty list created just above, and rows arrive later
        // through addList.
        mAdapter = new ScoreRecordListAdapter(R.layout.item_score_record_list, scoreListMainDataList);
        recyclerView.setAdapter(mAdapter);

        //事件监听
        recyclerView.setLoadingListener(new com.crazecoder.library.XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {

                // Advances first, then rolls back when past the end. With total_page 3 and page 3,
                // page becomes 4, exceeds 3, returns to 3, and the view is told there is no more.
                // Before any success total_page is 0, so page 2 is rolled back to 1.
                page++;
                if (page > total_page) {
                    page--;
                    recyclerView.noMoreLoading();
                } else {
                    getList(page);
                }
            }
        });

    }

    private void getList(final int page){
        Map<String, Object> map = ParamUtil.getDefaultParamMap("credit");
        map.put("q", "get_log_list");
        // The user id comes from default shared preferences and is sent as an empty string if none
        // is stored.
        map.put("user_id",PreferenceManager.getDefaultSharedPreferences(this).getString("user_id",""));
        map.put("page", page);


        obtainListHttpManager = new ObtainListHttpManager<ScoredRecordListMainData>(this, multiStateView, recyclerView ) {


            @Override
            protected void onSuccess(List<ScoredRecordListMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                ScoreRecordListActivity.this.total_page = total_page;

                // Uses the page this request was made for, since the parameter shadows the field,
                // so only a first-page result replaces earlier rows.
                if (page == 1) {
                    mAdapter.clearList();
                }
                scoreListMainDataList = resp;
                mAdapter.addList(scoreListMainDataList);

                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(ScoredRecordListMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(),map);
    }

    @Override
    protected void loadData() {
        page = 1;
        getList(page);
    }

}
