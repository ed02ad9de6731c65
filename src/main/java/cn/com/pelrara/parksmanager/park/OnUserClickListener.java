package cn.com.pelrara.parksmanager.park;

import android.view.View;

/**
 * Click on a view of a list item or chip; type is a code the caller defines.
 */
public interface OnUserClickListener
{
    void onUserClick(View view, int type);
}
