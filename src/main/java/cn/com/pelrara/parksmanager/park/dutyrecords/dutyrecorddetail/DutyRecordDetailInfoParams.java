/*
 * Groups the four parts of a request for one duty record: the class to parse into, the form
 * fields, the endpoint under the configured server URL, and the reply's parse tag.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.config.SysConfig;

import java.util.HashMap;
import java.util.Map;

public class DutyRecordDetailInfoParams
{
	static Class getDetailInfoClazz()
	{
		return DutyRecord.class;
	}

	static Map<String, String> getDetailInfoParams(int parkId, int handoverId)
	{
		// Both ids go in as decimal text, and each call builds a new map.
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", parkId + "");
		params.put("handoverID", handoverId + "");

		return params;
	}

	static String getDetailInfoUrl()
	{
		return SysConfig.getServerURL() + "/app/park/operator/operatorhandoverinfobyid";
	}

	static String getDetailInfoParseTag()
	{
		return "dutyRecordsByHandoverID";
	}
}
