package com.android.ifm.facaishu.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.constant.ConstantValue;
import com.android.ifm.facaishu.manager.ToastManager;
import com.android.ifm.facaishu.url.HttpUrl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the user's invitation link through Umeng, one channel per call, and opens QQ chats.
 */
public class ShareUtil {
    private static ShareUtil instance;

    /**
     * context is not used; one instance serves every caller.
     */
    public static ShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    public void shareToWeixin(Activity activity) {
        share(activity, SHARE_MEDIA.WEIXIN);
    }

    public void shareToWeixinCircle(Activity activity) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void shareToQQ(Activity activity) {
        share(activity, SHARE_MEDIA.QQ);
    }

    public void shareToQzone(Activity activity) {
        share(activity, SHARE_MEDIA.QZONE);
    }

    public void shareToSMS(Activity activity) {
        share(activity, SHARE_MEDIA.SMS);
    }

    /**
     * The same content on every channel: the app name, a line of invitation and the user's
     * registration link (HttpUrl.SHARE_URL + the stored user_id).
     */
    public void share(Activity activity, SHARE_MEDIA platform) {
        // The id saveLoginInfo stored, read from the same default preferences and key.
        String userId = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(ConstantValue.SP_USER_ID, "");
        // The id is appended as stored, with no encoding.
        String url = HttpUrl.SHARE_URL + userId;
        String title = activity.getString(R.string.app_name);
        // Each call shares to the one platform given. Title, text and target link are the same for
        // every channel.
        new ShareAction(activity)
                .setPlatform(platform)
                .withTitle(title)
                .withText("邀请你一起来" + title + "：" + url)
                .withTargetUrl(url)
                .share();
    }

    /**
     * Opens a QQ chat with the given QQ number.
     */
    public void openQQ(Activity activity, String qq) {
        // QQ's own chat scheme; qq is appended as is, so it must be the bare number.
        open(activity, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    /**
     * Opens an enterprise QQ chat through its web address.
     */
    public void openQYQQ(Activity activity, String url) {
        open(activity, url);
    }

    private void open(Activity activity, String uri) {
        try {
            // When no app handles the address, ActivityNotFoundException is caught and a toast
            // says QQ is not installed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            ToastManager.getInstance(activity).shortToast("未安装QQ");
        }
    }
}
