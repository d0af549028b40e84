/*
 * Runs one hosted-payment step per launch inside a WebView, and loadData picks the step from the
 * launching intent's extras. Each get*Url method posts a "trust" request with its own "q" code to
 * HttpUrl.getBaseUrl(). On "success" the first returned url is Base64-decoded into the url field,
 * URL-decoded as UTF-8 and loaded. The page reports its outcome through a JavaScript alert that
 * the chrome client intercepts, and the same extras then pick a success screen or dialog. Server
 * codes for a missing account, bank card or email lead to alertDialog, which routes to a setup
 * screen; other errors become toasts.
 */
package com.android.ifm.facaishu.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.HuiFuOpenAccountEntity;
import com.android.ifm.facaishu.entity.HuiFuOpenAccountResponse;
import com.android.ifm.facaishu.entity.HuiFuPayEntity;
import com.android.ifm.facaishu.entity.HuiFuPayResponse;
import com.android.ifm.facaishu.entity.HuiFuRechargeEntity;
import com.android.ifm.facaishu.entity.HuiFuRechargeResponse;
import com.android.ifm.facaishu.entity.HuifuWithdrawCashEntity;
import com.android.ifm.facaishu.entity.HuifuWithdrawCashResponse;
import com.android.ifm.facaishu.entity.ReceiveBonusResponse;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.receiver.JPushReceiver;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.DialogUtil;
import com.android.ifm.facaishu.util.DimensionUtils;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LogUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.ViewUtil;
import com.android.ifm.facaishu.view.TitleView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * 汇付天下操作界面（投标、充值、开户、提现等）
 */
public class HuiFuActivity extends Activity {

    /**
     * Bound by HuiFuActivity$$ViewBinder during ButterKnife.bind in onCreate and set back to null
     * by ButterKnife.unbind in onDestroy, so these views must not be touched after onDestroy.
     */
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;

    /**
     * Base64-decoded page address from the latest successful response, still URL-encoded; each
     * get*Url success overwrites it, and the URL-decoded copy is what the WebView loads.
     */
    private String url;

    /**
     * onJsAlert requires the alerting page's url to start with this prefix when LogUtil.isRelease
     * is true; resultUrl2 is the prefix used otherwise.
     */
    private static final String resultUrl = "http://www.facaishu.com/";
    private static final String resultUrl2 = "http://ff.facaishu.com/";
    /**
     * Set only by loadData's login branch; while true, shouldOverrideUrlLoading loads every link
     * the page follows instead of filtering them.
     */
    private boolean islogin = false;

    private double gift_account;
    private double fz_money;

    /**
     * Reassigned from the layout of each dialog that alertDialog builds, so they refer to the most
     * recently shown one.
     */
    private TextView cancelTV, titleTV, contentTV, sureTV;
    private String nid;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed to portrait, and the no-title feature has to be requested before
        // setContentView, because Android rejects window features requested after content has been
        // added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_huifu_bid);
        // Binding must follow setContentView so the views exist; every later use of webview,
        // titleView and myProgressBar in onCreate depends on it.
        ButterKnife.bind(this);
        // The activity is registered with MyApplication's bid-line list before any request starts.
        MyApplication.getInstance().addBidLineActivity(this);

        WebSettings wSet = webview.getSettings();
        // JavaScript has to run for the hosted page to raise the alert that onJsAlert reads as the
        // operation's result.
        wSet.setJavaScriptEnabled(true);// 设置js可以直行
        webview.getSettings().setLoadsImagesAutomatically(true); // 图片可以自动显示

        //使用软件绘制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // From API 19 the progress bar is moved down by the float saved under "status_height" (0
        // if never saved) plus 45 converted by DimensionUtils. For example, a stored 63.0 and a
        // converted 135 give a top margin of 198, and the int cast truncates any fraction of the
        // sum.
        if (Build.VERSION.SDK_INT >= 19) {
            // The cast requires myProgressBar's parent in activity_huifu_bid to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myProgressBar.getLayoutParams();
            params.topMargin = (int) (PreferenceManager.getDefaultSharedPreferences(this).getFloat("status_height", 0) +
                    DimensionUtils.getSizeInPixels(45, HuiFuActivity.this));
            myProgressBar.setLayoutParams(params);
        }

