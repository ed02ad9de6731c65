/*
 * Lets a ScrollView keep vertical drags but release horizontal ones. The down position is
 * remembered, and a move is not intercepted when its horizontal offset is larger than both the
 * touch slop and its vertical offset, so a child can take it.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 只拦截竖向滑动的 ScrollView，横向滑动留给其中的图片翻页
 */
public class MyScrollView extends ScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public MyScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with a slop of 8 px: a move of dx 20, dy 5 returns false, while dx 6
                // falls through to the normal vertical check.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
