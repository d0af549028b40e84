/*
 * Shows investment records for one item in an XRecyclerView. loadData, the base-class hook, calls
 * getList. getList queries cf_feng_invest with the tender_id extra as nid and appends every
 * returned row to the adapter. No loading listener is set here, so that one request fills the list
 * with no paging.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.ProductBeeRecordListAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.FriendsInvestListData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductBeeRecordListActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private ProductBeeRecordListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_product_bee_record_list);
        initView();
    }

    @Override
    protected void loadData() {
        getList();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The list starts empty, and rows only arrive through addList in the request callback.
        adapter = new ProductBeeRecordListAdapter(R.layout.item_product_detail_record_list, new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    private void getList() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "cf_feng_invest");
        // ProductDetailActivity puts this tender_id into the bundle when it opens this screen from
        // its title bar.
        param.put("nid", IntentUtil.getIntentLong(this, "tender_id"));

        obtainListHttpManager = new ObtainListHttpManager<FriendsInvestListData>(this, multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<FriendsInvestListData> entity, int total_page, CarouselImageEntity carouselImageEntity) {
                // Rows are appended without clearing, so each call of getList adds to what is
                // already shown.
                adapter.addList(entity);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(FriendsInvestListData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }


}
