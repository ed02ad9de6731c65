/* Stand-in for Umeng's share content base (not served by any registry): the title, image and link of one platform's share. */
package com.umeng.socialize.media;

public class BaseShareContent {

    private String title;
    private UMImage image;
    private String targetUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[title=" + title + ", image=" + image + ", url=" + targetUrl + "]";
    }
}
