/*
 * Shows the user's invite records in a paged list with pull-to-refresh and load-more. Refresh and
 * loadData reset page to 1. Load-more moves page forward until it passes total_page, which the
 * latest response sets. Each request builds a new manager. Its success callback clears the adapter
 * when it is for page 1, then appends the returned page.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.InviteListAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.MyInviteListData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.DividerItemDecoration;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//邀请记录
public class InviteListActivity extends BaseActivity {


    @Bind(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    private InviteListAdapter adapter;
    private List<MyInviteListData> datas;
    /**
     * page counts from 1. total_page stays 0 until the first response stores it.
     */
    private int page = 1;
    private int total_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_invite_list);
        initView();
        initData();

    }

    private void initView() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));//设置分隔线
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        datas = new ArrayList<>();
        adapter = new InviteListAdapter(R.layout.item_invite_list, datas);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the check. For example, with total_page 3 and page 3, page
                // becomes 4, which is greater than 3, so loading stops. page stays 4 until a
                // refresh sets it back to 1.
                page++;
                if (page > total_page) {
                    mRecyclerView.noMoreLoading();
                } else {
                    getList(page);
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the callback's page == 1 test uses the page this request
     * asked for, not the field's current value.
     */
    private void getList(int page) {
        Map<String, Object> params = ParamUtil.getDefaultParamMap("users");
        params.put("q", "cf_feng_recommend");
        params.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        params.put("page", page);
        // A fresh manager per request replaces the shared base-class field. The params carry the
        // requested page number.
        obtainListHttpManager = new ObtainListHttpManager<MyInviteListData>(this, multiStateView, mRecyclerView) {
            @Override
            protected void onSuccess(List<MyInviteListData> resp, int total_page, CarouselImageEntity carouselImage) {
                // Qualified so the value goes into the field and not the callback parameter of the
                // same name.
                InviteListActivity.this.total_page = total_page;
                if (page == 1) {
                    //下拉刷新
                    adapter.clearList();
                }
                // datas now points at this page alone; the adapter gets the rows through addList.
                datas = resp;
                adapter.addList(datas);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(MyInviteListData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(),params);
    }

    @Override
    protected void loadData() {
        // Every start loads again from page 1.
        page = 1;
        getList(page);
    }
}
