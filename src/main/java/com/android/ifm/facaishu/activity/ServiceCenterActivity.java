/*
 * Shows a service hub screen with six fixed entries that open other screens and a two-column grid
 * of partner organisations loaded from the server. onCreate builds the grid, its text header and
 * an adapter over an empty list. The base class's loadData hook then calls initData, whose HTTP
 * manager replaces the adapter contents on success. Tapping a partner passes its url and webname
 * to the detail screen. Back first returns MainActivity's tab host to tab 0 before leaving.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseMainActivity;
import com.android.ifm.facaishu.adapter.CooperativeParterListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.CooperrativePartnerEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceCenterActivity extends BaseMainActivity {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private CooperativeParterListAdapter adapter;
    /**
     * Starts empty, so the grid shows no partners until the first response arrives; initData
     * reassigns it to each response.
     */
    private List<CooperrativePartnerEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_service_center);
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        // Two columns in a vertical grid, so partners fill rows of two.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Header row holding one text label, offset 20 px from the left and 10 px from the top by
        // its layout margins; it is added to the recycler view before the adapter is set.
        LinearLayout headView = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 20;
        layoutParams.topMargin = 10;
        headView.setLayoutParams(layoutParams);
        TextView child = new TextView(this);
        child.setText("合作机构");
        headView.addView(child);

        recyclerView.addHeaderView(headView);

        adapter = new CooperativeParterListAdapter(R.layout.item_cooperative_partner_list, list);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Both extras come from the same entry at the tapped position and travel together
                // in one bundle to the detail screen.
                bundle.putString("url", adapter.getList().get(position).getUrl());
                bundle.putString("webname", adapter.getList().get(position).getWebname());
                IntentUtil.startActivity(ServiceCenterActivity.this, CooperativePartnerDetailActivity.class, bundle);
            }
        });


        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the "links" module's get_links_list query and fills the grid with the result; the
     * manager is also given this activity's multiStateView and the recycler view.
     */
    private void initData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("links");
        param.put("q", "get_links_list");
        ObtainListHttpManager<CooperrativePartnerEntity> obtainListHttpManager = new ObtainListHttpManager<CooperrativePartnerEntity>(this, multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<CooperrativePartnerEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                // Clearing before adding replaces the grid contents rather than appending, so a
                // repeated load does not duplicate partners; total_page and carouselImage are not
                // used here.
                adapter.clearList();
                list = resp;
                adapter.addList(list);
                adapter.notifyDataSetChanged();
            }
        };

        // Gives the manager the partner entity type before the GET request is issued.
        obtainListHttpManager.configClass(CooperrativePartnerEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * One handler serves all six entries bound through ButterKnife; an id not listed in the
     * annotation never reaches it.
     */
    @OnClick({R.id.shop_view, R.id.bee_view, R.id.about_view, R.id.news_view, R.id.message_view, R.id.safe_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_view://商城
                IntentUtil.startActivity(this, ShopActivity.class);
                break;
            case R.id.bee_view:
                // The bee entry reuses the action-center screen with the boolean extra isBee set
                // to true.
                IntentUtil.startActivity(this, ActionCenterActivity.class, "isBee", true);
                break;
            case R.id.about_view://关于我们
                IntentUtil.startActivity(this, AboutWeActivity.class);
                break;
            case R.id.news_view://最新资讯
                IntentUtil.startActivity(this, NewsNoticeListActivity.class);
                break;
            // The message entry opens the help center screen.
            case R.id.message_view:
                IntentUtil.startActivity(this, HelpCenterActivity.class);
                break;

            case R.id.safe_view://安全保障
                IntentUtil.startActivity(this, SecurityAssuranceActivity.class);
                break;
        }
    }

    @Override
    protected void loadData() {
        initData();
    }

    @Override
    public void onBackPressed() {
        // If another tab of the main tab host is showing, Back switches to tab 0 and keeps the app
        // open; the normal back behaviour runs only when tab 0 is already current.
        if ((MainActivity.tabHost).getCurrentTab() != 0) {
            (MainActivity.tabHost).setCurrentTab(0);

        } else {
            super.onBackPressed();

        }
    }


}
