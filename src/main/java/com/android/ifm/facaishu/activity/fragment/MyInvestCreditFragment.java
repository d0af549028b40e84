/*
 * Lists the signed-in user's purchased credit assignments as a paged list and opens the investment
 * detail screen for a tapped row. The view is built once in onCreateView. loadData resets to page
 * 1 and reaches getList through initData, while the refresh and load-more listener calls getList
 * directly. Each response stores the total page count that bounds later load-more calls, then
 * replaces or extends the adapter's contents depending on the requested page.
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
import com.android.ifm.facaishu.activity.InvestDetailActivity;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.adapter.MyInvestCreditAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.PurchasedCreditAssignmentMainData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的投资-债权转让
 */

public class MyInvestCreditFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {


    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private MyInvestCreditAdapter mAdapter;
    private List<PurchasedCreditAssignmentMainData> list;
    /**
     * Total page count from the latest response; it starts at 0.
     */
    private int total_page;
    //当前显示的页数
    private int page = 1;
    private String borrowType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_product_list);
        initView();
        return view;
    }


    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        list = new ArrayList<>();
        mAdapter = new MyInvestCreditAdapter(R.layout.item_purchased_credit_assignment_list, list);
        mAdapter.setIconColor(getContext().getResources().getColor(R.color.zise));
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
                // page is raised before the check and kept even when the check fails. With
                // total_page 1, a load-more moves page to 2 and only ends loading.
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
     * Fetches whatever page the field holds; loadData sets it to 1 first.
     */
    private void initData() {
        getList(page);
    }

    /**
     * The parameter shadows the page field, so the callback tests the page this request was for.
     */
    private void getList(int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "change_get_list");
        param.put("buy_userid", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("user_id", ""));
        // Requests are sent with change_type 1 and the user id as buy_userid, which is an empty
        // string if none is stored.
        param.put("change_type", 1);
        param.put("page", page);
        obtainListHttpManager = new ObtainListHttpManager<PurchasedCreditAssignmentMainData>(getActivity(), multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<PurchasedCreditAssignmentMainData> datas, int total_page, CarouselImageEntity carouselImageEntity) {
                MyInvestCreditFragment.this.total_page = total_page;
                // Only a first-page response clears the existing rows; this callback does not
                // itself set the multi-state view's state.
                if (page == 1) {
                    mAdapter.clearList();
                }
                list = datas;
                mAdapter.addList(list);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(PurchasedCreditAssignmentMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The extras flag the row as a credit-assignment item (isBee false, isCredit true);
        // getItemData is called once for each id with the same position.
        Bundle extras = new Bundle();
        extras.putBoolean("isBee", false);
        extras.putBoolean("isCredit", true);
        extras.putString("borrow_nid", mAdapter.getItemData(position).getBorrow_nid());
        extras.putString("tender_id", mAdapter.getItemData(position).getTender_id());
        IntentUtil.startActivity(getActivity(), InvestDetailActivity.class, extras);
    }

    @Override
    protected void loadData() {
        // Resetting the page here makes initData always fetch the first page.
        page = 1;
        initData();
    }
}
