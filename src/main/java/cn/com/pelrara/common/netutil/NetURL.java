/*
 * Collects the request paths the app sends, grouped by feature, as string constants.
 * HttpClient.doRequest prefixes relative values with SysConfig.getServerURL() and uses values
 * starting with http unchanged. Most entries are final. The ones declared without final are plain
 * static fields that any code can reassign, so every read sees the last stored value.
 */
package cn.com.pelrara.common.netutil;

/**
 * 网络请求路径
 * 
 */
public class NetURL
{
	// 登录相关
	public static final String URL_APP_LOGIN_LOGIN = "/app/login/login";// 登录
	/**
	 * Login, logout, user-exist and park-pass all share the /app/login prefix, so changing that
	 * prefix means editing all four constants.
	 */
	public static final String URL_APP_LOGOUT = "/app/login/logout";// 登出
	public static final String URL_APP_LOGIN_USER_EXIST = "/app/login/userexist";
	public static final String URL_APP_LOGIN_PARKPASS = "/app/login/parkpass";
	
	/**
	 * Sits under /app/common together with the message-type, version and system-time paths, not
	 * under /app/login.
	 */
	public static final String URL_APP_CHANGE_PWD = "/app/common/changepwd";// 修改密码

	// app关注类的
	public static final String URL_APP_GROUP_PARK_BILL_LIST = "/app/group/parkbilllist";// 获取中心下的所有收费处
	public static final String URL_APP_GROUP_PARK_FIXED_BILL_LIST = "/app/group/parkfixedbilllist";// 获取中心下的包月收费处修改
	public static final String URL_APP_GROUP_GETPARKLIST = "/app/group/getparklist";// 获取分中心下的所有停车场
	public static final String URL_APP_GROUP_INCOME_STAT_LIST = "/app/group/incomestatlist";// 收费处管理-全局收费统计终端：app
	public static final String URL_APP_GROUP_HOME_STAT = "/app/group/home/stat";// APP首页-关注范围统计客户端：App
	
	/**
	 * Holds the same path as URL_PARK_CAR_INFO below; since that one is not final, the two can
	 * diverge if it is reassigned.
	 */
	public static final String URL_APP_PARK_CAR_INFO = "/app/park/car/info";//临时车/包月用户/工作人员 出入车辆信息
	
	public static final String URL_APP_CAR_PARKING_SPACE_USAGE = "/app/park/car/parkingspaceusagestat";//余位统计
	// 收费处相关
	public static final String URL_APP_PARK_CAR_LIST = "/app/park/car/carlist";// 在场车辆实时信息
	/**
	 * Declared without final, so any code may replace it at run time; URL_APP_PARK_CAR_INFO keeps
	 * the literal value.
	 */
	public static String URL_PARK_CAR_INFO = "/app/park/car/info";// 车辆详细信息
	/**
	 * Same info/infodetail pairing as the operator paths further down.
	 */
	public static final String URL_PARK_CAR_RECORD_DETAILS = "/app/park/car/infodetail";// 车辆详细信息

	// 包月收费用户
	public static final String URL_APP_PARK_FIXEDUSER_STATINFO = "/app/park/fixeduser/statinfo";// 包月用户统计-客户端：APP
	public static final String URL_APP_PARK_FIXEDUSER_PAYMENTLIST = "/app/park/fixeduser/paymentlist";// 包月用户统计-客户端：APP
	public static final String URL_APP_PARK_FIXEDUSER_RECORDLIST = "/app/park/fixeduser/recordlist";// 包月用户统计-客户端：APP
	public static final String URL_APP_PARK_FIXEDUSER_TEMPBILLLIST = "/app/park/fixeduser/tempbilllist";// 包月用户统计-客户端：APP
	public static final String URL_APP_PARK_FIXEDUSER_QUERY_FIXEDUSER = "/app/park/fixeduser/queryfixeduser";// 查询包月用户-客户端：APP
	public static final String URL_APP_PARK_FIXEDUSER_BASIC_INFO =  "/app/park/fixeduser/basicinfo";// 查询包月用户-客户端：APP

