/*
 * Shows one borrow record's detail. The record id is read from the host activity's intent, and
 * loadData requests that record from the server. The first returned item fills the type tag, name,
 * rate, period, amount, progress wave and guarantor list. The host sets four flags through
 * isBeeOrNormal, isBee, isNormal and isMine, which are read only inside the success callback, so
 * they must be set before the response arrives. A full or owned record also disables the static
 * buy button of ProductDetailActivity and greys out the info text.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.BeeHtmlActivity;
import com.android.ifm.facaishu.activity.ProductDetailActivity;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.adapter.ProductDetailVouchOrgListAdapter;
import com.android.ifm.facaishu.entity.BorrowDetailMainData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.SplitValueAndUnitUtil;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 项目详情
 */

public class ProductDetailFragment1 extends BaseFragment {


    /**
     * Lists the guarantor organisations of the record; filled once per response, so
     * pull-to-refresh and load-more are turned off in onCreateView.
     */
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;//担保机构

    /**
     * Created with an empty list in onCreateView; its rows are replaced only when a response
     * carries a guarantor list.
     */
    private ProductDetailVouchOrgListAdapter adapter;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.type_name)
    TextView typeName;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tv_year_rate)
    TextView tvYearRate;
    @Bind(R.id.tv_borrow_period)
    TextView tvBorrowPeriod;
    @Bind(R.id.tv_borrow_period_unit)
    TextView tv_borrow_period_unit;
    @Bind(R.id.tv_account_all)
    TextView tvAccountAll;
    @Bind(R.id.tv_account_all_unit)
    TextView tv_account_all_unit;
    @Bind(R.id.progress)
    WaveLoadingView progress;

    //用于判断是蜂蜜还是普通的标
    boolean isBeeOrNormal = false;
    /**
     * isBee selects the first tag background and the bee click branch; isNormal is only consulted
     * when isBeeOrNormal is also true and isBee is false.
     */
    boolean isBee = false;
    boolean isNormal = false;
    //用于判断是否是我投资的标
    boolean isMine = false;


    /**
     * Holds the first record of the latest response; the click listeners read it when tapped, so
     * they use whatever record was loaded last.
     */
    private BorrowDetailMainData data;

    ObtainListHttpManager manager;
    /**
     * Read once when the view is created and sent as the borrow_nid request parameter on every
     * load.
     */
    private long borrow_nid;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_product_detail1);

        // Taken from the hosting activity's intent extras rather than from fragment arguments.
        borrow_nid = IntentUtil.getIntentLong(getActivity(), "borrow_nid");


        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);


        // The adapter starts empty so the list can be attached before any data exists.
        adapter = new ProductDetailVouchOrgListAdapter(R.layout.item_product_detail_vouch_org, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void loadData() {
        // Each call issues a fresh request and rebinds every view from the new record.
        getDetail();
    }

    private void getDetail(){
        // Starts from the default parameter map for "borrow" and adds the module, query name and
        // record id.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("module", "borrow");
        param.put("q", "get_view_one");
        param.put("borrow_nid", borrow_nid);

        // The request, parsing and state view are handled by the manager; only onSuccess is
        // overridden, and it binds the first list element.
        obtainListHttpManager = new ObtainListHttpManager<BorrowDetailMainData>(getActivity(), multiStateView, null) {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void onSuccess(List<BorrowDetailMainData> resp, int total_page, CarouselImageEntity carouselImage) {

                data = resp.get(0);
                // The bee flag is checked before the type name, so a bee record always gets the
                // first tag, whatever its type. A type name matching none of the three strings
                // keeps the layout's default background.
                if(isBee){

                    typeName.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_product_type_tag1));
                }else if ("保理".equals(data.getBorrow_type_name())) {


                    typeName.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_product_type_tag2));
                }else if ("票据".equals(data.getBorrow_type_name())) {


                    typeName.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_product_type_tag3));
                }else if ("新手标".equals(data.getBorrow_type_name())) {


                    typeName.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_product_type_tag4));
                }

                // The percent drives the wave fill and is compared with 100 below to decide
                // whether the record is full.
                progress.setProgressValue(data.getPrecent());
                typeName.setText(data.getBorrow_type_name());

                tvName.setText(data.getName());
                // SplitPeriod returns a pair: index 0 is the number and index 1 is the unit, shown
                // in separate views.
                tvBorrowPeriod.setText(SplitValueAndUnitUtil.SplitPeriod(data.getBorrow_period_name())[0]);
                tv_borrow_period_unit.setText(SplitValueAndUnitUtil.SplitPeriod(data.getBorrow_period_name())[1]);

                //判断如果是蜂蜜或者是普通的标
                if(isBeeOrNormal){
                    tvAccountAll.setText(SplitValueAndUnitUtil.SplitAmount(data.getAccount())[0]);
                    tv_account_all_unit.setText(SplitValueAndUnitUtil.SplitAmount(data.getAccount())[1]);

                    if(isBee){//判断如果是蜂蜜的标
                        //标已满或者是我投资的则不可点击
                        if(resp.get(0).getPrecent()>=100||isMine){

                            info.setClickable(false);
                            info.setTextColor(getResources().getColor(R.color.gray));
                            info.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }else {
                            // Otherwise a tap opens BeeHtmlActivity with isBee true, isMine and
                            // isCredit false, and the record's borrow type, nid and tender id.
                            info.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Bundle bundle = new Bundle();

                                    bundle.putBoolean("isBee",true);
                                    bundle.putBoolean("isMine",false);
                                    bundle.putBoolean("isCredit",false);
                                    bundle.putString("borrowType",data.getBorrow_type());

                                    bundle.putLong("borrow_nid", data.getBorrow_nid());
                                    bundle.putLong("tender_id",data.getTender_id());

                                    IntentUtil.startActivity(getActivity(), BeeHtmlActivity.class, bundle);
                                }
                            });
                        }
                    }else if(isNormal) {
                        //已满或者是我投资的标不可点击，新手体验标只显示文字

                        if (resp.get(0).getBorrow_status_nid().equals("full") || isMine) {

                            // For a full or owned normal record of type "day", only the fixed text
                            // is shown here and the click state is not touched in this branch.
                            if(resp.get(0).getBorrow_type().equals("day")){
                                info.setText( "新手标新的体验");
                            }else {

                                info.setText(data.getDistribute_account_min());
                                info.setClickable(false);
                                info.setTextColor(getResources().getColor(R.color.gray));
                                info.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        }else {

                            // For an open normal record, type "day" shows the fixed text with no
                            // listener. Other types show the minimum amount, and a tap opens
                            // BeeHtmlActivity with the same bundle as the bee case.
                            if(resp.get(0).getBorrow_type().equals("day")){
                                info.setText( "新手标新的体验");

                            }else {
                                info.setText(data.getDistribute_account_min());

                                info.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Bundle bundle = new Bundle();

                                        bundle.putBoolean("isBee",true);
                                        bundle.putBoolean("isMine",false);
                                        bundle.putBoolean("isCredit",false);
                                        bundle.putString("borrowType",data.getBorrow_type());

                                        bundle.putLong("borrow_nid", data.getBorrow_nid());
                                        bundle.putLong("tender_id",data.getTender_id());

                                        IntentUtil.startActivity(getActivity(), BeeHtmlActivity.class, bundle);
                                    }
                                });
                            }
                        }
                    }
                }else {

                    tvAccountAll.setText(String.format("%s元", data.getAccount()));
                }

                // borrow_apr is parsed with Double.valueOf, so it must be numeric text; it is
                // shown with two decimals, e.g. "8.5" becomes "8.50".
                tvYearRate.setText(String.format("%.2f", Double.valueOf(data.getBorrow_apr())));

                // Runs after all the branches above, so for every kind of record a full or owned
                // state greys out info and replaces its listener. It also sets the shared buy
                // button to the status name and disables it.
                if(data.getPrecent()>=100||isMine){

                    ProductDetailActivity.buy.setText(data.getStatus_type_name());
                    ProductDetailActivity.buy.setEnabled(false);

                    info.setClickable(false);
                    info.setTextColor(getResources().getColor(R.color.gray));
                    info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }


                // When the guarantor data or its list is absent, the rows from a previous response
                // stay on screen.
                if (resp.get(0).getVouch_org() != null && resp.get(0).getVouch_org().getList() != null) {

                    adapter.clearList();
                    adapter.addList(resp.get(0).getVouch_org().getList());
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        };
        // Tells the manager which class to parse items into; the request is a GET to the base URL
        // with no loading dialog.
        obtainListHttpManager.configClass(BorrowDetailMainData.class);
        obtainListHttpManager.showDialog(false);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Plain setters, and so are the three below; the values only take effect at the next
     * successful response.
     */
    public void isBeeOrNormal(boolean b){

        isBeeOrNormal  = b;
    }
    public void isBee(boolean b){

        isBee = b;
    }
    public void isNormal(boolean b){

        isNormal = b;
    }
    public void isMine(boolean b){

        isMine = b;
    }
}
