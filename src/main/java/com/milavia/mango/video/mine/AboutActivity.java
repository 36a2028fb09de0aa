/*
 * Shows the app's version and a contact address, and opens a mail app when the address is tapped.
 * getVersionName is package-visible, so SettingsActivity uses it to show the same version.
 */
package com.milavia.mango.video.mine;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.util.ToastUtils;

/**
 * 关于我们: the app's name, version and description, and the address to write to.
 */
public class AboutActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView version = findViewById(R.id.version);
        version.setText(getString(R.string.version, getVersionName(this)));
        TextView email = findViewById(R.id.email);
        email.setText(getString(R.string.about_email, getString(R.string.email)));
        // ACTION_SENDTO with a mailto URI targets only apps that handle mail. With none installed,
        // startActivity throws ActivityNotFoundException, and a toast is shown instead.
        email.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.email))));
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToastRes(R.string.no_email_intent);
            }
        });
    }

    static String getVersionName(Activity activity) {
        try {
            // Flags of 0 ask for the basic PackageInfo, which is enough to read versionName.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up here, so this branch gives an empty version
            // string rather than a crash.
            return "";
        }
    }
}
