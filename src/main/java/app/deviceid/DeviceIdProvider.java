/*
 * Static pass-through returning the device ID DeviceIdSource reports for a context.
 */
package app.deviceid;

import android.content.Context;

import securestore.DeviceIdSource;

public class DeviceIdProvider {
    public static String getDeviceId(Context context) {
        return DeviceIdSource.getDeviceId(context);
    }
}
