/*
 * Lists the user's bank cards and lets a long press delete one. loadData fetches the list from the
 * trust module and replaces the adapter contents. A long press opens a confirm dialog; confirming
 * turns that same dialog into a progress view, then a success or error view, while a removebank
 * request runs, and success reloads the list. The title bar's left button closes the screen, and
 * the right one opens HuiFuActivity with isBindCard set to true. The dialog field is shared by
 * onItemLongClick, delete and the request callbacks.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.BankCardListAdapter;
import com.android.ifm.facaishu.adapter.base.BaseRecyclerAdapter;
import com.android.ifm.facaishu.entity.BankCardEntity;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.TitleView;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BankCardListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemLongClickListener {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.titleView)
    TitleView titleView;
    /**
     * Starts empty and is filled only by getList; delete reads card ids back from it by position.
     */
    BankCardListAdapter adapter;
    /**
     * Confirm dialog for the current long press; delete reuses it for the progress and result
     * views instead of opening new dialogs.
     */
    SweetAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_bank_card_list);
        initRecyclerView();
        titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick(Button button) {
                IntentUtil.startActivity(BankCardListActivity.this, HuiFuActivity.class, "isBindCard", true);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BankCardListAdapter(R.layout.item_bank_card_list, new ArrayList<BankCardEntity>());
        recyclerView.setAdapter(adapter);
        // Load-more and pull-to-refresh are both off, so the list changes only through loadData
        // and the reload after a successful delete.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    protected void loadData() {
        getList();
    }

    private void getList() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("trust");
        param.put("q", "get_users_bank_list");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("payment", "chinapnr");
        // The manager also receives multiStateView and recyclerView and is stored in the inherited
        // obtainListHttpManager field. onSuccess clears the adapter before adding, so the list
        // always shows exactly the latest reply; the page count and carousel arguments are not
        // used.
        obtainListHttpManager = new ObtainListHttpManager<BankCardEntity>(this, multiStateView, recyclerView) {
            @Override
            protected void onSuccess(List<BankCardEntity> resp, int totaPages, CarouselImageEntity carouselImage) {
                adapter.clearList();
                adapter.addList(resp);
                adapter.notifyDataSetChanged();
            }
        };
        obtainListHttpManager.configClass(BankCardEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * 长按
     */
    @Override
    public void onItemLongClick(View view, final int position) {
        dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("提示")
                .setContentText("是否确定删除？").setCancelText("取消").setConfirmText("确定").showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The card id is looked up when the user confirms, from the adapter item
                        // at the long-pressed position, which is why position is final.
                        delete(adapter.getItemData(position).getId());
                    }
                });
        // Touching outside does not close the dialog, so the user must choose cancel or confirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void delete(int id) {
        // Turns the open confirm dialog into a progress view with no cancel button and no content
        // text while the request runs.
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.showCancelButton(false);
        dialog.showContentText(false);
        dialog.setTitleText("删除中...");
        Map<String, Object> param = ParamUtil.getDefaultParamMap("trust");
        param.put("q", "removebank");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("card_id", id);

        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse resp) {
                if (resp.getResult() != null) {
                    // Any result other than success is shown as an error with the server's
                    // error_remark, and confirming only dismisses it.
                    if (resp.getResult().equals("success")) {
                        dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        dialog.setContentText("删除成功");
                        dialog.showCancelButton(false);
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // The list is reloaded only after the user closes the success
                                // dialog, so the removed card disappears then.
                                getList();
                            }
                        });
                    } else {
                        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        dialog.setContentText(resp.getError_remark());
                        dialog.showCancelButton(false);
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        });
                    }
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(BankCardListActivity.this).shortToast(R.string.http_fail);
            }
        };
        // The manager's own loading dialog is switched off because the SweetAlertDialog already
        // shows progress for this request; this delete is sent as a POST.
        manager.showDialog(false);
        manager.configClass(BaseResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }
}
