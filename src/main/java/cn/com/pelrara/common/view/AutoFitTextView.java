/*
 * Shrinks the font one pixel at a time until the text fits the view's inner width on one line,
 * never going below 8 px. refitText runs when the text changes and when the width changes. It
 * always starts measuring from the size captured at construction, so a shorter text grows back up
 * to that size.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 文字过长时自动缩小字号，使其在一行内放下
 */
public class AutoFitTextView extends TextView {

    /** 最小字号（px） */
    private static final float MIN_TEXT_SIZE = 8;

    /** 布局中给定的字号，缩小从它开始 */
    private float maxTextSize;
    /**
     * A scratch copy of the view's paint, so measuring trial sizes never changes the size of the
     * drawn text.
     */
    private final Paint testPaint = new Paint();

    public AutoFitTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    private void refitText(String text, int textWidth) {
        // Before layout, getWidth() is 0, so text set early is fitted later by onSizeChanged.
        if (textWidth <= 0 || text == null) {
            return;
        }
        int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // Stops at the first size whose measured width fits, e.g. starting at 20 px it tries 19,
        // 18 and so on; at 8 px the text may still overflow.
        while (size > MIN_TEXT_SIZE && testPaint.measureText(text) > availableWidth) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        // setTextSize is called only when the size changes, since each call triggers a new layout.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height-only changes are skipped because the fit depends only on width.
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
