/*
 * Shows the logged-in user's verified real name, ID number and sex, read from the server. The base
 * class inflates the layout and calls loadData. loadData skips the request when there is no user
 * id and otherwise calls getCertification. That method builds a "users"/"myapprove" query for the
 * current user's user_id and hands it to a list manager tied to the shared multiStateView. The
 * manager's success callback fills the three bound text views.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.CertificationSureIdentityEntity;
import com.android.ifm.facaishu.entity.staticdata.CurrentUser;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.view.MultiStateView;

import java.util.List;
import java.util.Map;

public class CertificationSureIdentityActivity extends BaseActivity {

    @Bind(R.id.number)
    TextView numberTV;
    @Bind(R.id.name)
    TextView nameTV;
    @Bind(R.id.sex)
    TextView sexTV;

    private static boolean nameBL = false;
    private static boolean numberBL = false;
    private static boolean certification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //代表的是基类的onCreate()方法
        super.onCreate(savedInstanceState, R.layout.activity_certification_sure_identity);
    }

    //获取实名认证
    public void getCertification() {
        // The request is keyed by getUser_id(), while loadData's login check tests getId(); both
        // come from the same CurrentUser data.
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "myapprove");
        param.put("user_id", CurrentUser.getInstance().getUserData().getUser_id());
        // Passing multiStateView lets the manager switch the loading, content and error states
        // itself. The third argument is null because this screen has no list view to refresh.
        obtainListHttpManager = new ObtainListHttpManager<CertificationSureIdentityEntity>(this, multiStateView, null) {
            @Override
            protected void onSuccess(List<CertificationSureIdentityEntity> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first record of the reply is read. A null field is shown as empty text
                // because getNotNullString is given "" as the fallback.
                nameTV.setText(StringUtil.getNotNullString(resp.get(0).getRealname(),""));
                numberTV.setText(StringUtil.getNotNullString(resp.get(0).getCard_id(),""));
                sexTV.setText(StringUtil.getNotNullString(resp.get(0).getSex(),""));
            }
        };
        obtainListHttpManager.configClass(CertificationSureIdentityEntity.class);
        obtainListHttpManager.get(HttpUrl.getBaseUrl(), param);
    }

    @Override
    protected void loadData() {
        // A null or blank id counts as not logged in; the request is skipped and the view is set
        // to the content state.
        if (CurrentUser.getInstance().getUserData().getId() == null || CurrentUser.getInstance().getUserData().getId().trim().equals("")) {
            //用户未登录
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            // Runs only when the id is non-blank, so a logged-out user never sends a request with
            // an empty id.
            getCertification();
        }
    }
}
