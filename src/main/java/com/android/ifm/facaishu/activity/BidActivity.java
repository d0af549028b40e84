/*
 * A purchase screen for one product. It reads mode flags and ids from the launching intent and
 * fetches the product detail. It then fills the amount box, remaining amount, balance and
 * red-packet row according to one of three modes: bee, credit or ordinary. A text watcher
 * recomputes the estimated return as the amount changes and pulls amounts above the remaining
 * quota back down. The buy button checks the amount against the balance, the minimum and any
 * chosen red packet, then passes the amount to HuiFuActivity. A red-packet selection and a
 * bee-page flag, held in static fields of UseRedPacketActivity and BeeHtmlActivity, are read here
 * and reset in onDestroy.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.BidDetailMainData;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.DialogUtil;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.MD5Util;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.ProductCalculateUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.ClearEditText;
import com.android.ifm.facaishu.view.TitleView;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.List;
import java.util.Map;

public class BidActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.titleView)
    TitleView titleView;
    /**
     * Shows the estimated return from ProductCalculateUtil.calculate, or "0.00" while the box is
     * empty or holds only ".".
     */
    @Bind(R.id.estimate_money)
    TextView estimateMoney;
    //金额输入框
    @Bind(R.id.bid_account)
    ClearEditText bidAccount;
    //剩余可投金额（债权时为手续费）
    @Bind(R.id.tender_account_min)
    TextView tenderAccountMin;
    //我的余额
    @Bind(R.id.my_money)
    TextView myMoney;
    /**
     * Shows the prompt to choose a packet, the chosen packet's amount with 元, or the no-packet
     * text, depending on gift_count and UseRedPacketActivity.packetId.
     */
    @Bind(R.id.red_packet_count)
    TextView redPacketCount;
    //红包layout
    @Bind(R.id.use_packet)
    LinearLayout usePacket;
    //起投金额tip
    @Bind(R.id.tender_account_min_tip)
    TextView tenderAccountMinTip;
    //充值按钮
    @Bind(R.id.recharge)
    Button recharge;
    //产品类型名
    @Bind(R.id.type_name)
    TextView productTypeName;
    //产品详情
    @Bind(R.id.product_info)
    TextView productInfo;
    //购买按钮
    @Bind(R.id.buy)
    Button buy;
    //是否是蜜蜂购买
    private boolean isBee = false;
    //我的标购买
    private boolean isMine = false;
    //标ID
    private long borrow_nid;
    //是否是债权类型
    private boolean isCredit = false;
    //标的id（债权）
    private long tender_id;
    @Bind(R.id.money_name_tag)
    TextView money_name_tag;
    @Bind(R.id.tender_account_min_view)
    View tender_account_min_view;

    /**
     * First entry of the detail response. It stays null until the request succeeds, yet onClick,
     * validate and afterTextChanged all read it.
     */
    private BidDetailMainData data;
    @Bind(R.id.packet_icon)
    ImageView packetIcon;
    @Bind(R.id.packet_remark)
    TextView packetRemark;
    @Bind(R.id.id_packet_tip)
    LinearLayout mLLPacketTip;
    private String borrowType, borrowTypeName;
    private double account_rest;
    private long borrow_id;
    private int gift_count;
    private GridPasswordView pwdView;
    private AlertDialog dialog, failDialog;
    private int drawableId;
    private int position;
    /**
     * Last amount accepted by the watcher, "" before any input. When the detail is fetched again
     * it puts the user's amount back in the box instead of the minimum.
     */
    private String bidMoney = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_bid);
        // initData must run before initAction, because initAction reads isCredit, which initData
        // loads from the intent.
        initData();
        initAction();
        // Registers this screen so the success dialog's finishBidLineActivities call can close it
        // together with the other screens of the purchase flow.
        MyApplication.getInstance().addBidLineActivity(this);
    }

    @Override
    protected void loadData() {
        // Each load sends a fresh detail request and replaces obtainListHttpManager.
        getDetail();
    }

    private void initAction() {
        // The left button closes the screen. The right button opens ProductDetailActivity with the
        // same flags and ids, plus the "account" extra copied from this activity's own intent.
        titleView.setOnLeftAndRightClickListener(new TitleView.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick(Button rightButton) {
                Bundle b = new Bundle();
                b.putBoolean("isBee", isBee);
                b.putBoolean("isCredit", isCredit);
                b.putLong("borrow_nid", borrow_nid);
                b.putLong("tender_id", tender_id);
                b.putDouble("account", IntentUtil.getIntentDouble(BidActivity.this, "account"));
                IntentUtil.startActivity(BidActivity.this, ProductDetailActivity.class, b);
            }
        });
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(BidActivity.this, RechargeActivity.class);
            }
        });
        // Credit mode gets no watcher: its amount comes fixed from the intent and the box is
        // disabled once the detail loads.
        if (!isCredit)
            bidAccount.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        // The static packet selection and bee-page flag outlive this activity, so they are cleared
        // here; otherwise the next purchase screen would start with a stale packet.
        UseRedPacketActivity.packetId = null;
        UseRedPacketActivity.packetCount = null;
        BeeHtmlActivity.isBeeHtml = false;
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initData() {
        // Mode flags and ids come only from the intent extras. The packet tip row is kept for bee
        // mode and hidden in every other mode.
        isBee = IntentUtil.getIntentBoolean(this, "isBee");
        isMine = IntentUtil.getIntentBoolean(this, "isMine");
        isCredit = IntentUtil.getIntentBoolean(this, "isCredit");
        borrowTypeName = IntentUtil.getIntentString(this, "borrowTypeName");
        borrow_nid = IntentUtil.getIntentLong(this, "borrow_nid");
        tender_id = IntentUtil.getIntentLong(this, "tender_id");
        if (!isBee) {
            mLLPacketTip.setVisibility(View.GONE);
        }
        // Clears the red-packet serial each time this screen is created.
        UseRedPacketActivity.serial = "";
    }

    private void getDetail() {
        // A "borrow" request with q=get_view_tender. The user id comes from default shared
        // preferences and is "" when none is stored.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("q", "get_view_tender");
        param.put("borrow_nid", borrow_nid);
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        param.put("tender_id", tender_id);
        obtainListHttpManager = new ObtainListHttpManager<BidDetailMainData>(this, multiStateView, null) {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void onSuccess(List<BidDetailMainData> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first entry is used. data is assigned before any setText below, so the
                // watcher fired by those calls can already read it.
                data = resp.get(0);
                borrow_id = data.getBorrow_id();
                // Bee mode always uses the first tag background. Other modes pick one by borrow
                // type: blcp, pj or day. Any other type keeps the layout's background.
                if (isBee) {
                    productTypeName.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.shape_product_type_tag1));
                } else if ("blcp".equals(data.getBorrow_type())) {
                    productTypeName.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.shape_product_type_tag2));
                } else if ("pj".equals(data.getBorrow_type())) {
                    productTypeName.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.shape_product_type_tag3));
                } else if ("day".equals(data.getBorrow_type())) {
                    productTypeName.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.shape_product_type_tag4));
                }
                if (isBee) {
                    // The box gets the minimum formatted with no decimals unless bidMoney holds
                    // some other amount. Example: with a minimum of 100.0 and bidMoney "250", a
                    // reload keeps "250"; with bidMoney "100", "0.00" or "", it shows "100".
                    if (bidMoney.equals("") || bidMoney.equals(String.format("%.0f", data.getTender_account_min())) || bidMoney.equals("0.00")) {
                        bidAccount.setText(String.format("%.0f", data.getTender_account_min()));
                    } else {
                        bidAccount.setText(bidMoney);
                    }
                    tenderAccountMin.setText(String.format("%.2f", data.getAccount_rest()));
                    //起投金额大于剩余可投金额
                    if (data.getTender_account_min() > data.getAccount_rest()) {
                        // The watcher is removed so the forced minimum is not pulled down to the
                        // remaining amount. It is never added back, so the box stays fixed.
                        bidAccount.removeTextChangedListener(BidActivity.this);
                        //输入起投金额
                        bidAccount.setText(String.format("%.0f", data.getTender_account_min()));
                        bidAccount.setEnabled(false);
                    }
                    //剩余可投小于100时仅可购买剩余金额
                    if (data.getAccount_rest() < 100) {
                        bidAccount.setText(String.format("%.0f", data.getAccount_rest()));
                        // The minimum stored in data is lowered so that validate and the balance
                        // tip below use the reduced amount.
                        data.setTender_account_min(data.getAccount_rest());
                        bidAccount.setEnabled(false);
                    }
                } else if (isCredit) {
                    // The credit amount is the intent's "account" value with two decimals and
                    // cannot be edited. The remaining-amount view is reused to show the transfer
                    // fee under a changed label.
                    bidAccount.setText(String.format("%.2f", IntentUtil.getIntentDouble(BidActivity.this, "account")));
                    bidAccount.setEnabled(false);
                    money_name_tag.setText("手续费：");
                    tenderAccountMin.setText(data.getChange_fee());
                    //剩余可投小于100时仅可购买剩余金额
                    if (data.getBorrow_account_wait() < 100) {
                        bidAccount.setText(String.format("%.0f", data.getBorrow_account_wait()));
                        data.setTender_account_min(data.getBorrow_account_wait());
                        bidAccount.setEnabled(false);
                    }
                } else {
                    // Ordinary mode. The static BeeHtmlActivity.isBeeHtml flag forces the box to
                    // be prefilled even when bidMoney holds a user amount.
                    boolean isBeeHtml = BeeHtmlActivity.isBeeHtml;
                    if (bidMoney.equals("") || bidMoney.equals(String.format("%.0f", data.getTender_account_min())) || bidMoney.equals("0.00") || isBeeHtml) {
                        // Coming from the bee page with enough waiting quota, the distribution
                        // minimum is prefilled and also stored in bidMoney. Example: with 5000
                        // waiting and a minimum of 1000, the box shows "1000.00".
                        if (isBeeHtml && data.getBorrow_account_wait() >= data.getDistribute_account_min()) {
                            bidMoney = String.format("%.2f", data.getDistribute_account_min());
                            bidAccount.setText(bidMoney);
                        } else {
                            bidAccount.setText(String.format("%.0f", data.getTender_account_min()));
                        }
                    } else {
                        // This branch checks the intent extra "isBeeHtml" and account_rest, not
                        // the static flag and the waiting amount used above.
                        if (IntentUtil.getIntentBoolean(BidActivity.this, "isBeeHtml") && data.getAccount_rest() >= data.getDistribute_account_min())
                            bidMoney = String.format("%.2f", data.getDistribute_account_min());
                        bidAccount.setText(bidMoney);
                    }
                    tenderAccountMin.setText(String.format("%.2f", data.getBorrow_account_wait()));
                    //起投金额大于剩余可投金额
                    if (data.getTender_account_min() > data.getBorrow_account_wait()) {
                        bidAccount.removeTextChangedListener(BidActivity.this);
                        //输入起投金额
                        bidAccount.setText(String.format("%.0f", data.getTender_account_min()));
                        bidAccount.setEnabled(false);
                    }
                    //剩余可投小于100时仅可购买剩余金额
                    if (data.getBorrow_account_wait() < 100) {
                        bidAccount.setText(String.format("%.0f", data.getBorrow_account_wait()));
                        data.setTender_account_min(data.getBorrow_account_wait());
                        bidAccount.setEnabled(false);
                    }
                }
                // Balance is shown with two decimals; the watcher and validate compare amounts
                // against this same value.
                myMoney.setText(String.format("%.2f", data.get_balance()));


                // A positive count switches the packet icon; otherwise the layout's icon stays.
                if (data.getNumber() > 0) {
                    packetIcon.setImageResource(R.drawable.hb_ys);
                }

                packetRemark.setText(StringUtil.getNotNullString(data.getGift_content(), ""));


                // setFlags replaces all paint flags with underline only, so anti-aliasing has to
                // be turned back on in the next line.
                productInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                productInfo.getPaint().setAntiAlias(true);
                productTypeName.setText(String.format("%s", data.getBorrow_type_name()));
                // When the balance is below the minimum, the tip shows the minimum. Otherwise the
                // tip row is made INVISIBLE, so it keeps its space and the watcher can show it
                // again.
                if (data.get_balance() < data.getTender_account_min()) {
                    tenderAccountMinTip.setText(String.format("提示：账户可用余额不足(%.2f起投)", data.getTender_account_min()));
                } else {
                    tender_account_min_view.setVisibility(View.INVISIBLE);
                }
                gift_count = data.getGift_count();
                // Buying one's own product is blocked by disabling the button and relabelling it.
                if (isMine) {
                    buy.setEnabled(false);
                    buy.setText("我的产品");
                }
                // The packet row is hidden in bee and credit modes. In ordinary mode it is also
                // hidden for "day" products, though its text and listener are still set below.
                if (isBee || isCredit) {
                    usePacket.setVisibility(View.GONE);
                } else {
                    if (data.getBorrow_type().equals("day")) {
                        usePacket.setVisibility(View.GONE);
                    }
                    if (gift_count > 0) {
                        if (TextUtils.isEmpty(UseRedPacketActivity.packetId)) {
                            redPacketCount.setText("选择红包");
                        } else {
                            redPacketCount.setText(String.format("%s元", UseRedPacketActivity.packetCount));
                        }
                        usePacket.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The current text is parsed as a double. An empty box or a
                                // lone "." shows a field error instead.
                                if (bidAccount.isTextNull() || bidAccount.getTextString().trim().equals(".")) {
                                    bidAccount.setError("您认购的金额为空，请重新输入！");
                                    return;
                                }
                                // The parsed amount is passed to the packet screen under the key
                                // "bidAccount".
                                IntentUtil.startActivity(BidActivity.this, UseRedPacketActivity.class, "bidAccount", Double.parseDouble(bidAccount.getTextString()));
                            }
                        });
                    } else {
                        redPacketCount.setText("暂无可用红包");
                    }
                }
            }
        };
        // Responses are parsed into BidDetailMainData, and the request is sent as a GET to the
        // base URL with the parameters built above.
        obtainListHttpManager.configClass(BidDetailMainData.class);
        obtainListHttpManager.showDialog(false);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }


    @OnClick({R.id.buy, R.id.product_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy:
                // A newcomer product with a non-blank buy_new message only toasts that message and
                // stops the purchase.
                if (data.getBuy_new() != null && !data.getBuy_new().trim().equals("")) {
                    if ("新手标".equals(data.getBorrow_type_name())) {
                        ToastManager.getInstance(this).shortToast(data.getBuy_new());
                        break;
                    }
                }
                // Only the exact text "0" is caught here. "0.00" passes on to validate, where it
                // fails the minimum check.
                if (bidAccount.getText().toString().equals("0")) {
                    ToastManager.getInstance(this).shortToast("您认购的金额不能为空，请重新输入！");
                    return;
                }
                if (validate()) {
                    Bundle b = new Bundle();
                    b.putBoolean("isBee", isBee);
                    b.putBoolean("isCredit", isCredit);
                    b.putLong("borrow_nid", borrow_nid);
                    b.putLong("tender_id", tender_id);
                    b.putString("name", data.getName());
                    // The amount is passed on as the box's raw text, not as a parsed number.
                    b.putString("money", bidAccount.getText().toString());
                    b.putString("borrowTypeName", borrowTypeName);
                    IntentUtil.startActivity(this, HuiFuActivity.class, b);
                    break;
                }
                break;
        }
    }

    /**
     * Builds the payment request by mode. Bee mode sends change_bees and credit mode sends
     * change_buy, each with the buyer id, amount, tender id and the chosen packet id if there is
     * one. Ordinary mode sends tender with the user id and amount. The pay password is hashed with
     * MD5Util.string2PHPMD5 before it is posted.
     */
    private void bid(final GridPasswordView pwdView, final Dialog dialog) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("borrow");
        param.put("borrow_nid", data.getBorrow_nid());
        if (isBee) {
            param.put("q", "change_bees");
            param.put("buy_userid", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
            param.put("amountbuy", bidAccount.getTextString());
            param.put("tender_id", tender_id);
            if (UseRedPacketActivity.packetId != null) {
                param.put("package_id", UseRedPacketActivity.packetId);
            }
        } else if (isCredit) {
            param.put("q", "change_buy");
            param.put("buy_userid", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
            param.put("amountbuy", bidAccount.getTextString());
            param.put("tender_id", tender_id);
            if (UseRedPacketActivity.packetId != null) {
                param.put("package_id", UseRedPacketActivity.packetId);
            }
        } else {
            param.put("q", "tender");
            param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
            param.put("account", bidAccount.getTextString());
        }
        param.put("paypassword", MD5Util.string2PHPMD5(pwdView.getPassWord()));
        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse resp) {
                String res = resp.getResult();
                // A null result is ignored. Any result other than "success" or "error" also falls
                // through the switch, leaving the password dialog open.
                if (res == null) {
                    return;
                }
                switch (res) {
                    case "success":
                        // The password dialog is closed before the confirmation is shown. Its
                        // button closes every registered purchase-flow screen and opens
                        // MyInvestmentListActivity with the mode flags.
                        dialog.dismiss();
                        final AlertDialog.Builder builder = new AlertDialog.Builder(BidActivity.this);
                        View view = LayoutInflater.from(BidActivity.this).inflate(R.layout.dialog_bid_success, null);
                        TextView sure = (TextView) view.findViewById(R.id.sure);
                        TextView result = (TextView) view.findViewById(R.id.bid_result);
                        result.setText("您已经成功购买[" + data.getName() + "]产品，"
                                + String.format("投资金额:%s元", bidAccount.getTextString())
                                + "，感谢您对发财树的信赖，谢谢!");
                        if (sure != null) {
                            sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyApplication.getInstance().finishBidLineActivities();
                                    //跳转我的投资页面
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isBee", isBee);
                                    bundle.putBoolean("isCredit", isCredit);
                                    bundle.putString("borrowType", borrowType);
                                    IntentUtil.startActivity(BidActivity.this, MyInvestmentListActivity.class, bundle);
                                }
                            });
                        }
                        builder.setView(view).create().show();
                        break;
                    case "error":
                        dialog.dismiss();
                        // Shows the server's error remark. Closing this dialog clears the entered
                        // password so the user can type it again in the still-open password view.
                        failDialog = DialogUtil.createDialog(BidActivity.this,
                                R.layout.dialog_bid_fail,
                                R.id.bid_result,
                                resp.getError_remark(),
                                new View.OnClickListener() {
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

            @Override
            protected void onFail() {
                // A network failure only shows a toast and leaves the password dialog as it is.
                ToastManager.getInstance(BidActivity.this).shortToast(R.string.http_fail);
            }
        };
        manager.configClass(BaseResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    private boolean validate() {
        // Checks run in order: balance against the minimum (toast), then an empty box or lone "."
        // (field error), then the mode's rules. The result is true only when one mode's checks all
        // pass.
        boolean validated = false;
        if (data.get_balance() < data.getTender_account_min()) {
            ToastManager.getInstance(this).shortToast(String.format("提示：账户可用余额不足(%.2f起投)", data.getTender_account_min()));
        } else if (!bidAccount.isTextNull() && !bidAccount.getTextString().trim().equals(".")) {
            double invest_account = Double.parseDouble(bidAccount.getText().toString());
            if (isBee) {
                if (invest_account < data.getTender_account_min()) {
                    bidAccount.setError("您认购的金额不能小于起投金额，请重新输入！");
                } else {
                    validated = true;
                }
            } else if (isCredit) {
                if (invest_account < data.getTender_account_min()) {
                    bidAccount.setError("您认购的金额不能小于起投金额，请重新输入！");
                } else if (invest_account > IntentUtil.getIntentDouble(this, "account")) {
                    bidAccount.setError("您认购的金额不能大于总金额，请重新输入！");
                } else {
                    validated = true;
                }
            } else if (UseRedPacketActivity.packetCount != null) {

                // With a packet chosen, the amount must reach the packet amount times its use
                // ratio before the minimum is checked. Example: a packet of 20 with ratio 50 needs
                // at least 1000, so 800 fails with the toast.
                double redPacketAmount = Double.parseDouble(UseRedPacketActivity.packetCount);
                double useRatio = UseRedPacketActivity.selectedPackageUseRatio;
                if (invest_account < redPacketAmount * useRatio) {
                    ToastManager.getInstance(this).shortToast("您认购的金额不满足红包使用条件，请重新操作");
                } else {
                    if (invest_account < data.getTender_account_min()) {
                        bidAccount.setError("您认购的金额不能小于起投金额，请重新输入！");
                    } else {
                        validated = true;
                    }
                }
            } else {
                if (invest_account < data.getTender_account_min()) {
                    bidAccount.setError("您认购的金额不能小于起投金额，请重新输入！");
                } else {
                    validated = true;
                }
            }
        } else {
            bidAccount.setError("您认购的金额为空，请重新输入！");
        }
        return validated;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!isCredit) {
            if (s.toString().trim().equals("") || s.toString().trim().equals(".")) {
                estimateMoney.setText("0.00");
            } else {
                //如果输入金额大于余额 显示余额不足提示
                if (Double.parseDouble(s.toString()) > data.get_balance()) {
                    tender_account_min_view.setVisibility(View.VISIBLE);
                } else {
                    tender_account_min_view.setVisibility(View.INVISIBLE);
                }
                if (isBee) {
                    if (Double.parseDouble(s.toString()) > data.getAccount_rest()) {
                        //如果输入金额大于剩余可投 输入为剩余可投
                        bidAccount.setText(String.format("%.0f", data.getAccount_rest()));
                        bidAccount.setSelection(String.format("%.0f", data.getAccount_rest()).length());
                        return;
                    } else {
                        estimateMoney.setText(ProductCalculateUtil.calculate(data, Double.parseDouble(s.toString())));
                        // The cursor is kept at the end of the text after each change.
                        bidAccount.setSelection(s.toString().length());
                    }
                } else {
                    if (Double.parseDouble(s.toString()) > data.getBorrow_account_wait()) {
                        //如果输入金额大于剩余可投 输入为剩余可投
                        bidAccount.setText(String.format("%.0f", data.getBorrow_account_wait()));
                        bidAccount.setSelection(String.format("%.0f", data.getBorrow_account_wait()).length());
                        return;
                    } else {
                        estimateMoney.setText(ProductCalculateUtil.calculate(data, Double.parseDouble(s.toString())));
                        bidAccount.setSelection(s.toString().length());
                    }
                }
                // Only an amount that passed unclamped is recorded, so bidMoney always matches the
                // amount the estimate was calculated from.
                bidMoney = s.toString();
            }
        }
    }
}
