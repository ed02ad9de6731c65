/*
 * Defines the callback that ObservableScrollView calls with the new and old scroll offsets.
 */
package cn.com.pelrara.common.view;

/**
 * ObservableScrollView 的滚动回调
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
