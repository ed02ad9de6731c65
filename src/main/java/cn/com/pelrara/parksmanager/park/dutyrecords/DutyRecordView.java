package cn.com.pelrara.parksmanager.park.dutyrecords;

/**
 * What every screen of these MVP parts shows: progress, messages and the re-login.
 */
public interface DutyRecordView {

    void showPd();

    void hidePd();

    void pdSetMsg(String msg);

    void showToast(String msg);

    void reLogin();
}
