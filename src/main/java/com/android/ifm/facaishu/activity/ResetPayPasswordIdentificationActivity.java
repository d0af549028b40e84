/*
 * Has the user enter six pay-password digits and checks them with the server before moving on to
 * the next reset step. While typing, the next button is enabled only at exactly six digits.
 * Reaching full length swaps the button's click handler for one that posts the digits as
 * oldpaypassword. A success result opens ResetPayPassword1Activity, and any other result shows the
 * server's remark and clears the grid.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.JudgeSetPayPasswordResponse;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.CustomButton;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.Map;

public class ResetPayPasswordIdentificationActivity extends BaseActivity {

    @Bind(R.id.password)
    GridPasswordView passwordGP;
    @Bind(R.id.next_btn)
    CustomButton nextBtnCB;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState, R.layout.activity_reset_pay_password_identification );
        // Runs after super.onCreate because it uses passwordGP, which must already be bound by
        // then.
        initAction();
    }

    private void initAction() {
        passwordGP.setOnPasswordChangedListener( new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged( String s ) {
                // Any length other than six disables the button: five digits gives false and six
                // gives true.
                if (s.length() != 6) {
                    nextBtnCB.setEnabled( false );
                } else {
                    nextBtnCB.setEnabled( true );
                }
            }

            @Override
            public void onMaxLength( final String s ) {
                // Replaces the click listener installed by the view binder, so from now on a tap
                // sends this s to the server instead of calling onClick directly. Each new full
                // entry installs a fresh listener holding the latest digits.
                nextBtnCB.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        getData( s );
                    }
                } );
            }
        } );
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.next_btn)
    public void onClick( View view ) {
        IntentUtil.startActivity( this, ResetPayPassword1Activity.class );
    }

    private void getData( String s ) {
        Map<String, Object> param = ParamUtil.getDefaultParamMap( "users" );
        param.put( "q", "insert_paypassword" );
        param.put( "user_id", CurrentUser.getInstance().getUserData().getUser_id() );
        param.put("oldpaypassword", s);
        HttpManager<JudgeSetPayPasswordResponse> manager = new HttpManager<JudgeSetPayPasswordResponse>( this ) {
            @Override
            protected void onSuccess( JudgeSetPayPasswordResponse resp ) {
                // Null is checked first, so a missing result falls to the error branch instead of
                // throwing.
                if (resp.getResult() != null && resp.getResult().equals( "success" )) {
                    IntentUtil.startActivity( ResetPayPasswordIdentificationActivity.this, ResetPayPassword1Activity.class );
                } else {
                    ToastManager.getInstance( ResetPayPasswordIdentificationActivity.this ).shortToast( resp.getError_remark() );
                    passwordGP.clearPassword();
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance( ResetPayPasswordIdentificationActivity.this ).shortToast( R.string.http_fail );
            }
        };
        manager.configClass( JudgeSetPayPasswordResponse.class );
        manager.post( HttpUrl.getBaseUrl(), param );

    }

}
