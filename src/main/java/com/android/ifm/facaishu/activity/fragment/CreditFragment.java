/*
 * Shows one borrow category's investable products as a paged pull-to-refresh list and checks the
 * login before opening any row. setArguments captures the category type, display name and tab
 * position. loadData then rebuilds the adapter, tinted by position, and requests page 1, while
 * refresh and load-more fetch later pages through getList. Tapping a row or its info area goes to
 * PreLoginActivity when no credentials are stored. Otherwise it posts the saved credentials again
 * and, on success, opens BidActivity or BeeHtmlActivity for that row.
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
import com.android.ifm.facaishu.adapter.CreditAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.ProductMainData;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreditFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Holds the next page to request, starting at 1. total_page holds the count from the last list
     * response and bounds load-more.
     */
    private int page = 1;
    private CreditAdapter mAdapter;
    private List<ProductMainData> list;
    private String borrowType;
    private String borrowTypeName;
    private int position;
    private int drawableId = 0;
    private int total_page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_product_list);
    }


    /**
     * initView must run before initData, because the list callbacks write into mAdapter. Each call
     * replaces both the list and the adapter.
     */
    private void initView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        list = new ArrayList<>();
        // Positions 0, 2, 3 and 4 each pick a tag shape. Any other position, such as 1, leaves
        // drawableId at 0 for the adapter.
        switch (position) {
            case 0:
                drawableId = R.drawable.shape_product_type_tag5;
                break;
            case 2:
                drawableId = R.drawable.shape_product_type_tag2;
                break;
            case 3:
                drawableId = R.drawable.shape_product_type_tag3;
                break;
            case 4:
                drawableId = R.drawable.shape_product_type_tag4;
                break;
        }
        mAdapter = new CreditAdapter(R.layout.item_credit_list, list,drawableId);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemInfoClickListener(new CreditAdapter.OnItemInfoClickListener() {
            @Override
            public void onItemInfoClick(View view, final int position) {

                Intent intent = new Intent();
                // PreLoginActivity opens only when the stored name and the stored password are
                // both blank after trimming. If either one is present, the untrimmed stored values
                // go to validateLogin with isItemClick false.
                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_name", "").trim().length() == 0 &&
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_pwd", "").trim().length() == 0) {
                    intent.setClass(getActivity(), PreLoginActivity.class);
                    startActivity(intent);
                } else {
                    validateLogin(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_name", ""),
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_pwd", ""),
                            getActivity(),position,false);
                }
            }
        });
    }


    private void initData() {

        // The first page is requested before the listener is installed, so the list fills without
        // a pull.
        getList(page);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the check. With total_page 3 and page 3, page becomes 4,
                // which exceeds 3, so no request is sent and the list shows no more loading. page
                // stays at 4 until a refresh resets it to 1.
                page++;
                LogUtil.e("------>page", page + "");
                LogUtil.e("------>total_page", total_page + "");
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
     * 获取产品列表
     */
    private void getList(final int page) {
        // The request asks for borrow records whose status and query type are both invest. The
        // borrow_type key is added only when the arguments supplied one, and is omitted otherwise.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "get_list");
        param.put("status_nid", "invest");
        param.put("query_type", "invest");
        if (borrowType != null)
            param.put("borrow_type", borrowType);
        param.put("page", page);
        // The manager is kept in a field so onPause can cancel the most recent request.
        // multiStateView and the recycler view are handed to it.
        obtainListHttpManager = new ObtainListHttpManager<ProductMainData>(getActivity(), multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<ProductMainData> datas, int total_page, CarouselImageEntity carouselImageEntity) {
                CreditFragment.this.total_page = total_page;
                if (mAdapter != null) {
                    // page here is the value captured when the request was made. A page-1 response
                    // replaces the rows and later pages append, so a refresh replaces rows rather
                    // than duplicating them.
                    if (page == 1) {
                        mAdapter.clearList();
                    }
                    mAdapter.addList(datas);

                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        obtainListHttpManager.configClass(ProductMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void onItemClick(View view, final int position) {

        Intent intent = new Intent();
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_name", "").trim().length() == 0 &&
                PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_pwd", "").trim().length() == 0) {
            intent.setClass(getActivity(), PreLoginActivity.class);
            startActivity(intent);
        } else {
            validateLogin(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_name", ""),
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("login_pwd", ""),
                    getActivity(),position,true);
        }
    }

    /**
     * Logs in again with the given credentials before opening a row. position indexes the
     * adapter's current list, and isItemClick picks BidActivity when true or BeeHtmlActivity when
     * false.
     */
    public void validateLogin(String loginName, String pwd, final Activity thisActivity, final int position,final boolean isItemClick) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "login");
        param.put("loginname", loginName);
        param.put("password", pwd);
        param.put("type", "username");
        // dytype carries the stored RegistrationID, or an empty string if none was saved.
        param.put("dytype", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("RegistrationID", ""));
        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(thisActivity) {
            @Override
            protected void onSuccess(LoginResponse resp) {
                Bundle bundle = new Bundle();
                // The row is read when the response arrives, so position must still index the
                // adapter's list at that moment.
                bundle.putLong("borrow_nid", mAdapter.getList().get(position).getBorrow_nid());
                bundle.putLong("tender_id", mAdapter.getList().get(position).getTender_id());
                bundle.putInt("position", position);
                bundle.putBoolean("isBee", false);
                bundle.putString("borrowTypeName",borrowTypeName);
                boolean isMine = false;
                // isMine is true when the row's qqq_id equals the saved user_id. When no user_id
                // is saved, the default -1 is used for the comparison.
                if(mAdapter.getList().get(position).getQqq_id() == Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("user_id", "-1"))){
                    isMine = true;
                }
                bundle.putBoolean("isMine",isMine);
                // Any result other than success opens LoginActivity and passes the stored login
                // name under login_name.
                if (resp.getResult().equals("success")) {
                    if (isItemClick){
                        IntentUtil.startActivity(getActivity(), BidActivity.class, bundle);
                    }else {
                        IntentUtil.startActivity(getActivity(), BeeHtmlActivity.class, bundle);
                    }
                } else {
                    IntentUtil.startActivity(thisActivity, LoginActivity.class, "login_name", PreferenceManager.getDefaultSharedPreferences(thisActivity).getString("login_name", ""));
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        borrowType = args.getString("borrowType");
        borrowTypeName = args.getString("borrowTypeName");
        position = args.getInt("position");
    }

    /**
     * 开始加载网络数据
     */
    @Override
    protected void loadData() {
        // Resetting page keeps a reload consistent with the fresh, empty adapter that initView
        // creates.
        page = 1;
        initView();
        initData();
    }


    @Override
    public void onPause() {
        super.onPause();
        // This cancels only the request most recently started by getList, and the null check
        // covers a pause that comes before any load.
        if (obtainListHttpManager != null)
            obtainListHttpManager.cancel();

    }
}
