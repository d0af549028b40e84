/*
 * Shows the user's recharge records from the account service as a paged list. loadData and
 * pull-to-refresh reset to page 1 and request it. Load-more advances page and requests it only
 * while page does not pass total_page, which each response updates. A page-1 response clears the
 * adapter before adding; later pages append.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.RechargeRecordListAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.RechargeRecordListEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeRecordListActivity extends BaseActivity {
    private RechargeRecordListAdapter adapter;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerview;
    /**
     * page is the last page requested; total_page is 0 until the first response arrives.
     */
    private int page = 1, total_page;
    private List<RechargeRecordListEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_recharge_record_list);
        initView();
        initAction();
    }


    private void initView() {
        list = new ArrayList<>();
        adapter = new RechargeRecordListAdapter(R.layout.item_recharge_record_list, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    /**
     * The parameter page shadows the field, and the callback captures this parameter, so the
     * page-1 check uses the page this request asked for even if the field has moved on.
     */
    private void getList(final int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("account");
        param.put("q", "get_recharge_list");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("page", page);
        obtainListHttpManager = new ObtainListHttpManager<RechargeRecordListEntity>(this, multiStateView, recyclerview) {

            @Override
            protected void onSuccess(List<RechargeRecordListEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                // Qualified with the activity because the callback's own total_page parameter
                // hides the field.
                RechargeRecordListActivity.this.total_page = total_page;
                if (page == 1) adapter.clearList();
                adapter.addList(resp);
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(RechargeRecordListEntity.class);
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
                // Example: with total_page 3 and page 3, page becomes 4, which exceeds 3, so no
                // request is made and the list is told there is no more. Before any response
                // total_page is 0, so the first load-more also stops here.
                page++;
                if (page > total_page) recyclerview.noMoreLoading();
                else getList(page);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        getList(page);
    }
}
