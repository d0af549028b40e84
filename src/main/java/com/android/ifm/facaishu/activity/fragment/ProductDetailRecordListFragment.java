/*
 * Lists the tender records for one borrow. onCreateView inflates the view through BaseFragment and
 * attaches an adapter over an empty list. When the base class calls loadData, the fragment sends a
 * list request for the borrow_nid taken from the activity's intent. A successful response replaces
 * the adapter's contents.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.fragment.base.BaseFragment;
import com.android.ifm.facaishu.adapter.ProductDetailRecordListAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.ProductDetailRecordData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.verticalviewpager.CustListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductDetailRecordListFragment extends BaseFragment {
    private ProductDetailRecordListAdapter adapter;
    @Bind(R.id.recyclerView)
    CustListView recyclerView;
    List<ProductDetailRecordData> datas;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and the bound fields are ready once this call
        // returns, which is why initView runs afterwards.
        View view = super.onCreateView(inflater, container, savedInstanceState,
                R.layout.fragment_product_detail_record_list);

        initView();
        return view;
    }

    /**
     * The base class decides when this runs, so no request is sent from onCreateView itself.
     */
    @Override
    protected void loadData() {
        getList();
    }

    private void initView() {
        datas = new ArrayList<>();
        adapter = new ProductDetailRecordListAdapter(datas);
        recyclerView.setAdapter(adapter);
    }

    private void getList() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "get_tender_list");
        // A borrow_nid of zero is treated as missing: no request is sent, and the list stays
        // empty.
        long borrow_nid = IntentUtil.getIntentLong(getActivity(), "borrow_nid");
        if(!(borrow_nid==0)){
            param.put("borrow_nid", borrow_nid);
            param.put("order", "tender_addtime");
            // "all" asks for every record in one response, so onSuccess ignores total_page.
            param.put("limit", "all");

            // obtainListHttpManager and multiStateView are inherited from BaseFragment, and the
            // manager reports its request state through that view.
            obtainListHttpManager = new ObtainListHttpManager<ProductDetailRecordData>(getActivity(), multiStateView, null) {
                @Override
                protected void onSuccess(List<ProductDetailRecordData> resp, int total_page, CarouselImageEntity carouselImage) {
                    // The list is cleared before new rows are added, so a repeated load replaces
                    // the rows instead of adding duplicates.
                    adapter.clearList();
                    adapter.addList(resp);
                    adapter.notifyDataSetChanged();
                }
            };
            // The element class must match the manager's generic type, ProductDetailRecordData,
            // which is the type that onSuccess receives.
            obtainListHttpManager.configClass(ProductDetailRecordData.class);
            obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);

        }
    }

}
