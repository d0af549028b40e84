/*
 * Lists the items the signed-in user has bought as a paged list with pull-to-refresh and
 * load-more, and opens the investment detail screen for a tapped item. onCreateView builds the
 * adapter and then attaches the paging listener. loadData, refresh and load-more all lead into
 * getList, whose callback records the total page count that caps further load-more. No fragment
 * arguments are read; each request depends only on the stored user id and the page.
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
import com.android.ifm.facaishu.adapter.PurchasedBeeRoundListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.PurchasedBeeRoundMainData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的投资
 */

public class MyInvestBeeRoundFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Replaced by each response's list after the adapter is given its rows.
     */
    private List<PurchasedBeeRoundMainData> datas;
    private PurchasedBeeRoundListAdapter adapter;
    private ObtainListHttpManager manager;

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    //当前显示的页数
    private int page = 1;
    /**
     * Total pages reported by the last response; it is 0 before any response, so early load-more
     * calls end at once.
     */
    private int mTotalPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState,R.layout.fragment_product_list);
        initView();
        initAction();
        return view;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        datas = new ArrayList<>();
        adapter = new PurchasedBeeRoundListAdapter(R.layout.item_purchased_bee_round_product, datas);
        adapter.setIconColor(getContext().getResources().getColor(R.color.home_text_color));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Has to run after the view is bound, since it registers the listener on recyclerView.
     */
    private void initAction() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // With mTotalPage 2, page 2 becomes 3, exceeds the total and ends loading; the
                // field keeps 3 until onRefresh or loadData resets it to 1.
                page++;
                if (page > mTotalPage) {
                    recyclerView.noMoreLoading();
                } else {
                    getList(page);
                }
            }
        });
    }

    /**
     * The page argument, not the field, decides whether the callback clears the adapter, so a
     * first-page response still clears it even if the field has moved on.
     */
    private void getList(int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "change_get_mybeeslist");
        // The user id is sent as buy_userid; an empty string is sent when none is stored.
        param.put("buy_userid", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("user_id", ""));
        param.put("page", page);
        // Each call creates a new manager and overwrites the base class's reference.
        obtainListHttpManager =new ObtainListHttpManager<PurchasedBeeRoundMainData>(getActivity(), multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<PurchasedBeeRoundMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                mTotalPage = total_page;
                // The response can arrive after the view is torn down; the adapter guard prevents
                // a crash when that happens. Unlike the credit-assignment list, this callback does
                // not set the multi-state view to the content state.
                if (adapter != null) {
                    if (page == 1) {
                        adapter.clearList();
                    }
                    datas = resp;
                    adapter.addList(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        obtainListHttpManager.configClass(PurchasedBeeRoundMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The extras mark this as a bee-round item (isBee true, isCredit false) and carry its
        // borrow, tender and change-user ids as strings.
        PurchasedBeeRoundMainData data =adapter.getItemData(position);
        Bundle extras =new Bundle();
        extras.putBoolean("isBee", true);
        extras.putBoolean("isCredit", false);
        extras.putString("borrow_nid",data.getBorrow_nid());
        extras.putString("tender_id",data.getTender_id());
        extras.putString("change_users_id",data.getChange_users_id());
        IntentUtil.startActivity(getActivity(), InvestDetailActivity.class,extras);
    }

    @Override
    protected void loadData() {
        // Restarts from page 1 on every load.
        page=1;
        getList(page);
    }
}
