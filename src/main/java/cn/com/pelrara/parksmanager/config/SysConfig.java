/*
 * Holds app-wide settings in static fields: server, core, image and MQTT addresses, password rules
 * and package version data. initialize loads part of them from the Constant.SP_SYSCONFIG
 * preferences and the PackageManager, and save writes three of them back. The URL and MQTT getters
 * read Constant.SP_SERVER_URL through SharedPrefTool and pass the field only as the fallback.
 * Title, image URLs and the version setters live in memory only.
 */
package cn.com.pelrara.parksmanager.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.common.util.TypeConvert;
import cn.com.pelrara.parksmanager.constance.Constant;

//系统相关配置，非用户和用户无关
public class SysConfig {
    /**
     * Kept in memory only: neither initialize nor save touches it, so a value set with setTitle
     * lasts only until the process ends.
     */
    private static String title = "通通管家";
    private static final String TAG = "[SysConfig]";


    private static String productName = "ParksManager";
    private static String serverURL = "http://api.service.example/PublicV2";

    private static String coreServerURL = "http://api.service.example/Core";


    private static String mainVerID = "";
    //md5加密方式
    private static String MD5Style = "all";
    /**
     * The default of 1 applies until initialize reads PASSWORD_MIN_LENGTH.
     */
    private static int passwordMinLength = 1;

