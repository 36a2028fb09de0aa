/*
 * Reads the app's first install time from PackageManager, caches it in a static field and uses it
 * to tell whether the app was installed today. It also reads the network operator code. The
 * install-time paths need the application object from App.getInstance().
 */
package com.milavia.mango.video.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.milavia.mango.video.App;

import java.util.Calendar;

public class InstallUtils {

    /**
     * The value 0 means "not fetched yet". A failed lookup also returns 0, so it is retried on the
     * next call.
     */
    private static long installTime = 0;

    /**
     * Lazily fills the cache on the first call and then returns the cached value.
     */
    public static long getInstallTime() {
        if(installTime == 0) {
            installTime = queryInstallTime();
        }
        return installTime;
    }

    public static long queryInstallTime() {
        try {
            PackageManager packageManager = App.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(App.getInstance().getPackageName(), 0);
            // Epoch milliseconds of the first install, kept the same across later updates of the
            // package.
            return packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取网络运营商代码(MCC+MNC)
     */
    public static String getNetworkOperator(Context context) {
        // The result is the MCC+MNC digits from TelephonyManager, which may be empty when there is
        // no network. It is null when the service is missing or a call throws.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String mcc = null;
            if(telephonyManager != null) {
                mcc = telephonyManager.getNetworkOperator();
            }
            LogUtils.logInfo("mcc:" + mcc);
            return mcc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断app是否是当天安装的
     */
    public static boolean isInstalledToday() {
        // Fills the cache the same way as getInstallTime. It then lets DateUtils compare the
        // install calendar with the current one.
        if(installTime == 0){
            installTime = queryInstallTime();
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(installTime);

        return DateUtils.isSameDay(instance, Calendar.getInstance());
    }
}
