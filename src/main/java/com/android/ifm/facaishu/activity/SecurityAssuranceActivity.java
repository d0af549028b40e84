/*
 * Shows the security assurance articles as a three-column grid fetched in one request, with pull
 * refresh and load-more turned off. loadData triggers getData, whose success handler swaps a
 * non-empty result into the adapter. Tapping a cell opens SecurityAssuranceSinglePageActivity with
 * that item's name, page_url and id in the bundle.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.SecurityAssuranceGridAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.SecurityAssuranceEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.DividerGridItemDecoration;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SecurityAssuranceActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private int imageIds[] = new int[]{R.drawable.security_2, R.drawable.security_3, R.drawable.security_4, R.drawable.security_5};
    /**
     * 列表适配器
     */
    private SecurityAssuranceGridAdapter adapter;

    /**
     * 总数据List
     */
    private List<SecurityAssuranceEntity> dataList;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState, R.layout.activity_security_assurance );
        initView();
    }

    @Override
    protected void loadData() {
        getData();
    }

    private void initView() {
        // Created before the adapter, so the adapter is built on a non-null, empty list until data
        // arrives.
        dataList = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager( this, 3 );
        recyclerView.setLayoutManager( manager );
        recyclerView.addItemDecoration( new DividerGridItemDecoration( this ) );
        // Both loading gestures are off, and getData asks for every item at once with limit all,
        // so no further pages are fetched.
        recyclerView.setPullRefreshEnabled( false );
        recyclerView.setLoadingMoreEnabled( false );
        adapter = new SecurityAssuranceGridAdapter( R.layout.item_functionality_grid, dataList );
        recyclerView.setAdapter( adapter );
        //items点击监听器
        adapter.setOnItemClickListener( new SecurityAssuranceGridAdapter.OnItemClickLister() {
            @Override
            public void onClick( View view, int position ) {
                Bundle bundle = new Bundle();
                // Reads from the adapter's current list rather than from dataList; the keys match
                // what SecurityAssuranceSinglePageActivity reads from its intent.
                bundle.putString( "name", adapter.getDataList().get( position ).getName() );
                bundle.putString( "page_url", adapter.getDataList().get( position ).getPage_url() );
                bundle.putString( "id", adapter.getDataList().get( position ).getId() );

                IntentUtil.startActivity( SecurityAssuranceActivity.this, SecurityAssuranceSinglePageActivity.class, bundle );
            }
        } );

    }

    private void getData() {
        Map<String, Object> params = ParamUtil.getDefaultParamMap( "articles" );
        params.put( "q", "get_list" );
        params.put( "type_nid", "aqbz" );
        params.put( "limit", "all" );

        obtainListHttpManager = new ObtainListHttpManager<SecurityAssuranceEntity>( this, multiStateView, recyclerView ) {
            @Override
            protected void onSuccess( List<SecurityAssuranceEntity> resp, int total_page, CarouselImageEntity carouselImage ) {
                // A null or empty response leaves the grid showing whatever it had before.
                if (resp != null && resp.size() > 0) {
                    // Empties the previous list object before dataList is repointed at the
                    // response and passed to the adapter.
                    dataList.clear();
                    dataList = resp;
                    adapter.setDataList( dataList );
                    adapter.notifyDataSetChanged();
                }
            }
        };
        obtainListHttpManager.configClass( SecurityAssuranceEntity.class );
        obtainListHttpManager.get( HttpUrl.getBaseUrl(), params );
    }
}
