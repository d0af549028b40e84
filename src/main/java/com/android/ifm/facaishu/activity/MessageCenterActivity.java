/*
 * Shows the user's received messages as a paged list with pull-to-refresh and load-more. initView
 * sets up the list and adapter, and initAction wires item taps and paging. Each tap reports the
 * message as read to the server, marks it read locally and opens its detail screen. getList
 * fetches one page: page 1 replaces the adapter's contents and later pages are appended. It also
 * records total_page, which limits load-more.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.MessageCenterAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.MessageCenterClickResponse;
import com.android.ifm.facaishu.entity.MessageCenterEntity;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.crazecoder.library.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageCenterActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerViewRV;
    /**
     * Passed to the adapter at construction; item taps read entries from it by position.
     */
    private List<MessageCenterEntity> list;
    private List<MessageCenterEntity> resp;
    private MessageCenterAdapter  adapter;
    /**
     * Current page, 1-based; reset to 1 by refresh and by loadData.
     */
    private int page=1;
    /**
     * Total page count from the latest response; load-more stops once page goes past it.
     */
    private int total_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_message_center);
        initView();
        initAction();
    }

    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewRV.setLayoutManager(manager);
        list = new ArrayList<>();
        adapter = new MessageCenterAdapter(R.layout.item_message_center_list, list);
        recyclerViewRV.setAdapter(adapter);
    }

    public void initAction() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getClick(list.get(position));
                // The local status is set before the entity is bundled, so the detail screen
                // receives it already marked as read (1).
                list.get(position).setStatus(1);
                Bundle bundle = new Bundle();
                // The cast requires MessageCenterEntity to implement Serializable; otherwise it
                // throws ClassCastException.
                bundle.putSerializable("list", (Serializable) list.get(position));
                IntentUtil.startActivity(MessageCenterActivity.this, MessageDetailActivity.class, bundle);
            }
        });
        recyclerViewRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // page is incremented before the check. Example: with total_page 3 and page 3,
                // page becomes 4, so no request is sent and the list reports no more data. Only a
                // refresh resets page.
                page++;
                if (page > total_page) {
                    recyclerViewRV.noMoreLoading();
                } else {
                    getList(page);
                }

            }
        });
    }
    /**
     * Sends a GET marking this message id with status "1" for the stored user_id. The response is
     * ignored, and a failure only shows the http_fail toast.
     */
    private void getClick(MessageCenterEntity entity){
        Map<String, Object> param = ParamUtil.getDefaultParamMap("message");
        param.put("q", "update_view_status");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(MessageCenterActivity.this).getString("user_id",""));
        param.put("ids", entity.getId());
        param.put("status", "1");
        HttpManager<MessageCenterClickResponse> manager = new HttpManager<MessageCenterClickResponse>(MessageCenterActivity.this) {
            @Override
            protected void onSuccess(MessageCenterClickResponse resp) {
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(MessageCenterActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(MessageCenterClickResponse.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }
    /**
     * The page parameter hides the field, so the callback checks the page that was actually
     * requested.
     */
    private void getList(final int page) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("message");
        param.put("q", "get_message_receive_list");
        param.put("page", page);
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(MessageCenterActivity.this).getString("user_id",""));
        // The obtainListHttpManager field is replaced by a new manager on every request.
        obtainListHttpManager = new ObtainListHttpManager<MessageCenterEntity>(MessageCenterActivity.this, multiStateView, recyclerViewRV) {
            @Override
            protected void onSuccess(List<MessageCenterEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                MessageCenterActivity.this.resp = adapter.getList();
                MessageCenterActivity.this.total_page = total_page;
                // Clearing on page 1 makes a refresh replace the list instead of duplicating
                // entries.
                if (page==1) {
                    adapter.clearList();
                }
                adapter.addList(resp);
                recyclerViewRV.getAdapter().notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(MessageCenterEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void loadData() {
        page = 1;
        getList(page);
    }
}
