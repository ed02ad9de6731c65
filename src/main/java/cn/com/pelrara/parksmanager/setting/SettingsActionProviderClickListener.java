/*
 * On each click, starts the activity described by SettingsHost's static intent, using the owner's
 * activity as context.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;

class SettingsActionProviderClickListener implements View.OnClickListener {

    final SettingsHost owner;

    SettingsActionProviderClickListener(SettingsHost settingshost) {
        owner = settingshost;
    }

    @Override
    public void onClick(View view) {
        // The intent is static, so every listener launches the same target.
        owner.activity.startActivity(SettingsHost.intent);
    }
}