        // Turns JavaScript alerts into the flow's result handling and mirrors page load progress
        // on myProgressBar.
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtil.e("url", url);

                // When LogUtil.isRelease is false, resultUrl2 is compared instead, so a result
                // page served from the other prefix is treated as an ordinary alert.
                String resultUrl = LogUtil.isRelease ? HuiFuActivity.resultUrl : HuiFuActivity.resultUrl2;

                LogUtil.e("resultUrl", resultUrl);

                // Only alerts raised by a page whose url starts with the chosen prefix count as
                // results; a null url or any other page falls through to alertOtherDialog, which
                // shows a warning and leaves the activity open.
                if (url != null && url.startsWith(resultUrl)) {
                    // The comparison is exact and case-sensitive: "success" succeeds, while
                    // "Success" or " success" goes to alertFailDialog as the message text.
                    if (message.equals("success")) {
                        // Success handling tests the extras in the order isBee, isCredit,
                        // rechmoney, type, money_withdraw, receiveBonus, isBindCard, and the first
                        // one present decides what follows, so an intent should carry only the
                        // extra of its own flow.
                        if (IntentUtil.getIntentBoolean(HuiFuActivity.this, "isBee")) {
                            alertSuccessDialog();
                        } else if (IntentUtil.getIntentBoolean(HuiFuActivity.this, "isCredit")) {
                            alertSuccessDialog();
                        } else if (IntentUtil.getIntentString(HuiFuActivity.this, "rechmoney") != null) {
                            alertSuccessDialog("汇付充值提交成功", "rechmoney");
                        } else if (IntentUtil.getIntentString(HuiFuActivity.this, "type") != null) {
                            // After an account is opened, the shared CurrentUser data is updated
                            // in place with the two status strings before the dialog appears, so
                            // code that reads CurrentUser later in this process sees the new
                            // values.
                            CurrentUser.getInstance().getUserData().setHuifu("已开户");
                            CurrentUser.getInstance().getUserData().setId("认证");
                            // Passing "openAccount" makes the confirm button only close this
                            // activity.
                            alertSuccessDialog("汇付开户成功", "openAccount");
                        } else if (IntentUtil.getIntentString(HuiFuActivity.this, "money_withdraw") != null) {
                            alertSuccessDialog("汇付提现成功", "money_withdraw");
                        } else if (IntentUtil.getIntentBoolean(HuiFuActivity.this, "receiveBonus")) {
                            alertReceiveBonusSuccessDialog("您的奖金已经收入囊中啦！");
                        } else if (IntentUtil.getIntentBoolean(HuiFuActivity.this, "isBindCard")) {
                            alertSuccessDialog("汇付绑定银行卡成功", "isBindCard");
                        } else {
                            alertSuccessDialog();
                        }
                    } else {
                        alertFailDialog(message);
                    }
                } else {
                    alertOtherDialog(message);
                }

