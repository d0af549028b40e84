/*
 * Shows the current user's pending friend requests in a list and lets the user accept them.
 * loadData fetches the list using the stored user_id, and each reply replaces the adapter
 * contents. Accepting sends the chosen row's user_id to the server. On a success result the whole
 * list is fetched again. Tapping a row with status 0 opens NewsFriendDetailActivity for that row's
 * username.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.NewsFriendListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.Friend;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.android.ifm.facaishu.view.MultiStateView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsFriendListActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    private NewsFriendListAdapter mAdapter;
    /**
     * Holds the last fetched list of requests. Each successful fetch replaces it with the reply's
     * list.
     */
    private List<Friend> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_bee_can_round_list);
        // The shared layout's title is BeeCanRoundListActivity's; this screen has its own.
        ((TitleView) findViewById(R.id.titleView)).setMiddleText(getString(R.string.act_news_friend));
        initView();
    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * Must run before any fetch, because getList's success callback writes into mAdapter and
     * recyclerView.
     */
    private void initView() {
        list = new ArrayList<>();
        mAdapter = new NewsFriendListAdapter(R.layout.item_news_friend_list,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnAcceptClickListener(new NewsFriendListAdapter.onAcceptClickListener() {
            @Override
            public void onAcceptClick(int position) {
                accept(position);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only rows with status 0 open the detail screen, and taps on rows with any other
                // status do nothing. The row's username is passed under the key "phone".
                if(mAdapter.getItemData(position).getStatus()==0){
                    IntentUtil.startActivity(NewsFriendListActivity.this,NewsFriendDetailActivity.class,"phone",mAdapter.getItemData(position).getUsername());
                }
            }
        });
    }

    private void initData() {
        getList();
    }

    /**
     * Fetches one list with no page number, and the total_page and carousel image handed to
     * onSuccess go unused. If no user_id has been stored, an empty string is sent.
     */
    private void getList(){
        Map<String,Object>param= ParamUtil.getDefaultParamMap("users");
        param.put("q","new_friend_list");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        ObtainListHttpManager<Friend> manager = new ObtainListHttpManager<Friend>(this,multiStateView,null) {
            @Override
            protected void onSuccess(List<Friend> resp, int total_page, CarouselImageEntity carouselImage) {
                list = resp;
                // Clearing first makes the refetch after an accept replace the rows instead of
                // appending them a second time.
                mAdapter.clearList();
                mAdapter.addList(list);
                recyclerView.getAdapter().notifyDataSetChanged();
                // The content state is set by hand because this manager was built without a
                // recycler view.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        };
        manager.configClass(Friend.class);
        manager.get(HttpUrl.getBaseUrl(),param);
    }

    /**
     * The friend id comes from the user_id of the row at position. Only a "success" result
     * refetches the list. Any other result shows the server's error_remark, and a null result
     * shows nothing and leaves the list as it is.
     */
    private void accept(int position){
        Map<String,Object> param= ParamUtil.getDefaultParamMap("users");
        param.put("q","agree_with_friends");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("friends_id",mAdapter.getItemData(position).getUser_id());

        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse resp) {
                if(resp.getResult()!=null){
                    if(resp.getResult().equals("success")){
                        ToastManager.getInstance(NewsFriendListActivity.this).shortToast("同意");
                        getList();
                    }else{
                        ToastManager.getInstance(NewsFriendListActivity.this).shortToast(resp.getError_remark());
                    }
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.configClass(BaseResponse.class);
        manager.get(HttpUrl.getBaseUrl(),param);
    }
}
