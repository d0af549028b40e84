/*
 * Shows the signed-in user's credit-assignment records as a paged, pull-to-refresh list and opens
 * the product detail screen for a tapped record. The status filter comes in through setArguments.
 * It is sent with every request and also decides whether the adapter shows its buy button.
 * onCreateView builds the list, refresh and load-more both go through getList, and the page count
 * in each response bounds later load-more calls.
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
import com.android.ifm.facaishu.activity.ProductDetailActivity;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.adapter.MyCreditAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.MyCreditAssignmentListMainData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.MultiStateView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的债权转让
 */

public class MyCreditAssignmentFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {


    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private MyCreditAdapter mAdapter;
    private List<MyCreditAssignmentListMainData> list;
    /**
     * Page count from the latest response; it stays 0 until the first response arrives, so a
     * load-more before then stops at once.
     */
    private int total_page;
    //当前显示的页数
    private int page = 1;
    /**
     * Value of the status_nid argument; it stays null if setArguments is never called.
     */
    private String borrowType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_product_list);
        // Paging restarts because initView below creates a new empty list and adapter.
        page = 1;
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        list = new ArrayList<>();
        mAdapter = new MyCreditAdapter(R.layout.item_my_credit_list, list);
        // The buy button is enabled only when the filter is "can", so setArguments has to run
        // before the view is created for this check to see it.
        if ("can".equals(borrowType)) {
            mAdapter.setBuyBtnEnable(true);
        }
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the bound check and is not rolled back. With
                // total_page 3, a load-more from page 3 moves to 4, finds 4 > 3 and only tells the
                // list there is no more data; the next refresh sets it back to 1.
                page++;
                if (page > total_page) {
                    recyclerView.noMoreLoading();

                } else {
                    getList(page);
                }
            }
        });


    }

    /**
     * The page parameter shadows the field, so the success callback below sees the page this
     * request asked for, not whatever the field holds when the response arrives.
     */
    private void getList(int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "change_get_list");
        // An empty string is sent as the user id when none is stored.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("user_id", ""));
        param.put("status_nid", borrowType);
        param.put("page", page);
        // Each call builds a new manager and overwrites the base class's reference to any earlier
        // one.
        obtainListHttpManager = new ObtainListHttpManager<MyCreditAssignmentListMainData>(getActivity(), multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<MyCreditAssignmentListMainData> datas, int total_page, CarouselImageEntity carouselImageEntity) {
                MyCreditAssignmentFragment.this.total_page = total_page;
                // A first-page response replaces the adapter's rows; responses for later pages are
                // appended.
                if (page == 1) {
                    mAdapter.clearList();
                }
                list = datas;
                mAdapter.addList(list);
                recyclerView.getAdapter().notifyDataSetChanged();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        };
        // configClass is called before get, with the same element type declared on the manager.
        obtainListHttpManager.configClass(MyCreditAssignmentListMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must not be null, because getString is called on it directly.
        borrowType = args.getString("status_nid");
    }

    @Override
    public void onItemClick(View view, int position) {
        // borrow_nid must hold a decimal integer, because it is parsed to a long before being
        // passed to the detail screen.
        IntentUtil.startActivity(getActivity(), ProductDetailActivity.class,
                "borrow_nid", Long.parseLong(mAdapter.getItemData(position).getBorrow_nid()));
    }

    @Override
    protected void loadData() {
        // Every load starts over from the first page.
        page = 1;
        getList(page);
    }
}
