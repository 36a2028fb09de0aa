/*
 * Holds process-wide static settings. init must run before preferences is read, since it opens the
 * private af_sdk preferences. The string fields stay null until assigned.
 */
package give.give.give.give;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the report carries besides the device: the options AntiFraudSDK copies in, and the
 * library's preferences (K_F_S: no report has been accepted yet).
 */
public class SdkConfig {

    public static SharedPreferences preferences;
    public static String oaid;
    public static String token;
    public static String channel;
    public static String appId;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("af_sdk", Context.MODE_PRIVATE);
    }
}
