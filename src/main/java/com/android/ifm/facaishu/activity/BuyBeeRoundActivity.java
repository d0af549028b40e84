/*
 * Runs the purchase screen for a 蜂转 share of a borrow: it loads the borrow's detail, lets the user
 * pick an amount and a red packet, then confirms with a pay password and posts the purchase.
 * Control starts in onCreate, which reads intent extras; loadData shows the red-packet label and
 * starts the detail request, whose callback fills the views, sets the seekbar range and refreshes
 * the label. The seekbar and the amount field keep each other in step. The invest button runs
 * validate, then opens the password dialog, whose confirm button calls bid. The chosen red packet
 * lives in the static fields UseRedPacketActivity.packetId and packetCount, which this screen
 * reads and clears in onDestroy.
 */
package com.android.ifm.facaishu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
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
import com.android.ifm.facaishu.view.NumberProgressSeekBar;
import com.android.ifm.facaishu.view.TitleView;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.List;
import java.util.Map;

/**
 * Description: 蜂转标投标
 */

public class BuyBeeRoundActivity extends BaseActivity {

    @Bind(R.id.min_account)
    TextView minAccount;
    @Bind(R.id.max_account)
    TextView maxAccount;
    @Bind(R.id.seekbar)
    NumberProgressSeekBar seekbar;
    @Bind(R.id.use_packet)
    View usePacketView;
    @Bind(R.id.tv_product_name)
    TextView mProductNameTextView;
    @Bind(R.id.tv_borrow_account_wait)
    TextView mBorrowAccountWaitTextView;
    @Bind(R.id.progress)
    WaveLoadingView mProgressSmallWaterWaveProgress;
    @Bind(R.id.borrow_apr)
    TextView mBorrowAprTextView;
    @Bind(R.id.red_packet_count)
    TextView mRedPacketCountTextView;
    @Bind(R.id.tv_invest)
    CustomButton mTvInvestCustomButton;
    @Bind(R.id.borrow_period)
    TextView mBorrowPeriod;
    /**
     * Amount entry field; it and the seekbar update each other, so typing moves the bar and
     * dragging rewrites the text.
     */
    @Bind(R.id.seekbar_account)
    ClearEditText seekbar_account;
    @Bind(R.id._balance)
    TextView _balance;
    @Bind(R.id.recharge)
    TextView recharge;

    /**
     * Read from the "borrow_nid" extra and sent only with the detail request; bid takes the borrow
     * id from data instead.
     */
    private long borrow_nid;
    /**
     * Stays 0 until the detail response arrives, so the first showRedPacket call shows the
     * no-packet text.
     */
    private int gift_count;
    private double account_rest;
    /**
     * Set only in getDetail's success callback; the text watcher, validate and bid all read it, so
     * they depend on the detail having loaded.
     */
    private BorrowDetailMainData data;

