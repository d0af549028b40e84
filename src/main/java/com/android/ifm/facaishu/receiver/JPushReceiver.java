/*
 * Handles JPush broadcasts: each one stores the current registration ID in default shared
 * preferences, then the action decides the work. A notification whose extras mark a forced logout
 * removes the saved password and user ID and, when regist has supplied a live activity, shows a
 * re-login dialog on it. An opened notification routes to a web page, a detail screen or a message
 * dialog, or relaunches the app if its process is gone. regist must run before such a notification
 * so that the static activity and dialog exist; after a confirm click clears the dialog,
 * createDialog rebuilds it.
 */
package com.android.ifm.facaishu.receiver;

import android.app.Activity;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.ActionCenterDetailActivity;
import com.android.ifm.facaishu.activity.ActionDetailActivity;
import com.android.ifm.facaishu.activity.DialogActivity;
import com.android.ifm.facaishu.activity.MainActivity;
import com.android.ifm.facaishu.entity.JPushMessage;
import com.android.ifm.facaishu.manager.JsonManager;
import com.android.ifm.facaishu.util.IntentUtil;
import com.android.ifm.facaishu.util.LogUtil;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Static so that the activity given to regist is visible from any receiver instance that runs
     * onReceive; it hosts the logout dialog and its confirm handler.
     */
    private static Activity currentActivity;
    private static JPushReceiver receiver = null;
    private String registrationId;

    /**
     * Shared logout dialog; a confirm click sets it to null, so the next forced-logout
     * notification builds a new one through createDialog.
     */
    private static SweetAlertDialog dialog;
    /**
     * Value of the login field in the push extras that signals the account was logged in
     * elsewhere.
     */
    private String value = "tick";

    //注册
    public static void regist(final Activity activity) {
        // Each call rebinds the dialog to the newest activity and replaces any earlier dialog;
        // confirming returns to MainActivity from that activity.
        currentActivity = activity;
        if (receiver == null) {
            receiver = new JPushReceiver();
        }
        dialog = new SweetAlertDialog(activity);
        dialog.setTitleText("提示");
        dialog.setContentText("您的账号已在其他设备登录，请重新登录");
        dialog.setConfirmText("确定");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                dialog = null;
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                MainActivity.currentId = 0;
                activity.startActivity(intent);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs for every action, so the saved "RegistrationID" keeps the latest non-null value;
        // LoginUtil sends it as dytype at login.
        registrationId = JPushInterface.getRegistrationID(context);
        if (registrationId != null) {
            SharedPreferences.Editor mEditor =
                    PreferenceManager.getDefaultSharedPreferences(context).edit();
            mEditor.putString("RegistrationID", registrationId);
            mEditor.apply();
            LogUtil.w("registrationId-------->", registrationId);
        }
        Bundle bundle = intent.getExtras();
        // printBundle walks all extras, so bundle is expected to be non-null here and in every
        // branch below.
        LogUtil.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtil.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // Custom messages are not displayed here; they only register the notification style
            // under builder ID 1.
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //判断是否在其他设备上登录
            if (bundle.get(JPushInterface.EXTRA_EXTRA) != null) {
                // The extras hold JSON; it is mapped to JPushMessage, and a login field equal to
                // value means a forced logout.
                JPushMessage jPushMessage = JsonManager.getInstance().getObject(bundle.getString
                        (JPushInterface.EXTRA_EXTRA), JPushMessage.class);
                if (jPushMessage != null && jPushMessage.getLogin() != null && jPushMessage.getLogin().equals(value)) {
                    //对话框不存在时先创建，再显示
                    if (currentActivity != null && !currentActivity.isFinishing()) {
                        // A confirm click nulls dialog, so it is rebuilt here before showing.
                        if (dialog == null) createDialog();
                        dialog.show();
                    }
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    edit.remove("login_pwd");
                    edit.remove("user_id");
                    edit.apply();
                }
            }
            LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtil.d(TAG, "[MyReceiver] 用户点击打开了通知");
            if (bundle.get(JPushInterface.EXTRA_EXTRA) != null) {
                LogUtil.e(TAG, bundle.get(JPushInterface.EXTRA_EXTRA).toString());
                JPushMessage jPushMessage = JsonManager.getInstance().getObject(bundle.getString
                        (JPushInterface.EXTRA_EXTRA), JPushMessage.class);
                // Checks by package name whether the app process is running; only then is the
                // message routed to a specific screen.
                boolean appAlive = IntentUtil.isAppAlive(context, "com.android.ifm.facaishu");

                if (appAlive) {
                    // Routing order: a non-empty URL wins, then an id above zero, then a plain
                    // title-and-text dialog; a null message falls through to the last case.
                    if (jPushMessage != null && !TextUtils.isEmpty(jPushMessage.getUrl())) {
                        //带URL，直接去ActionDetailActivity，如果要登陆，带上needLogin标记
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK，如果通知是在应用类使用，需要加入
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // MainActivity is started first so that it sits under the detail page;
                        // NEW_TASK is needed because a receiver context is not an activity.
                        context.startActivity(mainIntent);
                        Bundle mbundle = new Bundle();
                        mbundle.putString("weburl", jPushMessage.getUrl());
                        // For example, a URL containing "?logintrue=1" sets needLogin so the
                        // detail page can ask for login first.
                        if (jPushMessage.getUrl().contains("logintrue=1")) {
                            mbundle.putBoolean("needLogin", true);
                        }
                        Intent intent1 = new Intent();
                        intent1.setClass(context, ActionDetailActivity.class);
                        // The page arguments are nested as a Bundle under IntentUtil.BUNDLE_KEY
                        // rather than passed as top-level extras.
                        intent1.putExtra(IntentUtil.BUNDLE_KEY, mbundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else if (jPushMessage != null && jPushMessage.getId() > 0) {
                        //带ID，直接去活动详情页面
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent1 = new Intent(context, ActionCenterDetailActivity.class);
                        intent1.putExtra("id", String.valueOf(jPushMessage.getId()));
                        Intent[] intents = new Intent[]{mainIntent, intent1};
                        // startActivities launches both as one back stack with MainActivity below
                        // the detail screen; only the first intent carries NEW_TASK, which is
                        // enough when starting from a non-activity context.
                        context.startActivities(intents);
                    } else {
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // The title and alert text come from the notification itself, not from the
                        // JSON extras.
                        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                        String news = bundle.getString(JPushInterface.EXTRA_ALERT);
                        Intent intent1 = new Intent(context, DialogActivity.class);
                        intent1.putExtra("title", title);
                        intent1.putExtra("news", news);
                        Intent[] intents = new Intent[]{mainIntent, intent1};
                        context.startActivities(intents);
                    }
                } else {
                    LogUtil.e("NotificationReceiver", "the app process is dead");
                    // The app is relaunched through its launcher intent with no extras, so the
                    // notification's content is not passed on.
                    Intent launchIntent = context.getPackageManager().
                            getLaunchIntentForPackage("com.android.ifm.facaishu");
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(launchIntent);
                }
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            LogUtil.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            LogUtil.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
        } else {
            LogUtil.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Known non-string keys use their typed getters; every other key is read with getString,
        // which yields null for non-string values.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value1:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value2:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    //设置推送通知的样式
    private void receivingNotification(Context context, Bundle bundle) {
        // Registers a notification style under builder ID 1: app icon, dismissed when tapped, and
        // default sound; pushes that use builder 1 take this style.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为默认铃声
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    /**
     * Builds the same dialog as regist over currentActivity, but its confirm handler also removes
     * login_pwd and user_id before returning to MainActivity and clearing dialog.
     */
    private void createDialog() {
        dialog = new SweetAlertDialog(currentActivity);
        dialog.setTitleText("提示");
        dialog.setContentText("您的账号已在其他设备登录，请重新登录");
        dialog.setConfirmText("确定");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(currentActivity).edit();
                edit.remove("login_pwd");
                edit.remove("user_id");
                edit.apply();
                Intent intent = new Intent();
                intent.setClass(currentActivity, MainActivity.class);
                MainActivity.currentId = 0;
                currentActivity.startActivity(intent);
                dialog = null;
            }
        });
    }
}
