/*
 * Static helpers that switch a screen between its content view, blank view and exception view
 * after a list request, and that pick backgrounds, texts and tags for car business types. getList
 * and onErrorResponse take a request's result or failure: they hide the progress dialog, merge
 * returned rows into the adapter's list, turn the XListView's pull-refresh and load-more on or
 * off, and pass a numeric showtag to showDifferentViewWithXListView. That method maps the showtag
 * to a private flag, and goneAndVisible sets the visibilities. getCarBusniessValue builds text and
 * background maps from the cached carBusinessType list, and showCarBg(String, ...) reads that map.
 * The only shared state is the static mACache, which is reassigned on every getCarBusniessValue
 * call.
 */
package cn.com.pelrara.common.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视图显示工具类
 */
public class ViewUtils {

    private static final String TAG = "ViewUtils";

    /*常用状态*/
    private static final int START = -1;//初始 1
    /**
     * Private flags read by goneAndVisible and reused by showExceptionTag for its manual/remote
     * combinations; public showtag values (0 to 5) are mapped onto these in
     * showDifferentViewWithXListView.
     */
    private static final int NORMAL = 1;//正常 2
    private static final int DATA_EXCEPTION = 2;//数据异常 3
    private static final int NETWORK_EXCEPTION = 3;//网路请求异常 4
    /**
     * Reassigned on each getCarBusniessValue call rather than initialised once, so no other method
     * relies on it being set.
     */
    private static ACache mACache;


    /**
     * Per the log text, QueryType 1 is a fresh load that replaces the list and 2 is a load-more
     * that appends; refreshTime 0 marks the first load, where an empty result shows a placeholder
     * instead of a toast.
     */
    public static <T, K extends Activity, M extends BaseAdapter> void getList(K mcontext, List<T> list,
                                                                              ProgressDialog progressdialog, String listKey,
                                                                              int QueryType, final XListView mlvShow,
                                                                              LinearLayout blankView,
                                                                              LinearLayout exceptionView, int refreshTime,
                                                                              M mAdapter, ResultInfo info) {
        // Returns before stopRefresh/stopLoadMore, so if any required view is null the list's
        // refresh spinners are left running.
        if (mcontext == null || progressdialog == null || mlvShow == null || blankView == null || exceptionView == null) {
            LogUtil.e("xlist views", "=================================null=================================");
            return;
        }
        // Hidden first on every path that gets past the null check, whether or not the request
        // succeeded.
        progressdialog.hide();
        if (info.isSuccess()) {
            if (info.getData() != null && info.getData().containsKey(listKey)) {
                LogUtil.i(TAG, "queryType(1-TYPE_LOAD,2-TYPE_MORE):" + QueryType);
                LogUtil.i(TAG, "refreshTime:" + refreshTime);
                // Unchecked cast: the value stored under listKey must be a List of the adapter's
                // row type, or adding it to list fails later.
                List<T> mApplyAcceptBook = (List<T>) info.getData().get(listKey);
                if (mApplyAcceptBook != null && mApplyAcceptBook.size() > 0) {
                    // A fresh load clears the old rows before adding, so a pull-to-refresh
                    // replaces the list instead of appending duplicates; load-more keeps existing
                    // rows.
                    if (QueryType == 1) {
                        list.clear();
                        mlvShow.setRefreshTime(DateUtils.getCurDate());
                    }
                    list.addAll(mApplyAcceptBook);
                    ViewUtils.showDifferentViewWithXListView(mcontext, 1, mlvShow, blankView, exceptionView);
                    // 15 is the assumed page size: a page of 15 rows keeps load-more enabled,
                    // while a page of 10 means the server has nothing further and disables it.
                    if (mApplyAcceptBook.size() < 15) {//当前返回条数小于每页显示条数说明数据已全部返回
                        mlvShow.setPullLoadEnable(false);
                    } else {
                        mlvShow.setPullLoadEnable(true);
                    }
                    // Must follow list.addAll, since the adapter presumably reads the same list
                    // instance that was just modified.
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty page on load-more keeps the existing rows visible and only stops
                    // further paging; an empty fresh load shows the blank placeholder on the first
                    // load (refreshTime 0), and on a later refresh keeps the old rows with a
                    // toast.
                    if (QueryType == 2) {
                        ViewUtils.showDifferentViewWithXListView(mcontext, 1, mlvShow, blankView, exceptionView);
                        mlvShow.setPullLoadEnable(false);
                        ToastUtil.showToast(mcontext, "没有更多数据...");
                    } else {
                        if (refreshTime == 0) {
                            ViewUtils.showDifferentViewWithXListView(mcontext, 2, mlvShow, blankView, exceptionView);
                        } else {
                            ToastUtil.showToast(mcontext, "刷新失败...");
                        }
                    }
                }
            } else {
                // The success flag is set but listKey is absent (JsonParse.parseJson leaves no data
                // for an empty list): showtag 3 shows the blank view, the same as an empty first load.
                if (QueryType == 2) {
                    // Mirrors the empty-list branch above for load-more, except no view switch
                    // happens, because the current rows stay on screen.
                    mlvShow.setPullLoadEnable(false);
                    ToastUtil.showToast(mcontext, "没有更多数据...");
                } else {
                    if (refreshTime == 0) {
                        ViewUtils.showDifferentViewWithXListView(mcontext, 3, mlvShow, blankView, exceptionView);
                    } else {
                        ToastUtil.showToast(mcontext, "刷新失败...");
                    }
                }
            }
        } else {
            // Request failed: a failed load-more keeps the rows and just stops paging, while a
            // failed fresh load disables pull-refresh and shows the network exception view
            // (showtag 4).
            if (QueryType == 2) {
                mlvShow.setPullLoadEnable(false);
                ToastUtil.showToast(mcontext, "网络异常，请检查网络...");
            } else {
                // Pull-refresh stays disabled until a later showtag 1 reaches goneAndVisible's
                // NORMAL case, which re-enables it.
                mlvShow.setPullRefreshEnable(false);
                ViewUtils.showDifferentViewWithXListView(mcontext, 4, mlvShow, blankView,
                        exceptionView);
            }
        }
        // Run after every branch so the header and footer spinners stop whatever the outcome.
        mlvShow.stopRefresh();
        mlvShow.stopLoadMore();
    }

