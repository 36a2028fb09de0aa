package give.give.give.give;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Get the IMEI code of your device.
 * <p>
 * The IMEI number is first read from the system property ril.gsm.imei, whose format is usually
 * a single imei code, or two imei codes separated by commas.
 * <p>
 * If this system parameter value is not found, then an attempt is made to read the IMEI number of the
 * two SIM cards using the deviceID method.
 */
public class ImeiReader {
    public static ConnectivityManager connectivityManager;

    /**
     * Read the IMEI of your device.
     *
     * @param context Context of Application
     * @return HashMap, key: imei1 / imei2 / meid
     */
    @SuppressLint("MissingPermission")
    @TargetApi(23)
    public static Map<String, String> readImeis(Context context) {
        Map<String, String> imeis = new HashMap<>();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            // SystemProperties is a hidden class reached by reflection. get(key, def) returns the
            // default "" when the property is unset.
            String gsm = (String) (method.invoke(null, "ril.gsm.imei", ""));
            String meid = (String) (method.invoke(null, "ril.cdma.meid", ""));
            // meid is stored even when empty.
            imeis.put("meid", meid);
            if (!TextUtils.isEmpty(gsm)) {
                // "a,b" gives imei1=a and imei2=b. A single value takes imei2 from slot 1 through
                // getDeviceId.
                String[] imeiArray = gsm.split(",");
                if (imeiArray.length > 0) {
                    imeis.put("imei1", imeiArray[0]);
                    if (imeiArray.length > 1) {
                        imeis.put("imei2", imeiArray[1]);
                    } else {
                        imeis.put("imei2", tm.getDeviceId(1));
                    }
                } else {
                    imeis.put("imei1", tm.getDeviceId(0));
                    imeis.put("imei2", tm.getDeviceId(1));
                }
            } else {
                imeis.put("imei1", tm.getDeviceId(0));
                imeis.put("imei2", tm.getDeviceId(1));
            }
        } catch (Exception e) {
        }
        return imeis;
    }
}
