/*
 * Shows a paged list of system credit classes in an XRecyclerView. initView attaches an adapter
 * backed by an empty list. initAction then requests the current page and installs the refresh and
 * load-more listener. loadData also resets to page 1 and requests it. Refresh goes back to page 1,
 * and load-more moves forward until it passes total_page, which is the count from the latest
 * successful response. A response for page 1 replaces the list, and any other page is added to the
 * end.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.MoreScoreAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.MoreScoreEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoreScoreActivity extends BaseActivity {
    /**
     * page holds the last page number asked for. total_page stays 0 until the first successful
     * response.
     */
    private int page = 1;
    private int total_page;
    private MoreScoreAdapter adapter;
    private List<MoreScoreEntity> list;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerViewRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_more_score);
        // initView must come first, because the request started in initAction needs the adapter
        // when it succeeds.
        initView();
        initAction();
    }

    @Override
    protected void loadData() {
        page = 1;
        getList(page);
    }


    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewRV.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        adapter = new MoreScoreAdapter(R.layout.item_more_score, list);
        recyclerViewRV.setAdapter(adapter);
    }

    public void initAction() {
        getList(page);
        recyclerViewRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the check. With total_page 3, a load-more at page 3 makes
                // page 4, shows no more loading, and leaves page at 4 until a refresh sets it to
                // 1. If no response has arrived yet, total_page is 0, so any load-more stops at
                // once.
                page++;
                if (page > total_page) {
                    recyclerViewRV.noMoreLoading();
                } else
                    getList(page);
            }
        });

    }

    /**
     * The page number is put into the request map, and the page 1 check decides whether the
     * adapter is cleared.
     */
    private void getList(final int page) {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("credit");
        map.put("q", "get_system_credit_class");
        map.put("page", page);
        // obtainListHttpManager and multiStateView are not declared in this class, so they come
        // from the superclass. The recycler view is passed in alongside them.
        obtainListHttpManager = new ObtainListHttpManager<MoreScoreEntity>(MoreScoreActivity.this, multiStateView, recyclerViewRV) {
            @Override
            protected void onSuccess(List<MoreScoreEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                // The page count is saved for onLoadMore to compare against.
                MoreScoreActivity.this.total_page = total_page;
                // This reads the final parameter captured by the callback, not the field, so a
                // later change to the field does not decide whether this response clears the list.
                if (page == 1) adapter.clearList();
                adapter.addList(resp);
                recyclerViewRV.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(MoreScoreEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), map);
    }

}
