/*
 * Shows a paged list of the user's red packets from the server and lets the user choose one, or
 * tick a checkbox to use none. On confirm, the choice is copied into static fields, which stay set
 * after the activity finishes. initData builds the adapter from the intent's packageId and
 * bidAccount extras. initAction wires pull-to-refresh, load-more and the checkbox. loadData and
 * refresh both start at page 1. getList requests one page and, in its success callback, fills the
 * adapter and stores total_page, which then limits later load-more calls.
 */
package com.android.ifm.facaishu.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.RedPacketAdapter;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.UseRedPacketMainData;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.DialogUtil;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.CustomButton;
import com.crazecoder.library.XRecyclerView;

import java.util.List;
import java.util.Map;

public class UseRedPacketActivity extends BaseActivity {

    @Bind(R.id.not_use_packet)
    CheckBox notusepacketBtn;
    @Bind(R.id.recyclerView)
    XRecyclerView rv;
    private RedPacketAdapter adapter;
    /**
     * Page numbers start at 1; total_page is only known after the first successful response.
     */
    private int page = 1;
    private int total_page;
    @Bind(R.id.red_rule)
    TextView redRuleTV;
    @Bind(R.id.confirm)
    CustomButton confirm;

    /**
     * 选中的红包ID
     */
    public static String packetId;
    /**
     * These statics outlive the activity; confirm only overwrites them when a valid selection
     * exists, otherwise earlier values remain (except packetId, which ticking the checkbox
     * clears).
     */
    public static String packetCount;
    public static double selectedPackageUseRatio;

    public static String serial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData and initAction use rv and the other bound views, so they run only after the
        // base call that receives the layout.
        super.onCreate(savedInstanceState, R.layout.activity_use_red_packet);
        initData();
        initAction();

    }

    private static boolean mState = false;

    private void initData() {
        String packageId = getIntent().getStringExtra("packageId");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        double bidAccount = IntentUtil.getIntentDouble(UseRedPacketActivity.this, "bidAccount");
        adapter = new RedPacketAdapter(this, bidAccount, packageId, rv);
        rv.setAdapter(adapter);
    }

    private void initAction() {
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the check. For example, with total_page 3 and page 3,
                // page becomes 4, which is greater than 3, so loading stops and page stays at 4
                // until a refresh sets it back to 1.
                page += 1;
                if (page > total_page) {
                    rv.noMoreLoading();
                } else {
                    getList(page);
                }
            }
        });

        notusepacketBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Ticking "don't use" disables confirm and clears any chosen packet id; unticking
                // re-enables confirm. In both cases the adapter is told to hide or show its items.
                if (isChecked){
                    disanbleClick(true);
                    packetId = "";
                } else {
                    disanbleClick(false);
                }
                adapter.hideItem(isChecked);
                rv.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * The flag is inverted: passing true disables the button.
     */
    private void disanbleClick(boolean enable) {
        confirm.setEnabled(!enable);
    }

    private void getList(int page) {
        Map<String, Object> params = ParamUtil.getDefaultParamMap("account");
        params.put("q", "get_giftlists");
        params.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        params.put("page", page);
        // A new manager is created for every request and stored in the inherited field, which also
        // gets the base activity's multiStateView to show loading states.
        obtainListHttpManager = new ObtainListHttpManager<UseRedPacketMainData>(UseRedPacketActivity.this, multiStateView, rv) {
            @Override
            protected void onSuccess(List<UseRedPacketMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                UseRedPacketActivity.this.total_page = total_page;
                // This is the requested page captured by the callback; page 1 empties the old rows
                // so a refresh replaces the list instead of appending to it.
                if (page == 1) {
                    adapter.clearList();
                    rv.getAdapter().notifyDataSetChanged();
                }
                // An empty page leaves the current list unchanged.
                if (resp.size() > 0) {
                    adapter.addDatas(resp);
                    rv.getAdapter().notifyDataSetChanged();
                }
            }
        };
        obtainListHttpManager.configClass(UseRedPacketMainData.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), params);
    }

    @Override
    protected void loadData() {
        // Every start loads again from page 1.
        page = 1;
        getList(page);
    }

    @OnClick({R.id.red_rule,R.id.confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.red_rule:
                redRuleDialog();
                break;
            case R.id.confirm:
                // Only the first id and count are used. They are copied only when both lists are
                // non-empty and the use ratio is positive; the activity finishes either way.
                List<String> idList = adapter.returnIdList();
                List<String> countList = adapter.returnCountList();
                selectedPackageUseRatio = adapter.returnUseRatio();
                if (idList.size()>0&&countList.size()>0 && selectedPackageUseRatio > 0){
                    packetId = idList.get(0);
                    packetCount = countList.get(0);
                    serial = adapter.serial;
                }
                finish();
                break;
        }
    }

    private void redRuleDialog(){
        final Dialog dialog = DialogUtil.createMyDialog(this, R.layout.dialog_red_rule);
        // Tapping outside does not dismiss the dialog; the "sure" button cancels it.
        dialog.setCanceledOnTouchOutside(false);
        TextView sureTV = (TextView) dialog.findViewById(R.id.sure);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