                // Returning true tells the WebView the alert was handled, so it shows no native
                // alert box; cancelling the JsResult resumes the page script, whose alert() call
                // would otherwise stay blocked.
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; below that it is shown again if hidden and set to the
                // value, so a second page that starts at 10 brings the bar back at 10.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("shouldOverrideUrlLoading--url", url);
                // Because this always returns true, the WebView never navigates on its own, and a
                // link opens only through the loadUrl calls here: any link while islogin is true,
                // otherwise only urls that contain the one host fragment below. Every other link
                // is dropped and the current page stays.
                if (islogin) {
                    view.loadUrl(url);
                } else {
                    //加载需要显示的网页
                    if (url.contains("ibsbjstar.ccb.com.cn")) {
                        view.loadUrl(url);
                    }

                }
                return true;
            }

        });
        // Runs last so that the first page loaded already goes through both clients set above.
        loadData();
    }


    /**
     * 获取汇付购买蜂分销的url
     */
    private void getBeeUrl() {
        // Every request starts from ParamUtil's default map for "trust" and adds a "q" code naming
        // the operation, here "change_bees"; user_id falls back to an empty string when no id is
        // saved.
        Map<String, Object> paramMap = ParamUtil.getDefaultParamMap("trust");
        paramMap.put("q", "change_bees");
        paramMap.put("buy_userid", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // borrow_nid and tender_id are read as longs from the intent, and amountbuy is the "money"
        // string extra passed unchanged.
        paramMap.put("borrow_nid", IntentUtil.getIntentLong(this, "borrow_nid"));
        paramMap.put("tender_id", IntentUtil.getIntentLong(this, "tender_id"));
        paramMap.put("amountbuy", IntentUtil.getIntentString(this, "money"));
        paramMap.put("user_agent", "Android");

        // The get*Url methods share this response handling, except where noted: "success" loads
        // the returned page, the four trust_* codes open alertDialog, any other code toasts
        // error_remark, and a failed request toasts R.string.http_fail.
        HttpManager<HuiFuPayResponse> manager = new HttpManager<HuiFuPayResponse>(this) {
            @Override
            protected void onSuccess(HuiFuPayResponse resp) {
                // With a null result, no dialog, toast or page appears.
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        // The first list entry's url arrives Base64-encoded, and its decoded bytes
                        // become a String in the platform charset. URLDecoder then turns escapes
                        // such as %3A back into ':' and '+' into spaces before the page is loaded.
                        url = new String(Base64.decode(resp.getList().get(0).getUrl().getBytes(), Base64.DEFAULT));
                        gift_account = resp.getList().get(0).getPack_amounts();
                        try {
                            String decodeUrl = URLDecoder.decode(url, "UTF-8");
                            webview.loadUrl(decodeUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The error code is trimmed before comparison, and alertDialog shows which
                        // setup step each of these four codes needs.
                        if (resp.getError_msg().trim().equals("trust_user_error") || resp.getError_msg().trim().equals("trust_email_error") ||
                                resp.getError_msg().trim().equals("trust_user_bank_error") || resp.getError_msg().trim().equals("trust_change_user_error")) {
                            alertDialog(resp.getError_msg());
                        } else {
                            ToastManager.getInstance(HuiFuActivity.this).shortToast(resp.getError_remark());
                        }
                    }

                }
            }

            @Override
            protected void onFail() {
                // A failed request only toasts R.string.http_fail, and the activity stays open
                // with nothing loaded.
                ToastManager.getInstance(HuiFuActivity.this).shortToast(R.string.http_fail);
            }
        };

        // configClass is given the same class as the HttpManager's type argument, and it is set
        // before post sends the request.
        manager.configClass(HuiFuPayResponse.class);
        manager.post(HttpUrl.getBaseUrl(), paramMap);
    }


    /**
     * 获取汇付购买债券的url
     */
    private void getCreditUrl() {
        Map<String, Object> paramMap = ParamUtil.getDefaultParamMap("trust");
        // Same flow as getBeeUrl with "q" set to "change_buy"; this request sends no amount and
        // tags the platform as "resource" rather than "user_agent".
        paramMap.put("q", "change_buy");
        paramMap.put("buy_userid", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        paramMap.put("borrow_nid", IntentUtil.getIntentLong(this, "borrow_nid"));
        paramMap.put("tender_id", IntentUtil.getIntentLong(this, "tender_id"));
        paramMap.put("resource", "Android");

        HttpManager<HuiFuPayResponse> manager = new HttpManager<HuiFuPayResponse>(this) {
            @Override
            protected void onSuccess(HuiFuPayResponse resp) {
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        url = new String(Base64.decode(resp.getList().get(0).getUrl().getBytes(), Base64.DEFAULT));
                        try {
                            String decodeUrl = URLDecoder.decode(url, "UTF-8");
                            webview.loadUrl(decodeUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (resp.getError_msg().trim().equals("trust_user_error") || resp.getError_msg().trim().equals("trust_email_error") ||
                                resp.getError_msg().trim().equals("trust_user_bank_error") || resp.getError_msg().trim().equals("trust_change_user_error")) {
                            alertDialog(resp.getError_msg());
                        } else {
                            ToastManager.getInstance(HuiFuActivity.this).shortToast(resp.getError_remark());
                        }
                    }

                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(HuiFuActivity.this).shortToast(R.string.http_fail);
            }
        };

        manager.configClass(HuiFuPayResponse.class);
        manager.post(HttpUrl.getBaseUrl(), paramMap);
    }

    /**
     * 获取汇付购买标的的url
     */
    private void getBidUrl() {
        Map<String, Object> paramMap = ParamUtil.getDefaultParamMap("trust");
        // loadData falls back to this bid flow when it finds no other extra; the amount goes as
        // tender_account and the platform as "resource".
        paramMap.put("q", "tender");
        paramMap.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        paramMap.put("tender_account", IntentUtil.getIntentString(this, "money"));
        paramMap.put("borrow_nid", IntentUtil.getIntentLong(this, "borrow_nid"));
        paramMap.put("resource", "Android");
        // The red-packet serial is read from UseRedPacketActivity's static field through
        // StringUtil.getNotNullString with "" as the fallback, so the value chosen on that screen
        // is sent with the bid.
        paramMap.put("serial", StringUtil.getNotNullString(UseRedPacketActivity.serial, ""));

        HttpManager<HuiFuPayResponse> manager = new HttpManager<HuiFuPayResponse>(this) {
            @Override
            protected void onSuccess(HuiFuPayResponse resp) {
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        // A success result with an empty list loads nothing and shows nothing,
                        // which leaves the WebView blank.
                        if (resp.getList().size() > 0) {
                            url = new String(Base64.decode(resp.getList().get(0).getUrl().getBytes(), Base64.DEFAULT));
                            try {
                                String decodeUrl = URLDecoder.decode(url, "UTF-8");
                                webview.loadUrl(decodeUrl);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            fz_money = resp.getList().get(0).getFz_money();
                        }

                    } else {
                        if (resp.getError_msg().trim().equals("trust_user_error") || resp.getError_msg().trim().equals("trust_email_error") ||
                                resp.getError_msg().trim().equals("trust_user_bank_error") || resp.getError_msg().trim().equals("trust_change_user_error")) {
                            alertDialog(resp.getError_msg());
                        } else {
                            ToastManager.getInstance(HuiFuActivity.this).shortToast(resp.getError_remark());
                        }
                    }

                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(HuiFuActivity.this).shortToast(R.string.http_fail);
            }
        };

        manager.configClass(HuiFuPayResponse.class);
        manager.post(HttpUrl.getBaseUrl(), paramMap);
    }

    /**
     * 获取汇付充值的url
     */
    private void getRechargeUrl() {
        Map<String, Object> paramMap = ParamUtil.getDefaultParamMap("trust");
        paramMap.put("q", "recharge");
        // The amount comes from the "rechmoney" extra, the same extra whose presence made loadData
        // choose this flow.
        paramMap.put("payment", "chinapnr");
        paramMap.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        paramMap.put("money", IntentUtil.getIntentString(this, "rechmoney"));

        HttpManager<HuiFuRechargeResponse> manager = new HttpManager<HuiFuRechargeResponse>(this) {
            @Override
            protected void onSuccess(HuiFuRechargeResponse resp) {
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        url = new String(Base64.decode(resp.getList().get(0).getUrl().getBytes(), Base64.DEFAULT));
                        nid = resp.getList().get(0).getNid();
                        try {
                            String decodeUrl = URLDecoder.decode(url, "UTF-8");
                            webview.loadUrl(decodeUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (resp.getError_msg().trim().equals("trust_user_error") || resp.getError_msg().trim().equals("trust_email_error") ||
                                resp.getError_msg().trim().equals("trust_user_bank_error") || resp.getError_msg().trim().equals("trust_change_user_error")) {
                            alertDialog(resp.getError_msg());
                        } else {
                            ToastManager.getInstance(HuiFuActivity.this).shortToast(resp.getError_remark());
                        }
                    }

                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(HuiFuActivity.this).shortToast(R.string.http_fail);
            }
        };

        manager.configClass(HuiFuRechargeResponse.class);
        manager.post(HttpUrl.getBaseUrl(), paramMap);
    }

    /**
     * 获取汇付开户的url
     */
    private void getOpenAccountUrl() {
        Map<String, Object> paramMap = ParamUtil.getDefaultParamMap("trust");
        // Account opening sends only "q" "reg", the user id and the platform tag; the page alert
        // later reports success, which onJsAlert handles in its "type" branch.
        paramMap.put("q", "reg");
        paramMap.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        paramMap.put("resource", "Android");

        HttpManager<HuiFuOpenAccountResponse> manager = new HttpManager<HuiFuOpenAccountResponse>(this) {
            @Override
            protected void onSuccess(HuiFuOpenAccountResponse resp) {
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        url = new String(Base64.decode(resp.getList().get(0).getUrl().getBytes(), Base64.DEFAULT));
                        try {
                            String decodeUrl = URLDecoder.decode(url, "UTF-8");
                            webview.loadUrl(decodeUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (resp.getError_msg().trim().equals("trust_user_error") || resp.getError_msg().trim().equals("trust_email_error") ||
                                resp.getError_msg().trim().equals("trust_user_bank_error") || resp.getError_msg().trim().equals("trust_change_user_error")) {
                            alertDialog(resp.getError_msg());
                        } else {
                            ToastManager.getInstance(HuiFuActivity.this).shortToast(resp.getError_remark());
                        }
                    }

                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(HuiFuActivity.this).shortToast(R.string.http_fail);
            }
        };

        manager.configClass(HuiFuOpenAccountResponse.class);
        manager.post(HttpUrl.getBaseUrl(), paramMap);
    }

    /**
     * 获取汇付绑定银行卡的url
     */
    private void getBindCardUrl() {
        Map<String, Object> paramMap = ParamUtil.getDefaultParamMap("trust");
        // Card binding parses its reply into HuiFuOpenAccountResponse, as account opening and
        // login do.
        paramMap.put("q", "bindbank");
        paramMap.put("payment", "chinapnr");
        paramMap.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        HttpManager<HuiFuOpenAccountResponse> manager = new HttpManager<HuiFuOpenAccountResponse>(this) {
            @Override
            protected void onSuccess(HuiFuOpenAccountResponse resp) {
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        url = new String(Base64.decode(resp.getList().get(0).getUrl().getBytes(), Base64.DEFAULT));
                        try {
                            String decodeUrl = URLDecoder.decode(url, "UTF-8");
                            webview.loadUrl(decodeUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (resp.getError_msg().trim().equals("trust_user_error") || resp.getError_msg().trim().equals("trust_email_error") ||
                                resp.getError_msg().trim().equals("trust_user_bank_error") || resp.getError_msg().trim().equals("trust_change_user_error")) {
                            alertDialog(resp.getError_msg());
                        } else {
                            ToastManager.getInstance(HuiFuActivity.this).shortToast(resp.getError_remark());
                        }
                    }

                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(HuiFuActivity.this).shortToast(R.string.http_fail);
            }
        };

        manager.configClass(HuiFuOpenAccountResponse.class);
        manager.post(HttpUrl.getBaseUrl(), paramMap);
    }

    /**
     * 获取汇付登录的url
     */
    private void getLogin() {
        // Login request; loadData sets islogin right after calling this, which lets every link on
        // the returned page load.
        Map<String, Object> paramMap = ParamUtil.getDefaultParamMap("trust");
        paramMap.put("q", "login");
        paramMap.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        HttpManager<HuiFuOpenAccountResponse> manager = new HttpManager<HuiFuOpenAccountResponse>(this) {
            @Override
            protected void onSuccess(HuiFuOpenAccountResponse resp) {
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        url = new String(Base64.decode(resp.getList().get(0).getUrl().getBytes(), Base64.DEFAULT));
                        try {
                            String decodeUrl = URLDecoder.decode(url, "UTF-8");
                            webview.loadUrl(decodeUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (resp.getError_msg().trim().equals("trust_user_error") || resp.getError_msg().trim().equals("trust_email_error") ||
                                resp.getError_msg().trim().equals("trust_user_bank_error") || resp.getError_msg().trim().equals("trust_change_user_error")) {
                            alertDialog(resp.getError_msg());
                        } else {
                            ToastManager.getInstance(HuiFuActivity.this).shortToast(resp.getError_remark());
                        }
                    }

                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(HuiFuActivity.this).shortToast(R.string.http_fail);
            }
        };

        manager.configClass(HuiFuOpenAccountResponse.class);
        manager.post(HttpUrl.getBaseUrl(), paramMap);
    }

    /**
     * 获取汇付提现的url
     */
    private void getWithdrawCashUrl(String money) {
        Map<String, Object> paramMap = ParamUtil.getDefaultParamMap("trust");
        paramMap.put("q", "cash");
        // The amount passed in from the "money_withdraw" extra is sent as "money".
        paramMap.put("payment", "chinapnr");
        paramMap.put("money", money);
        paramMap.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        HttpManager<HuifuWithdrawCashResponse> manager = new HttpManager<HuifuWithdrawCashResponse>(this) {
            @Override
            protected void onSuccess(HuifuWithdrawCashResponse resp) {
                if (resp.getResult() != null) {
                    if (resp.getResult().trim().equals("success")) {
                        // Unlike the other flows, this response carries its entries in getData(),
                        // and a null or empty list is reported with a toast instead of loading a
                        // page.
                        if (null != resp.getData() && resp.getData().size() > 0) {
                            url = new String(Base64.decode(resp.getData().get(0).getUrl().getBytes(), Base64.DEFAULT));
                            try {
                                String decodeUrl = URLDecoder.decode(url, "UTF-8");
                                webview.loadUrl(decodeUrl);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastManager.getInstance(HuiFuActivity.this).shortToast("服务器存在异常");
                        }
                    } else {
                        if (resp.getError_msg().trim().equals("trust_user_error") || resp.getError_msg().trim().equals("trust_email_error") ||
                                resp.getError_msg().trim().equals("trust_user_bank_error") || resp.getError_msg().trim().equals("trust_change_user_error")) {
                            alertDialog(resp.getError_msg());
                        } else {
                            ToastManager.getInstance(HuiFuActivity.this).shortToast(resp.getError_remark());
                        }
                    }
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(HuiFuActivity.this).shortToast(R.string.http_fail);
            }
        };

        manager.configClass(HuifuWithdrawCashResponse.class);
        manager.post(HttpUrl.getBaseUrl(), paramMap);
    }

    /**
     * 获取汇付领取奖金的url
     */
    private void getReceiveBonusUrl() {
        Map<String, Object> paramMap = ParamUtil.getDefaultParamMap("trust");
        paramMap.put("q", "receive_bonus");
        paramMap.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        HttpManager<ReceiveBonusResponse> httpManager = new HttpManager<ReceiveBonusResponse>(this) {
            @Override
            protected void onSuccess(ReceiveBonusResponse resp) {
                // This flow checks the response itself for null, compares getResult() without
                // trimming, and Base64-decodes the url String directly rather than its bytes.
                if (null == resp) return;

                if (resp.getResult().equals("success")) {
                    // The bonus response's entries are HuiFuOpenAccountEntity items, and only the
                    // first one's url is used.
                    HuiFuOpenAccountEntity entity = resp.getList().get(0);
                    url = new String(Base64.decode(entity.getUrl(), Base64.DEFAULT));
                    try {
                        String decodeUrl = URLDecoder.decode(url, "UTF-8");
                        webview.loadUrl(decodeUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (resp.getError_msg().trim().equals("trust_user_error") || resp.getError_msg().trim().equals("trust_email_error") ||
                            resp.getError_msg().trim().equals("trust_user_bank_error") || resp.getError_msg().trim().equals("trust_change_user_error")) {
                        alertDialog(resp.getError_msg());
                    } else {
                        ToastManager.getInstance(HuiFuActivity.this).shortToast(resp.getError_remark());
                    }
                }
            }

            @Override
            protected void onFail() {
            }
        };

        httpManager.configClass(ReceiveBonusResponse.class);
        httpManager.post(HttpUrl.getBaseUrl(), paramMap);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration is repeated on every resume, including returns from the screens this
        // activity starts.
        JPushReceiver.regist(this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onStart() {
        super.onStart();

        //虚拟按键
        if (ViewConfiguration.get(this).hasPermanentMenuKey() && KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
            ViewUtil.setNavigationTranslucent(this);
        }
    }

    protected void loadData() {
        // Extras are tested in a fixed order and the first one present wins. For example, an
        // intent with both "rechmoney" and "type" is treated as a recharge, and one with none of
        // these extras becomes a bid through getBidUrl. Boolean extras count only when true,
        // string extras when non-null.
        if (IntentUtil.getIntentBoolean(this, "isBee")) {
            getBeeUrl();
            titleView.setMiddleText("汇付购买蜂分销");
        } else if (IntentUtil.getIntentBoolean(this, "isCredit")) {
            titleView.setMiddleText("汇付购买债券");
            getCreditUrl();
        } else if (IntentUtil.getIntentString(this, "rechmoney") != null) {
            titleView.setMiddleText("汇付充值");
            getRechargeUrl();
        } else if (IntentUtil.getIntentString(this, "type") != null) {
            titleView.setMiddleText("汇付开户");
            getOpenAccountUrl();
        } else if (IntentUtil.getIntentBoolean(this, "isBindCard")) {
            titleView.setMiddleText("汇付绑定银行卡");
            getBindCardUrl();
        } else if (IntentUtil.getIntentString(this, "money_withdraw") != null) {
            titleView.setMiddleText("汇付提现");
            // The withdrawal amount is read again from the same extra and passed as the argument.
            getWithdrawCashUrl(IntentUtil.getIntentString(this, "money_withdraw"));
        } else if (IntentUtil.getIntentString(this, "login") != null) {
            titleView.setMiddleText("汇付登录");
            getLogin();
            // islogin is set after getLogin() returns and is never reset, so it stays true for the
            // rest of this activity's life.
            islogin = true;
        } else if (IntentUtil.getIntentBoolean(this, "receiveBonus")) {
            titleView.setMiddleText("汇付领取奖金");
            getReceiveBonusUrl();
        } else {
            titleView.setMiddleText("汇付投标");
            getBidUrl();
        }



    }

    /**
     * 跳转到购买成功界面
     */
    private void alertSuccessDialog() {
        // Opens BuySuccessActivity without finishing, which leaves this activity on the back stack
        // beneath it.
        Intent intent = new Intent();
        intent.setClass(HuiFuActivity.this, BuySuccessActivity.class);
        startActivity(intent);
    }


    /**
     * Confirm always dismisses the dialog and finishes this activity; only "rechmoney" and
     * "money_withdraw" open a record list first, while "openAccount", "isBindCard" and any other
     * source just close.
     */
    private void alertSuccessDialog(String message, final String source) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(message)
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();

                        if ("rechmoney".equals(source)) {
                            // Recharge opens the recharge record list and withdrawal opens the
                            // withdrawal record list, each started before finish() so this screen
                            // closes behind it.
                            IntentUtil.startActivity(HuiFuActivity.this, RechargeRecordListActivity.class);
                        } else if ("openAccount".equals(source)) {
                            // 开户成功后直接关闭
                        } else if ("money_withdraw".equals(source)) {
                            IntentUtil.startActivity(HuiFuActivity.this, WithdrawRecordListActivity.class);
                        }

                        finish();
                    }
                });

        pDialog.show();


    }

    /**
     * Confirm dismisses the dialog and finishes; only the bonus flow's success alert uses this
     * dialog.
     */
    private void alertReceiveBonusSuccessDialog(String message) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(message)
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();
                    }
                });
        pDialog.show();
    }

    /**
     * Shows the page's own alert text as an error, and confirming closes this activity, which ends
     * the flow.
     */
    private void alertFailDialog(String message) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("提示")
                .setContentText(message)
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        finish();
                    }
                });

        pDialog.show();
    }

    /**
     * Custom dialog for the four trust_* error codes: the code decides the title, the text and
     * where the confirm view leads, while cancel always closes both the dialog and the activity.
     */
    private void alertDialog(String errorMessage) {
        final Dialog dialog = DialogUtil.createMyDialog(this, R.layout.dialog_huifu_judge_mailbox);
        // Touches outside are ignored, so the user must pick confirm or cancel.
        dialog.setCanceledOnTouchOutside(false);
        cancelTV = (TextView) dialog.findViewById(R.id.cancel);
        titleTV = (TextView) dialog.findViewById(R.id.title);
        contentTV = (TextView) dialog.findViewById(R.id.content);
        sureTV = (TextView) dialog.findViewById(R.id.sure);

        // The checks are disjoint, so each code matches at most one of these blocks.
        if (errorMessage.trim().equals("trust_user_error") || errorMessage.trim().equals("trust_change_user_error")) {
            titleTV.setText("汇付开户");
            contentTV.setText("您尚未开通资金托管账户，请先开户？");
            sureTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The account and card codes both lead to AccountNameCenterActivity and then
                    // finish this activity.
                    IntentUtil.startActivity(HuiFuActivity.this, AccountNameCenterActivity.class);
                    dialog.cancel();
                    finish();
                }
            });
        }
        if (errorMessage.trim().equals("trust_user_bank_error")) {
            titleTV.setText("银行卡绑定");
            contentTV.setText("您尚未绑定银行卡，请先绑定银行卡？");
            sureTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startActivity(HuiFuActivity.this, AccountNameCenterActivity.class);
                    dialog.cancel();
                    finish();
                }
            });
        }
        if (errorMessage.trim().equals("trust_email_error")) {
            titleTV.setText("邮箱绑定");
            contentTV.setText("您尚未绑定邮箱，请先绑定邮箱？");
            sureTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the account and card cases, the email case keeps this activity open
                    // after it starts the email screen, so returning from it lands back on the
                    // WebView.
                    IntentUtil.startActivity(HuiFuActivity.this, NewMailboxCheckActivity.class);
                    dialog.cancel();
                }
            });
        }

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the dialog and this activity for every code.
                dialog.cancel();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Warning for alerts from pages outside the result prefix; confirming only dismisses it, and
     * the flow continues in the WebView.
     */
    private void alertOtherDialog(String message) {
        LogUtil.e("alertOtherDialog", "alertOtherDialog");

        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText(message)
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .show();

    }

    @Override
    protected void onDestroy() {
        // webview.destroy() must come before ButterKnife.unbind, because unbind sets the field to
        // null through the ViewBinder.
        webview.destroy();

        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
