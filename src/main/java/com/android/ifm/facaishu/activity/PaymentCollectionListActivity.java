/*
 * Shows a paged list of collection entries in an XRecyclerView. Pull-to-refresh and the base-class
 * loadData hook both reset to page 1, and load-more advances the page until it passes the total
 * the server reported. getDetailList builds each request. Its success callback stores the new
 * total, clears the adapter only for page 1, and then appends that page's rows.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.PaymentCollectionAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.InvestmentListDetailMainData;
import com.android.ifm.facaishu.entity.RepayDetailEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentCollectionListActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private List<InvestmentListDetailMainData> list;

    /**
     * Page to request next. It starts at 1 and is reset to 1 on refresh and in loadData.
     */
    private int page = 1;

    /**
     * Total page count from the last successful response. It is 0 until one arrives, so a
     * load-more before that stops at once.
     */
    private int total_page;

    private PaymentCollectionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_payment_collection_list);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        list = new ArrayList<>();
        mAdapter = new PaymentCollectionAdapter(R.layout.item_payment_collection,list);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getDetailList(page);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented first and compared after. With total_page 3 and page 3
                // shown, page becomes 4, and since 4 > 3 the list is marked as having no more and
                // no request goes out.
                page++;
                if (page > total_page) {
                    recyclerView.noMoreLoading();
                    return;
                }
                getDetailList(page);
            }
        });
    }

    /**
     * 获取数据
     * @param page
     */
    private void getDetailList(int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "get_recover_list");
        // Sends the stored user_id, or an empty string when none is saved.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("page", page);
        param.put("epage", 20);
        obtainListHttpManager = new ObtainListHttpManager<RepayDetailEntity>(this, multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<RepayDetailEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                PaymentCollectionListActivity.this.total_page = total_page;
                // This page is the method's parameter captured by the callback, not the field. So
                // only a first-page response empties the adapter before the new rows are added.
                if (page == 1) {
                    mAdapter.clearList();
                }
                // Rows are read from the first response entity only.
                List<InvestmentListDetailMainData> data = resp.get(0).getData();

                list = data;
                mAdapter.addList(list);
                recyclerView.getAdapter().notifyDataSetChanged();

            }
        };
        obtainListHttpManager.configClass(RepayDetailEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void loadData() {
        page = 1;
        getDetailList(page);
    }
}