	// 收费员相关
	public static final String URL_APP_PARK_CAR_IN_LIST = "/app/park/car/carinlist";
	/**
	 * Pairs with the in-list path above under the same /app/park/car prefix.
	 */
	public static final String URL_APP_PARK_CAR_OUT_LIST = "/app/park/car/caroutlist";

	// 看到的Ios的消息
	public static final String URL_HOME_MSG = "/home/getIosMsgByUser";
	/**
	 * These three message paths sit under /home rather than /app, so they resolve to a different
	 * branch of the configured server.
	 */
	public static final String UPDATE_MSG_STASUS = "/home/updateIosMsgByUser";// 更新信息的状态值为已读
	public static final String UPDATE_PARK_MSG_STASUS = "/home/updateIosMsgByUserPark";// 更新信息的状态值为已读

	// 权限规则
	public static final String URL_GET_URLINFO_BY_USERGROUP_CODE = "/usergroup/geturlinfobyusergroupcode";

	/**
	 * Under /app/common, while the user-group rule path above sits directly at the server root.
	 */
	public static final String URL_GET_MAG_INFO = "/app/common/getmsginfo";// 获取消息列表

	/**
	 * Lives under /recordmedia, whereas URL_RECORD_MEDIA_LIST lives under /home/recordmedia.
	 */
	public static final String URL_GET_PICTURE_URI = "/recordmedia/getpicture/uri";

	// 选择关注
	public static final String URL_GROUP_FOCUS_BY_PARK = "/app/group/focusbypark";

	// 选择关注的人员
	public static final String URL_GROUP_FOCUS_BY_OPERATOR = "/app/group/focusbyoperator";

	/**
	 * Get and set differ only in their final segment under /app/common.
	 */
	public static final String URL_APP_GET_MSG_TYPE = "/app/common/getmsgtype";// 获取消息推送类型
	public static final String URL_APP_SET_MSG_TYPE = "/app/common/setmsgtype";// 设置消息推送类型
	
	public static final String URL_APP_CHECK_VERSION = "/app/common/checkversion";// 检查版本
	
	public static final String URL_PARK_CAR_EXPIRED_DETAILS  = "/app/park/car/userexpiredetail"; // 到期提示详单
	public static final String URL_KEY_ATTENTION_DETAILS  = "/app/group/focusdetail"; // 接受关注场自开户户1000-5000户
	
	public static final String URL_KEY_ATTENTION_EXPIRED_DETAILS  = "/app/group/expireuserdetail"; // 重点关注-即将到期
	
	/**
	 * Both operator info paths are declared without final, so their values can change at run time.
	 */
	public static String URL_PARK_PERSON_INFO =  "/app/park/operator/info";// 收费员统计信息
	public static String URL_PARK_PERSON_INFO_DETAILS =  "/app/park/operator/infodetail";// 收费员统计详单
	
	public static final String URL_OPERATOR_HAND_OVER_DETAIL = "/app/park/operator/operatorhandoverdetail";//交接班记录具体信息
	/**
	 * Under /home, like the message paths above, not under /app.
	 */
	public static final String URL_RECORD_MEDIA_LIST = "/home/recordmedia/list"; // 车辆进出场 多媒体请求
	
	/**
	 * Device list and system log paths share /app/park/device with the health and car-flow paths
	 * below.
	 */
	public static final String URL_GET_DRIVER_STATUS = "/app/park/device/getparkdevice";
	public static final String URL_GET_SYSTEM_LOGS = "/app/park/device/getsysmanagelog";

