/*
 * Reads and writes values in named private SharedPreferences files of the application, with one
 * static helper per value shape. Each method opens the file named by prefName through
 * PelraraApplication.getInstance(), and each writer calls commit(), so the write finishes before
 * the call returns. Strings, dates stored as long milliseconds, primitives chosen by runtime type,
 * JSON built by JsonParse and indexed NameValueBO lists are each stored in the form their matching
 * getter expects. A value must therefore be read back with the getter that pairs with the writer
 * that stored it.
 */
package cn.com.pelrara.common.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.bo.NameValueBO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public  class SharedPrefTool {
	
	/**
	 * Holds the count of the last list saved by setValueList, shared across keys; the suffix form
	 * BASE_KEY_VALUE_SIZE+key holds one list's own count.
	 */
	public final static String BASE_KEY_VALUE_SIZE="BaseKeyValueSize";
	public static String getValue(String prefName, String key,String defaultValue) {
		SharedPreferences sf = PelraraApplication.getInstance().getSharedPreferences(
				prefName, Context.MODE_PRIVATE);
		return sf.getString(key, defaultValue);
	}
	
	public static void setValue(String prefName, String key, String value) {
		SharedPreferences.Editor editor = PelraraApplication.getInstance()
				.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}
	public static void setValueList(String prefName, String key, List<NameValueBO> valuse) {
		// A null or empty list writes nothing, so any list stored earlier under this key stays
		// readable.
		if (valuse!=null && valuse.size()>0) {

		SharedPreferences.Editor editor = PelraraApplication.getInstance()
				.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		editor.putInt(BASE_KEY_VALUE_SIZE, valuse.size());
		// Example: key "park" with 3 items stores "BaseKeyValueSizepark"=3 and strings "park0",
		// "park1", "park2" from toSplitStr().
		editor.putInt(BASE_KEY_VALUE_SIZE+key, valuse.size());
		NameValueBO value=null;
		for(int i=0;i<valuse.size();i++){
			value=valuse.get(i);
			editor.putString(key+i, value.toSplitStr());
		}
		editor.commit();
		}
	}
	public static List<NameValueBO> getValueList(String prefName, String key) {
		List<NameValueBO> value=new ArrayList<NameValueBO>();
		SharedPreferences sf = PelraraApplication.getInstance().getSharedPreferences(
				prefName, Context.MODE_PRIVATE);
		// Uses the per-key count, falling back to the shared count and then to 0. If a list
		// shrinks, older entries past the new count stay stored but are not read.
		int length=sf.getInt(BASE_KEY_VALUE_SIZE+key, sf.getInt(BASE_KEY_VALUE_SIZE, 0));
		String str=null;
		if(length>0){
			for(int i=0;i<length;i++){
			 str = sf.getString(key+i,"");
			// Empty entries are skipped, so the result can hold fewer items than the stored count.
			if (str!=null && !"".equals(str)) {
				value.add(new NameValueBO(str));
			}

			}
		}
		return value;
	}
	
	/**
	 * Stores each pair under its own name, so keys are not indexed and no count is written.
	 */
	public static void setValueList(String prefName, List<NameValueBO> valuse) {
		if (valuse!=null && valuse.size()>0) {
			SharedPreferences.Editor editor = PelraraApplication.getInstance()
					.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
			for(int i=0;i<valuse.size();i++){
				NameValueBO value=valuse.get(i);
				editor.putString(value.getName(), value.getValue());
			}

			editor.commit();
		}
	}
	public static List<String> getValueList(String prefName, List<String> keys) {
		List<String> value=new ArrayList<String>();
		if (keys!=null && keys.size()>0) {
		SharedPreferences sf = PelraraApplication.getInstance().getSharedPreferences(
				prefName, Context.MODE_PRIVATE);
		String str=null;
		for(int i=0;i<keys.size();i++){
			str = sf.getString(keys.get(i),"");
			// Missing or empty values are dropped, so result positions need not line up with keys.
			if (str!=null && !"".equals(str)) {
				value.add(str);
			}

		}
		return value;
		}
		return value;
	}

	public static void setValueArray(String prefName, String[] keys, String[] values) {
		if(keys==null || values==null || keys.length!=values.length){
			return;
		}
		SharedPreferences.Editor editor = PelraraApplication.getInstance()
				.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		for(int i=0;i<keys.length;i++){
			editor.putString(keys[i], values[i]);
		}

		editor.commit();
	}

	public static String[] getValueArray(String prefName, String[] keys) {
		if(keys==null || keys.length<=0){
			return null;
		}
		String[] value=new String[keys.length];
		SharedPreferences sf = PelraraApplication.getInstance().getSharedPreferences(
				prefName, Context.MODE_PRIVATE);
		String str=null;
		// Keeps positions aligned with keys, with "" for any missing key; null or empty keys make
		// the method return null instead of an array.
		for(int i=0;i<keys.length;i++){
			str = sf.getString(keys[i],"");
			value[i]=str;
		}
		return value;
	}

	public static Date getValue(String prefName, String key) {
		SharedPreferences sf = PelraraApplication.getInstance().getSharedPreferences(
				prefName, Context.MODE_PRIVATE);
		// The contains check makes a missing key return null rather than a Date at 0 ms.
		if (sf.contains(key)) {
			long lDate = sf.getLong(key, 0L);
			return new Date(lDate);
		}
		return null ;
	}
	
	public static void setValue(String prefName, String key, Date value) {
		SharedPreferences.Editor editor = PelraraApplication.getInstance()
				.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		// A null value throws NullPointerException here.
		editor.putLong(key, value.getTime());
		editor.commit();
	}
	public static void setValue(String prefName, String key, Object value) {
		if (value!=null) {
		SharedPreferences.Editor editor = PelraraApplication.getInstance()
				.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
		// Stored as the JSON text from JsonParse.class2json; a null value writes nothing.
		editor.putString(key, JsonParse.class2json(value));
		editor.commit();
		}
	}
	public static AppMsg getMsgValue(String prefName, String key) {
		
		SharedPreferences sf = PelraraApplication.getInstance().getSharedPreferences(
				prefName, Context.MODE_PRIVATE);
		// Returns null when the key was never written; otherwise the stored JSON is parsed into
		// AppMsg.
		if (!sf.contains(key)) {
			return null;
		}
		String value = sf.getString(key, "[]");
		return JsonParse.json2class(value, AppMsg.class);
	}

	public static <T> List<T> getValueList(String prefName, String key,Type type) {
		
		SharedPreferences sf = PelraraApplication.getInstance().getSharedPreferences(
				prefName, Context.MODE_PRIVATE);
		// A missing key yields null rather than an empty list, so callers must check before use.
		if (!sf.contains(key)) {
			return null;
		}
		String value = sf.getString(key, "[]");
		return JsonParse.json2list(value,type);
	}

	public static void clear(String prefName) {  
		 SharedPreferences preferences = PelraraApplication.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE);  
		    // Removes every key in this preferences file, including list counts.
		    preferences.edit().clear().commit();  
		    
	}
	public static void setParam(String prefName,String key, Object value) {
        // The branch is picked by the value's simple class name; a type outside these five writes
        // nothing, yet commit still runs. A null value throws NullPointerException.
        String type = value.getClass().getSimpleName();  
		SharedPreferences.Editor editor = PelraraApplication.getInstance().getSharedPreferences(
				prefName, Context.MODE_PRIVATE).edit();
		  if("String".equals(type)){  
              editor.putString(key, (String)value);  
          }  
          else if("Integer".equals(type)){  
              editor.putInt(key, (Integer)value);  
          }  
          else if("Boolean".equals(type)){  
              editor.putBoolean(key, (Boolean)value);  
          }  
          else if("Float".equals(type)){  
              editor.putFloat(key, (Float)value);  
          }  
          else if("Long".equals(type)){  
              editor.putLong(key, (Long)value);  
          }  
		editor.commit();
	}  
	 public static Object getParam(String prefName,String key, Object defaultObject){  
	        // The default's type picks the getter, so it must match the stored type or
	        // SharedPreferences throws ClassCastException; any other type returns null.
	        String type = defaultObject.getClass().getSimpleName();  
	        SharedPreferences settings = PelraraApplication.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE);  
	          
	        if("String".equals(type)){  
	            return settings.getString(key, (String)defaultObject);  
	        }  
	        else if("Integer".equals(type)){  
	            return settings.getInt(key, (Integer)defaultObject);  
	        }  
	        else if("Boolean".equals(type)){  
	            return settings.getBoolean(key, (Boolean)defaultObject);  
	        }  
	        else if("Float".equals(type)){  
	            return settings.getFloat(key, (Float)defaultObject);  
	        }  
	        else if("Long".equals(type)){  
	            return settings.getLong(key, (Long)defaultObject);  
	        }  
	          
	        return null;  
	    }  
}
