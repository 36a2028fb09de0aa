/*
 * Supplies each store group's folder, filesDir/securestore/<name>, and a cipher engine keyed with
 * 32 bytes derived from the device ID.
 */
package securestore;

import android.content.Context;

import java.io.File;

/**
 * What the stores of an app are built on: the folder their files live in, and the cipher engine,
 * keyed to this device.
 */
public class StoreProviders {

    private final Context context;

    public StoreProviders(Context context) {
        // Keeps the application context when there is one, so a passed activity is not held;
        // otherwise uses the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public File getDirectory(String contextName) {
        return new File(new File(context.getFilesDir(), "securestore"), contextName);
    }

    public CipherEngine createEngine() {
        return new CipherEngine(HashUtils.deriveBytes(DeviceIdSource.getDeviceId(context), 32));
    }
}
