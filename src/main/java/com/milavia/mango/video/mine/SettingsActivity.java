/*
 * Shows the app's switches and the lock-screen choice, each read from AppSettings when the page
 * opens and written back on change. Switch listeners save at once. The lock-screen dialog saves
 * the chosen status, then refreshes its label through showLockType.
 */
package com.milavia.mango.video.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.databinding.SettingsBinding;
import com.milavia.mango.video.dialog.ChoiceDialog;
import com.milavia.mango.video.net.AppSettings;

/**
 * 设置: the video bubble, the exit dialog and the weather dialog switches, the lock-screen content
 * (picked in ChoiceDialog), all stored in AppSettings, and the app's version.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * The lock-screen types' names by code: 0 random, 1 video, 2 news, 3 wallpaper; -1 is off.
     */
    private static final int[] LOCK_TYPE_NAMES = {R.string.lock_screen_random, R.string.lock_screen_video,
            R.string.lock_screen_news, R.string.lock_screen_wallpaper};

    private SettingsBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.bubbleSwitch.setChecked(AppSettings.isVideoBubbleAllowed());
        // Each listener is set after setChecked, so filling in the stored value does not write it
        // back.
        binding.bubbleSwitch.setOnCheckedChangeListener((v, checked) -> AppSettings.setVideoBubbleAllowed(checked));
        binding.outDialogSwitch.setChecked(AppSettings.isExitDialogEnabled());
        binding.outDialogSwitch.setOnCheckedChangeListener((v, checked) -> AppSettings.setExitDialogEnabled(checked));
        binding.weatherDialogSwitch.setChecked(AppSettings.isWeatherDialogEnabled());
        binding.weatherDialogSwitch.setOnCheckedChangeListener((v, checked) -> AppSettings.setWeatherDialogEnabled(checked));

        showLockType();
        binding.lockType.setOnClickListener(v -> new ChoiceDialog(this, status -> {
            // The status is saved before showLockType runs, because showLockType reads it back
            // from AppSettings.
            AppSettings.setLastShowStatus(status);
            showLockType();
        }).show());
        // This is the same version text as the About page, from AboutActivity.getVersionName.
        binding.version.setText(getString(R.string.version, AboutActivity.getVersionName(this)));
    }

    private void showLockType() {
        int status = AppSettings.getLastShowStatus();
        // Any code outside 0 to 3 reads as off. For example, 2 shows the news name, while -1 or 4
        // show lock_screen_off.
        binding.lockTip.setText(status >= 0 && status < LOCK_TYPE_NAMES.length
                ? LOCK_TYPE_NAMES[status] : R.string.lock_screen_off);
    }
}
