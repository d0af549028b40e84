/*
 * Shows one friend's profile and either sends a friend request or opens a chat. onCreate sets the
 * layout, attaches the button listener, reads the "phone" and "isAdd" extras and sets the button
 * label. loadData runs getDetail, which looks the friend up by phone and fills the avatar and
 * names. When the friend's status is 1, it also relabels the button. The button's label doubles as
 * its mode: the click handler reads it to choose between addFriend and openChartActivity.
 */
package com.android.ifm.facaishu.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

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

public class FriendDetailActivity extends BaseActivity {
    @Bind(R.id.user_icon)
    ImageView mUserIconImageView;
    @Bind(R.id.user_name)
    TextView mUserNameTextView;
    @Bind(R.id.login_name)
    TextView mLoginNameTextView;

    @Bind(R.id.send_message)
    CustomButton mSendMessageCustomButton;
    /**
     * The number used for the lookup. The friend list passes the friend's friends_name here.
     */
    private String phone;
    /**
     * Overwritten from the intent in initData; false means the screen opens in send-message mode.
     */
    private boolean isAdd = false;
    /**
     * Null until getDetail succeeds. addFriend needs it for friends_id.
     */
    private Friend friend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_friend_detail);
        initView();
        initData();
    }

    private void initView() {
        mSendMessageCustomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, isAdd true with the label "加好友" sends a request. Once getDetail
                // sees status 1 and sets the label to "发消息", the same tap takes the else branch.
                // With isAdd false, it always takes the else branch.
                if (isAdd && !mSendMessageCustomButton.getText().toString().equals("发消息")) {
                    addFriend();
                } else {
                    openChartActivity();
                }
            }
        });
    }

    private void initData() {
        phone = IntentUtil.getIntentString(this, "phone");
        isAdd = IntentUtil.getIntentBoolean(this, "isAdd");
        // Sets the starting label, which decides the click path until getDetail may change it.
        if (!isAdd) {
            mSendMessageCustomButton.setText("发消息");
        } else {
            mSendMessageCustomButton.setText("加好友");
        }
    }

    private void getDetail() {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "select_friend");
        map.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        map.put("phone", phone);
        // It passes null for the list view because this screen shows a single record, not a list.
        ObtainListHttpManager<Friend> httpManager = new ObtainListHttpManager<Friend>(this, multiStateView, null) {

            @Override
            protected void onSuccess(List<Friend> resp, int total_page, CarouselImageEntity carouselImage) {
                // Only the first returned friend is used; any further matches are ignored.
                friend = resp.get(0);
                // With both the memory cache and the disk cache disabled, the avatar is fetched
                // again each time. Failures show the default user icon.
                Glide.with(FriendDetailActivity.this)
                        .load(friend.getAvatar_url())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .crossFade()
                        .error(R.drawable.user_icon_default)
                        .into(mUserIconImageView);
                mUserNameTextView.setText(friend.getNiname());
                mLoginNameTextView.setText(friend.getFriends_name());
                // It only switches to "发消息"; no status switches the label back to add friend.
                if (friend.getStatus() == 1) {
                    mSendMessageCustomButton.setText("发消息");
                }
            }
        };
        httpManager.configClass(Friend.class);
        httpManager.get(HttpUrl.getBaseUrl(), map);
    }

    private void openChartActivity() {
        //TODO 打开聊天界面
    }

    /**
     * It sends the friend's friends_id from the fetched record, not the phone number used for the
     * lookup.
     */
    private void addFriend() {
        Map<String, Object> map = ParamUtil.getDefaultParamMap("users");
        map.put("q", "send_friends_request");
        map.put("user_id", PreferenceManager.getDefaultSharedPreferences(this).getString("user_id", ""));
        // friend is only set once getDetail succeeds; a tap before then sends nothing.
        if (friend == null) {
            return;
        }
        map.put("friends_id", friend.getFriends_id());
        HttpManager<BaseResponse> httpManager = new HttpManager<BaseResponse>(this) {

            @Override
            protected void onSuccess(BaseResponse resp) {
                // A null result gives no toast; only "success" and other non-null results are
                // reported.
                if (resp.getResult() != null) {
                    if (resp.getResult().equals("success")) {
                        ToastManager.getInstance(FriendDetailActivity.this).shortToast("请求成功");
                    } else {
                        ToastManager.getInstance(FriendDetailActivity.this).shortToast(resp.getError_remark());
                    }
                }
            }

            @Override
            protected void onFail() {
                ToastManager.getInstance(FriendDetailActivity.this).shortToast("请求失败");
            }
        };
        httpManager.configClass(BaseResponse.class);
        httpManager.get(HttpUrl.getBaseUrl(), map);
    }

    @Override
    protected void loadData() {
        // The detail request starts here, after initData has already set phone in onCreate.
        getDetail();
    }
}
