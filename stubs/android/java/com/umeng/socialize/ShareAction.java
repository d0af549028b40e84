// Stand-in for the Umeng social SDK's ShareAction (com.umeng.socialize), with no share service
// behind it: the setters chain, and share() hands the title and text (with the target url when
// the text lacks it) to the system's own share sheet (ACTION_SEND, text/plain, in a chooser), so
// the user picks the app; the chosen platform only names the sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public void share() {
        String body = text == null ? "" : text;
        if (targetUrl != null && !body.contains(targetUrl)) {
            body = body + " " + targetUrl;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(send, platform == null ? title : platform.name()));
    }
}
