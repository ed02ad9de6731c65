/*
 * Progress dialog around the check; failure carries a message, success none.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.recordscount;

public interface PlateModifyConfirmCountView {

    void showPd();

    void hidePd();

    void onCheckSuccess();

    void onCheckFailed(String msg);
}
