/*
 * Lets the user buy a transferred loan claim. It loads that loan's details, fills in the summary
 * views, offers an optional red packet, and sends the purchase once the pay password is entered.
 * The borrow_nid from the intent keys the detail request. The success callback stores the response
 * in data and the packet count in gift_count, then refreshes the packet row. The invest button
 * opens the password dialog, and its confirm button calls bid, which reads data, so bid needs the
 * detail request to have succeeded first. The chosen packet is shared through static fields on
 * UseRedPacketActivity, which onDestroy clears.
 */
package com.android.ifm.facaishu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.BorrowDetailMainData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.DialogUtil;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.MD5Util;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.CustomButton;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.List;
import java.util.Map;

/**
 * 购买债权
 */
public class BuyCreditActivity extends BaseActivity {

    @Bind(R.id.use_packet)
    View usePacketView;
    @Bind(R.id.tv_product_name)
    TextView mProductNameTextView;
    @Bind(R.id.borrow_apr)
    TextView mBorrowAprTextView;
    @Bind(R.id.red_packet_count)
    TextView mRedPacketCountTextView;
    @Bind(R.id.tv_invest)
    CustomButton mTvInvestCustomButton;
    @Bind(R.id.seekbar_account)
    ClearEditText seekbar_account;  //购买债权金额
    @Bind(R.id._balance)
    TextView _balance;              //账户余额
    @Bind(R.id.recharge)
    TextView recharge;              //充值
    @Bind(R.id.free)
    TextView mFreeTextView;         //手续费
    @Bind(R.id.borrow_period)
    TextView mBorrowPeriodTextView; //期限
    @Bind(R.id.account)
    TextView account;               //债权金额

    /**
     * Holds whichever dialog is current: first the password dialog, then the success or failure
     * dialog that bid creates.
     */
    private AlertDialog dialog;
    /**
     * Assigned each time the password dialog opens. bid reads the typed password from it, and the
     * failure dialog clears it.
     */
    private GridPasswordView pwdView;
    /**
     * Holds the first element of the detail response. bid takes the borrow_nid it posts from this
     * field, not from the intent value.
     */
    private BorrowDetailMainData data;

