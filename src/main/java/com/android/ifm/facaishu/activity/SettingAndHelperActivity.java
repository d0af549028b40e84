/*
 * Settings and help screen that shows the account's escrow, email, bank card and grade state and
 * sends each tapped row to the matching screen or action. onCreate reads the UserCenterResponse
 * passed as the "data" extra, and loadData and onClick both read it with no null check, so whoever
 * starts this activity must supply it. loadData fills text from that object, then fires two list
 * requests whose callbacks fill grade, invest_code and bankcard. Sign-out goes through a confirm
 * dialog, and exit then posts sign_out and, on success, removes the stored login keys and
 * finishes. onPause cancels the request held in obtainListHttpManager and sets mIsOut so a late
 * user-info result is ignored.
 */
package com.android.ifm.facaishu.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.BankCardEntity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.UserCenterResponse;
import com.android.ifm.facaishu.entity.UserInfoEntity;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;

import java.util.List;
import java.util.Map;

public class SettingAndHelperActivity extends BaseActivity{
    @Bind(R.id.judge_certification)
    TextView judegeCerTV;
    @Bind(R.id.open_escrow_account)
    LinearLayout openEscrowAccount;
    @Bind(R.id.huifu)
    TextView huifuTV;

    /**
     * Tracks whether the serve_open_close panel is shown; it starts false, so the first tap on
     * serve shows the panel.
     */
    boolean isopen = false;

    @Bind(R.id.serve_open_close)
    LinearLayout serve_open_close;

    @Bind(R.id.serve_state)
    ImageView serve_state;

    @Bind(R.id.grade)
    TextView grade;

    @Bind(R.id.invest_code)
    TextView invest_code;

    @Bind(R.id.email)
    TextView email;

    @Bind(R.id.bankcard)
    TextView bankcard;

    /**
     * Kept in a field because exit() reuses the confirm dialog as a progress dialog and the
     * sign-out callbacks dismiss it.
     */
    private SweetAlertDialog dialog;

    /**
     * Set once in onCreate; every status decision in loadData and onClick reads this object.
     */
    UserCenterResponse mUserCenterResponse;

    /**
     * Static, so it is shared by every instance of this activity; its value is passed as the
     * "certification" extra when the certification screen starts.
     */
    private static boolean certification = false;

    /**
     * Becomes true in onPause and is checked in the user-info callback, so a response arriving
     * after the screen is left does not touch its views.
     */
    private boolean mIsOut;