    /**
     * Password dialog; its own confirm and cancel listeners read this field, which is assigned
     * before any click can happen.
     */
    private AlertDialog dialog;
    private AlertDialog failDialog;
    /**
     * Assigned after the dialog is shown; the confirm listener reads the field at click time, so
     * it gets this view.
     */
    private GridPasswordView pwdView;
    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.free)
    TextView free;

    /**
     * When true, the detail callback disables the invest button and relabels it.
     */
    private boolean isMine = false;
    /**
     * Carried through to the investment list opened after a successful purchase.
     */
    private String borrowType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_buy_bee_round);
        // initData and initAction both read intent extras before any request is made.
        initData();
        initAction();
        // Registered so that finishBidLineActivities, called after a successful purchase, also
        // closes this screen.
        MyApplication.getInstance().addBidLineActivity(this);
    }

    @Override
    protected void loadData() {
        // The label is drawn first with the current gift_count, then getDetail runs asynchronously
        // and redraws it once the count is known.
        showRedPacket();
        getDetail();
    }

    /**
     * Sets the red-packet label from gift_count and the static selection in UseRedPacketActivity.
     */
    private void showRedPacket() {
        // gift_count is updated only inside getDetail's callback, which calls this again once the
        // count has arrived.
        if (gift_count > 0) {
            // A null packetId means nothing is chosen; otherwise packetCount is shown as an
            // amount, e.g. "10" gives "10元".
            if (UseRedPacketActivity.packetId == null) {
                mRedPacketCountTextView.setText("选择红包");
            } else {
                mRedPacketCountTextView.setText(String.format("%s元", UseRedPacketActivity.packetCount));
            }
            // The click listener is attached only when packets exist; the zero-count branch
            // attaches none.
            usePacketView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startActivity(BuyBeeRoundActivity.this, UseRedPacketActivity.class);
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
                IntentUtil.startActivity(BuyBeeRoundActivity.this, RechargeActivity.class);
            }
        });
        // Dragging writes the progress into the text field, which fires afterTextChanged and sets
        // the same progress back.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekbar_account.setText(seekbar.getProgress() + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank field is skipped, so clearing the text leaves the seekbar where it was.
                if (!s.toString().trim().equals("")) {
                    // The typed amount is truncated to an int for the bar, e.g. "150.7" gives
                    // progress 150.
                    seekbar.setProgress((int) Double.parseDouble(s.toString()));

                    // An amount above the remaining total is replaced by that total, e.g.
                    // remaining 5000 and typed 6000 gives "5000". That setText re-enters this
                    // watcher, where 5000 is not greater, so the else branch only moves the
                    // cursor.
                    if (Double.parseDouble(s.toString()) > data.getAccount_rest()) {
                        seekbar_account.setText(String.format("%.0f", data.getAccount_rest()));
                        // Moves the cursor to the end of the replaced text so further typing
                        // appends.
                        seekbar_account.setSelection(String.format("%.0f", data.getAccount_rest()).length());
                    } else {
                        seekbar_account.setSelection(s.toString().length());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static red-packet selection so the next purchase screen starts with none
        // chosen.
        UseRedPacketActivity.packetId = null;
        UseRedPacketActivity.packetCount = null;
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void initData() {
        isMine = IntentUtil.getIntentBoolean(this, "isMine");
        borrowType = IntentUtil.getIntentString(this, "borrowType");
    }

    /**
     * Requests the get_view_tender detail for borrow_nid and this user and fills the screen from
     * the first item returned.
     */
    private void getDetail() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "get_view_tender");
        param.put("borrow_nid", borrow_nid);
        // The user id comes from default shared preferences, or "" if none is stored.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        obtainListHttpManager = new ObtainListHttpManager<BorrowDetailMainData>(this, multiStateView, null) {
            @Override
            protected void onSuccess(List<BorrowDetailMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first element of the response list is used.
                data = resp.get(0);
                // Seekbar bounds are cast to int and so truncated, e.g. a minimum of 100.5 becomes
                // 100.
                seekbar.setMin((int) data.getFz_account_min());
                titleView.setMiddleText("购买蜂转");
                maxAccount.setText(String.format("%.2f元", data.getAccount_rest()));
                seekbar.setMax((int) data.getAccount_rest());
                free.setText(String.format("%.2f", data.getAccount_rest()));
                minAccount.setText(String.format("%.2f元", data.getFz_account_min()));
                mProductNameTextView.setText(data.getName());
                mBorrowAccountWaitTextView.setText(String.format("蜂转总额%s元", data.getFz_moeny()));
                mProgressSmallWaterWaveProgress.setProgressValue(data.getPrecent());
                mBorrowAprTextView.setText(String.format("%.2f", data.getBorrow_apr()));
                mBorrowPeriod.setText(data.getBorrow_period() + "");
                _balance.setText(String.format("%.2f", data.get_balance()));

                // Stores the count, then redraws the label now that the real value is known.
                gift_count = data.getGift_count();
                showRedPacket();
                if (isMine) {
                    mTvInvestCustomButton.setEnabled(false);
                    mTvInvestCustomButton.setText("我的产品");
                }
            }
        };
        // The response class is configured before the request is sent; showDialog(false) is set
        // first as well.
        obtainListHttpManager.configClass(BorrowDetailMainData.class);
        obtainListHttpManager.showDialog(false);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @OnClick({R.id.tv_invest, R.id.red_packet_count})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_invest:
                if (validate()) {
                    // A null or empty pay password sends the user to set one, and no dialog opens.
                    if (CurrentUser.getInstance().getUserData().getPaypassword() == null
                            || CurrentUser.getInstance().getUserData().getPaypassword().equals("")) {//未设置支付密码
                        IntentUtil.startActivity(this, ResetPayPassword1Activity.class);
                    } else {
                        // The dialog shows the entered amount; confirm calls bid with the current
                        // pwdView and this dialog, and cancel only dismisses.
                        dialog = DialogUtil.createDialog(this, R.layout.dialog_input_pay_password, R.id.money, String.format("投资金额:%s元", seekbar_account.getTextString()), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bid(pwdView, dialog);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        // Stops a tap outside from dismissing the dialog while the password is
                        // being entered.
                        dialog.setCanceledOnTouchOutside(false);

                        //设置 GridPasswordView
                        pwdView = (GridPasswordView) dialog.findViewById(R.id.pwdView);
                        // The confirm button starts disabled; it is enabled only when the password
                        // reaches full length and disabled again on any later change.
                        final TextView sure = (TextView) dialog.findViewById(R.id.sure);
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
                }
                break;
            case R.id.red_packet_count:
                // Passes the current selection as "packageId" so the picker can show it; request
                // code 2.
                Intent intent = new Intent(this, UseRedPacketActivity.class);
                if (UseRedPacketActivity.packetId != null) {
                    intent.putExtra("packageId", UseRedPacketActivity.packetId);
                }
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Posts the change_bees purchase with the entered amount, the tender_id extra, the optional
     * red packet and the hashed pay password, then shows a success or failure dialog.
     */
    private void bid(final GridPasswordView pwdView, final Dialog dialog) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("borrow_nid", data.getBorrow_nid());
        param.put("q", "change_bees");
        param.put("buy_userid", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("amountbuy", seekbar_account.getTextString());
        // tender_id is read from the intent at bid time, not stored earlier.
        param.put("tender_id", IntentUtil.getIntentString(this, "tender_id"));
        // package_id is sent only when a red packet has been chosen.
        if (UseRedPacketActivity.packetId != null) {
            param.put("package_id", UseRedPacketActivity.packetId);
        }
        // The password goes through MD5Util.string2PHPMD5 before it is added to the request.
        param.put("paypassword", MD5Util.string2PHPMD5(pwdView.getPassWord()));

        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse resp) {
                String res = resp.getResult();
                // A null result, or any value other than "success" or "error", does nothing, so
                // the password dialog stays open.
                if (res != null) {
                    switch (res) {
                        // On success the password dialog closes. The result dialog's button closes
                        // every registered bid-flow activity and opens MyInvestmentListActivity
                        // with isBee true and isCredit false.
                        case "success":
                            dialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(BuyBeeRoundActivity.this);
                            View view = LayoutInflater.from(BuyBeeRoundActivity.this).inflate(R.layout.dialog_bid_success, null);
                            TextView sure = (TextView) view.findViewById(R.id.sure);
                            TextView result = (TextView) view.findViewById(R.id.bid_result);
                            result.setText("您已经成功购买["
                                    + data.getName() + "]" + "产品，"
                                    + String.format("投资金额:%s元", seekbar_account.getTextString())
                                    + "，感谢您对发财树的信赖，谢谢!");
                            if (sure != null) {
                                sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MyApplication.getInstance().finishBidLineActivities();
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isBee", true);
                                        bundle.putBoolean("isCredit", false);
                                        bundle.putString("borrowType", borrowType);
                                        IntentUtil.startActivity(BuyBeeRoundActivity.this, MyInvestmentListActivity.class, bundle);
                                    }
                                });
                            }
                            builder.setView(view).create().show();
                            break;
                        // On error the server's error_remark is shown; closing that dialog also
                        // clears the entered password.
                        case "error":
                            dialog.dismiss();
                            failDialog = DialogUtil.createDialog(BuyBeeRoundActivity.this, R.layout.dialog_bid_fail, R.id.bid_result, resp.getError_remark(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    failDialog.dismiss();
                                    pwdView.clearPassword();
                                }
                            });
                            failDialog.show();
                            break;
                    }
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(BuyBeeRoundActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(BaseResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Returns true only for an amount from the minimum up to the remaining total, and sets an
     * error on the field otherwise. For example, with minimum 100 and remaining 5000: 50 and 6000
     * fail, 100 and 5000 pass, and an empty field fails with the empty-input message.
     */
    private boolean validate() {
        boolean flag = false;
        if (!seekbar_account.isTextNull()) {
            double invest_account = Double.parseDouble(seekbar_account.getText().toString());
            if (invest_account < data.getFz_account_min()) {
                seekbar_account.setError(String.format("您输入的金额不能小于起投金额，请重新输入！", data.getFz_account_min()));
            } else if (invest_account > data.getAccount_rest()) {
                seekbar_account.setError("输入金额不能大于总金额，请重新输入！");
            } else {
                flag = true;
            }
        } else {
            seekbar_account.setError("输入金额为空，请重新输入！");
        }
        return flag;
    }
}
