/*
 * Passes event names, and a user id at login, to FunReportSdk.
 */
package com.milavia.mango.video.report;

import com.milavia.report.sdk.FunReportSdk;

/**
 * The app's analytics: events and the user who logged in, reported to the report SDK.
 */
public class Analytics {

    public static void onEvent(String event) {
        FunReportSdk.b().l(event);
    }

    /**
     * Later events are reported with this user.
     */
    public static void onLogin(String userId, String userName) {
        // setUserId runs before the "login" event is passed on.
        FunReportSdk.b().setUserId(userId);
        FunReportSdk.b().l("login");
    }
}
