/*
 * Shows a friend request looked up by the phone number passed in the intent, and lets the user
 * accept or refuse it. When the base class calls loadData, getDetail sends a select_friend GET
 * through ObtainListHttpManager tied to multiStateView. It keeps the first Friend returned and
 * fills in the avatar and both names. accept and refuse send that friend's friends_id to the
 * server. On a "success" result, each shows a toast and closes the screen.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.base.BaseActivity;
import com.android.ifm.facaishu.entity.BaseResponse;
import com.android.ifm.facaishu.entity.CarouselImageEntity;
import com.android.ifm.facaishu.entity.Friend;
import com.android.ifm.facaishu.manager.HttpManager;
import com.android.ifm.facaishu.manager.ObtainListHttpManager;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.ParamUtil;
import com.android.ifm.facaishu.view.CustomButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

public class NewsFriendDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.user_icon)
    ImageView mUserIconImageView;
    @Bind(R.id.user_name)
    TextView mUserNameTextView;
    @Bind(R.id.login_name)
    TextView mLoginNameTextView;
    @Bind(R.id.accept)
    TextView accept;
    @Bind(R.id.refuse)
    CustomButton refuse;

    private String phone;
    /**
     * Set only in getDetail's success callback; accept and refuse both read its friends_id.
     */
    private Friend friend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_news_friend_detail);
        // getDetail sends this phone number, so it has to be read before loadData is invoked.
        initData();
    }

    private void initData() {
        phone = IntentUtil.getIntentString(this, "phone");
    }

    @Override
    protected void loadData() {
        getDetail();
    }

    private void getDetail() {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "select_friend");
        map.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        map.put("phone", phone);
        // The list manager is given multiStateView, the base class's state view, for showing
        // loading states.
        ObtainListHttpManager<Friend> manager = new ObtainListHttpManager<Friend>(NewsFriendDetailActivity.this, multiStateView, null) {

            @Override
            protected void onSuccess(List<Friend> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first element of the returned list is used.
                friend = resp.get(0);
                // Memory and disk caching are both turned off, so the avatar is fetched again on
                // each load; if loading fails, the default user icon is shown.
                Glide.with(NewsFriendDetailActivity.this).load(friend.getAvatar_url()).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).crossFade().error(R.drawable.user_icon_default).into(mUserIconImageView);
                mUserNameTextView.setText(friend.getNiname());
                mLoginNameTextView.setText(friend.getFriends_name());
            }
        };
        manager.configClass(Friend.class);
        manager.get(HttpUrl.getBaseUrl(), map);
    }

    private void refuse() {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "refuse_with_friends");
        map.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // friends_id comes from the Friend loaded by getDetail.
        map.put("friends_id", friend.getFriends_id());

        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(NewsFriendDetailActivity.this) {

            @Override
            protected void onSuccess(BaseResponse resp) {
                // A null result produces no toast and leaves the screen open.
                if (!(resp.getResult() == null)) {
                    if (resp.getResult().equals("success")) {
                        ToastManager.getInstance(NewsFriendDetailActivity.this).shortToast("拒绝成功");
                        NewsFriendDetailActivity.this.finish();
                    } else {
                        ToastManager.getInstance(NewsFriendDetailActivity.this).shortToast(resp.getError_remark());
                    }
                }
            }

            @Override
            protected void onFail() {
                // Shown when the request itself fails, as opposed to a non-success result.
                ToastManager.getInstance(NewsFriendDetailActivity.this).shortToast("请求失败");
            }
        };
        manager.configClass(BaseResponse.class);
        manager.get(HttpUrl.getBaseUrl(), map);
    }

    private void accept() {
        Map<String, Object> param = ParamUtil.getDefaultParamMap("users");
        param.put("q", "agree_with_friends");
        param.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // Same parameters as refuse; only the q operation name differs.
        param.put("friends_id", friend.getFriends_id());

        HttpManager<BaseResponse> manager = new HttpManager<BaseResponse>(NewsFriendDetailActivity.this) {

            @Override
            protected void onSuccess(BaseResponse resp) {
                if (!(resp.getResult() == null)) {
                    if (resp.getResult().equals("success")) {
                        ToastManager.getInstance(NewsFriendDetailActivity.this).shortToast("同意成功");
                        NewsFriendDetailActivity.this.finish();
                    } else {
                        ToastManager.getInstance(NewsFriendDetailActivity.this).shortToast(resp.getError_remark());
                    }
                }
            }

            @Override
            protected void onFail() {

            }
        };
        manager.configClass(BaseResponse.class);
        manager.get(HttpUrl.getBaseUrl(), param);
    }

    /**
     * Both ids are routed here and told apart by view id.
     */
    @OnClick({R.id.refuse, R.id.accept})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refuse:
                refuse();
                break;
            case R.id.accept:
                accept();
                break;
        }
    }
}
