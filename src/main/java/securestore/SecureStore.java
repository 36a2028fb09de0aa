/*
 * Declares typed get and put calls keyed by non-null strings, plus remove and clear. getString
 * takes no default, and the put calls report success as a boolean.
 */
package securestore;

import androidx.annotation.NonNull;

interface SecureStore {
    int getInt(@NonNull String key, int defaultValue);

    long getLong(@NonNull String key, long defaultValue);

    boolean putInt(@NonNull String key, int value);

    String getString(@NonNull String key);

    boolean putLong(@NonNull String key, long value);

    boolean putString(@NonNull String key, String value);

    void remove(@NonNull String key);

    void clear(@NonNull String key);
}