	/**
	 * An absolute address pointing outside the configured server. Because it starts with http,
	 * doRequest uses it without the server prefix, though still after encoding and restoring its
	 * query pieces.
	 */
	public static final String URL_GET_HOLIDAY_INFO = "http://www.easybots.cn/api/holiday.php";
	/**
	 * The car type, exception type and total flow paths all hang off /app/park/car.
	 */
	public static final String URL_APP_PARK_CAR_TYPE_LIST = "/app/park/car/carbusinesstypelist";
	public static final String URL_APP_PARK_EXCEPTION_TYPE_LIST= "/app/park/car/carexceptiontypelist";
	public static final String URL_APP_PARK_TOTAL_CAR_FLOW_STAT= "/app/park/car/totalcarflowstat";
	public static final String URL_APP_PARK_FINACIAL_INCOME = "/app/park/finacial/incomestat";//财务营收统计(线下营收):app
	public static final String URL_APP_PARK_FINACIAL_INCOME_LIST = "/app/park/finacial/incomestatlist";//收费处管理-全局营收统计终端：app
	
	/**
	 * The region list, region income and region detail paths share /app/park/finacial; the detail
	 * one is declared without final.
	 */
	public static final String URL_APP_PARK_FINACIAL_GET_PARK_REGIONS = "/app/park/finacial/getparkregions";//财务营收统计（营收调度再用）
	public static final String URL_APP_PARK_FINACIAL_GET_PARK_REGION_INCOME_STAT = "/app/park/finacial/getparkregionincomestat";//财务营收统计（营收调度再用）
	public static String URL_APP_PARK_FINACIAL_GET_PARK_REGION_INCOME_DETAIL = "/app/park/finacial/getparkregionincomedetail";//财务营收统计（营收调度在用）
	public static final String URL_APP_PARK_CAR_FLOWSTAT = "/app/park/car/carflowstat";//车流量统计客户端：App
	public static final String URL_APP_PARK_DEVICE_CAR_FLOW = "/app/park/device/carflow";//车流量统计终端：App（收费处管理-全局车流量终端：app）
	public static final String URL_APP_PARK_DEVICE_ROADSIDE_CAR_FLOW = "/app/park/device/roadsidecarflow";//路内和关注收费路段车流量统计终端：app
	
	/**
	 * Same last segment as URL_APP_CAR_PARKING_SPACE_USAGE, but under /app/park/roadside instead
	 * of /app/park/car.
	 */
	public static final String URL_APP_ROADSIDE_PARKING_SPACE_USAGE = "/app/park/roadside/parkingspaceusagestat";//余位统计
	
	/**
	 * Same last segment as URL_APP_PARK_CAR_FLOWSTAT, but under the roadside prefix.
	 */
	public static final String URL_APP_PARK_ROADSIDE_CAR_FLOW_STAT = "/app/park/roadside/carflowstat";//车辆信息统计
	
	public static final String URL_APP_ROADSIDE_RSBILLSTATINFO = "/app/park/roadside/rsbillstatinfo";//收费统计信息请求(收费用，收费各统计用)
	
	public static final String URL_APP_PARK_ROADSIDE_CARLIST = "/app/park/roadside/carlist";//路测车辆在场实时信息

	public static final String URL_APP_PARK_ROADSIDE_RSBILLINFO = "/app/park/roadside/rsbillinfo";//收费明细报表
	/**
	 * The roadside income stat and temp bill list paths are declared without final, unlike their
	 * neighbours.
	 */
	public static String URL_APP_PARK_ROADSIDE_INCOME_STAT = "/app/park/roadside/incomestat";//财务营收统计客户端：App
	public static final String URL_APP_PARK_ROADSIDE_INCOME_STAT_LIST = "/app/park/roadside/incomestatlist";//收费处管理-全局营收统计终端：app
	public static String URL_APP_PARK_ROADSIDE_PARK_TEMP_BILL_LIST = "/app/park/roadside/parktempbilllist";//路内停车收费处
	
	public static final String URL_APP_PARK_ROADSIDE_ATTENDANCE_HISTORY = "/app/park/roadside/operatorattendancehistory";//查询考勤
	
	/**
	 * Declared without final; the history lookup above shares the operatorattendance stem.
	 */
	public static String URL_PARK_ROADSIDE_OPERATOR_ATTENDENCE = "/app/park/roadside/operatorattendance";//考勤判断
	
