/*
 * Shows the signed-in user's shipping addresses from the mall service in a list and lets the user
 * add one, open one, or, when started with the "isBuy" extra, make the tapped one the default.
 * intData builds the adapter before intAction registers the adapter's click listener, so that
 * order is required. loadData fetches the list into the adapter. setDefult sends the chosen id to
 * the server and closes the screen on success.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.ReceiveAddressListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.ReceiveAddressListMainData;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.MultiStateView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReceiveAddressListActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.btn_create_address)
    TextView btn_create_address;
    private ReceiveAddressListAdapter adapter;
    private List<ReceiveAddressListMainData> datas;
    /**
     * Read from the starting intent; true switches item taps from opening the address to setting
     * it as default.
     */
    private boolean isBuy = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_receive_address_list);
        // Must run before intAction, which calls adapter.setOnItemClickListener and would hit a
        // null adapter otherwise.
        intData();
        intAction();
    }

    @Override
    protected void loadData() {
        getList();
    }

    private void intData() {
        isBuy = IntentUtil.getIntentBoolean(this, "isBuy");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty until getList's response is added to the adapter.
        datas = new ArrayList<>();
        adapter = new ReceiveAddressListAdapter(R.layout.item_receive_address_list, datas);
        recyclerView.setAdapter(adapter);
    }

    private void intAction() {
        btn_create_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ReceiveAddressActivity with no "bean" extra, unlike an item tap, which
                // passes the tapped entry.
                IntentUtil.startActivity(ReceiveAddressListActivity.this,ReceiveAddressActivity.class);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When picking an address for a purchase, the tapped one becomes the default
                if (isBuy){
                    setDefult(adapter.getItemData(position).getId());
                }else {
                    IntentUtil.startActivity(ReceiveAddressListActivity.this,ReceiveAddressActivity.class,"bean",adapter.getItemData(position));
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows already held; nothing in this method requests the list again.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void setDefult(int id){
        Map<String, Object> param = ParamUtil.getDefaultParamMap("mall");
        // user_id comes from the default shared preferences, falling back to an empty string when
        // none has been stored.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("id", id);
        param.put("q", "set_users_default_address");
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(this) {

            @Override
            protected void onSuccess(BaseResponse resp) {
                // Only a result of exactly "success" closes the screen; any other result keeps the
                // list open and shows the server's error_remark.
                if (resp.getResult().equals("success")){
                 finish();
                }else {
                    ToastManager.getInstance(ReceiveAddressListActivity.this).shortToast(resp.getError_remark());
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.configClass(BaseResponse.class );
        manager.get(HttpUrl.getBaseUrl(), param);
    }
    private void getList() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("mall");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("q", "get_users_address");
        // obtainListHttpManager and multiStateView are not declared here, so they come from
        // BaseActivity; each call replaces the stored manager.
        obtainListHttpManager = new ObtainListHttpManager<ReceiveAddressListMainData>(this, multiStateView, recyclerView) {

            @Override
            protected void onSuccess(List<ReceiveAddressListMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                // No paging here: every response replaces the whole list, so clearing first
                // prevents duplicate rows on reload.
                adapter.clearList();
                adapter.addList(resp);
                recyclerView.getAdapter().notifyDataSetChanged();
                // Switches the state view to content only when it is in the empty state.
                if (multiStateView != null && multiStateView.getViewState() == MultiStateView.VIEW_STATE_EMPTY) multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        };
        obtainListHttpManager.configClass(ReceiveAddressListMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }
}
