/*
 * Shows a recycler list of news entries under a two-segment control. initView must run first,
 * since it creates the backing list and the adapter the recycler view displays. initAction then
 * makes each segment tap re-enable load-more, switch the inherited multiStateView to its loading
 * state and reset paging.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseFragmentActivity;
import com.android.ifm.facaishu.adapter.NewsNoticeofficialListAdapter;
import com.android.ifm.facaishu.entity.NewsNoticeListEntity;
import com.android.ifm.facaishu.view.tabcontrol.SegmentControl;
import com.android.ifm.facaishu.view.MultiStateView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProductListviewActivity extends BaseFragmentActivity implements View.OnClickListener{
    /**
     * Selected segment, 0 or 1, as set by the last tap.
     */
    private int currentIndex;
    /**
     * Page to request next; it starts at 1 and goes back to 1 whenever a segment is tapped.
     */
    private int page = 1;
    private String type;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Bind(R.id.segment_control)
    SegmentControl segmentControl;

    private NewsNoticeofficialListAdapter adapter;
    private List<NewsNoticeListEntity> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the news/notice layout, which must contain the recyclerView and segment_control ids
        // that the binder requires.
        super.onCreate(savedInstanceState, R.layout.activity_news_notice);

        initView();
        initAction();

    }

    private void initView() {
       list = new ArrayList<>();
        adapter = new NewsNoticeofficialListAdapter(R.layout.item_news_notice_official_list, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initAction() {
        segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // Runs for any index; only 0 and 1 change state below, and any other index just
                // re-enables load-more.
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
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {

    }
}
