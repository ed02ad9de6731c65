/*
 * A horizontal list row with a stretching text label and a radio button, used as a Checkable.
 * setChecked, isChecked and toggle all go to the radio button, so a ListView in a choice mode can
 * mark the row. The children are built in code, with 12 dp padding and 15 sp text.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 单选列表的一行：文字 + 单选按钮，选中状态由 ListView 的选择模式设置
 */
public class ChoiceView extends LinearLayout implements Checkable {

    private TextView textView;
    private RadioButton radioButton;

    public ChoiceView(Context context) {
        super(context);
        init(context);
    }

    public ChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp is converted to pixels with this view's display metrics.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the label take all the space left of the radio button.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        radioButton = new RadioButton(context);
        // 点击交给列表项处理
        radioButton.setClickable(false);
        // A focusable child would take focus away from the row, which stops the ListView's item
        // click and check handling.
        radioButton.setFocusable(false);
        addView(radioButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    public void toggle() {
        radioButton.toggle();
    }
}
