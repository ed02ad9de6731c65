/* Stand-in for Umeng's share service (not served by any registry): logs what it is asked to share and shares nothing. */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {

    private static final String TAG = "UMSocial";

    private final String descriptor;
    private final SocializeConfig config = new SocializeConfig();

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareMedia(BaseShareContent content) {
        Log.d(TAG, descriptor + " setShareMedia " + content);
    }

    /**
     * Logs the request; no share panel opens, so the listener is not called.
     */
    public void openShare(Activity activity, SocializeListeners.SnsPostListener listener) {
        Log.d(TAG, descriptor + " openShare from " + activity.getClass().getSimpleName()
                + " (sharing is not available)");
    }
}
