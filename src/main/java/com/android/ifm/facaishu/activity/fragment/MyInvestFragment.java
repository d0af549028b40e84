/*
 * Shows the signed-in user's investments of one borrow type as a paged list. It opens the
 * investment detail screen only for rows whose borrow status is one of three repayment states.
 * Unlike the sibling lists, onCreateView only inflates the layout, and loadData rebuilds the
 * layout manager, adapter and paging listener on every call before fetching page 1. setArguments
 * supplies the borrow type sent with each request and a tab position that picks the adapter's tag
 * drawable.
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
import com.android.ifm.facaishu.adapter.MyInvestAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.MyCreditAssignmentListMainData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的投资
 */

public class MyInvestFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {


    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private MyInvestAdapter mAdapter;
    private List<MyCreditAssignmentListMainData> list;
    private int total_page;
    //当前显示的页数
    private int page = 1;
    /**
     * Set from the borrowType argument; when it is null, getList passes it to
     * StringUtil.getNotNullString with "bxcp" as the fallback.
     */
    private String borrowType;
    /**
     * Tab position from the arguments; only 1, 2 and 3 select a tag drawable.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is not set up here, so mAdapter stays null until loadData runs initView.
        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_product_list);
        return view;
    }

    /**
     * Called from loadData, so every load throws away the previous adapter and rows and starts
     * with a new empty list.
     */
    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        list = new ArrayList<>();
        int drawbleId = 0;
        // Positions other than 1 to 3, including 0 when no position argument was given, leave
        // drawbleId at 0 for the adapter.
        switch (position) {
            case 1:
                drawbleId = R.drawable.shape_product_type_tag2;
                break;
            case 2:
                drawbleId = R.drawable.shape_product_type_tag3;
                break;
            case 3:
                drawbleId = R.drawable.shape_product_type_tag4;
                break;
        }
        mAdapter = new MyInvestAdapter(R.layout.item_my_invest, list, drawbleId);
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
                // page is raised before the bound check. With total_page 4, a load-more from page
                // 4 moves to 5 and ends loading, and page stays 5 until a refresh.
                page++;
                if (page > total_page) {
                    recyclerView.noMoreLoading();

                } else {
                    getList(page);
                }
            }
        });
    }

    private void initData() {
        getList(page);
    }

    /**
     * The page parameter shadows the field, and the callback uses this requested page to choose
     * between replacing and appending rows.
     */
    private void getList(int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "get_tender_list");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("user_id", ""));
        param.put("borrow_type", StringUtil.getNotNullString(borrowType, "bxcp"));
        param.put("page", page);
        obtainListHttpManager = new ObtainListHttpManager<MyCreditAssignmentListMainData>(getActivity(), multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<MyCreditAssignmentListMainData> datas, int total_page, CarouselImageEntity carouselImageEntity) {
                MyInvestFragment.this.total_page = total_page;
                // A response that arrives before initView has created the adapter is not shown,
                // though its page count is still stored.
                if (mAdapter != null) {
                    if (page == 1) {
                        mAdapter.clearList();
                    }
                    mAdapter.addList(datas);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        obtainListHttpManager.configClass(MyCreditAssignmentListMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position here is the tapped row index, shadowing the tab position field.
        MyCreditAssignmentListMainData data = mAdapter.getItemData(position);
        // Only the statuses repay, repay_yes and lates open the detail screen; any other status,
        // including null, shows a short toast instead.
        if ("repay".equals(data.getBorrow_status_nid()) || "repay_yes".equals(data.getBorrow_status_nid()) || "lates".equals(data.getBorrow_status_nid())) {
            Bundle extras = new Bundle();
            extras.putBoolean("isNormalProduct", true);
            extras.putString("borrow_nid", data.getBorrow_nid());
            extras.putString("id", data.getId());
            IntentUtil.startActivity(getActivity(), InvestDetailActivity.class, extras);
        } else {
            ToastManager.getInstance(getActivity()).shortToast("投资中，暂时无法查看");
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must be non-null; a missing position key yields 0.
        borrowType = args.getString("borrowType");
        position=args.getInt("position");
    }

    @Override
    protected void loadData() {
        // Resetting page before initData makes each load fetch the first page into the newly built
        // adapter.
        page = 1;
        initView();
        initData();
    }
}
