package com.milavia.mango.video;

import com.milavia.report.sdk.FunReportSdk;

/**
 * Reports the app's page and play events to the report SDK.
 */
public class EventReporter {

    public static void report(String event) {
        FunReportSdk.b().l(event);
    }
}
