/*
 * Shows the user's credit level screen: nickname, avatar, current grade and a list of grade
 * entries. onCreate sets up the recycler view with an empty list and adapter and turns off
 * pull-to-refresh and load-more. loadData then requests the grade list for the user id stored in
 * SharedPreferences. On a success result the adapter is cleared, and the header views and rows are
 * filled from the response.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.adapter.UserLevelAdapter;
import com.android.ifm.facaishu.entity.UserLevelMainData;
import com.android.ifm.facaishu.entity.UserLevelResponse;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crazecoder.library.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserLevelActivity extends BaseActivity {


    @Bind(R.id.nick_name)
    TextView nickNameTV;
    @Bind(R.id.personal_iamge)
    ImageView personalImageIV;
    @Bind(R.id.personal_grade)
    TextView personalGradeTV;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerViewRV;

    /**
     * list starts empty and is handed to the adapter; initData replaces it with the response's
     * list, and rows reach the adapter through addList.
     */
    private List<UserLevelMainData> list;
    private UserLevelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_user_level);

        // initView runs in onCreate so that the adapter exists before any success callback calls
        // clearList or addList on it.
        initView();

    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewRV.setLayoutManager(manager);


        list = new ArrayList<>();
        adapter = new UserLevelAdapter(R.layout.item_user_level,list);
        recyclerViewRV.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, so the rows change only when loadData runs.
        recyclerViewRV.setPullRefreshEnabled(false);
        recyclerViewRV.setLoadingMoreEnabled(false);

    }

    private void getData() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("credit");
        param.put("q","get_grade_list");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));

        // The manager is stored in the httpManager field inherited from BaseActivity.
        httpManager = new HttpManager<UserLevelResponse>(this) {
            @Override
            protected void onSuccess(UserLevelResponse resp) {
                if (resp.getResult() != null){
                    // Only a result that trims to success updates the screen. Clearing the adapter
                    // first keeps a repeated load from appending the same rows twice.
                    if (resp.getResult().trim().equals("success")){

                        adapter.clearList();
                        initData(resp);
                    }
                }

            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(UserLevelActivity.this).shortToast(R.string.http_fail);
            }
        };
        httpManager.configClass(UserLevelResponse.class);
        httpManager.get(HttpUrl.getBaseUrl(), param);
    }

    public void initData(UserLevelResponse resp) {
        nickNameTV.setText(StringUtil.getNotNullString(resp.getNiname(),""));
        // The avatar URL is loaded with both caches off, and user_icon_default is shown when
        // loading fails.
        Glide.with(this).load(resp.getFileurl_user()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).crossFade().error(R.drawable.user_icon_default).into(personalImageIV);
        personalGradeTV.setText(StringUtil.getNotNullString(resp.getCredit_grade(),""));

        list = resp.getList();
        adapter.addList(list);
        // The change is announced through the recycler view's own adapter, the same one set in
        // initView.
        recyclerViewRV.getAdapter().notifyDataSetChanged();

    }

    @Override
    protected void loadData() {

        // Each call to this hook fetches the grade list again.
        getData();
    }
}
