/* Stand-in for Umeng's platform sign-in handler (not served by any registry): logs its registration and callbacks. */
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public abstract class UMSsoHandler {

    protected static final String TAG = "UMSocial";

    private final String appId;

    protected UMSsoHandler(Activity activity, String appId, String appKey) {
        this.appId = appId;
    }

    public void addToSocialSDK() {
        Log.d(TAG, getClass().getSimpleName() + " added for app " + appId);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, getClass().getSimpleName() + " authorizeCallBack " + requestCode + "/" + resultCode);
    }
}