	public static final String URL_APP_PARK_ROADSIDE_RSPARK_CAR_FLOW_STAT = "/app/park/roadside/rsparkcarflowstat";//车位流量统计
	
	public static final String URL_GET_DEVICE_HEALTH = "/app/park/device/getparkdevicehealth";//获取设备健康状态
	
	public static final String URL_COMMON_GET_SYSTIME = "/app/common/getsystime";//获取系统时间
	
	/**
	 * The group temp bill, free user, bill info list and free car record paths are all non-final,
	 * so their values may have been reassigned before a request is built.
	 */
	public static String URL_APP_GROUP_PARK_TEMP_BILL_LIST = "/app/group/parktempbilllist";//累计收费
	
	public static String URL_APP_PARK_GET_FREE_USER = "/app/park/finacial/freeuserlist";//减免车
	
	public static String URL_APP_PARK_FINACIAL_BILLINFOLIST = "/app/park/finacial/billinfolist";//逃费车
	
	/**
	 * The four log paths share /app/park/log, and three of them share the confirmplatelog stem.
	 */
	public static final String URL_APP_PARK_LOG_CONFIRMPLATELOG = "/app/park/log/confirmplatelog";//log
	public static final String URL_APP_PARK_LOG_CONFIRMPLATELOG_CHECK_LOG = "/app/park/log/checkoperatorlog";//log
	public static final String URL_APP_PARK_LOG_CONFIRMPLATELOG_BY_ID = "/app/park/log/confirmplatelogbyid";//log
	public static final String URL_APP_PARK_LOG_CONFIRMPLATELOG_COUNT = "/app/park/log/confirmplatelogcount";//log
	
	public static final String URL_APP_PARK_QUERY_FOR_CAR = "/app/park/car/queryforcar";//当前查询车累计查询未收费单记录
	/**
	 * Extends the queryforcar path above with a billinfo suffix under the same /app/park/car
	 * prefix.
	 */
	public static final String URL_APP_PARK_QUERY_FOR_CAR_BILL = "/app/park/car/queryforcarbillinfo";	//未收费订单查询-客户端：App
	
	public static String URL_APP_PARK_FREE_CAR_RECORD = "/app/park/car/freecarrecord"; //历史查询记录

	public static final String URL_APP_DISCOUNT_BILL_LIST = "/app/park/discount/billlist";//优惠单记录
	
	public static final String URL_KEY_GET_OPERATION_REASONS = "/app/park/operator/getparkoperationreasonlist";//当前收费处可操作原因列表

	
	/**
	 * Another /app/park/car path, separate from the /app/park/device paths above.
	 */
	public static final String URL_APP_PARK_CAR_DEVICE_LIST = "/app/park/car/devicelist";//设备列表
	
	public static final String URL_HOME_BASICINFO = "/app/group/home/basicinfo";
	
	/**
	 * Declared without final, like the other operator info paths.
	 */
	public static String URL_PARK_PERSON_INFO_LIST = "/app/park/operator/list";//收费员信息
	
	public static final String URL_APP_PARK_OPERATOR_OPERATOR_HANDOVER_INFO = "/app/park/operator/operatorhandoverinfo";//交接班记录
	
	/**
	 * The by-id variant shares the operatorhandoverinfo stem; the handover detail path appears
	 * earlier under the same /app/park/operator prefix.
	 */
	public static final String URL_APP_PARK_OPERATOR_OPERATOR_HANDOVER_INFO_BY_ID = "/app/park/operator/operatorhandoverinfobyid";//交接班查询
	
	/**
	 * Unlike the other relative paths, it has no leading slash and begins with core/, so doRequest
	 * appends it directly to SysConfig.getServerURL(). It ends in the same getIosMsgByUser segment
	 * as URL_HOME_MSG, but with a different prefix.
	 */
	public static final String URL_GET_MSG_BY_USER = "core/home/getIosMsgByUser";//消息推送
}
