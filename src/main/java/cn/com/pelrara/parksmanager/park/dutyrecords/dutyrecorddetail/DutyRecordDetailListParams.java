/*
 * Groups the parts of a request for handover detail items in the same way as the single-record
 * parameters: the item class, the form fields, the endpoint under the configured server URL, and
 * the reply's parse tag.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.config.SysConfig;

import java.util.HashMap;
import java.util.Map;

class DutyRecordDetailListParams
{
	static Class getDetailListClazz()
	{
		return ParkOperatorInfoDetailsItem.class;
	}

	/**
	 * Numbers become decimal strings through String.valueOf. startTime and endTime are stored as
	 * given, so a null time becomes a null map value.
	 */
	static Map<String, String> getDetailListParams(int parkId, int operatorId, int handoverId, String startTime,
			String endTime, int type, int offset, int rows)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", String.valueOf(parkId));
		params.put("operatorID", String.valueOf(operatorId));
		params.put("handoverID", String.valueOf(handoverId));
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("type", String.valueOf(type));
		params.put("offset", String.valueOf(offset));
		params.put("rows", String.valueOf(rows));

		return params;
	}

	static String getDetailListUrl()
	{
		return SysConfig.getServerURL() + "/app/park/operator/operatorhandoverdetail";
	}

	static String getDetailListParseTag()
	{
		return "parkOperatorInfo";
	}
}
