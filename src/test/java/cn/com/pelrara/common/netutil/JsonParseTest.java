/*
 * Tests JsonParse's parsers against the answers of a StubServer started once for the class, plus
 * fixed strings for the failure paths. Each server test fetches a body with get and hands it to
 * one parser. Where the expected values are not fixed, raw parses the same body again with Gson,
 * so the checks follow the served data. The port is shared static state: it is set in the
 * BeforeClass method before any test runs and is read by get and by the address check.
 */
package cn.com.pelrara.common.netutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.parksmanager.bo.AppVersion;
import cn.com.pelrara.parksmanager.bo.IncomeData;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.ServerAddress;
import cn.com.pelrara.parksmanager.bo.UserInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubserver.StubServer;

/**
 * JsonParse fed with the stand-in's own answers, one parser per family the screens
 * use, and the error paths JsonParse documents. Plain JUnit: no Android class is touched.
 */
public class JsonParseTest {
    private static int port;
    private static HttpServer server;

    @BeforeClass
    public static void server() throws Exception {
        // Port 0 lets the OS pick a free port, so the real port is read back from the bound
        // address for every request URL.
        server = StubServer.start(0);
        port = server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        // getInputStream throws on an HTTP error status, so for codes of 400 and above the error
        // stream is read instead and failure bodies still reach the parser.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Gives an independent Gson view of the same answer, used to derive expected values instead of
     * hard-coding them.
     */
    private static JsonObject raw(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    @Test
    public void loginAnswerAndRefusal() throws Exception {
        ResultInfo ok = JsonParse.parseUserLoginInfo(get("/app/login/login?loginName=park_admin&password=park123&parkpass=PLR2024"));
        assertTrue(ok.isSuccess());
        // The login parser puts the user under the "loginUserInfo" key of the data map, so the
        // value must be cast back.
        UserInfo u = (UserInfo) ok.getData().get("loginUserInfo");
        assertEquals(0, u.getUserType());
        assertEquals(101, u.getParkID());
        assertEquals(0, u.getIsRoadSide());
        assertTrue(u.getRightList().contains("NAV_PUBLICV2_APP_DEVICE"));

        // The failure envelope: success false, the server's message, no data.
        ResultInfo refused = JsonParse.parseUserLoginInfo(get("/app/login/login?loginName=park_admin&password=wrong&parkpass=PLR2024"));
        assertFalse(refused.isSuccess());
        assertEquals("用户名或密码错误", refused.getMessage());
        // The null guard covers a refusal whose data map is absent as well as one whose map lacks
        // the user.
        assertNull(refused.getData() == null ? null : refused.getData().get("loginUserInfo"));
    }

    @Test
    public void listAndStatsCarryTheStandInFigures() throws Exception {
        String listAnswer = get("/app/group/getparklist?loginUserID=1&userGroupID=10&sortType=-1&order=desc&offset=0&rows=15");
        List<ParkItem> parks = (List<ParkItem>) JsonParse.parseParkList(listAnswer).getData().get("parkList");
        JsonObject first = raw(listAnswer).getAsJsonArray("data").get(0).getAsJsonObject();
        // Equal sizes show that the parser neither drops nor adds rows relative to the JSON array.
        assertEquals(raw(listAnswer).getAsJsonArray("data").size(), parks.size());
        assertEquals(first.get("parkName").getAsString(), parks.get(0).getParkName());
        // A tolerance of 0.001 absorbs rounding in the double amounts.
        assertEquals(first.get("totalPaid").getAsDouble(), parks.get(0).getTotalPaid(), 0.001);
        assertEquals(first.get("carFlowNum").getAsInt(), parks.get(0).getCarFlowNum());

        String statAnswer = get("/app/group/home/stat?loginUserID=1");
        IncomeData stat = (IncomeData) JsonParse.parseParksStat(statAnswer).getData().get("incomeData");
        JsonObject d = raw(statAnswer).getAsJsonObject("data");
        assertEquals(d.get("totalPaid").getAsDouble(), stat.getTotalPaid(), 0.001);
        assertEquals(d.get("exceptionNum").getAsInt(), stat.getExceptionNum());
        assertEquals(d.get("expireUserNum").getAsInt(), stat.getExpireUserNum());
    }

    @Test
    public void serverAddressVersionAndSystemTime() throws Exception {
        ServerAddress a = (ServerAddress) JsonParse.parseServerInfo(
                get("/usergroup/geturlinfobyusergroupcode?appType=1&userGroupCode=PLR2024&platformType=1")).getData().get("address");
        // The expected URL is built with the runtime port, so the served address must name the
        // port the server actually bound.
        assertEquals("http://127.0.0.1:" + port + "/Core", a.getCore_url());
        assertEquals("127.0.0.1", a.getMqtt_server());
        assertEquals(1883, a.getMqtt_server_port());
        // An enterprise code the server does not know yields an unsuccessful result rather than an
        // address.
        assertFalse(JsonParse.parseServerInfo(get("/usergroup/geturlinfobyusergroupcode?userGroupCode=NOPE")).isSuccess());

        List<AppVersion> newer = (List<AppVersion>) JsonParse.parseAppVersionInfo(get("/app/common/checkversion?versionCode=1"))
                .getData().get("appVersionList");
        assertEquals(200, newer.get(0).getVersionCode());
        // Up to date: an empty array leaves the map without the key.
        ResultInfo none = JsonParse.parseAppVersionInfo(get("/app/common/checkversion?versionCode=200"));
        assertTrue(none.isSuccess());
        assertFalse(none.getData().containsKey("appVersionList"));

        ResultInfo time = JsonParse.parseSystemTimeInfo(get("/app/common/getsystime"));
        // The time parser stores the server time as a string under "data", and a non-null parse
        // shows it is in date-time form.
        assertNotNull(DateUtils.strToDateTime((String) time.getData().get("data")));
    }

    @Test
    public void errorPathsJsonParseDocuments() {
        // Null, empty, blank and the literal "null" all take the same path and produce the fixed
        // query-error message.
        for (String blank : new String[]{null, "", "  ", "null"}) {
            ResultInfo r = JsonParse.parseMsg(blank);
            assertFalse(r.isSuccess());
            assertEquals("查询错误", r.getMessage());
        }
        // Besides success and message, the envelope's login flag is kept, so a session-expired
        // answer can be told apart.
        ResultInfo expired = JsonParse.parseIsSuccessed("{\"success\":false,\"login\":false,\"message\":\"请重新登录\"}");
        assertFalse(expired.isSuccess());
        assertFalse(expired.isLogin());
        assertEquals("请重新登录", expired.getMessage());
        // Parsers with their own catch replace the envelope with their fixed message.
        ResultInfo pwd = JsonParse.parseUserPwdInfo("<html>");
        assertFalse(pwd.isSuccess());
        assertEquals("json解析错误", pwd.getMessage());
        // A data object where a string is expected trips the time parser's own catch.
        ResultInfo time = JsonParse.parseSystemTimeInfo("{\"success\":true,\"data\":{}}");
        assertFalse(time.isSuccess());
        assertEquals("时间解析出错，请查看接口", time.getMessage());
        // parseJson skips an empty array: no data map at all.
        assertNull(JsonParse.parseJson("{\"success\":true,\"data\":[]}", "list", List.class).getData());
    }
}
