/*
 * Lists the bonus records of the user whose id is stored in default shared preferences, page by
 * page, in a pull-to-refresh recycler view. loadData and pull-to-refresh reset page to 1 and POST
 * a request for it. Load-more increments page and requests that page unless it passes the
 * total_page from the last response. Each successful response replaces the list when it is page 1
 * and is appended otherwise.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.BonusRecordAdapter;
import com.android.ifm.facaishu.entity.BonusRecordEntity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.DividerItemDecoration;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BonusRecordActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerview;

    private List<BonusRecordEntity> list;
    private BonusRecordAdapter adapter;

    private int total_page;
    /**
     * The 1-based number of the page most recently requested or attempted.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_bonus_record);
        initView();
        initAction();
    }

    private void initView(){
        list = new ArrayList<>();
        adapter = new BonusRecordAdapter(R.layout.item_bonus_record_list, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        page = 1;
        getList(page);
    }

    private void getList(final int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("account");
        param.put("q", "get_bonus_list");
        // An empty string is sent when no user_id has been stored.
        param.put("user_id",PreferenceManager.getDefaultSharedPreferences(this).getString("user_id",""));
        param.put("page", page);

        obtainListHttpManager = new ObtainListHttpManager<BonusRecordEntity>(this, multiStateView, recyclerview) {
            @Override
            protected void onSuccess(List<BonusRecordEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                BonusRecordActivity.this.total_page = total_page;
                // This page is the final parameter captured by this callback, not the field, so
                // each response is judged by the page it asked for.
                if (page == 1) {
                    adapter.clearList();
                }
                adapter.addList(resp);
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(BonusRecordEntity.class);
        obtainListHttpManager.post(HttpUrl.getBaseUrl(), param);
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
                // Example: with total_page 3 and page 3 already loaded, page becomes 4, and since
                // 4 > 3, noMoreLoading is called; page then stays at 4 until a refresh resets it
                // to 1.
                page++;
                if (page > total_page) {
                    recyclerview.noMoreLoading();
                } else {
                    getList(page);
                }
            }
        });
    }

}
