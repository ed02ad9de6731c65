/*
 * Shares a screenshot of the current activity through the social SDK controller held by
 * BaseFragmentActivity. shareToFriend captures the screen to a timestamped JPEG and stops with a
 * toast if no file appeared. It then registers the WeChat and QQ handlers, attaches the image as
 * share content for both, limits the panel to those two platforms, opens it, and reports the
 * outcome in a toast. The two install checks scan the installed package list for a fixed package
 * name.
 */
package cn.com.pelrara.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.config.UserConfig;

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
import java.util.Date;
import java.util.List;

public class ShareUtil {

    /**
     * Shared formatter for the timestamp part of the file name, precise to the second, so two
     * shares within the same second produce the same path.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * 分享到好友
     *
     * @param activity
     */
    public static void shareToFriend(final BaseFragmentActivity activity) {
        // The same strDate is passed to both calls, so the path read back matches the one the
        // screenshot was written to.
        String strDate = sdf.format(new Date());
        takeScrrenShot(activity, strDate);
        String fileName = getPicName(activity, strDate);

        File file = new File(fileName);
        // The screenshot step's outcome is judged only by whether the file now exists.
        if (!file.exists()) {
            Toast.makeText(activity, "屏幕截图失败，没有图片分享!", Toast.LENGTH_SHORT).show();
            return;
        }

        //添加微信分享平台
        addWeiXinPlatform(activity);
        //添加QQ分享平台
        addQQQzonePlatform(activity);
        //设置分享内容
        setShareContent(activity, fileName);

        // Only the WeChat and QQ entries appear in the share panel.
        activity.getmController().getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ); // 只需要设置支持微信和QQ即可

        // Opens the panel; the listener receives the platform and result code once a share attempt
        // ends.
        activity.getmController().openShare(activity, new SocializeListeners.SnsPostListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                // 200 means success. Any other code from WeChat or QQ is split into missing app
                // versus failed share using the application's install checks, and other platforms
                // get no toast.
                if (eCode != 200) {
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
                } else {
                    ToastUtil.showToast(activity, "分享成功!");
                }
            }
        });
    }

    /**
     * @功能描述 : 添加微信平台
     */
    private static void addWeiXinPlatform(Activity activity) {
        // 微信开发平台注册应用的AppID
        String appID = "YOUR_WEIXIN_APP_ID";
        String appSecret = "YOUR_WEIXIN_APP_SECRET";
        // Registers the WeChat handler with the social SDK; shareToFriend does this before opening
        // the panel.
        UMWXHandler wxHandler = new UMWXHandler(activity, appID, appSecret);
        wxHandler.addToSocialSDK();
    }

    /**
     * @功能描述 : 添加qq平台
     */
    private static void addQQQzonePlatform(Activity activity) {
        // 添加QQ支持
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
    }


    /**
     * 设置分享内容
     *
     * @param fileName
     */
    private static void setShareContent(BaseFragmentActivity activity, String fileName) {
        // The screenshot is decoded once at full size, and the same UMImage is attached to both
        // the QQ and WeChat contents.
        UMImage image = new UMImage(activity, BitmapFactory.decodeFile(fileName));
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setTitle("通通管家");
        qqShareContent.setShareImage(image);
        qqShareContent.setTargetUrl("你的URL链接");
        // Each platform gets its own content object, and both are set on the activity's
        // controller.
        activity.getmController().setShareMedia(qqShareContent);

        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setTitle("通通管家");
        weixinContent.setTargetUrl("你的URL链接");
        weixinContent.setShareImage(image);
        activity.getmController().setShareMedia(weixinContent);
    }

    /**
     * 判断手机是否安装微信客户端
     *
     * @return true 安装微信 false 未安装
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // A null package list counts as not installed; otherwise each installed package name is
        // compared for an exact match.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断手机是否安装QQ客户端
     *
     * @return true 安装QQ false 未安装
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Same scan as isWeixinAvilible, using QQ's package name.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 截屏
     */
    private static void takeScrrenShot(Activity sActivity, String date) {
        // Writes to the same path that getPicName returns for this date, which shareToFriend later
        // checks.
        String fileName = getPicName(sActivity, date);
        File file = new File(fileName);
        ScreenShot.shoot(sActivity, file);
    }

    private static String getPicName(Activity activity, String date) {
        // The path is the screenshot directory, then the activity's simple class name followed
        // directly by the timestamp with no separator, then .jpg.
        String fileName = UserConfig.getScreenShootDir() + "/" + activity.getClass().getSimpleName() + date + ".jpg";

        return fileName;
    }

}
