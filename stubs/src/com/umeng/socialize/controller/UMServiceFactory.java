/* Stand-in for Umeng's share service factory (not served by any registry): hands out a logging share service. */
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService(descriptor);
    }
}
