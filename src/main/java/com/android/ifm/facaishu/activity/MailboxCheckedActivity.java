/*
 * Shows the current user's email address and a next button that leads to OldMailboxCheckActivity.
 * The email is read from the CurrentUser singleton, which a successful login fills. onCreate
 * installs its own click listener on the button, and the annotated onClick opens the same screen.
 * loadData does nothing, because all content is set in onCreate.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.view.CustomButton;

public class MailboxCheckedActivity extends BaseActivity {

    @Bind(R.id.next_btn)
    CustomButton nextCB;
    @Bind(R.id.mailbox_number)
    TextView mailBoxNumberTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_mailbox_checked);
        // Reads CurrentUser's user data directly, so this screen expects a logged-in user whose
        // data was set at login.
        mailBoxNumberTV.setText(CurrentUser.getInstance().getUserData().getEmail());
        // setOnClickListener replaces any click listener the button already had; either way, a tap
        // opens OldMailboxCheckActivity.
        nextCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(MailboxCheckedActivity.this, OldMailboxCheckActivity.class);
            }
        });
    }

    @OnClick(R.id.next_btn)
    public void onClick(View view) {
        IntentUtil.startActivity(MailboxCheckedActivity.this, OldMailboxCheckActivity.class);
    }

    /**
     * Nothing is loaded here, since the email is filled in during onCreate.
     */
    @Override
    protected void loadData() {

    }
}