    /**
     * Returns false only for a null context. Otherwise it loads the preferences and returns true,
     * even if the package lookup fails.
     */
    public static boolean initialize(Context context){
        boolean result = false;
        if(context != null){
            SharedPreferences sp = context.getSharedPreferences(Constant.SP_SYSCONFIG, Context.MODE_PRIVATE);
            // The contains checks keep the compiled defaults when a key was never stored.
            if (sp.contains("SERVER_URL")) {
                serverURL = sp.getString("SERVER_URL", serverURL);
            }
            if (sp.contains("CORE_URL")) {
                coreServerURL = sp.getString("CORE_URL", coreServerURL);
            }
            if (sp.contains("MQTT_SERVER")) {
                MQTTServer = sp.getString("MQTT_SERVER", MQTTServer);
            }
            if (sp.contains("MQTT_PORT")) {
                // The port is stored as a string. Integer.parseInt throws NumberFormatException
                // for non-numeric text, which aborts the rest of initialize.
                MQTTPort = Integer.parseInt(sp.getString("MQTT_PORT", MQTTPort + ""));
            }

            MD5Style = sp.getString("MD5", MD5Style);
            // The current value serves both as the stored default and as the second argument to
            // TypeConvert.parseInt. Like MD5 on the line before, the key is read without a
            // contains check.
            passwordMinLength = TypeConvert.parseInt(sp.getString("PASSWORD_MIN_LENGTH", Integer.toString(passwordMinLength)), passwordMinLength);
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
                versionCode = info.versionCode;
                packageName = info.packageName;
            }
            catch (PackageManager.NameNotFoundException ex) {
                // The exception is only logged. The version fields keep their earlier values, and
                // result still becomes true.
                Log.e(TAG, "[initialize]", ex);
            }
            result = true;
        }
        return result;
    }

    /**
     * Persists only SERVER_URL, MD5 and PASSWORD_MIN_LENGTH; the core URL and MQTT fields are not
     * written here. commit writes synchronously before true is returned.
     */
    public static boolean save(Context context){
        boolean result = false;
        if(context != null){
            SharedPreferences.Editor editor = context.getSharedPreferences(Constant.SP_SYSCONFIG, Context.MODE_PRIVATE).edit();
            editor.putString("SERVER_URL", serverURL)
                    .putString("MD5", MD5Style)
                    .putString("PASSWORD_MIN_LENGTH", Integer.toString(passwordMinLength))
                    .commit();
            result = true;
        }
        return result;
    }

    public static String getTitle() {
        return title;
    }

    public static void setTitle(String title) {
        SysConfig.title = title;
    }

    public static String getServerURL() {
        // The serverURL field is only the fallback here. setServerURL writes to
        // Constant.SP_SERVER_URL and never updates the field.
        return SharedPrefTool.getValue(Constant.SP_SERVER_URL,"SERVER_URL",serverURL);
    }

    public static void setServerURL(String serverURL) {
        SharedPrefTool.setValue(Constant.SP_SERVER_URL,"SERVER_URL",serverURL);
    }

    public static String getMD5Style() {
        return MD5Style;
    }

    public static String getMainVerID() {
        return mainVerID;
    }

    private static int versionCode;
    public static int getVersionCode() {
        return versionCode;
    }

    public static void setVersionCode(int versionCode) {
        SysConfig.versionCode = versionCode;
    }

    private static String versionName;
    public static String getVersionName() {
        return versionName;
    }

    public static void setVersionName(String versionName) {
        SysConfig.versionName = versionName;
    }

    private static String packageName;
    public static String getPackageName() {
        return packageName;
    }

    public static int getPasswordMinLength() {
        return passwordMinLength;
    }

    private static String MQTTServer = "api.service.example";
    /**
     * The port field is read only by initialize. getMQTTPort passes the literal "8883" as its
     * fallback instead.
     */
    private static int MQTTPort = 8883 ;
    public static String getMQTTServer() {
        return SharedPrefTool.getValue(Constant.SP_SERVER_URL,"MQTT_SERVER",MQTTServer);
    }
    public static void setMQTTServer(String mqttServer) {
        SharedPrefTool.setValue(Constant.SP_SERVER_URL,"MQTT_SERVER",mqttServer);
    }
    public static int getMQTTPort() {
        // A stored non-numeric port makes Integer.parseInt throw NumberFormatException to the
        // caller.
        String port = SharedPrefTool.getValue(Constant.SP_SERVER_URL,"MQTT_PORT","8883");
        return Integer.parseInt(port) ;
    }
    public static void setMQTTPort(int MQTTPort) {
        SharedPrefTool.setValue(Constant.SP_SERVER_URL,"MQTT_PORT",MQTTPort);
    }

    private static  String ImageServerURL = "http://api.service.example/Core/getrecordmedia.htm?";

    public static String getImageServerURL() {
        return ImageServerURL;
    }

    public static void setImageServerURL(String imageServer) {
        ImageServerURL = imageServer;
    }

    public static String getCoreServerURL() {
        return SharedPrefTool.getValue(Constant.SP_SERVER_URL,"CORE_URL",coreServerURL);
    }

    public static void setCoreServerURL(String coreServerURL) {
        SharedPrefTool.setValue(Constant.SP_SERVER_URL,"CORE_URL",coreServerURL);
    }

    private static String LuLuImageServer = "http://media.service.example/rs";

    public static String getLuLuImageServer() {
        return LuLuImageServer;
    }

    public static void setLuLuImageServer(String luLuImageServer) {
        LuLuImageServer = luLuImageServer;
    }

    /**
     * Replaces the five in-memory addresses with one of three sets. The values 0 and 1 each pick
     * their own set, and every other value, such as 2 or -1, picks the third. Nothing in
     * SP_SERVER_URL is changed, and the getters that use these fields as fallbacks still ask
     * SharedPrefTool first.
     */
    public static void  setServerURLByType(int ServerType){
        if(ServerType == 0){
            ImageServerURL ="http://api.service.example/Core/getrecordmedia.htm?";
            serverURL = "http://api.service.example/PublicV2";
            coreServerURL = "http://api.service.example/Core";
            MQTTServer = "api.service.example";
            LuLuImageServer = "http://media.service.example/rs";
        }else if(ServerType == 1){
            ImageServerURL ="http://dev.service.example/Core/getrecordmedia.htm?";
            serverURL = "http://dev.service.example/GPublic";
            coreServerURL = "http://dev.service.example/Core";
            MQTTServer = "dev.service.example";
            LuLuImageServer = "http://dev.service.example/rs";
        }else{
            ImageServerURL ="http://test.service.example/Core/getrecordmedia.htm?";
            serverURL = "http://test.service.example/GPublic";
            coreServerURL = "http://test.service.example/Core";
            MQTTServer = "test.service.example";
            LuLuImageServer = "http://test.service.example/rs";
        }
    }

    public static String getMediaDir(){
        // The product name is joined with no separator, so the path ends in
        // "/ParksManagerTaskMedias/". The directory is not created here.
        return Environment.getExternalStorageDirectory().getAbsolutePath()+ "/" +SysConfig.productName +"TaskMedias/";
    }

    public static boolean getNetWorkAvailable(){
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other stored
        // text reads as false. The fallback string passed is "true".
        String value = SharedPrefTool.getValue(Constant.SP_SYSCONFIG,"isConnected","true");
        return Boolean.parseBoolean(value);
    }

    /**
     * The numbering differs from setServerURLByType. Here 2 picks the dev host and 3 the test
     * host, while 0, 1 and any other value keep the api host. For example, type 1 yields the dev
     * set in setServerURLByType but the api URL here.
     */
    public static String getFixServerURL(int ServerType){
        String HelpUrl = "http://api.service.example/ManagerV2/home";

        if(ServerType == 1){
            HelpUrl ="http://api.service.example/ManagerV2/home";
        }else if(ServerType == 2){
            HelpUrl ="http://dev.service.example/ManagerV2/home";
        }else if(ServerType == 3){
            HelpUrl ="http://test.service.example/ManagerV2/home";
        }
        return HelpUrl;
    }
}
