/*
 * A date picker dialog whose title follows the picked date as year, year and month, or full date,
 * as chosen through setShowType.
 */
package cn.com.pelrara.common.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class CustomerDatePickerDialog extends DatePickerDialog {
    
    /**
     * 1:选择年 2：选择年月 3:选择年月日(默认)
     */
    private int showType = 3;

    public CustomerDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }
    
    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        // super runs first, so the title set below is the one that stays.
        super.onDateChanged(view, year, month, day);
        
        switch (showType) {
            case 1:
                setTitle(year + "年");
                break;
            case 2:
                // DatePicker months are zero-based, hence month + 1: January arrives as 0 and
                // shows as 1月.
                setTitle(year + "年" + (month + 1) + "月");
                break;
            case 3:
                setTitle(year + "年"+ (month+1) + "月"+ day +"日");
                break;
            // Any value other than 1 or 2 shows the full date, the same as 3.
            default:
                setTitle(year + "年"+ (month+1) + "月"+ day +"日");
                break;
        }
    }
}
