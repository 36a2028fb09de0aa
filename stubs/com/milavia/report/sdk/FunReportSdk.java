package com.milavia.report.sdk;

import android.util.Log;

/**
 * Stand-in for the maker's report SDK (com.milavia.report.sdk), which no registry serves: it
 * records each event it is given, with the user it was given, to Logcat under the tag
 * "FunReportSdk". b() = the instance, l = report an event.
 */
public class FunReportSdk {

    private static final FunReportSdk INSTANCE = new FunReportSdk();
    private String userId;

    public static FunReportSdk b() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void l(String event) {
        Log.i("FunReportSdk", userId == null ? event : event + " user=" + userId);
    }
}