    /**
     * Set only in getDetail's success callback, which then refreshes the packet row.
     */
    private int gift_count;
    /**
     * Taken from the intent in initAction and sent as the key of the detail request.
     */
    private long borrow_nid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_buy_credit);

        // initAction calls a method on the recharge view field, so it has to run after
        // super.onCreate.
        initAction();

        // Registers this screen with the application's bid-line list, so finishBidLineActivities
        // can close it after a purchase.
        MyApplication.getInstance().addBidLineActivity(this);
    }


    @Override
    protected void loadData() {
        // On the first load gift_count is still 0, so the row reads "暂无可用红包" until getDetail's
        // callback calls showRedPacket again.
        showRedPacket();
        getDetail();
    }

    /**
     * Sets the packet row's text. With packets available it shows "选择红包" if none is chosen yet, or
     * the chosen amount such as "10元" when packetCount is "10". With none available it shows
     * "暂无可用红包".
     */
    private void showRedPacket() {
        // gift_count is updated only inside getDetail's callback, which calls this again once the
        // count has arrived.
        if (gift_count > 0) {
            // The selection lives in static fields on UseRedPacketActivity, so it is shared across
            // screens until onDestroy clears it.
            if (UseRedPacketActivity.packetId == null) {
                mRedPacketCountTextView.setText("选择红包");
            } else {
                mRedPacketCountTextView.setText(String.format("%s元", UseRedPacketActivity.packetCount));
            }
            // The whole row opens the picker without a request code. The count text's own click
            // handler instead starts it for a result and passes the current packet id.
            usePacketView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    IntentUtil.startActivity(BuyCreditActivity.this, UseRedPacketActivity.class);
                }
            });
        } else {
            mRedPacketCountTextView.setText("暂无可用红包");
        }
    }

    private void initAction() {
        borrow_nid = IntentUtil.getIntentLong(this, "borrow_nid");
        recharge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(BuyCreditActivity.this, RechargeActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the shared packet selection so the next purchase screen starts with no packet
        // chosen.
        UseRedPacketActivity.packetId = null;
        UseRedPacketActivity.packetCount = null;
        // Unbinding runs the ViewBinder's unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Requests "get_view_tender" for this borrow_nid and the stored user id, which is an empty
     * string when none is saved. The base class's multiStateView is handed to the manager, and the
     * success callback fills the screen.
     */
    private void getDetail() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");

        param.put("q", "get_view_tender");
        param.put("borrow_nid", borrow_nid);
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        ObtainListHttpManager<BorrowDetailMainData> manager = new ObtainListHttpManager<BorrowDetailMainData>(this,
                multiStateView, null) {

            @Override
            protected void onSuccess(List<BorrowDetailMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first element of the list is used. An empty list would make get(0)
                // throw.
                data = resp.get(0);
                // 债权金额
                seekbar_account.setText(String.format("%.2f", IntentUtil.getIntentDouble(BuyCreditActivity.this, "account")));

                //购买债权金额输入框设置为不可编辑
                seekbar_account.setEnabled(false);

                //标题
                mProductNameTextView.setText(data.getName());
                //年息
                mBorrowAprTextView.setText(String.format("%.2f", data.getBorrow_apr()));

                //手续费

                mFreeTextView.setText(data.getChange_fee());
                //期限
                mBorrowPeriodTextView.setText("" + data.getBorrow_period());
                // The account balance is shown to two decimals, the same as the amount.
                _balance.setText(String.format("%.2f", data.get_balance()));
                //债权金额
                account.setText(String.format("%.2f元", IntentUtil.getIntentDouble(BuyCreditActivity.this, "account")));

                //可用红包个数
                gift_count = data.getGift_count();
                // Refreshes the packet row now that the real count has arrived.
                showRedPacket();

                // When the intent marks the claim as the user's own, the button is disabled and
                // relabelled, so the password dialog can't be opened.
                if (IntentUtil.getIntentBoolean(BuyCreditActivity.this, "isMine")) {
                    mTvInvestCustomButton.setEnabled(false);
                    mTvInvestCustomButton.setText("我的产品");
                }
            }
        };
        // Tells the manager which class each list element is parsed into.
        manager.configClass(BorrowDetailMainData.class);
        manager.showDialog(false);
        manager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Handles the two views that the ViewBinder wires to this method.
     */
    @OnClick({R.id.red_packet_count, R.id.tv_invest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.red_packet_count:
                Intent intent = new Intent(this, UseRedPacketActivity.class);
                if (UseRedPacketActivity.packetId != null) {
                    // The current choice is passed under "packageId" so the picker can start from
                    // it. It is started with request code 2.
                    intent.putExtra("packageId", UseRedPacketActivity.packetId);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_invest:
                // A user with no pay password, whether null or empty, is sent to set one instead
                // of seeing the password dialog.
                if (CurrentUser.getInstance().getUserData().getPaypassword() == null || CurrentUser.getInstance().getUserData().getPaypassword().equals("")) {
                    IntentUtil.startActivity(this, ResetPayPassword1Activity.class);
                } else {
                    // The dialog shows the amount in R.id.money, for example "投资金额:1500.00元". Its
                    // confirm listener calls bid with the password view, and its cancel listener
                    // only dismisses it.
                    dialog = DialogUtil.createDialog(this, R.layout.dialog_input_pay_password, R.id.money,
                            String.format("投资金额:%s元", seekbar_account.getTextString()), (new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    bid(pwdView, dialog);
                                }
                            }), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    pwdView = (GridPasswordView) dialog.findViewById(R.id.pwdView);

                    final TextView sure = (TextView) dialog.findViewById(R.id.sure);
                    // The confirm button starts grey and unclickable. It turns on only when
                    // onMaxLength reports every digit filled, and any later change turns it off
                    // again.
                    sure.setClickable(false);
                    sure.setBackgroundResource(R.drawable.shape_password_dialog_sure_disnable);

                    pwdView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

                        @Override
                        public void onChanged(String psw) {
                            sure.setClickable(false);
                            sure.setBackgroundResource(R.drawable.shape_password_dialog_sure_disnable);
                        }

                        @Override
                        public void onMaxLength(String psw) {
                            sure.setClickable(true);
                            sure.setBackgroundResource(R.drawable.shape_password_dialog_sure);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Posts a "change_buy" request with change_type 1, the read-only amount, the intent's
     * tender_id, the chosen package_id if any, and the pay password hashed by
     * MD5Util.string2PHPMD5. It needs data from getDetail and the pwdView of the open dialog.
     */
    private void bid(final GridPasswordView pwdView, final Dialog dialog) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("borrow_nid", data.getBorrow_nid());
        param.put("q", "change_buy");
        param.put("change_type", 1);
        param.put("buy_userid", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", "")); // 投资人就是当前登录用户
        param.put("amountbuy", seekbar_account.getTextString());
        param.put("tender_id", IntentUtil.getIntentString(this, "tender_id"));

        // package_id is sent only when a packet has been chosen. Otherwise the key is left out
        // entirely.
        if (UseRedPacketActivity.packetId != null) {
            param.put("package_id", UseRedPacketActivity.packetId);
        }

        param.put("paypassword", MD5Util.string2PHPMD5(pwdView.getPassWord()));
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(this) {

            @Override
            protected void onSuccess(BaseResponse resp) {
                // 1. 对Result进行判断，如果无错，进行二次业务处理
                String res = resp.getResult();
                // A null result shows nothing. For any result other than "success" or "error" no
                // new dialog is made, so show() is called on the dialog already held, which is the
                // password dialog.
                if (res != null) {
                    switch (res) {
                        case "success":
                            // 如果是投标成功，则显示投标详情
                            BuyCreditActivity.this.dialog = DialogUtil.createDialog(BuyCreditActivity.this, R.layout.dialog_bid_success,
                                    new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            MyApplication.getInstance().finishBidLineActivities();
                                            IntentUtil.startActivity(BuyCreditActivity.this, MyInvestmentListActivity.class);
                                        }
                                    });

                            break;
                        case "error":
                            // 如果是投标错误，则显示投标失败
                            BuyCreditActivity.this.dialog = DialogUtil.createDialog(BuyCreditActivity.this, R.layout.dialog_bid_fail,
                                    R.id.bid_result, resp.getError_remark(), new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            BuyCreditActivity.this.dialog.dismiss();
                                            pwdView.clearPassword();
                                        }
                                    });

                            break;
                        default:

                            break;
                    }
                    BuyCreditActivity.this.dialog.show();
                }
            }

            @Override
            protected void onFail() {
                // On network failure only a toast appears, and the password dialog stays as it
                // was.
                ToastManager.getInstance(BuyCreditActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(BaseResponse.class);
        // The purchase is sent as a POST, while the detail request is a GET.
        manager.post(HttpUrl.getBaseUrl(), param);
    }

}
