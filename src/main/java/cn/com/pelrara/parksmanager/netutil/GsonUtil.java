/*
 * Converts between JSON text and Java objects using Gson, with org.json used to pull out a single
 * named field first. Most methods catch parse errors, print the stack trace, and return null or an
 * empty list instead of throwing; jsonToList does not catch anything. The list readers build a
 * List<element class> type at runtime with listTypeOf, so that Gson knows what type to give each
 * element.
 */
package cn.com.pelrara.parksmanager.netutil;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {
    /**
     * 获取JsonData实体对象
     */
    public static <T> T getBean(String response, String beanName, Class<T> cls) {
        JSONObject jsonObject;
        String result = null;
        try {
            // If the response is not JSON or lacks the field, result stays null, and Gson returns
            // null for null input, so the method returns null.
            jsonObject = new JSONObject(response);
            result = jsonObject.getString(beanName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        T tempBean;
        try {
            tempBean = gson.fromJson(result, cls);
        } catch (Exception e) {
            e.printStackTrace();
            tempBean = null;
        }
        return tempBean;
    }

    /**
     * 获取JSON中指定字段的字符串，解析失败返回null
     */
    public static String getString(String response, String beanName) {
        JSONObject jsonObject;
        String result = null;
        try {
            jsonObject = new JSONObject(response);
            result = jsonObject.getString(beanName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * json字符串转实体对象
     */
    public static <T> T json2bean(String result, Class<T> cls) {
        Gson gson = new Gson();
        T tempBean;
        try {
            // Any Gson exception, such as malformed JSON or a type mismatch, is turned into a null
            // return.
            tempBean = gson.fromJson(result, cls);
        } catch (Exception e) {
            e.printStackTrace();
            tempBean = null;
        }
        return tempBean;
    }

    /**
     * 实体对象转json字符串
     */
    public static String bean2json(Object bean) {
        String json = null;
        Gson gson = new Gson();
        try {
            json = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 获取List集合实体
     */
    public static <T> List<T> getLists(String json, T sample) {
        // This empty list is returned when parsing throws, including when sample is null. A null
        // json instead yields null, because Gson returns null for null input.
        List<T> list = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            list = gson.fromJson(json, listTypeOf(sample.getClass()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> List<T> jsonToList(String jsonStr, Type type) {
        Gson gson = new Gson();
        List<T> objList = null;
        if (gson != null) {
            objList = gson.fromJson(jsonStr, type);
        }

        return objList;
    }

    public static <T> List<T> getLists2(String json, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            list = gson.fromJson(json, listTypeOf(cls));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds the type List<cls> so Gson can create elements of cls. Without it, Gson would produce
     * generic maps for object elements. The owner is null because List is a top-level type.
     */
    private static Type listTypeOf(final Class<?> cls) {
        return new ParameterizedType() {
            public Type[] getActualTypeArguments() {
                return new Type[]{cls};
            }

            public Type getRawType() {
                return List.class;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }
}
