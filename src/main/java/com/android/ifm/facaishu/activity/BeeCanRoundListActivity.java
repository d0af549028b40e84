/*
 * Lists the user's transferable bee items page by page in a pull-to-refresh recycler, and opens a
 * configuration screen for the tapped item. initView sets up the adapter and an empty-state view
 * that links to the rules and to the product list. initData wires refresh and load-more to
 * getList, and loadData fetches page 1. The page and total_page fields are shared between the
 * loading listener and the response handler: refresh resets page to 1, and load-more advances it
 * until it passes total_page.
 */
package com.android.ifm.facaishu.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.BeeRoundableListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BeeCanRoundData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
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
 *
 * 可转让蜂列表
 */

public class BeeCanRoundListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener ,
        View.OnClickListener{

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private List<BeeCanRoundData> list;
    /**
     * Taken from the latest response and 0 until one arrives, so a load-more before that goes to
     * page 2, which is greater than 0, and reports no more data.
     */
    private int total_page;
    /**
     * A 1-based page index; getList clears the adapter's rows only when it is asked for page 1.
     */
    private int page = 1;
    private BeeRoundableListAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_bee_can_round_list);
        initView();
        initData();
    }

    private void initView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        list = new ArrayList<>();
        mAdapter = new BeeRoundableListAdapter(R.layout.item_bee_can_list, list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Inflated with no parent and handed to multiStateView as the view for the empty state.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_no_data_bee, null);
        EmptyView emptyView = new EmptyView(view);
        emptyView.mBeeRuleTextView.setOnClickListener(this);
        emptyView.mProductListBtn.setOnClickListener(this);
        // 2 为空数据状态
        multiStateView.setViewForState(emptyView.view, MultiStateView.VIEW_STATE_EMPTY);

    }

    private void initData(){
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // page is incremented before the check. For example, with total_page 3 and page 3,
                // page becomes 4 and noMoreLoading is called; page then stays at 4 until the next
                // refresh.
                page++;
                if (page > total_page) {//没有更多数据了
                    recyclerView.noMoreLoading();
                } else {
                    getList(page);
                }
            }
        });
    }

    /**
     * 获取可转让蜂列表
     * @param page
     */
    private void getList(final int page){
        final Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "change_get_beeslist");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        param.put("user_id", sp.getString("user_id", ""));
        param.put("status_nid", "can");
        param.put("page",page);
        // Each call builds a new manager and stores it in the activity's shared field, replacing
        // the previous one.
        obtainListHttpManager = new ObtainListHttpManager<BeeCanRoundData>(this,multiStateView,recyclerView) {

            @Override
            protected void onSuccess(List<BeeCanRoundData> resp, int total_page, CarouselImageEntity carouselImage) {
                BeeCanRoundListActivity.this.total_page = total_page;
                // This is the page argument captured by the callback, not the field, so a response
                // for page 1 clears the old rows even if the field has moved on since.
                if (page == 1) {
                    mAdapter.clearList();
                }
                // The field now points at the response list, not at the list given to the
                // adapter's constructor in initView.
                list = resp;
                mAdapter.addList(list);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(BeeCanRoundData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // All three ids come from the item at the tapped position and are passed to the next
        // screen as bundle strings.
        bundle.putString("borrow_nid",mAdapter.getItemData(position).getBorrow_nid());
        bundle.putString("tender_nid",mAdapter.getItemData(position).getTender_nid());
        bundle.putString("tender_id",mAdapter.getItemData(position).getTender_id());
        IntentUtil.startActivity(this,BeeRoundConfigurationActivity.class, bundle);
    }

    @Override
    protected void loadData() {
        // Starts from page 1 so the response replaces any rows already shown.
        page = 1;
        getList(page);
    }

    /**
     * An inner holder class whose constructor binds its two fields from the given empty-state
     * view, so both are usable as soon as it is built.
     */
    class EmptyView{
        public EmptyView(View v) {
            view = v;
            ButterKnife.bind(this, v);
        }

        View view;
        @Bind(R.id.bee_rule_textview)
        TextView mBeeRuleTextView;
        @Bind(R.id.product_list_btn)
        TextView mProductListBtn;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bee_rule_textview:
                IntentUtil.startActivity(this, BeeRuleActivity.class);
                break;
            case R.id.product_list_btn:
                // Sets MainActivity's static tab index to 1 before starting MainActivity through
                // IntentUtil.startActivityAndFinishLine.
                MainActivity.currentId = 1;
                IntentUtil.startActivityAndFinishLine(this, MainActivity.class);
                break;
        }
    }
}
