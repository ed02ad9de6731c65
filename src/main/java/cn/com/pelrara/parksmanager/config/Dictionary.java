/*
 * Keeps two shared lookup tables that turn code strings into display names, one for log types and
 * one for log levels. init rebuilds both tables from JSON stored in the SP_SYSCONFIG preferences,
 * using built-in entries when parsing gives null or an empty map. getLogType and getLogLevel
 * return the caller's default when a key has no entry, which is also what they return for every
 * key before init has run.
 */
package cn.com.pelrara.parksmanager.config;

import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.netaccess.DataAccessFacade;
import cn.com.pelrara.common.sharedpref.SharedPrefTool;

import java.util.HashMap;

public class Dictionary {

    public final static String KEY_LOG_TYPE_MAP = "logTypeMap";
    public final static String KEY_LOG_LEVEL_MAP = "logLevelMap";

    public final static HashMap<String, String> LogTypeMap = new HashMap<String, String>();
    public final static HashMap<String, String> LogLevelMap = new HashMap<String, String>();

    public static synchronized void init() {

        // The table is cleared first so that stored entries replace the earlier contents instead
        // of merging with them.
        LogTypeMap.clear();
        // When no value is stored, the empty string is what gets passed to json2class.
        HashMap<String, String> tempMap = DataAccessFacade.json2class(SharedPrefTool.getValue(Constant.SP_SYSCONFIG, KEY_LOG_TYPE_MAP, ""), HashMap.class);
        if (tempMap == null || tempMap.size() <= 0) {
            LogTypeMap.put("3", "手动抬杆日志");
            LogTypeMap.put("6", "设备状态日志");
        } else {
            LogTypeMap.putAll(tempMap);
        }

        LogLevelMap.clear();
        HashMap<String, String> tempMap1 = DataAccessFacade.json2class(SharedPrefTool.getValue(Constant.SP_SYSCONFIG, KEY_LOG_LEVEL_MAP, ""), HashMap.class);
        if (tempMap1 == null || tempMap1.size() <= 0) {
            LogLevelMap.put("1", "DEBUG");
            LogLevelMap.put("2", "IFNO");
            LogLevelMap.put("3", "WARNING");
            LogLevelMap.put("4", "ERROR");
        } else {
            LogLevelMap.putAll(tempMap1);
        }
    }

    public static String getLogType(String key, String DefaultValue) {
        String type = LogTypeMap.get(key);
        // With the built-in levels, getLogLevel("4", "?") returns "ERROR" and getLogLevel("9",
        // "?") returns "?".
        return type == null ? DefaultValue : type;
    }

    public static String getLogLevel(String key, String DefaultValue) {
        String level = LogLevelMap.get(key);
        return level == null ? DefaultValue : level;
    }
}
