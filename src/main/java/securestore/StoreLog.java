/*
 * Sends debug-level messages to the Android log under one fixed tag.
 */
package securestore;

import android.util.Log;

public class StoreLog {
    public static void log(String msg) {
        Log.d("securestore", msg);
    }
}
