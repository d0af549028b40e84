// Stand-in for the JPush SDK's BasicPushNotificationBuilder (cn.jpush.android.api): the style of
// the notifications push messages would show (small icon, Notification flags and defaults).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