    List<UserInfoEntity> listresp;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_setting_and_helper);
        MyApplication.getInstance().addModifyPasswordLineActivity(this);
        // Returns null when the extra is absent, and then the first access in loadData or onClick
        // throws.
        mUserCenterResponse = (UserCenterResponse) getIntent().getSerializableExtra("data");
    }

    @OnClick({R.id.certification, R.id.login_password, R.id.pay_password, R.id.binding_mailbox, R.id.binding_bankcard,
            R.id.open_escrow_account,R.id.about_view,R.id.message_view,R.id.safe_view,R.id.service_view,R.id.grade_ll,
            R.id.serve,R.id.exit})
    public void onClick(View v) {
        // Each case matches an id listed in @OnClick; an id handled here but not bound in the
        // binder would never arrive.
        switch (v.getId()) {
            case R.id.certification:                    //点击认证
                // The getHuifu() value is trimmed before matching, so surrounding whitespace from
                // the server still counts as opened. A null or empty value counts as not opened,
                // as in loadData.
                if (TextUtils.isEmpty(mUserCenterResponse.getAccount_result().getHuifu()) || !mUserCenterResponse.getAccount_result().getHuifu().trim().equals("已开户")) {
                    ToastManager.getInstance(this).shortToast("您尚未开通资金托管账号");
                    return;
                }
                // Only an account whose escrow status matched the opened text reaches this line.
                IntentUtil.startActivity(this, CertificationSureIdentityActivity.class,"certification",certification);
                break;
            case R.id.login_password:
                IntentUtil.startActivity(this, AccountNameCenterSafetyCheckActivity.class);
                break;
            case R.id.pay_password:
                // Not set yet: set it, and SetPayPassword2 returns to the user centre; set: check the old one first.
                if (TextUtils.isEmpty(mUserCenterResponse.getUser_result().getPaypassword())) {
                    IntentUtil.startActivity(this, SetPayPassword1Activity.class, "resource", "UserCenterActivity");
                } else {
                    IntentUtil.startActivity(this, ResetPayPasswordIdentificationActivity.class);
                }
                break;
            case R.id.binding_mailbox:
                // Same test as loadData: a null or "" email opens NewMailboxCheckActivity, and any
                // other value opens MailboxCheckedActivity.
                if (mUserCenterResponse.getUser_result().getEmail()!=null&&!mUserCenterResponse.getUser_result().getEmail().equals("")) {
                    IntentUtil.startActivity(this, MailboxCheckedActivity.class);
                }else{
                    IntentUtil.startActivity(this, NewMailboxCheckActivity.class);
                }
                break;
            case R.id.binding_bankcard:       //绑定银行卡
                IntentUtil.startActivity(this, BankCardListActivity.class);
                break;
            case R.id.open_escrow_account:
                // Three outcomes: the opened status shows the escrow account, the not-opened
                // status starts HuiFuActivity with type openAccount, and null, empty or any other
                // text shows an error toast. For example, a value of " 未开户 " trims to the second
                // branch.
                if (!TextUtils.isEmpty(mUserCenterResponse.getAccount_result().getHuifu()) && mUserCenterResponse.getAccount_result().getHuifu().trim().equals("已开户")) {
                    IntentUtil.startActivity(this, HuiFuAccountTruseteeshipActivity.class);
                } else if (!TextUtils.isEmpty(mUserCenterResponse.getAccount_result().getHuifu()) && mUserCenterResponse.getAccount_result().getHuifu().trim().equals("未开户")) {     //未开户开通账号
                    IntentUtil.startActivity(this, HuiFuActivity.class, "type", "openAccount");
                } else{
                    ToastManager.getInstance(this).shortToast("服务器出现错误");
                }
                break;
            case R.id.about_view:                           //关于我们
                IntentUtil.startActivity(this,AboutWeActivity.class);
                break;
            case R.id.message_view:                         //帮助中心
                IntentUtil.startActivity(this,HelpCenterActivity.class);
                break;
            case R.id.safe_view:                            //安全保障
                IntentUtil.startActivity(this,SecurityAssuranceActivity.class);
                break;
            case R.id.service_view:                         //服务中心
                IntentUtil.startActivity(this,ServiceCenterActivity.class);
                break;
            case R.id.grade_ll:                             //用户等级
                IntentUtil.startActivity(this,UserLevelActivity.class);
                break;
            case R.id.serve:
                // Each tap flips the state: a hidden panel becomes visible with icon1, and a
                // visible one becomes GONE with icon.
                if (isopen){
                    serve_open_close.setVisibility(View.GONE);
                    serve_state.setImageResource(R.drawable.icon);
                    isopen = false;
                }else{
                    serve_open_close.setVisibility(View.VISIBLE);
                    serve_state.setImageResource(R.drawable.icon1);
                    isopen = true;
                }
                break;
            case R.id.exit:                                 //退出当前账号
                // A new dialog is made on every exit tap and replaces the field, so exit() and its
                // callbacks act on the most recent one.
                dialog = new SweetAlertDialog(this,SweetAlertDialog.WARNING_TYPE);
                // Tapping outside does not close the dialog; only its buttons do.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitleText("提示")
                        .setContentText("确定退出当前账号？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Confirm does not dismiss; exit() turns this same dialog into a
                                // progress spinner that stays until the server answers.
                                exit();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void loadData() {
        // Only the opened status changes these two texts; any other value leaves the layout's own
        // text in place.
        if (!TextUtils.isEmpty(mUserCenterResponse.getAccount_result().getHuifu())) {
            if (mUserCenterResponse.getAccount_result().getHuifu().trim().equals("已开户")){
                huifuTV.setText("查看资金托管账户");
                judegeCerTV.setText("已认证");
            }
        }

        if (mUserCenterResponse.getUser_result().getEmail()!=null&&!mUserCenterResponse.getUser_result().getEmail().equals("")) {
            email.setText(mUserCenterResponse.getUser_result().getEmail());
        }else{
            email.setText("未绑定");
            // Only the unbound branch changes the colour; a bound email keeps the layout's default
            // colour.
            email.setTextColor(getResources().getColor(R.color.tab_line));
        }

        // getList assigns obtainListHttpManager after getData does, so the field holds the
        // bank-card request when onPause cancels. A late user-info result is instead dropped by
        // the mIsOut check.
        getData();
        getList();
    }

    private void getData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "index");
        // Falls back to "" when no user_id is stored, which is the state exit() leaves after a
        // successful sign-out.
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        obtainListHttpManager = new ObtainListHttpManager<UserInfoEntity>(this, false) {
            @Override
            protected void onSuccess(List<UserInfoEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                // Once onPause has run, the result is discarded without updating any view.
                if (mIsOut) return;
                // Reads only the first record of the list, passing "" as the fallback for a null
                // credit grade or user id.
                grade.setText(StringUtil.getNotNullString(resp.get(0).getCredit_grade(),""));
                invest_code.setText(StringUtil.getNotNullString(resp.get(0).getUser_id(),""));
            }
        };
        obtainListHttpManager.configClass(UserInfoEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    private void exit(){
        // The confirm dialog becomes a progress dialog: its cancel button and content are hidden
        // and its title is replaced.
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.showCancelButton(false);
        dialog.showContentText(false);
        dialog.setTitleText("正在退出中...");

        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "sign_out");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        HttpManager<LoginResponse> manager = new HttpManager<LoginResponse>(this) {


            @Override
            protected void onSuccess(LoginResponse resp) {
                // Every outcome dismisses the progress dialog, and only success signs out
                // locally.
                if (resp.getResult()!=null) {
                    // The result is trimmed before comparing, so " success " also signs out
                    // locally.
                    if (resp.getResult().trim().equals("success")) {
                        SettingAndHelperActivity.this.dialog.dismiss();

                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(SettingAndHelperActivity.this);
                        SharedPreferences.Editor editor = sp.edit();
                        // Removing these three keys means later reads of user_id in this app's
                        // default preferences get "".
                        editor.remove("login_name");
                        editor.remove("login_pwd");
                        editor.remove("user_id");
                        editor.apply();
                        UserCenterActivity.isAlertRegistDialog = true;
                        finish();
                    } else {
                        SettingAndHelperActivity.this.dialog.dismiss();
                        // On a non-success result, the server's error_remark is shown as the toast
                        // text.
                        ToastManager.getInstance(SettingAndHelperActivity.this).shortToast(resp.getError_remark());
                    }
                } else {
                    SettingAndHelperActivity.this.dialog.dismiss();
                }
            }

            @Override
            protected void onFail() {
                SettingAndHelperActivity.this.dialog.dismiss();
                ToastManager.getInstance(SettingAndHelperActivity.this).shortToast(R.string.http_fail);
            }
        };
        // The manager's own loading dialog is turned off because the SweetAlert progress dialog is
        // already showing.
        manager.showDialog(false);
        manager.configClass(LoginResponse.class);
        manager.post(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers onPause running before loadData has created a request.
        if (obtainListHttpManager != null)
            obtainListHttpManager.cancel();
        // The flag is set after the cancel, and nothing here sets it back to false, so it stays
        // true for the rest of this instance.
        mIsOut = true;
    }

    private void getList() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("trust");
        param.put("q", "get_users_bank_list");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // Asks for bank cards under the chinapnr payment channel only.
        param.put("payment", "chinapnr");
        obtainListHttpManager = new ObtainListHttpManager<BankCardEntity>(this, false) {


            @Override
            protected void onSuccess(List<BankCardEntity> resp, int total_page, CarouselImageEntity carouselImage) {

                // A null or empty list leaves the layout's bankcard text; any card at all marks it
                // as bound.
                if (resp!=null&&resp.size()>0){
                    bankcard.setText("已绑定");
                }
            }
        };
        obtainListHttpManager.configClass(BankCardEntity.class);
        // This request runs without the manager's loading dialog.
        obtainListHttpManager.showDialog(false);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }
}
