/*
 * Lists the investment records tied to one tender. onCreate gives the list a linear layout and
 * attaches an adapter built over an empty list. loadData calls getList, which requests the
 * records. On success the returned rows are appended to the adapter, and the state view passed to
 * the manager reflects the request.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.FriendsInvestListListAdapter;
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

public class FriendsInvestRecordListActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private List<FriendsInvestListData> datas;
    private FriendsInvestListListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view setup in initView and initData must follow this call because both use the bound
        // recyclerView.
        super.onCreate(savedInstanceState, R.layout.activity_firends_invest_record_list);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        datas = new ArrayList<>();
        adapter = new FriendsInvestListListAdapter(R.layout.item_friends_invest_record_list, datas);
        recyclerView.setAdapter(adapter);
    }

    private void getList() {
        IntentUtil.getIntentString(this, "borrow_nid");
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "cf_feng_invest");
        // The nid sent to the server is the intent's "tender_id" extra.
        map.put("nid", IntentUtil.getIntentString(this, "tender_id"));
        // obtainListHttpManager is not declared here, so this assigns a field from BaseActivity.
        // The list view argument is null, so only multiStateView is handed over.
        obtainListHttpManager = new ObtainListHttpManager<FriendsInvestListData>(this, multiStateView, null) {
            @Override
            protected void onSuccess(List<FriendsInvestListData> resp, int total_page, CarouselImageEntity carouselImage) {
                // datas now points at the response list, and the rows reach the adapter through
                // addList. Because rows are appended, calling loadData again would add them a
                // second time.
                datas = resp;
                adapter.addList(datas);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(FriendsInvestListData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), map);
    }

    @Override
    protected void loadData() {
        getList();
    }
}
