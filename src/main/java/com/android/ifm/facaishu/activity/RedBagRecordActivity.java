/*
 * Lists the user's red-bag records, requested from the users module with q "get_bouns_list", one
 * page at a time. loadData and refresh request page 1, which clears the adapter before the rows
 * are added. Load-more increments page and requests it unless page exceeds the total_page stored
 * from the latest response.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.RedPagRecordAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.RedBagRecordEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RedBagRecordActivity extends BaseActivity {
    private RedPagRecordAdapter adapter;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerview;
    /**
     * total_page keeps the int default 0 until a response sets it.
     */
    private int page = 1, total_page;
    private List<RedBagRecordEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_red_bag_record);
        initView();
        initAction();
    }


    private void initView() {
        list = new ArrayList<>();
        adapter = new RedPagRecordAdapter(R.layout.item_red_bag_record_list, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    /**
     * final lets the callback capture page; the requested page, not the field, decides whether the
     * old rows are cleared.
     */
    private void getList(final int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "get_bouns_list");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("page", page);
        obtainListHttpManager = new ObtainListHttpManager<RedBagRecordEntity>(this, multiStateView, recyclerview) {

            @Override
            protected void onSuccess(List<RedBagRecordEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                // Needs the activity qualifier because the callback's total_page parameter shadows
                // the field.
                RedBagRecordActivity.this.total_page = total_page;
                if (page == 1) adapter.clearList();
                adapter.addList(resp);
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(RedBagRecordEntity.class);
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
                // Example: with total_page 2 and page 2, page becomes 3, and 3 > 2, so
                // noMoreLoading is called and no request is sent; page stays at 3 until a refresh
                // resets it to 1.
                page++;
                if (page > total_page) recyclerview.noMoreLoading();
                else getList(page);
            }
        });
    }

    @Override
    protected void loadData() {
        // Resetting here makes a later load-more count on from 2 after the first load.
        page = 1;
        getList(page);
    }
}
