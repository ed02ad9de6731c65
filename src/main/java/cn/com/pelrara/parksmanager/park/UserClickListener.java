package cn.com.pelrara.parksmanager.park;

import android.view.View;

/**
 * Click on a view of a list item; type is a code the adapter defines.
 */
public interface UserClickListener
{
    void onUserClick(View view, int type);
}
