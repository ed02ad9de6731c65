/*
 * Supplies the pieces a caller needs to request the client list: ConditionItem as the element
 * type, a query map, the device-list URL, and conditionList as the key the list is parsed under.
 */
package cn.com.pelrara.parksmanager.park.clientlist;

import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.config.SysConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * @Title:  参数封装类   封装请求服务器中的参数
 * @Description:  1： 通过 parkId 获取相应数据   2：不同的数据集合 动态加载不同的TAG值
 */
public class ClientListParams {



    /**
     * 列表数据的元素类型
     */
    public static Class getClientListClazz(){
        return ConditionItem.class;
    }

    /**
     * The map carries parkId as a decimal string under "parkID" and the given tag under "TAG".
     * Because this is a HashMap, a null tag is stored as null rather than rejected.
     */
    public static  Map<String,String> initClientListParams(int parkId,String tag){

        Map<String,String>  map = new HashMap<>();
        map.put("parkID",String.valueOf(parkId));
        map.put("TAG",tag);
        return  map;
    }

    public static String getClientListUrl(){

        return SysConfig.getServerURL()+ "/app/park/car/devicelist";
    }

    public  static  String getClientListParseTag(){
        return "conditionList";
    }



}
