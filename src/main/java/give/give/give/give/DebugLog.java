package give.give.give.give;

import android.util.Log;

/**
 * tag="af_tag".
 */
public class DebugLog {
    /**
     * Off by default. When on, device IDs and full upload URLs are logged.
     */
    public static boolean enabled = false;

    /**
     * 日志打印，仅在 enabled 为 true 时打印.
     *
     * @param msg 日志信息
     */
    public static void log(String msg) {
        if (enabled) {
            Log.d("af_tag", msg);
        }
    }
}
