package cn.com.pelrara.parksmanager.setting;

import android.view.View;

/**
 * Click listener that launches the shared static intent from the owner's activity.
 */
class SettingsActionProvider$1 implements View.OnClickListener {

    final SettingsHost owner;

    SettingsActionProvider$1(SettingsHost settingshost) {
        owner = settingshost;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(SettingsHost.intent);
    }
}
