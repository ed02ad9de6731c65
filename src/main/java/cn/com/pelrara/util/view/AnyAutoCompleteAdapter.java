/*
 * An adapter for an AutoCompleteTextView that suggests entries from a fixed string list and also
 * serves as its validator. ArrayFilter picks the entries that contain the typed text and swaps
 * them into mListdataFilter, which is the only list behind getCount, getItem and getView. fixText
 * and isValid check against the full list instead, so a value is accepted only if it matches an
 * entry exactly.
 */
package cn.com.pelrara.util.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 *  用法如下：
 *       AnyAutoCompleteAdapter adapter = new AnyAutoCompleteAdapter(SeniorInputActivity.this, list);
 *       mActvAuto.setAdapter(adapter);
 *       mActvAuto.setThreshold(1);
 *       mActvAuto.setValidator(adapter);
 *
 */
public class AnyAutoCompleteAdapter extends  BaseAdapter implements Filterable, AutoCompleteTextView.Validator {
    private Context mContext;
    private List<String> mListdata;
    /**
     * The shown subset. It is empty until the first filter pass, so the dropdown has no rows
     * before then, and publishResults replaces it rather than editing it.
     */
    private List<String> mListdataFilter = new ArrayList<String>();
    private ArrayFilter mFilter;


    /**
     *  构造方法，将上下文和list传过来
     *
     * @param context
     * @param listdata
     */
    public AnyAutoCompleteAdapter(Context context, List<String> listdata) {
        this.mContext = context;
        this.mListdata = listdata;
    }

    @Override
    public int getCount() {
        return mListdataFilter.size();
    }

    @Override
    public Object getItem(int position) {
        return mListdataFilter.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     *   getView方法，复写父类
     *      0.修改默认的布局文件，如修改背景、字体颜色
     *      1.将mListdataFilter中的值放入到TextView中。
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Padding is set only when a row is inflated, because recycled rows already carry it.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, null);
            ((TextView)convertView).setPadding(6, 10, 6, 10);
            ((TextView) convertView).setText(mListdataFilter.get(position));
        } else {
            ((TextView) convertView).setText(mListdataFilter.get(position));
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    @Override
    public CharSequence fixText(CharSequence invalidText) {
        // if some text is sent, try to correct it
        while ((invalidText != null) && (invalidText.length() > 0) && !mListdata.contains(invalidText.toString())) {
            // try to find a suggestion that starts with the current text
            for ( String s : mListdata ) {
                // The first matching entry in list order wins.
                if ((s.length() > invalidText.length()) && s.startsWith(invalidText.toString())) {
                    invalidText = s;
                    return invalidText;
                }
            }

            // removing the last character to correct sent text
            invalidText = invalidText.subSequence(0, invalidText.length() - 1);
        }

        return invalidText;
    }

    @Override
    public boolean isValid(CharSequence text) {
        // An exact, case-sensitive match against the full list.
        return mListdata.contains(text.toString());
    }

    /**
     *
     *   过滤主要功能方法
     *       0.重写constraint，判断此字符串是否包含在list里面。
     *       1.筛选出符合条件的字符串，放到mListdataFilter中
     *   FilterResults是Filter筛选结果。
     *
     */
    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<String> filtered = new ArrayList<String>();
            // Filter runs performFiltering on a worker thread and publishResults on the UI thread,
            // so this reads the shared mListdata from the worker thread.
            List<String> values = mListdata;
            if (constraint == null || constraint.length() == 0) {
                filtered.addAll(values);
            } else {
                for (String mString : values ) {
                    // A case-sensitive substring match, not a prefix match: typing "pp" suggests
                    // "apple".
                    if (mString.contains(constraint)) {
                        filtered.add(mString);
                    }
                }
            }

            // results.values is a new list; publishResults hands it to the adapter on the UI thread.
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        // notifyDataSetChanged是否刷新。
        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence prefix, FilterResults results) {
            mListdataFilter = (List<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                // An empty result invalidates the adapter rather than refreshing it.
                notifyDataSetInvalidated();
            }
        }

    }
}
