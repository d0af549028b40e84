/*
 * Searches friends by phone number and lists the matches. onCreate sets the layout and builds an
 * empty adapter; loadData does nothing, so the screen stays empty until the user searches. A
 * search tap checks the input, clears the adapter and switches the state view to loading. getList
 * then sends the query, and its success callback appends the results. Tapping a row opens
 * FriendDetailActivity in add-friend mode for that friend.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.FriendListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.Friend;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.DividerItemDecoration;
import com.android.ifm.facaishu.view.MultiStateView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FacaishuFriendListActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.search_edt)
    ClearEditText searchEdt;

    /**
     * Row storage handed to the adapter when it is built. Later changes go through the adapter's
     * addList and clearList.
     */
    private List<Friend> list;
    private FriendListAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_facaishu_friend_list);
        initData();
    }

    /**
     * Uses recyclerView, so it depends on the views being bound by the layout call in onCreate
     * before it runs.
     */
    private void initData() {
        list = new ArrayList<>();
        adapter = new FriendListAdapter(R.layout.item_facaishu_friend_list, list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(FacaishuFriendListActivity.this, 1));
        recyclerView.setLayoutManager(mLayoutManager);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The friend's friends_name is sent under the key "phone", which
                // FriendDetailActivity reads as the number to look up. isAdd true makes that
                // screen's button start out as add friend.
                bundle.putString("phone", adapter.getItemData(position).getFriends_name());
                bundle.putBoolean("isAdd", true);
                IntentUtil.startActivity(FacaishuFriendListActivity.this, FriendDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void getList() {
        // The query combines the "users" default params, q=select_friend, the saved user_id and
        // the search text. user_id falls back to an empty string when none is stored. The text is
        // sent as typed, untrimmed, even though the check in onClick trims it.
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "select_friend");
        map.put("user_id", PreferenceManager.getDefaultSharedPreferences(FacaishuFriendListActivity.this).getString("user_id", ""));
        map.put("phone", searchEdt.getText().toString());
        // The manager is given this screen's state view and list. The override only handles
        // success, and results are appended, so the earlier clearList in onClick is what keeps one
        // search's rows from piling onto the last.
        ObtainListHttpManager<Friend> httpManager = new ObtainListHttpManager<Friend>(this, multiStateView, recyclerView) {

            @Override
            protected void onSuccess(List<Friend> resp, int total_page, CarouselImageEntity carouselImage) {
                adapter.addList(resp);
                recyclerView.getAdapter().notifyDataSetChanged();
                recyclerView.requestFocus();
            }
        };
        httpManager.configClass(Friend.class);
        httpManager.get(HttpUrl.getBaseUrl(), map);
    }

    /**
     * Intentionally empty: no request runs when the screen opens.
     */
    @Override
    protected void loadData() {

    }

    @OnClick(R.id.search_button)
    public void onClick(View view) {
        // Blank or whitespace-only input, such as "  ", trims to "" and only shows an error on the
        // field; no request is sent.
        if (searchEdt.getTextString().trim().equals("")) {
            searchEdt.setError("号码不能为空");
        } else {
            // Clearing first makes the new search replace the old rows, because onSuccess adds
            // rather than replaces.
            adapter.clearList();
            // Each search starts from the loading state, so that its reply shows even after an
            // earlier search has left the error state.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            getList();
        }
    }
}
