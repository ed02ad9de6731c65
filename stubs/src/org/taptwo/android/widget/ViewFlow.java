/* Stand-in for the ViewFlow widget (not served by any registry): pages the views of its adapter sideways,
   one visible at a time, by swipe or setSelection, telling its listener and indicator of each switch. */
package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Pages adapter views sideways. load keeps the current page and up to sideBuffer pages on each
 * side as children, and onLayout places each one at its offset from the current page times the
 * width, so only the current page lies on screen. A horizontal move past the touch slop claims the
 * gesture and scrolls by the finger distance, except past either end. On release, setSelection
 * reloads around the new page and tells the listener. Each load also updates the indicator.
 */
public class ViewFlow extends AdapterView<Adapter> {

    public interface ViewSwitchListener {

        void onSwitched(View view, int position);
    }

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            load(current);
        }

        @Override
        public void onInvalidated() {
            load(current);
        }
    };
    private final int touchSlop;
    private Adapter adapter;
    private ViewSwitchListener switchListener;
    private CircleFlowIndicator indicator;
    /** Pages kept loaded on each side of the current one. */
    private int sideBuffer = 2;
    private int current;
    /** Adapter position of the first child. */
    private int firstLoaded;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setmSideBuffer(int buffer) {
        this.sideBuffer = Math.max(1, buffer);
        load(current);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        this.switchListener = listener;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewFlow(this);
        indicator.onSwitched(current);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Shows the adapter's first page; the switch listener is not told.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        load(0);
    }

    @Override
    public View getSelectedView() {
        int index = current - firstLoaded;
        return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
    }

    @Override
    public int getSelectedItemPosition() {
        return current;
    }

    /**
     * Reloads the pages from the adapter, shows the one at position and tells the switch listener.
     */
    @Override
    public void setSelection(int position) {
        load(position);
        View view = getSelectedView();
        if (view != null && switchListener != null) {
            switchListener.onSwitched(view, current);
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Makes position current and loads the pages around it afresh. */
    private void load(int position) {
        scrollTo(0, 0);
        removeAllViewsInLayout();
        int count = count();
        current = Math.max(0, Math.min(position, count - 1));
        firstLoaded = Math.max(0, current - sideBuffer);
        int last = Math.min(count - 1, current + sideBuffer);
        for (int i = firstLoaded; i <= last; i++) {
            View child = adapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
        if (indicator != null) {
            indicator.onSwitched(current);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = (firstLoaded + i - current) * width;
            child.layout(x, 0, x + width, child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(ev);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(ev);
                if (dragging) {
                    float dx = ev.getX() - downX;
                    if ((current == 0 && dx > 0) || (current == count() - 1 && dx < 0)) {
                        dx = 0;
                    }
                    scrollTo((int) -dx, 0);
                }
                break;
            // In this stub, a drag released past a quarter of the width jumps to the next page at
            // once. The library's ViewFlow animates the snap with a Scroller and also switches on
            // fling velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float dx = ev.getX() - downX;
                    dragging = false;
                    if (dx < -getWidth() / 4f && current < count() - 1) {
                        setSelection(current + 1);
                    } else if (dx > getWidth() / 4f && current > 0) {
                        setSelection(current - 1);
                    } else {
                        scrollTo(0, 0);
                    }
                }
                break;
        }
        return true;
    }

    private void startDragIfSideways(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
