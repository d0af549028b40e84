/*
 * Shows help-center articles as an expandable list in which only one group can be open at a time.
 * Its title bar's left button closes the screen and its right button opens the feedback screen.
 * onCreate sets up the list and the title actions, and loadData fetches the bzzx articles from the
 * articles module and hands them to the adapter.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.HelpCenterExpandableAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.NewsNoticeListEntity;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.tencent.tauth.Tencent;

import java.util.List;
import java.util.Map;

public class HelpCenterActivity extends BaseActivity {

    Tencent mTencent;
    private HelpCenterExpandableAdapter expandableListAdapter;
    @Bind(R.id.expand)
    ExpandableListView myExpandableListView;
    @Bind(R.id.titleView)
    TitleView ideaTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_help_center);
        initView();
        initAction();

    }

    private void initView() {
        // Passing null removes the list's built-in group arrow.
        myExpandableListView.setGroupIndicator(null);
        expandableListAdapter = new HelpCenterExpandableAdapter(this);
        myExpandableListView.setAdapter(expandableListAdapter);

        // When a group expands, every other group is collapsed, so only one stays open. For
        // example, with groups 0 to 3 and group 2 expanded, groups 0, 1 and 3 are collapsed, which
        // has no effect on groups already closed.
        myExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int count = myExpandableListView.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {
                        myExpandableListView.collapseGroup(i);
                    }

                }

            }
        });
    }

    private void initAction() {
        // The title view reports its left and right buttons through one listener; this screen has
        // no other actions.
        ideaTV.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick(Button rightButton) {
                //处理提交意见信息
                IntentUtil.startActivity(HelpCenterActivity.this, OpinionFeedbackActivity.class);
            }
        });
    }

    /**
     * Asks for the article list of type bzzx and hands the response list to the adapter, then
     * calls notifyDataSetChanged so the groups are redrawn.
     */
    private void getData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("articles");
        param.put("q", "get_list");
        param.put("type_nid", "bzzx");
        obtainListHttpManager = new ObtainListHttpManager<NewsNoticeListEntity>(HelpCenterActivity.this, multiStateView, null) {
            @Override
            protected void onSuccess(List<NewsNoticeListEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                expandableListAdapter.addData(resp);
                expandableListAdapter.notifyDataSetChanged();


            }
        };
        obtainListHttpManager.showDialog(false);
        obtainListHttpManager.configClass(NewsNoticeListEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void loadData() {
        getData();
    }
}
