/*
 * Keeps the signed-in user's data under the SP_USER_INFO preferences name. The title and icon
 * fields are cached statically: initialize loads them and save writes them. Login state, IDs,
 * passwords, park and server settings go straight to storage on each call. The User object is
 * stored as JSON, and the rights list is stored under "navs", mirrored in sysData and reloaded
 * lazily by isHasRight. getPlateType returns only the default label until initialize has run.
 */
package cn.com.pelrara.parksmanager.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.parksmanager.bo.User;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//当前用户相关
public class UserConfig {

    /**
     * Live copies of stored values; changes persist only when save is called.
     */
    public static String localTitle = "";
    public static String localIconPath = "";
    public static String localIconDownLoadUrl = "";

    /**
     * Shared rights list; setSysData replaces it with the caller's own list object.
     */
    public static  List<String> sysData = new ArrayList<>();
    public static boolean initialize(Context context){
        boolean result = false;
        if(context != null){
            SharedPreferences sp = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
            localTitle= sp.getString("localTitle", "");
            localIconPath= sp.getString("localIconPath", "");
            localIconDownLoadUrl= sp.getString("localIconDownLoadUrl", "");
            // Fills the lookup map. Repeated calls overwrite the same six keys, so no duplicates
            // build up.
            initPlateType();
            result = true;
        }
        return result;
    }
    private static Map<String,String> plateTypeMap = new HashMap<>();
    private static void initPlateType(){
        plateTypeMap.put("TEMP","临时车");
        plateTypeMap.put("FREE","免费车");
        plateTypeMap.put("OWNER","业主");
        plateTypeMap.put("LESSEE","租户车");
        plateTypeMap.put("TAXI","出租车");
        plateTypeMap.put("VISITOR","访客车");
    }
    /**
     * Unknown or null codes, and any code before initialize, return the TEMP label. For example,
     * "VISITOR" maps to its own label, while "BUS" falls back to the TEMP label.
     */
    public static String getPlateType(String PlateType){
        if(plateTypeMap.containsKey(PlateType)){
            return plateTypeMap.get(PlateType);
        }else{
            return "临时车";
        }
    }

    public static boolean save(Context context){
        boolean result = false;
        if(context != null){
            SharedPreferences.Editor editor = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).edit();
            // commit writes synchronously, so the values are stored when true is returned.
            editor.putString("localTitle", localTitle)
                    .putString("localIconPath", localIconPath)
                    .putString("localIconDownLoadUrl", localIconDownLoadUrl)
                    .commit();
            result = true;
        }
        return result;
    }

    public static void saveSysRight() {
        SharedPrefTool.setValue("SP_USER_INFO","navs",sysData);
    }




    public static String getPassword() {
        return SharedPrefTool.getValue("SP_USER_INFO","USER_PASSWORD","");
    }

    public static void setPassword(String userPassword) {

        SharedPrefTool.setValue("SP_USER_INFO","USER_PASSWORD",userPassword);
    }

    public static int  getUserID() {
        // An unset ID defaults to "0" and returns 0. Stored non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(SharedPrefTool.getValue("SP_USER_INFO","USER_ID","0"));
    }

    public static void setUserID(int userID) {
        SharedPrefTool.setValue("SP_USER_INFO","USER_ID",userID);
    }

    public static boolean isLogin(){
        return Boolean.parseBoolean(SharedPrefTool.getValue("SP_USER_INFO","IS_LOGIN","false"));
    }

    public static void setLogin(boolean IsLogin){
        SharedPrefTool.setValue("SP_USER_INFO","IS_LOGIN",IsLogin);
    }

    public static User getUser() {
        String json_User = SharedPrefTool.getValue("SP_USER_INFO","USER","");

        // Never returns null: if JsonParse.json2class yields null, a blank User is returned
        // instead.
        User tmpUser = JsonParse.json2class(json_User, User.class);
        if(tmpUser == null){
            tmpUser = new User();
        }
        return tmpUser;
    }

    public static void setUser(User user) {
        SharedPrefTool.setValue("SP_USER_INFO","USER",JsonParse.class2json(user));
    }

    /**
     * Read-modify-write: it loads the stored User, changes one field and re-serializes it, so the
     * other fields survive.
     */
    public static void setGroupParkType(int GroupParkType) {
        User user = getUser();
        user.setGroupParkType(GroupParkType);
        setUser(user);
    }

    public static int getGroupParkType() {
        User user = getUser();
        return user.getGroupParkType();
    }
    public static String  getParkPassword() {
        return SharedPrefTool.getValue("SP_USER_INFO","parkpass","PARK_PASSWORD_PLACEHOLDER");
    }

    public static void setParkPassword(String password) {
         SharedPrefTool.setValue("SP_USER_INFO","parkpass",password);
    }

    public static List<String> getSysData(){
        return sysData;
    }

    public static void setSysData(List<String> sysData){
        // Assigns the caller's list by reference, then persists it under "navs". Later changes to
        // that list affect isHasRight until the list is replaced.
        UserConfig.sysData = sysData;
        saveSysRight();
    }

    public static boolean isHasRight(String right){
        // A null or empty cache triggers a reload from the stored "navs" JSON. An empty stored
        // value leaves sysData as it was.
        if(sysData == null || sysData.size()<1){
            String value =SharedPrefTool.getValue("SP_USER_INFO","navs","");
            if(value != null &&!"".equalsIgnoreCase(value)){
                sysData = JsonParse.gson.fromJson(value,new TypeToken<List<String>>(){}.getType());
            }
        }
        if(sysData!=null){
            // The match ignores case, so a cached "Report" grants "report". The scan is linear in
            // the list size.
            for(int i=0;i<sysData.size();i++){
                if(sysData.get(i).equalsIgnoreCase(right)){
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean clearParkPass(Context context ){
        boolean result = false;
        if(context != null){
            SharedPreferences.Editor editor = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).edit();
            // Clears every key in the SP_USER_INFO file, not only the park password. The static
            // fields here keep their in-memory values until initialize reloads them.
            editor.clear().commit();
            result = true;
        }
        return result;
    }

    public static String getScreenShootDir(){
        String path = Environment.getExternalStorageDirectory() +  "/parksmanager";
        File file = new File(path);

        if (!file.exists()) {
            // mkdir creates only the last path segment and its result is ignored, so the returned
            // path may not exist.
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    public static int getServerType(Context context){
        SharedPreferences sp = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        // Stored as an int directly through the Context rather than through SharedPrefTool;
        // returns 0 when never set.
        return sp.getInt("serverType", 0);
    }

    public static void setServerType(Context context , int ServerType){
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("serverType", ServerType);
        editor.commit();
    }

    public static void setSystime(String SysTime){
        SharedPrefTool.setValue("SP_USER_INFO","SP_SYS_TIME",SysTime);
    }

    public static String getSystime(){
        return SharedPrefTool.getValue("SP_USER_INFO","SP_SYS_TIME","");
    }

    public static void setParkType(int ParkType){
        SharedPrefTool.setValue("SP_USER_INFO","SP_PARK_TYPE",ParkType);
    }

    public static int getParkType(){
        // Defaults to "0" when unset. Stored non-numeric text throws NumberFormatException.
        String parktype = SharedPrefTool.getValue("SP_USER_INFO","SP_PARK_TYPE","0");
        return Integer.parseInt(parktype);
    }

}
