/* Stand-in for Umeng's WeChat handler (not served by any registry): logs whether it shares to friends or to Moments. */
package com.umeng.socialize.weixin.controller;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    public UMWXHandler(Activity activity, String appId, String appSecret) {
        super(activity, appId, appSecret);
    }

    public void setToCircle(boolean toCircle) {
        Log.d(TAG, "UMWXHandler toCircle " + toCircle);
    }
}
