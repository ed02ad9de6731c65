/*
 * Adds a pull-down header and a load-more footer, both built in code, to a ListView. At the top of
 * the list, drags resize the header by the drag divided by 1.8. Release then starts a refresh,
 * collapses the header, or holds it at full height during a refresh. At the bottom, more is loaded
 * after upward travel past 50 dp on release, or after a footer tap. Flags stop each callback from
 * repeating until stopRefresh or stopLoadMore, and loading is refused during a refresh.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.common.util.DateUtils;

import java.util.Date;

/**
 * 下拉刷新、上拉（或点击底部）加载更多的 ListView。头部和底部都是代码创建的 TextView。
 */
public class XListView extends ListView {

    /** 下拉距离按此比例折算为头部高度 */
    private static final float OFFSET_RADIO = 1.8f;
    /** 在底部上拉超过此距离（dp）触发加载更多 */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    private IXListViewListener mListViewListener;

    // header
    private LinearLayout mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * The header must exceed this height on release to start a refresh, and is held at it while
     * refreshing; it is 60 dp.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    // footer
    private LinearLayout mFooterView;
    private TextView mFooterHint;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;

    /**
     * Raw Y of the last event, or -1 when no gesture is tracked; it is reset on every action other
     * than down and move.
     */
    private float mLastY = -1;
    private float mPullUpDistance;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 60 dp at density 1.5 gives 90 + 0.5, which truncates to 90.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initWithContext(Context context) {
        mHeaderHeight = dp(60);

        // 头部：外层包裹内容，内容的高度即露出的高度
        LinearLayout headerView = new LinearLayout(context);
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setTextColor(Color.GRAY);
        mHeaderHint.setText("下拉刷新");
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextColor(Color.GRAY);
        mHeaderTime.setTextSize(12);
        mHeaderContent.addView(mHeaderHint);
        mHeaderContent.addView(mHeaderTime);
        // The content starts at height 0 inside a wrap-content wrapper, so the header stays hidden
        // until setHeaderVisibleHeight grows it.
        headerView.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // Added as non-selectable with no data, so the header is list position 0, and
        // getFirstVisiblePosition() == 0 means it is at least partly on screen.
        addHeaderView(headerView, null, false);

        // 底部
        mFooterView = new LinearLayout(context);
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        mFooterHint = new TextView(context);
        mFooterHint.setGravity(Gravity.CENTER);
        mFooterHint.setTextColor(Color.GRAY);
        mFooterHint.setText("查看更多");
        mFooterHint.setPadding(0, dp(12), 0, dp(12));
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        mFooterView.addView(mFooterHint, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mFooterHint.setVisibility(View.GONE);
        addFooterView(mFooterView, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            // Disabling also clears the loading state, so a later enable lets the footer start a
            // load again.
            mPullLoading = false;
        }
        mFooterHint.setText("查看更多");
        mFooterHint.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 结束刷新，收起头部
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderHint.setText("下拉刷新");
        }
        setHeaderVisibleHeight(0);
    }

    /**
     * 结束加载更多
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHint.setText("查看更多");
        }
    }

    /**
     * 头部显示的上次刷新时间
     */
    public void setRefreshTime(String time) {
        mHeaderTime.setText("最近更新：" + time);
    }

    public void setRefreshTime(Date time) {
        setRefreshTime(DateUtils.dateToFormatStr(time, "MM-dd HH:mm"));
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    /**
     * 显示刷新中的头部并回调 onRefresh
     */
    public void startRefresh() {
        // Returns early while disabled or already refreshing, so onRefresh fires once per refresh
        // until stopRefresh.
        if (!mEnablePullRefresh || mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        mHeaderHint.setText("正在刷新...");
        setHeaderVisibleHeight(mHeaderHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Returns early while disabled, already loading or refreshing; a footer tap goes through
        // the same checks as a pull.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        mFooterHint.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        // Clamped at 0, so an upward drag can shrink the header but never give it a negative
        // height.
        lp.height = Math.max(0, height);
        mHeaderContent.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // Adds the truncated delta to the current height: 40 px plus a delta of 18.6 gives 58, and
        // the hint changes once the height passes mHeaderHeight.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (!mPullRefreshing) {
            mHeaderHint.setText(getHeaderVisibleHeight() > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
        }
        setSelection(0);
    }

    private boolean isAtBottom() {
        // getAdapter() returns the wrapping adapter, whose count includes the header and footer
        // rows, so this is true only once the footer row is visible; with no adapter it is false.
        return getAdapter() != null && getLastVisiblePosition() >= getAdapter().getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An event with no tracked position starts from its own Y, so a move that arrives without
        // a down gets a delta of 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // At the top, a downward drag opens the header, and once it is open upward drags
                // shrink it too. Returning true keeps the list from scrolling meanwhile.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // Example: a 36 px downward move grows the header by 20 px.
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    return true;
                } else if (mEnablePullLoad && isAtBottom() && deltaY < 0) {
                    // deltaY is negative for upward moves, so subtracting adds to the travel: two
                    // moves of -30 give 60 px.
                    mPullUpDistance -= deltaY;
                    if (!mPullLoading) {
                        mFooterHint.setText(mPullUpDistance > dp(PULL_LOAD_MORE_DELTA) ? "松开载入更多" : "查看更多");
                    }
                }
                break;
            default:
                // Up, cancel and every other action end the gesture and decide what the header or
                // footer does.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && getHeaderVisibleHeight() > 0) {
                    // Released past 60 dp while idle, the header starts a refresh. Released
                    // shorter while idle, it collapses. During a refresh it snaps back to exactly
                    // 60 dp.
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderHeight) {
                        startRefresh();
                    } else if (!mPullRefreshing) {
                        setHeaderVisibleHeight(0);
                    } else {
                        setHeaderVisibleHeight(mHeaderHeight);
                    }
                } else if (mEnablePullLoad && isAtBottom() && mPullUpDistance > dp(PULL_LOAD_MORE_DELTA)) {
                    startLoadMore();
                }
                mPullUpDistance = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 刷新、加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
