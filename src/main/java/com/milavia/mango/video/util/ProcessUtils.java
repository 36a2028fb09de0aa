/*
 * Finds the name of the running process and checks whether it is the main process or a named
 * sub-process of this package. Below API 28 the name comes from the running-process list and is
 * cached once found.
 */
package com.milavia.mango.video.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class ProcessUtils {
    /**
     * Filled only on the pre-28 path, and only when a matching pid is found.
     */
    private static String cachedProcessName;

    public static String getProcessName(Context context) {
        // From API 28 on, the platform call is used directly and the cache is not touched.
        if(Build.VERSION.SDK_INT >= 28){
           return Application.getProcessName();
        }
        if(TextUtils.isEmpty(cachedProcessName)) {
            int myPid = Process.myPid();
            ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager.getRunningAppProcesses();
            if(runningAppProcesses == null || runningAppProcesses.isEmpty()) {
                // An empty or null process list falls back to the package name, which is not
                // cached, so the next call scans again.
                return context.getPackageName();
            }

            for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
                if(runningAppProcess.pid == myPid) {
                    cachedProcessName = runningAppProcess.processName;
                    return cachedProcessName;
                }
            }

            // No matching pid was found. "unknown" is returned without caching, so a later call
            // retries.
            return "unknown";
        }else{
            return cachedProcessName;
        }
    }

    /**
     * An empty name, or one not starting with the package name such as "unknown", counts as a
     * match and returns true. Otherwise a null subName checks for the main process, and subName
     * "push" checks for "<package>:push".
     */
    public static boolean isCurrentProcess(Context context, String subName){
        String processName = ProcessUtils.getProcessName(context);
        Log.e("TAG","=============processName = " + processName);
        String packageName = context.getPackageName();
        if(TextUtils.isEmpty(processName)
            || !processName.startsWith(packageName)) {
            return true;
        }

        if(subName == null) {
            return packageName.equals(processName);
        }else{
            return (packageName + ":" + subName).equals(processName);
        }
    }
}
