/*
 * Funnels logging through static methods with the fixed tag "Mango", but the bottom-level print
 * methods have empty bodies, so every call currently does nothing.
 */
package com.milavia.mango.video.util;

public class LogUtils {

    public static void logDebug(String logStr) {
        // All the convenience methods end up in printDebug or printInfo.
        printDebug("Mango", logStr);
    }

    public static void logInfo(String logStr) {
        printInfo("Mango", logStr);
    }

    public static void print(String logStr) {
        logInfo(logStr);
    }

    public static void printDebug(String tag, String logStr) {
        // Logging is disabled.
    }

    public static void printInfo(String tag, String logStr) {
        // Logging is disabled.
    }
}
