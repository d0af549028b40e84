/*
 * Account settings hub. onCreate sets the layout and registers the activity with the application.
 * loadData sets the certification and escrow labels from the current user's data. onClick sends
 * each tapped row to a screen chosen from that same data. A non-blank user id allows the
 * certification screen, whether an email exists decides between the two mailbox screens, and the
 * huifu status text decides between viewing the escrow account and opening one.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.util.IntentUtil;

/**
 * 账户设置主页面
 *
 */
public class AccountNameCenterActivity extends BaseActivity {

    @Bind(R.id.judge_certification)
    TextView judegeCerTV;

    @Bind(R.id.open_escrow_account)
    LinearLayout openEscrowAccount;

    @Bind(R.id.huifu)
    TextView huifuTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,
                R.layout.activity_account_name_center);

        MyApplication.getInstance().addModifyPasswordLineActivity(this);    //添加到修改密码Activity的Task里面
    }

    @OnClick({R.id.certification, R.id.login_password, R.id.binding_phone, R.id.binding_mailbox, R.id.binding_bankcard, R.id.open_escrow_account})
    public void onClick(View view) {
        switch (view.getId()) {
            // A blank id such as "  " trims to "" and shows the toast instead of opening the
            // identity screen.
            case R.id.certification:
                if (CurrentUser.getInstance().getUserData().getId() != null
                        && !CurrentUser.getInstance().getUserData().getId().trim().equals("")) {
                    // The static certification field is passed as the extra "certification".
                    IntentUtil.startActivity(AccountNameCenterActivity.this,
                            CertificationSureIdentityActivity.class, "certification", certification);
                } else
                    ToastManager.getInstance(this).shortToast("您尚未开通资金托管账号");
                break;
            case R.id.login_password:
                IntentUtil.startActivity(AccountNameCenterActivity.this,
                        AccountNameCenterSafetyCheckActivity.class);
                break;
            case R.id.binding_phone:
                Bundle bundle = new Bundle();
                bundle.putString("resource", "bindingPhone");
                IntentUtil.startActivity(AccountNameCenterActivity.this,
                        AccountNameCenterValidateCodeActivity.class, bundle);
                break;
            case R.id.binding_mailbox:
                CurrentUser.getInstance().getUserData().getEmail();
                // A null or empty email opens NewMailboxCheckActivity, and any other value opens
                // MailboxCheckedActivity. There is no trim here, so an email of only spaces counts
                // as present.
                if (CurrentUser.getInstance().getUserData().getEmail() != null
                        && !CurrentUser.getInstance().getUserData().getEmail().equals("")) {
                    IntentUtil.startActivity(AccountNameCenterActivity.this, MailboxCheckedActivity.class);
                } else {
                    IntentUtil.startActivity(AccountNameCenterActivity.this,
                            NewMailboxCheckActivity.class);
                }
                break;
            case R.id.binding_bankcard:
                IntentUtil.startActivity(AccountNameCenterActivity.this,
                        BankCardListActivity.class);
                break;
            case R.id.open_escrow_account:
                // getHuifu() is checked for null before it is trimmed, as in loadData. A null value
                // or any text other than the two account states shows a server error.
                if (CurrentUser.getInstance().getUserData().getHuifu() != null
                        && CurrentUser.getInstance().getUserData().getHuifu().trim().equals("已开户")) {
                    IntentUtil.startActivity(AccountNameCenterActivity.this,
                            HuiFuAccountTruseteeshipActivity.class);
                } else if (CurrentUser.getInstance().getUserData().getHuifu() != null
                        && CurrentUser.getInstance().getUserData().getHuifu().trim().equals("未开户")) {
                    // Opens HuiFuActivity with the extra "type" set to "openAccount".
                    IntentUtil.startActivity(AccountNameCenterActivity.this, HuiFuActivity.class, "type", "openAccount");
                } else {
                    ToastManager.getInstance(this).shortToast("服务器出现错误");
                }
                break;
        }
    }

    /**
     * Static, so it is shared by every instance of this activity.
     */
    private static boolean certification = false;

    @Override
    protected void loadData() {
        // loadData only ever writes the labels; when a check fails, the label keeps its layout
        // text.
        if (CurrentUser.getInstance().getUserData().getId() != null
                && !CurrentUser.getInstance().getUserData().getId().trim().equals("")) {
            judegeCerTV.setText("已认证");
        }

        // The status is trimmed before comparing, so " 已开户 " matches; "未开户" or a null status
        // leaves the label unchanged.
        if (CurrentUser.getInstance().getUserData() != null
                && CurrentUser.getInstance().getUserData().getHuifu() != null
                && CurrentUser.getInstance().getUserData().getHuifu().trim().equals("已开户")) {
            huifuTV.setText("查看资金托管账户");
        }
    }
}
