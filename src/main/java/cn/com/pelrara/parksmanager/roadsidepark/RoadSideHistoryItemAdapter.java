/*
 * Adapts one of two history lists to fixed-height rows, each with a date label and a value.
 * dataType selects the element type held in the untyped data field: 0 means FinancialHistory rows
 * showing the paid amount, and 1 means RoadSideParkFlow rows showing the getIn value; any other
 * value yields no rows. timeType selects day labels when 0 and year-month labels for any other
 * value. setTimeType redraws the list after changing it.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FinancialHistory;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlow;
import cn.com.pelrara.common.util.Format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RoadSideHistoryItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be an ArrayList of the type matching dataType, or the casts in getCount, getItem and
     * getView fail.
     */
    private Object data;
    private int dataType;
    private int timeType = 0;// 0 按照天 1按照月
    private SimpleDateFormat dayFormat = new SimpleDateFormat(
            Format.DATA_FORMAT_YMD_EN.toString());
    private SimpleDateFormat monthFormat = new SimpleDateFormat(
            Format.DATA_FORMAT_YM_EN.toString());

    public RoadSideHistoryItemAdapter(Context context, Object data, int dataType) {
        super();
        this.context = context;
        this.data = data;
        this.dataType = dataType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (data != null) {
            if (dataType == 0) {
                return ((ArrayList<FinancialHistory>) data).size();
            } else if (dataType == 1) {
                return ((ArrayList<RoadSideParkFlow>) data).size();
            }
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (data != null) {
            if (dataType == 0) {
                return ((ArrayList<FinancialHistory>) data).get(position);
            } else if (dataType == 1) {
                return ((ArrayList<RoadSideParkFlow>) data).get(position);
            }
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only null counts as no data; an empty list passes this check and simply has a count of zero.
     */
    private boolean hasNoData() {
        return data == null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (hasNoData()) {
            convertView = null;
        } else {
            Object object = null;
            // Rows are inflated without a parent, so the 50dp height is applied here as
            // AbsListView params; recycled rows keep them.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.history_item, null);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        ScreenUtil.dip2px(50));
                convertView.setLayoutParams(layoutParams);
            }

            TextView dateView = (TextView) convertView
                    .findViewById(R.id.history_item_date);
            TextView contentView = (TextView) convertView
                    .findViewById(R.id.history_item_content);

            if (dataType == 0) {
                object = ((ArrayList<FinancialHistory>) data).get(position);
                // Date.getMonth is zero-based, hence the +1: a financial date in March gives 2 and
                // the label 3月, followed by the day of the month.
                if (timeType == 0) {
                    dateView.setText(new StringBuilder()
                            .append((((FinancialHistory) object)
                                    .getFinancialDate().getMonth() + 1))
                            .append("月")
                            .append(((FinancialHistory) object)
                                    .getFinancialDate().getDate()).append("日")
                            .toString());
                } else {
                    // Month mode moves the date forward one month before labelling it. Using
                    // Calendar handles the year rollover, so a December date is shown as January
                    // of the following year.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime((((FinancialHistory) object)
                            .getFinancialDate()));
                    calendar.add(Calendar.MONTH, 1);
                    Date date = calendar.getTime();
                    dateView.setText(new StringBuilder()
                            .append((date.getYear() + 1900)).append("年")
                            .append((date.getMonth() + 1)).append("月")
                            .toString());
                }

                // A null pay is shown as 0, and %.0f rounds away the decimals, so 12.4 becomes
                // "12".
                contentView.setText(String.format("%.0f", ((FinancialHistory) object).getPay() == null ? 0d
                        : ((FinancialHistory) object).getPay()));
            } else if (dataType == 1) {
                object = ((ArrayList<RoadSideParkFlow>) data).get(position);
                // recordDate is a string parsed with dayFormat or monthFormat. On a ParseException
                // the trace is printed and the date label keeps whatever text the row already had,
                // while the value is still set.
                try {
                    if (timeType == 0) {
                        Date date = dayFormat
                                .parse(((RoadSideParkFlow) object)
                                        .getRecordDate());
                        dateView.setText(new StringBuilder()
                                .append((date.getMonth() + 1)).append("月")
                                .append(date.getDate()).append("日").toString());
                    } else {
                        Date date = monthFormat
                                .parse(((RoadSideParkFlow) object)
                                        .getRecordDate());
                        dateView.setText(new StringBuilder()
                                .append((date.getYear() + 1900)).append("年")
                                .append((date.getMonth() + 1)).append("月")
                                .toString());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                contentView.setText(new StringBuilder()
                        .append(((RoadSideParkFlow) object).getIn()).toString());
            }

            // The row's tag is its bound item, or null when dataType is neither 0 nor 1.
            convertView.setTag(object);
        }

        return convertView;
    }
}
