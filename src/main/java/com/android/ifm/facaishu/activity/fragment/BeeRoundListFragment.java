/*
 * Shows a paged list of bee rounds filtered by the check_bees argument. setArguments captures the
 * filter, and onCreateView sets up the adapter and pull listeners. loadData or a pull-to-refresh
 * fetches page 1, and load-more fetches the next page until total_page is passed. Each reply
 * records total_page, clears the adapter on page 1, then appends its items, and tapping an item
 * opens its detail screen with the item's tender id.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.BeeRoundDetailActivity;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.adapter.BeeRoundListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BeeRoundData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BeeRoundListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private BeeRoundListAdapter mAdapter;
    /**
     * One-based number of the page last requested, reset to 1 on refresh and on load.
     */
    private int page = 1;
    private List<BeeRoundData> list;
    /**
     * Page count from the latest reply, which stays 0 until a reply arrives, so a load-more before
     * that makes page 2, which is over 0, and stops loading.
     */
    private int total_page;

    private String check_bees;
    private String status_nid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter and listeners are rebuilt with a fresh empty list each time the view is
        // created.
        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_product_list);
        initData();
        return view;
    }

    private void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        list = new ArrayList<>();
        mAdapter = new BeeRoundListAdapter(R.layout.item_bee_done_list, list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // page is incremented before the check and keeps its new value even when past the
                // end. With total_page 3, a load-more at page 3 makes page 4, shows no more
                // loading and sends nothing until a refresh resets page to 1.
                page++;
                if (page > total_page) {
                    recyclerView.noMoreLoading();
                } else {
                    getList(page);
                }
            }
        });
    }

    private void getList(final int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "change_get_beeslist");
        param.put("status_nid", "bees_list");
        // The filter comes from the check_bees argument, while status_nid is always the literal
        // bees_list here.
        param.put("beeking_status", check_bees);
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("user_id", ""));
        param.put("page", page);
        // The page parameter shadows the field, so the reply handler tests the page this request
        // was made for, not a later value.
        obtainListHttpManager = new ObtainListHttpManager<BeeRoundData>(getActivity(), multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<BeeRoundData> resp, int total_page, CarouselImageEntity carouselImage) {

                BeeRoundListFragment.this.total_page = total_page;
                if (page == 1) {
                    // A first-page reply replaces the rows, and later pages append to them.
                    mAdapter.clearList();
                }
                list = resp;
                mAdapter.addList(list);
                //刷新列表
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(BeeRoundData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // isDone is true only when the filter is exactly "done", and check_bees must be non-null
        // here, so the fragment needs that argument.
        bundle.putBoolean("isDone", check_bees.equals("done"));
        bundle.putString("tender_id", mAdapter.getItemData(position).getTender_id());
        IntentUtil.startActivity(getActivity(), BeeRoundDetailActivity.class, bundle);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Both values are read as soon as arguments are set, so args must be non-null.
        check_bees = args.getString("check_bees");
        status_nid = args.getString("status_nid");
    }

    @Override
    protected void loadData() {
        page = 1;
        getList(page);
    }
}
