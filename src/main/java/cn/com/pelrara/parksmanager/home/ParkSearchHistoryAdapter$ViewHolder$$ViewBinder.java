/*
 * Assigns the single text view of a history row to ViewHolder.tvSearchHistory, failing when the
 * row layout lacks that id, and sets it back to null on unbind.
 */
package cn.com.pelrara.parksmanager.home;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkSearchHistoryAdapter$ViewHolder$$ViewBinder<T extends ParkSearchHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvSearchHistory = finder.castView(finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'"), R.id.tv_search_history, "field 'tvSearchHistory'");
    }

    @Override
    public void unbind(T target) {
        target.tvSearchHistory = null;
    }
}