    /**
     * Failure counterpart of getList for a request that produced no ResultInfo; it follows the
     * same paging rules, but a fresh load uses showtag 5.
     */
    public static <T extends Activity> void onErrorResponse(T mcontext, ProgressDialog progressdialog,
                                                            int QueryType, final XListView mlvShow, LinearLayout blankView,
                                                            LinearLayout exceptionView) {
        if (mcontext == null || progressdialog == null || mlvShow == null || blankView == null || exceptionView == null) {
            LogUtil.e("xlist Views", "=================================null=================================");
            return;
        }
        progressdialog.hide();
        // Same split as getList's failure branch: load-more (2) keeps current rows, and any other
        // QueryType swaps to the exception view.
        if (QueryType == 2) {
            mlvShow.setPullLoadEnable(false);
            ToastUtil.showToast(mcontext, "网络异常，请检查网络...");
        } else {
            mlvShow.setPullRefreshEnable(false);
            ViewUtils.showDifferentViewWithXListView(mcontext, 5, mlvShow, blankView,
                    exceptionView);
        }
        mlvShow.stopRefresh();
        mlvShow.stopLoadMore();
    }

    /**
     * 两个xlist
     *
     * @param mcontext
     * @param showtag
     * @param mxlistView
     * @param exceptionView
     * @param blankView
     * @param progressdialog
     */
    public static void showDifferentViewBoth(Context mcontext, int showtag, XListView mxlistView, LinearLayout exceptionView,
                                             LinearLayout blankView, ProgressDialog progressdialog) {
        // The dialog is hidden before the view null check, so it closes even when the method then
        // returns early.
        if (progressdialog != null && progressdialog.isShowing()) {
            progressdialog.hide();
        }
        // mcontext is used only to name the log tag, so it must be non-null when this branch is
        // taken.
        if (mxlistView == null || blankView == null || exceptionView == null) {
            LogUtil.e(mcontext.getClass().getSimpleName(), "=================================null=================================");
            return;
        }
        // showtag 1 and 2 both show the blank view; 3 shows the exception view; any other value
        // leaves all three views unchanged. This variant never makes the list visible.
        switch (showtag) {
            case 1:
                mxlistView.setVisibility(View.GONE);
                blankView.setVisibility(View.VISIBLE);
                exceptionView.setVisibility(View.GONE);
                break;
            case 2:
                mxlistView.setVisibility(View.GONE);
                blankView.setVisibility(View.VISIBLE);
                exceptionView.setVisibility(View.GONE);
                break;
            case 3:// exception
                mxlistView.setVisibility(View.GONE);
                blankView.setVisibility(View.GONE);
                exceptionView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 先按blankTag显示或隐藏空白视图，再按showtag切换列表、空数据、网络异常的组件
     *
     * @param blankTag      1显示，2隐藏
     * @param blankLayout
     * @param mcontext
     * @param showtag
     * @param showView
     * @param blankView
     * @param exceptionView
     */
    public static void showAndHideBlankView(int blankTag, View blankLayout, Context mcontext, int showtag,
                                            View showView, LinearLayout blankView, LinearLayout exceptionView) {
        // Returns before touching the other views, so a null blankLayout also skips the showtag
        // switch below.
        if (blankLayout == null) {
            LogUtil.e("blank views", "==========================null============================");
            return;
        }
        // blankTag 1 shows blankLayout, 2 hides it, and any other value leaves it as it is before
        // the showtag switch runs.
        switch (blankTag) {
            case 1:
                blankLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                blankLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Reuses the single-list switch, so showtag here has the same 0 to 5 meanings as in
        // showDifferentViewWithXListView.
        showDifferentViewWithXListView(mcontext, showtag, showView, blankView, exceptionView);
    }

    /**
     * 适用于数据列表，显示xlist，null data，网络异常的组件，内置处理xlist的刷新
     *
     * @param mcontext
     * @param showtag
     * @param mxlistView
     * @param exceptionView
     * @param blankView
     */
    public static void showDifferentViewWithXListView(Context mcontext, int showtag, View mxlistView, LinearLayout exceptionView, LinearLayout blankView) {
        // mcontext must be non-null, since every branch, including this null check, reads its
        // class name for the log tag.
        if (mxlistView == null || blankView == null || exceptionView == null) {
            LogUtil.e(mcontext.getClass().getSimpleName(), "=================================null=================================");
            return;
        }
        // Six tags reduce to four states: 0 hides everything (START), 1 shows the list (NORMAL), 2
        // and 3 show the blank view, and 4 and 5 show the exception view; the tags within each
        // pair differ only in the log message. Any other value does nothing.
        switch (showtag) {
            case 0:
                LogUtil.i(mcontext.getClass().getSimpleName(), "start_request:开始请求");
                goneAndVisible(mxlistView, blankView, exceptionView, START);
                break;
            case 1:
                LogUtil.i(mcontext.getClass().getSimpleName(), "data:请求返回有data数据");
                goneAndVisible(mxlistView, blankView, exceptionView, NORMAL);
                break;
            case 2:
                LogUtil.e(mcontext.getClass().getSimpleName(), "null_data:请求到数据为空");
                goneAndVisible(mxlistView, blankView, exceptionView, DATA_EXCEPTION);
                break;
            case 3:
                LogUtil.e(mcontext.getClass().getSimpleName(), "no_data:返回数据错误");
                goneAndVisible(mxlistView, blankView, exceptionView, DATA_EXCEPTION);
                break;
            case 4:
                LogUtil.e(mcontext.getClass().getSimpleName(), "network_exception:网络请求失败");
                goneAndVisible(mxlistView, blankView, exceptionView, NETWORK_EXCEPTION);
                break;
            case 5:// exception
                LogUtil.e(mcontext.getClass().getSimpleName(), "network_exception:网络请求失败");
                goneAndVisible(mxlistView, blankView, exceptionView, NETWORK_EXCEPTION);
                break;
            default:
                break;
        }
    }

    /**
     * Applies one flag to the three views: NORMAL, DATA_EXCEPTION and NETWORK_EXCEPTION each leave
     * exactly one of them visible, and START hides all three.
     */
    private static void goneAndVisible(View showView, LinearLayout blankView, LinearLayout exceptionView, int flags) {
        if (showView == null || blankView == null || exceptionView == null) {
            LogUtil.e("xlists views", "==========================null============================");
            return;
        }
        switch (flags) {
            case START:
                showView.setVisibility(View.GONE);
                blankView.setVisibility(View.GONE);
                exceptionView.setVisibility(View.GONE);
                break;
            case NORMAL:
                // Re-enables pull-refresh that a failed fresh load in getList or onErrorResponse
                // turned off; a plain View passed by showAndHideBlankView skips this.
                if (showView instanceof XListView) {
                    ((XListView) showView).setPullRefreshEnable(true);
                }
                showView.setVisibility(View.VISIBLE);
                blankView.setVisibility(View.GONE);
                exceptionView.setVisibility(View.GONE);
                break;
            case DATA_EXCEPTION:
                showView.setVisibility(View.GONE);
                blankView.setVisibility(View.VISIBLE);
                exceptionView.setVisibility(View.GONE);
                break;
            case NETWORK_EXCEPTION:
                showView.setVisibility(View.GONE);
                blankView.setVisibility(View.GONE);
                exceptionView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Reads two bit flags from connectservlettag: bit value 2 controls oppoisemanualTV and bit
     * value 16 controls moreremoteTV, with each view visible only when its bit is set.
     */
    public static void showExceptionTag(int connectservlettag, TextView oppoisemanualTV, TextView moreremoteTV) {
        if (oppoisemanualTV == null || moreremoteTV == null) {
            LogUtil.e("manual remote views", "==========================null============================");
            return;
        }
        int flags;
        // Example: 18 has both bits and shows both views; 2 shows only oppoisemanualTV; 16 shows
        // only moreremoteTV; 4 has neither and hides both. Other bits are ignored.
        if ((connectservlettag & 2) > 0 && (connectservlettag & 16) > 0) {
            //手动 双
            flags = NORMAL;
        } else if (((connectservlettag & 2) > 0)) {
            //手动 单
            flags = DATA_EXCEPTION;
        } else if (((connectservlettag & 16) > 0)) {
            //远程 单
            flags = NETWORK_EXCEPTION;
        } else {
            // START here just means neither bit is set; the four state constants are borrowed as
            // labels for the combinations and have nothing to do with list states.
            flags = START;
        }
        switch (flags) {
            case START:
                oppoisemanualTV.setVisibility(View.GONE);
                moreremoteTV.setVisibility(View.GONE);
                break;
            case NORMAL:
                oppoisemanualTV.setVisibility(View.VISIBLE);
                moreremoteTV.setVisibility(View.VISIBLE);
                break;
            case DATA_EXCEPTION:
                oppoisemanualTV.setVisibility(View.VISIBLE);
                moreremoteTV.setVisibility(View.GONE);
                break;
            case NETWORK_EXCEPTION:
                oppoisemanualTV.setVisibility(View.GONE);
                moreremoteTV.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 显示不同车类型背景
     *
     * @param carbusniesstype
     * @param showView
     * @param ids
     */
    public static void showCarBg(int carbusniesstype, View showView, int[] ids) {
        if (showView == null) {
            LogUtil.e("flFee views", "==========================null============================");
            return;
        }
        // ids needs at least four entries: types 1 and 4 use ids[0], 2 and 5 use ids[1], 3 uses
        // ids[2], and any other value, for example 0 or 7, falls back to ids[3].
        switch (carbusniesstype) {
            case 1:
            case 4:
                showView.setBackgroundResource(ids[0]);
                break;
            case 2:
            case 5:
                showView.setBackgroundResource(ids[1]);
                break;
            case 3:
                showView.setBackgroundResource(ids[2]);
                break;
            default:
                showView.setBackgroundResource(ids[3]);
                break;
        }
    }

    /**
     * Returns null when the cache holds no carBusinessType list or an empty one; otherwise it
     * returns a map with two entries, the value-to-text map and the value-to-background map, both
     * keyed by the ConditionItem value.
     */
    public static Map<String, Object> getCarBusniessValue() {
        Map<String, Object> busnissValueTagMap = new HashMap<>();
        mACache = ACache.get(PelraraApplication.getInstance());
        // The cached object is cast to ArrayList, so the entry must have been stored as an
        // ArrayList of ConditionItem.
        List<ConditionItem> carbusinesstype = (ArrayList<ConditionItem>) mACache.getAsObject("carBusinessType");
        //默认执行
        if (carbusinesstype != null && carbusinesstype.size() != 0) {
            Map<String, String> carbusnissType = new HashMap<>();
            Map<String, Integer> carbusnissBgType = new HashMap<>();
            // Each cached value gets its own text entry, but only the six known values get their
            // own background entry; every unknown value adds to the single shared OTHER background
            // instead.
            for (ConditionItem conditionItem : carbusinesstype) {
                String value = conditionItem.getValue();
                carbusnissType.put(value, conditionItem.getText());
                // A string switch throws NullPointerException on a null value, so each
                // ConditionItem must carry a non-null value.
                switch (value) {
                    case "TAXI":
                        carbusnissBgType.put(value, R.drawable.bg_car_taxi);
                        break;
                    case "VISITOR":
                        carbusnissBgType.put(value, R.drawable.bg_car_visitor);
                        break;
                    case "OWNER":
                        carbusnissBgType.put(value, R.drawable.bg_car_owner);
                        break;
                    case "TEMP":
                        carbusnissBgType.put(value, R.drawable.bg_car_temp);
                        break;
                    case "LESSEE":
                        carbusnissBgType.put(value, R.drawable.bg_car_lessee);
                        break;
                    case "FREE":
                        carbusnissBgType.put(value, R.drawable.bg_car_free);
                        break;
                    default:
                        carbusnissBgType.put("OTHER", R.drawable.bg_car_default);
                        break;
                }
            }
            // Ensures OTHER always has a background even when every cached value was a known type,
            // because showCarBg(String, ...) falls back to it unconditionally.
            if (!carbusnissBgType.containsKey("OTHER")) {
                carbusnissBgType.put("OTHER", R.drawable.bg_car_default);
            }
            // Done after the loop, so this text replaces the text of any cached item whose value
            // is itself OTHER.
            carbusnissType.put("OTHER", PelraraApplication.getInstance().getString(R.string.cars));
            busnissValueTagMap.put("carbusniessTypeMap", carbusnissType);
            busnissValueTagMap.put("carbusniessTypeBgMap", carbusnissBgType);
            return busnissValueTagMap;
        }
        // A null result is handled by showCarBg(String, ...), which then uses the default
        // background and the R.string.car text.
        return null;
    }

    /**
     * 获得车辆业务类型的标志图
     *
     * @param carbusniesstype
     * @return
     */
    public static int getCarBusinessTag(String carbusniesstype) {
        // The argument must be non-null, because a string switch on null throws
        // NullPointerException; any unlisted value, including an empty string, gets default_tag.
        switch (carbusniesstype) {
            case "TAXI":
                return R.drawable.taxi_tag;
            case "VISITOR":
                return R.drawable.visitor_tag;
            case "OWNER":
                return R.drawable.owner_tag;
            case "TEMP":
                return R.drawable.temppark_tag;
            case "LESSEE":
                return R.drawable.rent_tag;
            case "FREE":
                return R.drawable.free_tag;
            default:
                return R.drawable.default_tag;

        }

    }

    /**
     * Expects busnissValueTagMap from getCarBusniessValue, whose two inner maps always contain
     * OTHER, so the fallbacks below never read a missing key.
     */
    public static void showCarBg(String carbusniesstype, View showView, TextView showtextView, Map<String, Object> busnissValueTagMap) {
        if (showView == null || showtextView == null) {
            LogUtil.e("carbg  views", "==========================null============================");
            return;
        }
        if (busnissValueTagMap == null) {
            showView.setBackgroundResource(R.drawable.bg_car_default);
            showtextView.setText(R.string.car);
        } else {
            // Both casts match the map types that getCarBusniessValue stores under these keys.
            Map<String, Integer> carbusnissBgType = (Map<String, Integer>) busnissValueTagMap.get("carbusniessTypeBgMap");
            Map<String, String> carbusnissType = (Map<String, String>) busnissValueTagMap.get("carbusniessTypeMap");
            String text;
            // A null or empty type (as StringUtil.isNull judges it) goes straight to the OTHER
            // background and text.
            if (StringUtil.isNull(carbusniesstype)) {
                showView.setBackgroundResource(carbusnissBgType.get("OTHER"));
                text = carbusnissType.get("OTHER");
            } else {
                // 未单独配置背景的业务类型使用OTHER背景
                Integer bg = carbusnissBgType.get(carbusniesstype);
                // Example: with TAXI in the cache, TAXI gets bg_car_taxi and its cached text; an
                // uncached value gets the OTHER background and the R.string.cars text.
                showView.setBackgroundResource(bg != null ? bg : carbusnissBgType.get("OTHER"));
                String typeText = carbusnissType.get(carbusniesstype);
                text = typeText != null ? typeText : carbusnissType.get("OTHER");
            }
            showtextView.setText(text);
        }
    }

    /**
     * carTypes must have at least seven entries; the index order is FREE 0, LESSEE 1, OWNER 2,
     * TAXI 3, TEMP 4, VISITOR 5, and 6 for anything else.
     */
    public static void showCarText(String carbusniesstype, TextView tvCarbussinessType, String[] carTypes) {
        if (tvCarbussinessType == null) {
            LogUtil.e("views", "==========================null============================");
            return;
        }
        // A null carbusniesstype throws NullPointerException here, because this is a string
        // switch.
        switch (carbusniesstype) {
            case "TAXI":
                tvCarbussinessType.setText(carTypes[3]);
                break;
            case "VISITOR":
                tvCarbussinessType.setText(carTypes[5]);
                break;
            case "OWNER":
                tvCarbussinessType.setText(carTypes[2]);
                break;
            case "TEMP":
                tvCarbussinessType.setText(carTypes[4]);
                break;
            case "LESSEE":
                tvCarbussinessType.setText(carTypes[1]);
                break;
            case "FREE":
                tvCarbussinessType.setText(carTypes[0]);
                break;
            default:
                tvCarbussinessType.setText(carTypes[6]);
        }

    }

    /**
     * Opens the custom picker at the date already shown in a TextView, or at the current date when
     * there is no text; type is passed on unchanged as the dialog's show type.
     */
    public static void getDataPickerDialog(Context mContext, View view, DatePickerDialog.OnDateSetListener listener, int type) {
        if (view == null) {
            LogUtil.e("showdatepicker dialog views", "==========================null============================");
            return;
        }
        // cal is read only in the fallback branch, when the view has no parseable text.
        Calendar cal = Calendar.getInstance();//获取日历实例
        cal.setTime(DateUtils.getCurDate());
        String date = null;
        // A view that is not a TextView leaves date null, so the picker opens on the current date.
        if (view instanceof TextView) {
            TextView tvItem = (TextView) view;
            date = tvItem.getText().toString();
        }
        CustomerDatePickerDialog cudpd;
        // The text must be in the format that DateUtils.strToDate parses, because its result is
        // used without a null check.
        if (!StringUtil.isNull(date)) {
            Date setDate = DateUtils.strToDate(date);
            // Date.getYear() counts years from 1900, so 1900 is added back; getMonth() is
            // zero-based, like Calendar.MONTH, so it is passed unchanged.
            cudpd = new CustomerDatePickerDialog(mContext, listener, setDate.getYear() + 1900,
                    setDate.getMonth(), setDate.getDate());
        } else {
            cudpd = new CustomerDatePickerDialog(mContext, listener, cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
        }
        cudpd.setTitle("请选择时间:");
        cudpd.setShowType(type);
        cudpd.show();
    }


    /**
     * Selects a date-type view on the listener based on whether dateString matches the start of
     * the current period for showType: 1 is day, 2 is month, 3 is year. Any other showType leaves
     * the view untouched.
     */
    public static void setDateView(JudgeISCurrentDateListener customerDatePickerDialog, String dateString, int showType) {
        // Month mode: view 2 when DateUtils.isTheDay reports a match with the current month's
        // start, otherwise 5.
        if (showType == 2) {
            if (DateUtils.isTheDay(DateUtils.strToDateTime(dateString), DateUtils.getCurrentMonthStartTime(DateUtils.getCurDate()))) {
                customerDatePickerDialog.changeDateTypeView(2);
            } else {
                customerDatePickerDialog.changeDateTypeView(5);
            }
        } else if (showType == 1) {
            // Day mode: view 0 for today's start, otherwise the shared non-current view 5.
            if (DateUtils.isTheDay(DateUtils.strToDateTime(dateString), DateUtils.getCurrentDayStartTime(DateUtils.getCurDate()))) {
                customerDatePickerDialog.changeDateTypeView(0);
            } else {
                customerDatePickerDialog.changeDateTypeView(5);
            }
        } else if (showType == 3) {
            // Year mode: view 4 for the current year's start, otherwise 5.
            if (DateUtils.isTheDay(DateUtils.strToDateTime(dateString), DateUtils.getCurrentYearStartTime(DateUtils.getCurDate()))) {
                customerDatePickerDialog.changeDateTypeView(4);
            } else {
                customerDatePickerDialog.changeDateTypeView(5);
            }
        }
    }

    public static int getCarTypeTag(int cartype) {
        int tag;
        // Numeric car types map to backgrounds: 1 is temporary, 2 owner, 3 visitor, 4 lessee, and
        // any other value, such as 0 or 5, gets bg_car_default.
        switch (cartype) {
            case 2:
                tag = R.drawable.bg_car_owner;
                break;
            case 3:
                tag = R.drawable.bg_car_visitor;
                break;
            case 4:
                tag = R.drawable.bg_car_lessee;
                break;
            case 1:
                tag = R.drawable.bg_temp_car;
                break;
            default:
                tag = R.drawable.bg_car_default;
                break;
        }
        return tag;
    }

}
