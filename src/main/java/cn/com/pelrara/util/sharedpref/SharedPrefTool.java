/*
 * Static helpers over SharedPreferences files named by spKey, each opened in private mode from the
 * application instance. They store plain strings, dates as epoch milliseconds, objects and lists
 * as JSON through DataAccessFacade, NameValueBO lists as one indexed string per entry, and boxed
 * primitives chosen by runtime type. Every write ends with a synchronous commit whose result is
 * ignored. No state is kept between calls, so a setter and its getter must use the same spKey and
 * the same key layout.
 */
package cn.com.pelrara.util.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.bo.NameValueBO;
import cn.com.pelrara.parksmanager.netaccess.DataAccessFacade;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * android下SharedPreferences存储工具类
 */
public class SharedPrefTool {

    /**
     * The count key for indexed NameValueBO lists, stored bare and also with the list key
     * appended.
     */
    public static final String BASE_KEY_VALUE_SIZE = "BaseKeyValueSize";

    public static String getValue(String spKey, String vKey, String defaultV) {
        SharedPreferences apkSp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        return apkSp.getString(vKey, defaultV);
    }

    public static void setValue(String spKey, String vKey, String value) {
        SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor spedit = sp.edit();
        spedit.putString(vKey, value);
        spedit.commit();
    }

    public static void setValueList(String spKey, String vKey, List<NameValueBO> boList) {
        // A null or empty list writes nothing, so entries from an earlier save stay readable.
        if(boList != null && boList.size() > 0){
            SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor spedit = sp.edit();

            // Both counts are written. For vKey "city" and three items the keys are
            // BaseKeyValueSize = 3, BaseKeyValueSizecity = 3, and city0 to city2. The bare count
            // is shared by every list in the file, so it holds the size of whichever list was
            // saved last.
            spedit.putInt(SharedPrefTool.BASE_KEY_VALUE_SIZE, boList.size());
            spedit.putInt(SharedPrefTool.BASE_KEY_VALUE_SIZE + vKey, boList.size());

            // A shorter list leaves older higher-index entries in place. The stored count keeps
            // them from being read back.
            for(int i=0;i<boList.size();i++){
                NameValueBO temp = boList.get(i);
                spedit.putString(vKey+i, temp.toSplitStr());
            }

            spedit.commit();
        }
    }

    public static List<NameValueBO> getValueList(String spKey, String vKey) {
        List<NameValueBO> boList = new ArrayList<NameValueBO>();

        SharedPreferences apkSp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        // Reads the list's own count, falling back to the shared bare count and then to 0.
        int size = apkSp.getInt(SharedPrefTool.BASE_KEY_VALUE_SIZE + vKey, apkSp.getInt(SharedPrefTool.BASE_KEY_VALUE_SIZE, 0));
        if(size > 0){
            String temp = "";
            for(int i=0;i<size;i++){
                temp = apkSp.getString(vKey+i, "");
                // Empty entries are skipped, so the result can hold fewer than size items.
                if(temp != null && !"".equals(temp)){
                    boList.add(new NameValueBO(temp));
                }
            }
        }

        return boList;
    }

    /**
     * Each item is stored under its own name. With duplicate names, the later item's value is the
     * one committed.
     */
    public static void setValueList(String spKey, List<NameValueBO> boList) {
        if(boList != null && boList.size() > 0){
            SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor spedit = sp.edit();

            for(int i=0;i<boList.size();i++){
                NameValueBO temp = boList.get(i);
                spedit.putString(temp.getName(), temp.getValue());
            }
            spedit.commit();
        }
    }

    /**
     * Only non-empty values are kept, so positions in the result need not match positions in
     * vKeys.
     */
    public static List<String> getValueList(String spKey, List<String> vKeys) {
        List<String> strList = new ArrayList<String>();

        if(vKeys != null && vKeys.size() > 0){
            SharedPreferences apkSp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                    Context.MODE_PRIVATE);
            String temp = "";
            for(int i=0;i<vKeys.size();i++){
                temp = apkSp.getString(vKeys.get(i), "");
                if(temp != null && !"".equals(temp)){
                    strList.add(temp);
                }
            }
        }

