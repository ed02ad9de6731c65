/*
 * Connects the row views of a log list item to the fields of LogAdapter.ViewHolder and clears them
 * again: bind looks up each view by its resource id and casts it to the field type, and unbind
 * nulls the same five fields.
 */
package cn.com.pelrara.parksmanager.park.equipment.log;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class LogAdapter$ViewHolder$$ViewBinder<T extends LogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a row layout lacking any of these ids fails at bind time instead
     * of leaving a null field; the quoted field name only labels that failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_name_label, "field 'tvNameLabel'");
        target.tvNameLabel = finder.castView(view, R.id.tv_name_label, "field 'tvNameLabel'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_status_label, "field 'tvStatusLabel'");
        target.tvStatusLabel = finder.castView(view, R.id.tv_status_label, "field 'tvStatusLabel'");
        view = finder.findRequiredView(source, R.id.tv_exception, "field 'tvException'");
        target.tvException = finder.castView(view, R.id.tv_exception, "field 'tvException'");
    }

    @Override public void unbind(T target) {
        target.tvTime = null;
        target.tvNameLabel = null;
        target.tvName = null;
        target.tvStatusLabel = null;
        target.tvException = null;
    }
}
