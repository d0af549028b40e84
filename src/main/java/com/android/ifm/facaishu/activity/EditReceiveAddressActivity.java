/*
 * Shows the edit-receive-address layout with a save button. The button's click listener only
 * finishes the activity, so tapping save closes the screen without sending or storing anything.
 * loadData and intData do nothing.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;

public class EditReceiveAddressActivity extends BaseActivity {
    @Bind(R.id.btn_save)
    TextView btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_edit_receive_address);
        intData();
        intAction();
    }

    private void intData() {

    }

    private void intAction() {
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the screen. No address field is read or saved here.
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
