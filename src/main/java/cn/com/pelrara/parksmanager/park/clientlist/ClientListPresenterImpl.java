/*
 * Connects a ClientListView to ClientListModelImpl. getDeviceList records parseTag and starts the
 * request with this presenter as the listener. onSuccess reads the list back from the reply under
 * that stored tag and hands it to the view. Because parseTag is a single field, a reply is always
 * read with the tag from the most recent getDeviceList call.
 */
package cn.com.pelrara.parksmanager.park.clientlist;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.List;
import java.util.Map;

public class ClientListPresenterImpl implements ClientListPresenter,BaseListListener{

    private  String parseTag;

    public String getParseTag() {
        return parseTag;
    }

    public void setParseTag(String parseTag) {
        this.parseTag = parseTag;
    }

    private ClientListView mView;
    private ClientListModel mModel;


    public ClientListPresenterImpl(ClientListView view){
        mView= view;
        mModel=new ClientListModelImpl();
    }

    @Override
    public void getDeviceList(String url, Map<String, String> params,String parseTag,Class c) {
        setParseTag(parseTag);
        // Once onDestory has cleared the view, no further request is started.
        if(mView != null) {

            mModel.getClientList(url, params, c,parseTag,this);
        }
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onSuccess(ResultInfo info) {
        // A reply arriving after onDestory is dropped here, because the view reference has been
        // cleared.
        if(mView != null) {
            List list = (List) info.getData().get(parseTag);
            mView.showClientList(list);
            LogUtil.i("TAG","onSuccess");
        }
    }

    @Override
    public void onFail(ResultInfo info) {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onRequestError(String errorMsg) {

    }

    @Override
    public void onReLogin() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onDestory() {

        if (mView != null) {
            mView = null;
        }
    }
}
