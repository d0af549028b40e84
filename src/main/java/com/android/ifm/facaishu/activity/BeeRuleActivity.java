/*
 * Shows a list of rule articles in an expandable list. onCreate inflates the layout through the
 * base class and attaches an empty adapter. loadData, the base class hook, then fetches every
 * article of one type with a GET request and hands the parsed items to the adapter.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.BeeRoundRuleListAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.ServiceCenterData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BeeRuleActivity extends BaseActivity {
    @Bind(R.id.listview)
    ExpandableListView expandableLayoutListView;

    private BeeRoundRuleListAdapter adapter;
    private int total_page;
    private List<ServiceCenterData> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_bee_rule);
        initView();
    }

    private void initView(){
        dataList = new ArrayList<>();
        adapter = new BeeRoundRuleListAdapter(this);
        // Null removes the default expand/collapse indicator drawn beside each group row.
        expandableLayoutListView.setGroupIndicator(null);
        expandableLayoutListView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        getList();
    }

    public void getList(){
        Map<String, Object> param = ParamUtil.getDefaultParamMap("articles");
        param.put("q", "get_list");
        param.put("type_nid","fzgz");
        // Asking for "all" means the whole list arrives in one response, so this screen has no
        // paging or load-more handling.
        param.put("limit","all");
        obtainListHttpManager = new ObtainListHttpManager<ServiceCenterData>(this,multiStateView,null){
            @Override
            protected void onSuccess(List<ServiceCenterData> resp, int total_page, CarouselImageEntity carouselImage) {
                BeeRuleActivity.this.total_page = total_page;
                // dataList is replaced by the response list rather than filled, so the empty list
                // created in initView is dropped here.
                dataList = resp;
                // addList receives the response items, and notifyDataSetChanged then redraws the
                // groups from them.
                adapter.addList(dataList);
                adapter.notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(ServiceCenterData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }
}
