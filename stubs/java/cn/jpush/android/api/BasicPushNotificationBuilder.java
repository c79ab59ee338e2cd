// Stand-in for the JPush SDK (cn.jpush.android.api, not served by any registry): the settings of the
// notifications JPush would show (icon, flags, sound/vibration defaults).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
