/*
 * Lists articles under two tabs, official notices (index 0) and news (index 1), fetched page by
 * page from the articles list request. The tab index, current page and total_page are fields
 * shared by three parts: the segment listener, the refresh and load-more listener, and getList,
 * which maps the tab to a type_nid. A page 1 reply replaces the adapter contents, and later pages
 * are appended. Tapping a row passes its contents, name and publish time to the news or notice
 * detail screen for the current tab.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseFragmentActivity;
import com.android.ifm.facaishu.adapter.NewsNoticeofficialListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.NewsNoticeListEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.tabcontrol.SegmentControl;
import com.android.ifm.facaishu.view.MultiStateView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsNoticeListActivity extends BaseFragmentActivity implements View.OnClickListener {


    @Bind(R.id.segment_control)
    SegmentControl segmentControl;

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private NewsNoticeofficialListAdapter adapter;

    /**
     * Tab labels are official notices, then news updates. Their order matches the index values 0
     * and 1 used throughout.
     */
    private String[] mTabItems = new String[]{"官方公告", "新闻动态"};
    /**
     * Starts at 0, so the first load fetches the official notices.
     */
    private int currentIndex;
    private int page = 1;
    private String type;
    /**
     * Last page count reported by the server; it stays 0 until the first reply arrives.
     */
    private int total_page;

    private List<NewsNoticeListEntity> list;
    private List<NewsNoticeListEntity> resp;

    private List datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_news_notice);
        initView();
        initAction();
    }

    private void initView() {
        //新闻公告列表
        list = new ArrayList<>();
        adapter = new NewsNoticeofficialListAdapter(R.layout.item_news_notice_official_list,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    private void initAction() {
        //新闻事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("content", StringUtil.getNotNullString(adapter.getItemData(position).getContents(),""));
                bundle.putString("title",StringUtil.getNotNullString(adapter.getItemData(position).getName(),""));
                bundle.putString("time",StringUtil.getNotNullString(adapter.getItemData(position).getPublish(),""));
                if(currentIndex == 1){//新闻动态
                    IntentUtil.startActivity(NewsNoticeListActivity.this,NewsNoticeNewsDetailActivity.class,bundle);
                }else{//官方公告
                    IntentUtil.startActivity(NewsNoticeListActivity.this,NewsNoticeOfficialDetailActivity.class,bundle);
                }
            }
        });

        segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // Re-enables loading more, since the previous tab may have reached its last page
                // and called noMoreLoading.
                recyclerView.canLoadMore();
                switch (index) {
                    case 0:
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        page = 1;
                        currentIndex = 0;
                        break;
                    case 1:
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                        page = 1;
                        currentIndex = 1;
                        break;
                }
                // An index other than 0 or 1 leaves the tab and page unchanged but still reloads
                // that page.
                getList(page);
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {//加载更多
                // page is advanced before the check. With total_page 3 and page 3, it becomes 4,
                // noMoreLoading is called and no request is sent. page then stays past the end
                // until a refresh or tab change resets it to 1.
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

    private void getList(int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("articles");
        if (currentIndex == 0) {
            type = "apptzgg";
        } else if (currentIndex == 1) {
            type = "xwdt";
        }
        param.put("q", "get_list");
        param.put("page", page);
        param.put("type_nid", type);
        obtainListHttpManager = new ObtainListHttpManager<NewsNoticeListEntity>(this, multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<NewsNoticeListEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                // Inside this callback, page is getList's parameter, not the field. The
                // clear-or-append choice therefore follows the page this request asked for, even
                // if the field has changed since.
                NewsNoticeListActivity.this.total_page = total_page;
                NewsNoticeListActivity.this.resp = adapter.getList();
                if (page == 1) {
                    // Only the first page clears old rows; from page 2 onward the reply is
                    // appended to what is already shown.
                    adapter.clearList();
                }
                adapter.addList(resp);
                adapter.notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(NewsNoticeListEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Every start loads again from page 1.
     */
    @Override
    protected void loadData() {
        page = 1;
        getList(page);
    }
}
