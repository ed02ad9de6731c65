/*
 * Draws a ring gauge: a faint full circle, a thick arc that grows to a share of an open ring, a
 * large score number with a small "分" unit beside it, and an optional caption at the bottom of the
 * ring. Values come from XML attributes read in the two-argument constructor or from the setters,
 * and a setter change shows on the next draw. Each onDraw posts mAnimation 20 ms later through
 * mHandler. While curTime is under duration the runnable steps it and invalidates, so the cycle of
 * draws and posts moves the animation forward until curTime reaches duration.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;

/**
 * 自定义环形圆形Bar百分比
 */
public class CustomCircleBar extends View {

    //进度的色值
    private int mProgessColor;
    //自定义文字
    private String mCustomText;
    //字体色值
    private int mTextColor;
    //进度条的色值
    private int mPrecentColor;
    //进度值
    private int percent;
    //字符大小
    private int mTextSize;
    //当前进度
    private int curPercent = 0;

    /**
     * Paints are reused across draws. paintBar is reset before each use, while paintText keeps
     * settings such as the typeface from one draw to the next.
     */
    private Paint paintBar = new Paint();
    private Paint paintText = new Paint();
    private Paint paintScoreText = new Paint();

    /**
     * Eases the arc sweep, fed curTime / duration, which runs from 0 to 1.
     */
    DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator();

    // 动画效果的持续时间
    private int duration = 10;
    // 以动画方式所显示的时间
    private int curTime = 0;

    private Context context;

    private Handler mHandler = new Handler();
    /**
     * One animation step: with duration 10 and percent 80, curTime 5 gives curPercent (int)(0.5 *
     * 80) = 40. The number grows linearly while the arc uses the interpolator.
     */
    private Runnable mAnimation = new Runnable() {
        @Override
        public void run() {

            if (curTime < duration) {
                curTime++;
                curPercent = (int) (curTime * 1.0 / duration * percent);
                invalidate();//重绘
            }
        }
    };

    // 属性集合
    private TypedArray typedArray;

    public CustomCircleBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomCircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // init runs before the attributes are read so that attribute 2 falls back to init's arc
        // color.
        init();
        //处理自定义属性
        typedArray = context.obtainStyledAttributes (attrs, R.styleable.customCircleBar);

        // Attributes are read by position 0 to 3 in the customCircleBar styleable: caption, text
        // color (gray by default), arc color, and text size (20 by default).
        mCustomText = typedArray.getString (0);
        mTextColor = typedArray.getColor (1, Color.GRAY);
        mPrecentColor = typedArray.getColor (2, mPrecentColor);
        mTextSize = typedArray.getInt (3, 20);

        //记得及时回收
        typedArray.recycle ();
    }

    public CustomCircleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void setPercent(int percent) {
        this.percent = percent;
        // Resetting curTime replays the growth from zero. When the view is not shown only the new
        // target is stored.
        if (isShown()) {
            curTime = 0;
            this.invalidate();
        }
    }

    public void setProgessColor(int color) {
        this.mProgessColor = color;
        if (isShown()) {
            this.invalidate();
        }
    }

    public void setCustomText(String customText){
        this.mCustomText = customText;
    }

    private void init() {
        percent = 0;
        mProgessColor = Color.rgb(95, 112, 72);
        mPrecentColor = Color.rgb(86, 71, 113);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw prograss bar
        float mWidth = this.getWidth();
        float mHeight = this.getHeight();

        paintBar.reset();
        paintBar.setStrokeWidth(4);
        paintBar.setStyle(Paint.Style.STROKE);
        paintBar.setAntiAlias(true);
        paintBar.setColor(mProgessColor);
        paintBar.setAlpha(80);

        paintText.setTextSize(mTextSize);
        paintText.setColor(mTextColor);
        paintText.setStyle(Paint.Style.STROKE);
        paintText.setAntiAlias(true);
        paintText.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;

        // The radius leaves a 10 px margin inside the smaller side; for example a 300 by 240 view
        // gets 240 / 2 - 10 = 110.
        float radius = (Math.min(mWidth, mHeight) / 2.0f - 10);
        // The save/restore pair limits the clips to the ring, so the caption and score drawn later
        // are not clipped. The clip cuts the ring off above the caption row.
        canvas.save();
        canvas.clipRect(0, 0, mWidth, mHeight / 2.0f + radius - 1.1f * textHeight);
        canvas.drawCircle(mWidth / 2.0f, mHeight / 2.0f, radius, paintBar);
        paintBar.reset();
        paintBar.setStrokeWidth(14);
        paintBar.setStyle(Paint.Style.STROKE);
        paintBar.setAntiAlias(true);
        paintBar.setColor(mPrecentColor);
        paintBar.setAlpha(80);

        canvas.clipRect(0, 0, mWidth, mHeight / 2.0f + radius - 3 * textHeight / 4.0f);
        // theta_offset is half the angle of the gap at the bottom that is left for the caption.
        // For radius 100 and textHeight 40, acos(80 / 100) is about 36.87 degrees, so theta_full
        // is about 286.26 degrees.
        float theta_offset = (float) Math.toDegrees(Math.acos((radius - textHeight / 2.0f) / radius));
        float theta_full = 360.0f - 2 * theta_offset;
        // The sweep is the eased share of percent of theta_full. At the end, where interpolation
        // is 1, percent 50 gives about 143.13 degrees in that example.
        float thetaProcess = 1.0f * mDecelerateInterpolator.getInterpolation(curTime * 1.0f / duration) * percent * theta_full / 100;
        paintBar.setAlpha(255);
        paintBar.setColor(mPrecentColor);

        // Angles run clockwise from three o'clock, so the start angle offset + 90 lies just past
        // the bottom gap on the left, and the arc grows clockwise from there.
        canvas.drawArc(new RectF(mWidth / 2.0f - radius, mHeight / 2.0f - radius, mWidth / 2.0f + radius, mHeight / 2.0f + radius), theta_offset + 90, thetaProcess, false, paintBar);
        canvas.restore();

        // draw text
        paintText.setTextSize(mTextSize);
        paintText.setColor(mTextColor);
        fontMetrics = paintText.getFontMetrics();
        // The baseline shift that centers text vertically on the given y: half the font height
        // minus the descent.
        float textBaseLineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        if (mCustomText != null) {
            // The caption is centered half a text height above the bottom of the ring.
            canvas.drawText(mCustomText, mWidth / 2.0f, mHeight / 2.0f + radius - textHeight / 2.0f + textBaseLineOffset, paintText);
        }

        paintText.setTextSize(120);
        paintText.setColor(mPrecentColor);
        // The typeface is never reset, so the unit drawn next and every later caption use it as
        // well.
        paintText.setTypeface(PelraraApplication.getCustomFont(getContext()));
        canvas.drawText(curPercent + "", mWidth / 2.0f, mHeight / 2.0f, paintText);
        paintText.setTextSize(mTextSize);
        paintText.setColor(mTextColor);
        // The unit sits a fixed 85 px right of center, on the score's baseline.
        canvas.drawText("分", mWidth / 2.0f + 85, mHeight / 2.0f, paintText);

        // Posting from every draw keeps the animation cycle going. Once curTime reaches duration
        // the runnable does nothing and the cycle stops.
        mHandler.postDelayed(mAnimation, 20);
    }
}
