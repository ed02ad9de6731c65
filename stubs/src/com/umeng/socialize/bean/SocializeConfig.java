/* Stand-in for Umeng's share configuration (not served by any registry): logs the platforms it is given; no SSO handler is ever registered. */
package com.umeng.socialize.bean;

import android.util.Log;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.Arrays;

public class SocializeConfig {

    public void setPlatforms(SHARE_MEDIA... platforms) {
        Log.d("UMSocial", "setPlatforms " + Arrays.toString(platforms));
    }

    /**
     * Nothing signs in through a platform here, so no request code has a handler.
     */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
