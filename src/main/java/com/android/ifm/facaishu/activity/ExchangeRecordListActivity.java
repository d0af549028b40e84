/*
 * Shows a paged list of the user's mall exchange orders, filtered by the "status" intent extra and
 * titled by the "flag" extra. loadData and pull-to-refresh both request page 1, and load-more
 * requests the next page until total_page is reached. Each request goes through an
 * ObtainListHttpManager tied to the shared multiStateView and the list. Its success callback
 * records total_page, clears the adapter for page 1, appends the rows and refreshes the list.
 * Tapping a row opens GoodsDetailActivity with that row's id.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.ExchangeRecordListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.OrderListMainData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExchangeRecordListActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.titleView)
    TitleView titleView;

    private ExchangeRecordListAdapter adapter;
    /**
     * The page currently requested, counting from 1. It is reset to 1 by loadData and by refresh.
     */
    private int page = 1;
    /**
     * Set from each successful reply. It stays 0 until the first reply, so a load-more before then
     * only hits noMoreLoading.
     */
    private int total_page;
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_exchange_record_list);
        initView();
        initAction();
    }

    private void initView() {
        status = IntentUtil.getIntentString(this, "status");
        // 判断进来的是哪个页面
        String flag = IntentUtil.getIntentString(this, "flag");
        // "flag".equals-style checks are null-safe, so a missing or unknown flag falls through to
        // the default title 兑换记录.
        if ("myOrder".equals(flag)) {
            titleView.setMiddleText("我的订单");
        } else if ("total".equals(flag)) {
            titleView.setMiddleText("全部订单");
        } else if ("sending".equals(flag)) {
            titleView.setMiddleText("未发货");
        } else if ("sended".equals(flag)) {
            titleView.setMiddleText("已发货");
        } else {
            titleView.setMiddleText("兑换记录");
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts empty. Rows are added only by getList's success callback.
        List<OrderListMainData> datas = new ArrayList<>();
        adapter = new ExchangeRecordListAdapter(R.layout.item_exchange_record_list, datas);
        recyclerView.setAdapter(adapter);

    }

    private void initAction() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before it is checked. With total_page 3 and page 3, page
                // becomes 4, which is greater than 3, so noMoreLoading is called and page stays 4
                // until a refresh sets it back to 1.
                page++;
                if (page > total_page) {
                    recyclerView.noMoreLoading();
                } else {
                    getList(page);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row id is turned into a string by concatenation, because it is passed as a
                // string extra under the key "goodsId".
                IntentUtil.startActivity(ExchangeRecordListActivity.this, GoodsDetailActivity.class,
                        "goodsId", "" + adapter.getItemData(position).getId());
            }
        });
    }

    /**
     * The final parameter hides the field, so the success callback compares the page this request
     * was made for, not whatever the field holds when the reply arrives.
     */
    private void getList(final int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("mall");
        param.put("q", "get_exchange_log");
        // The user id is read from the default SharedPreferences and is "" when nothing is stored
        // there.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("status", status);
        param.put("page", page);
        obtainListHttpManager = new ObtainListHttpManager<OrderListMainData>(this, multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<OrderListMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                ExchangeRecordListActivity.this.total_page = total_page;
                // Clearing only for page 1 makes a refresh replace the list, while later pages are
                // appended after the existing rows.
                if (page == 1) {
                    adapter.clearList();
                }
                adapter.addList(resp);
                // The adapter is notified after each append so the new rows are drawn.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(OrderListMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void loadData() {
        // Starts again from the first page each time the base class asks for data.
        page = 1;
        getList(page);
    }
}