        return strList;
    }

    public static void setValueArray(String spKey, String[] vKeys, String[] values) {
        // A null array, or arrays of unequal length, write nothing.
        if (vKeys != null && values != null && vKeys.length == values.length) {
            SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor spedit = sp.edit();

            for (int i = 0; i < vKeys.length; i++) {
                spedit.putString(vKeys[i], values[i]);
            }
            spedit.commit();
        }
    }

    public static String[] getValueArray(String spKey, String[] vKeys) {
        // Null or empty vKeys give null. A missing key gives an empty string at its index.
        String[] values = null;
        if (vKeys != null && vKeys.length > 0) {
            values = new String[vKeys.length];
            SharedPreferences apkSp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                    Context.MODE_PRIVATE);
            for (int i = 0; i < vKeys.length; i++) {
                values[i] = apkSp.getString(vKeys[i], "");
            }
        }

        return values;
    }

    public static Date getValue(String spKey, String vKey) {
        SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        // The contains check returns null for a missing key rather than a Date at epoch zero.
        return sp.contains(vKey) ? new Date(sp.getLong(vKey, 0)) : null;
    }

    public static void setValue(String spKey, String vKey, Date value) {
        SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor spedit = sp.edit();
        // value must be non-null. It is stored as epoch milliseconds for the Date getter above.
        spedit.putLong(vKey, value.getTime());
        spedit.commit();
    }

    /**
     * Chosen for arguments whose compile-time type is neither String nor Date. A null obj writes
     * nothing.
     */
    public static void setValue(String spKey, String vKey, Object obj) {
        if (obj != null) {
            SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor spedit = sp.edit();
            spedit.putString(vKey, DataAccessFacade.class2json(obj));
            spedit.commit();
        }
    }


    public static AppMsg getMsgValue(String spKey, String vKey) {
        SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        // A missing key gives null. Otherwise the stored JSON is parsed as an AppMsg.
        return sp.contains(vKey) ? DataAccessFacade.json2class(sp.getString(vKey,"[]"), AppMsg.class) : null;

    }

    public static <T>  List<T> getValueList(String spKey, String vKey,Type t) {
        SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        // t tells json2list what list type to build. A missing key gives null rather than an empty
        // list.
        return sp.contains(vKey) ? DataAccessFacade.json2list(sp.getString(vKey, "[]"), t) : null;

    }



    public static void clear(String spKey) {
        SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor spedit = sp.edit();
        // Removes every key in this file, including all saved lists and their counts.
        spedit.clear().commit();
    }

    public static void setParam(String spKey,String key, Object object){

        // Dispatches on the simple name of the runtime class, so object must be non-null. Any
        // other type still commits but stores nothing.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if("String".equals(type)){
            editor.putString(key,(String)object);
        }
        else if("Integer".equals(type)){
            editor.putInt(key,(Integer)object);
        }
        else if("Boolean".equals(type)){

            editor.putBoolean(key,(Boolean)object);
        }
        else if("Float".equals(type)){
            editor.putFloat(key,(Float)object);
        }
        else if("Long".equals(type)){
            editor.putLong(key,(Long)object);
        }

        editor.commit();

    }

    public static Object getParam(String spKey,String key, Object defaultObject){
        // The default's runtime type picks the getter, so the default must be non-null and match
        // the stored type. SharedPreferences throws ClassCastException when the key holds another
        // type. Unsupported types return null.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = PelraraApplication.getInstance().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);

        if("String".equals(type)){
            return sp.getString(key,(String)defaultObject);
        }
        else if("Integer".equals(type)){
          return  sp.getInt(key,(Integer)defaultObject);
        }
        else if("Boolean".equals(type)){
            return  sp.getBoolean(key,(Boolean)defaultObject);
        }
        else if("Float".equals(type)){
            return  sp.getFloat(key,(Float)defaultObject);
        }
        else if("Long".equals(type)){

            return  sp.getLong(key,(Long)defaultObject);
        }
        return  null;
    }
}
