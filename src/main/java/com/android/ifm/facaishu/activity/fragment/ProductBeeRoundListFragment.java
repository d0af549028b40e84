/*
 * Shows a paged list of bee-round products from the borrow module and, after re-checking the saved
 * login, opens either the bid screen or the bee HTML screen for the tapped row. loadData resets
 * paging and builds the adapter, then initData fetches page 1 and wires refresh and load-more,
 * which share page and total_page with getList's callback. A row click passes isItemClick true and
 * an info click passes false; validateLogin uses that flag to choose the destination activity. The
 * list request is kept in obtainListHttpManager so onPause can cancel it.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.BeeHtmlActivity;
import com.android.ifm.facaishu.activity.BidActivity;
import com.android.ifm.facaishu.activity.LoginActivity;
import com.android.ifm.facaishu.activity.PreLoginActivity;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.adapter.ProductBeeRoundListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BeeRoundListMainData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.manager.HttpManager;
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
 * 产品列表
 */
public class ProductBeeRoundListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, MultiStateView.onMultiStateViewListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hands the product list layout resource to the base class's four-argument onCreateView.
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_product_list);
    }

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private ProductBeeRoundListAdapter mAdapter;
    private List<BeeRoundListMainData> list;
    /**
     * page is the last page requested; total_page is replaced by every successful response and
     * bounds load-more.
     */
    private int page = 1;
    private int total_page;

    @Override
    protected void loadData() {
        // Routes the multi-state view's listener callback to reLoad. page goes back to 1 so a
        // repeated loadData starts from the first page.
        multiStateView.setOnMultiStateViewListener(this);
        page = 1;
        // initView must come first, because the page-1 fetch in initData fills the mAdapter
        // created there.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // A new backing list and adapter are built on each call, so no rows carry over from an
        // earlier loadData.
        list = new ArrayList<BeeRoundListMainData>();
        mAdapter = new ProductBeeRoundListAdapter(R.layout.item_product_bee_round_list, list);
        mAdapter.setOnItemInfoClickListener(new ProductBeeRoundListAdapter.OnItemInfoClickListener() {
            @Override
            public void onItemInfoClick(View view, final int position) {
                Intent intent = new Intent();
                // The pre-login screen opens only if both the saved name and the saved password
                // trim to empty; otherwise validateLogin runs with isItemClick false, which later
                // opens BeeHtmlActivity.
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_name", "").trim().length() == 0
                        && PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_pwd", "").trim().length() == 0) {
                    intent.setClass(getActivity(), PreLoginActivity.class);
                    startActivity(intent);
                } else {
                    validateLogin(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_name", ""),
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_pwd", ""),
                            getActivity(), position, false);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Row clicks go to onItemClick, which passes isItemClick true so a verified login opens
        // BidActivity.
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // Page 1 is fetched at once; the listener handles only later user pulls.
        getList(page);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success callback clear existing rows before adding
                // fresh ones.
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // page is incremented before the bound check. With total_page 2, a load-more from
                // page 2 makes page 3, calls noMoreLoading and sends nothing. From page 1 it
                // re-enables loading and requests page 2.
                page++;
                if (page > total_page) {
                    recyclerView.noMoreLoading();
                } else {
                    recyclerView.canLoadMore();
                    getList(page);
                }
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void getList(final int page) {
        // Uses the borrow module's default parameters with fixed q and status_nid values and the
        // requested page.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "change_get_beeslist");
        param.put("status_nid", "bees_list");
        param.put("page", page);
        // The manager is stored in the obtainListHttpManager field rather than a local, so onPause
        // can cancel the latest request.
        obtainListHttpManager = new ObtainListHttpManager<BeeRoundListMainData>(getActivity(), multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<BeeRoundListMainData> datas, int total_page, CarouselImageEntity carouselImageEntity) {
                // total_page is saved even if the adapter is missing, so load-more bounds stay
                // current.
                ProductBeeRoundListFragment.this.total_page = total_page;
                // The null check skips row updates when no adapter exists. Otherwise the captured
                // page argument decides: a page-1 response replaces the rows, and a later page
                // appends.
                if (mAdapter != null) {
                    if (page == 1) {
                        mAdapter.clearList();
                    }
                    mAdapter.addList(datas);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        // The entity class is set before the GET, matching the manager's type parameter.
        obtainListHttpManager.configClass(BeeRoundListMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void onItemClick(View view, final int position) {
        // The intent is used only when both saved credentials are blank; otherwise the login is
        // re-verified before navigating.
        Intent intent = new Intent();
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_name", "").trim().length() == 0
                && PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_pwd", "").trim().length() == 0) {
            intent.setClass(getActivity(), PreLoginActivity.class);
            startActivity(intent);
        } else {
            validateLogin(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_name", ""),
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_pwd", ""),
                    getActivity(), position, true);
        }
    }

    @Override
    public void reLoad() {
        // Retries the page the field currently holds, so a failed refresh retries page 1 and a
        // failed load-more retries that page.
        getList(page);
    }


    /**
     * 验证登录
     */
    public void validateLogin(String loginName, String pwd, final Activity thisActivity, final int position, final boolean isItemClick) {
        // Posts the saved credentials to the users module's login query, adding the stored
        // RegistrationID as dytype, which is an empty string if none is saved.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login");
        param.put("loginname", loginName);
        param.put("password", pwd);
        param.put("type", "username");
        param.put("dytype", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("RegistrationID", ""));
        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(thisActivity) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                // Only the result "success" leads to a product screen; any other result opens
                // LoginActivity prefilled with the saved login name.
                if (resp.getResult().equals("success")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBee", true);
                    // The row at the captured position supplies borrow_nid and tender_id,
                    // alongside isBee true.
                    bundle.putLong("borrow_nid", mAdapter.getList().get(position).getBorrow_nid());
                    bundle.putLong("tender_id", mAdapter.getList().get(position).getTender_id());
                    // isMine is always set, true only when the row's qqq_id equals the stored
                    // user_id. With no stored id the default "-1" parses to -1, so only a row with
                    // qqq_id -1 would match.
                    if (mAdapter.getList().get(position).getQqq_id() == Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("user_id", "-1"))) {
                        bundle.putBoolean("isMine", true);
                    } else {
                        bundle.putBoolean("isMine", false);
                    }
                    // A row click (true) opens BidActivity, and an info click (false) opens
                    // BeeHtmlActivity with the same bundle.
                    if (isItemClick) {
                        IntentUtil.startActivity(getActivity(), BidActivity.class, bundle);
                    } else {
                        IntentUtil.startActivity(getActivity(), BeeHtmlActivity.class, bundle);
                    }

                } else {
                    IntentUtil.startActivity(thisActivity, LoginActivity.class, "login_name",
                            PreferenceManager.getDefaultSharedPreferences(thisActivity).getString("login_name", ""));
                }


            }

            // A failed login request produces no feedback and no navigation.
            @Override
            protected void onFail() {
            }
        };
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the most recent list request when the fragment pauses; the null check covers a
        // pause before any getList call.
        if (obtainListHttpManager != null) {
            obtainListHttpManager.cancel();
        }
    }
}
