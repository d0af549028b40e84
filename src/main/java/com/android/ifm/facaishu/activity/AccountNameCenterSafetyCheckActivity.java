package com.android.ifm.facaishu.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.application.MyApplication;
import com.android.ifm.facaishu.entity.LoginResponse;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.util.IntentUtil;

/**
 * 账号中心--安全验证: before the login password is reset (forgotten on the login screen, or changed
 * from the settings), the user proves who they are by an SMS code
 * (AccountNameCenterValidateCodeActivity) or an e-mail code (AccountNameCenterMailboxActivity).
 * Both get "login_name" and "resource" = this screen's name, which sends them on to
 * ResetLoginPasswordActivity.
 */
public class AccountNameCenterSafetyCheckActivity extends BaseActivity {

    /**
     * The check screens route on this value, so renaming it changes where they go once the code is
     * accepted.
     */
    private static final String RESOURCE = "AccountNameCenterSafetyCheckActivity";

    private String loginName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_account_name_center_safety_check);
        initView();
        // Joins the modify-password line, so a successful reset in ResetLoginPasswordActivity
        // closes this screen too.
        MyApplication.getInstance().addModifyPasswordLineActivity(this);
    }

    private void initView() {
        // The login screen passes the name; from the settings the stored one is used.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        loginName = IntentUtil.getIntentString(this, "login_name");
        if (TextUtils.isEmpty(loginName)) {
            loginName = prefs.getString("login_name", null);
        }
        ((TextView) findViewById(R.id.phone_number)).setText(mask(loginName, 3, 7));

        // The e-mail route reads the logged-in user's bound address, so it is offered only when
        // someone is logged in (a saved user_id; a logout keeps CurrentUser) and has one.
        LoginResponse user = CurrentUser.getInstance().getUserData();
        boolean loggedIn = !TextUtils.isEmpty(prefs.getString("user_id", null));
        String email = user == null || !loggedIn ? null : user.getEmail();
        View mailboxRow = findViewById(R.id.check_by_mailbox);
        // isEmpty covers null and "". The trim check also drops an address of only spaces, which
        // would otherwise show as an empty masked row.
        if (TextUtils.isEmpty(email) || email.trim().length() == 0) {
            mailboxRow.setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.mailbox_number)).setText(mask(email.trim(), 3, 5));
        }

        findViewById(R.id.check_by_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(AccountNameCenterSafetyCheckActivity.this,
                        AccountNameCenterValidateCodeActivity.class, bundle());
            }
        });
        // The row may be GONE by now. A gone view takes no clicks, so this listener only matters
        // when an address exists.
        mailboxRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(AccountNameCenterSafetyCheckActivity.this,
                        AccountNameCenterMailboxActivity.class, bundle());
            }
        });
    }

    /**
     * Built at click time from the name resolved in initView. It is null when neither the intent
     * nor the preferences held one.
     */
    private Bundle bundle() {
        Bundle bundle = new Bundle();
        bundle.putString("login_name", loginName);
        bundle.putString("resource", RESOURCE);
        return bundle;
    }

    /**
     * Stars in place of the characters from start to end, e.g. "13812345678" gives "138****5678";
     * a shorter text is shown as it is.
     */
    private static String mask(String text, int start, int end) {
        if (text == null || text.length() <= end) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, start));
        for (int i = start; i < end; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(end)).toString();
    }

    @Override
    protected void loadData() {

    }
}
