/*
 * Shares a screenshot of the current activity to WeChat or QQ through the Umeng social SDK.
 * shareToFriend first needs external storage permission; without it, the call only requests
 * permission and returns, so it must be called again after the grant. With permission, it captures
 * the screen to a timestamped file and checks that the file exists. It then registers the platform
 * handlers, attaches the image as share content and opens the share panel on the activity's
 * controller. takeScrrenShot and getPicName build the path from the same timestamp, so the capture
 * and the later lookup refer to one file.
 */
package cn.com.pelrara.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;

import cn.com.pelrara.parksmanager.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;
import java.text.SimpleDateFormat;

public class ShareUtil {

    /**
     * One formatter shared by every call. Its pattern has no colons or slashes, so the result can
     * sit inside a file name.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public static void shareToFriend(final BaseFragmentActivity activity) {
        // 运行时权限检查
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // The result arrives in the activity's permission callback under
            // Constant.REQUEST_EXTERNAL_STRONGE; nothing in this method resumes the share
            // afterwards.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    Constant.REQUEST_EXTERNAL_STRONGE);
        } else {
            // This one time value is passed to both the capture and the lookup below, so both
            // compute the same path.
            String time = sdf.format(DateUtils.getCurDate());
            // 先截屏
            takeScrrenShot(activity, time);

            String name = getPicName(activity, time);
            File imgFile = new File(name);
            // Without the captured file there is no image to share, so the user is told and no
            // share panel is opened.
            if (!imgFile.exists()) {
                ToastUtil.showToast(activity, "屏幕截图失败，没有图片分享!");
                return;
            }
            addWeiXinPlatform(activity);
            addQQQzonePlatform(activity);
            setShareContent(activity, name);
            // Restricts the panel to WeChat and QQ, matching the handlers registered just above.
            activity.getmController().getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ);
            activity.getmController()
                    .openShare(activity, new SocializeListeners.SnsPostListener() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int eCode,
                                               SocializeEntity entity) {

                            // eCode 200 means success. For other codes, the message tells an app
                            // that is not installed apart from a failed share. Platforms other
                            // than WeChat and QQ get no message.
                            if (eCode == 200) {
                                ToastUtil.showToast(activity, "分享成功!");
                            } else {
                                if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                                    if (!PelraraApplication.isWXClientInstalled(activity)) {
                                        ToastUtil.showToast(activity, "没有安装微信");
                                    } else {
                                        ToastUtil.showToast(activity, "微信分享失败!");
                                    }
                                } else if (platform.equals(SHARE_MEDIA.QQ)) {
                                    if (!PelraraApplication.isQQClientInstalled(activity)) {
                                        ToastUtil.showToast(activity, "没有安装QQ");
                                    } else {
                                        ToastUtil.showToast(activity, "QQ分享失败!");
                                    }

                                }
                            }
                        }
                    });
        }

    }


    private static void addWeiXinPlatform(Activity activity) {
        UMWXHandler wxHandler = new UMWXHandler(activity, "YOUR_WX_APP_ID",
                "YOUR_WX_APP_SECRET");
        wxHandler.addToSocialSDK();

        // A second handler with setToCircle(true) adds the WeChat moments target alongside the
        // plain chat target.
        UMWXHandler wxCircleHandler = new UMWXHandler(activity,
                "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();


    }

    private static void addQQQzonePlatform(Activity activity) {
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity,
                "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();

    }

    private static void setShareContent(BaseFragmentActivity activity,
                                        String picName) {

        // The screenshot is decoded once, and the same UMImage is attached to both the QQ and the
        // WeChat content.
        UMImage urlImage = new UMImage(activity,
                BitmapFactory.decodeFile(picName));

        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setTitle(activity.getString(R.string.app_name));
        qqShareContent.setShareImage(urlImage);
        qqShareContent.setTargetUrl("你的URL链接");

        activity.getmController().setShareMedia(qqShareContent);

        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setTitle(activity.getString(R.string.app_name));
        weixinContent.setTargetUrl("你的URL链接");
        weixinContent.setShareImage(urlImage);
        activity.getmController().setShareMedia(weixinContent);

    }

    private static void takeScrrenShot(Activity activity, String time) {
        String name = getPicName(activity, time);
        File screenShot = new File(name);
        ScreenUtil.shoot(activity, screenShot);
    }

    private static String getPicName(Activity activity, String time) {
        // An activity class named Home with time string T yields <screenshot dir>/HomeT.jpg.
        String fileName = UserConfig.getScreenShootDir() + "/"
                + activity.getClass().getSimpleName() + time + ".jpg";
        return fileName;
    }

}
