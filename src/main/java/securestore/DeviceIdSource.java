/*
 * Prefers the system's ANDROID_ID. Only when that is empty does it fall back to a random UUID
 * without dashes (32 hex characters), kept in the securestore preferences so later calls return
 * the same value.
 */
package securestore;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device's id: its Android id, or, where the system gives none, a random id made once and
 * kept in the app's files.
 */
public class DeviceIdSource {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences preferences = context.getSharedPreferences("securestore", Context.MODE_PRIVATE);
        id = preferences.getString("device_id", null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so the id is on disk before it is returned.
            preferences.edit().putString("device_id", id).commit();
        }
        return id;
    }
}
