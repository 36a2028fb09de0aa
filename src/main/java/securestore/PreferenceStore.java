/*
 * Typed get and put calls by string key. Gets fall back to the given default, puts return a
 * boolean, and flush lets a caller wait for queued writes.
 */
package securestore;

/**
 * Typed key-value access of a store; puts report whether the value was accepted.
 */
public interface PreferenceStore {
    boolean remove(String key);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    boolean putInt(String key, int value);

    String getString(String key, String defValue);

    boolean putLong(String key, long value);

    boolean putString(String key, String value);

    /**
     * Blocks until the pending writes have been handed to the file.
     */
    void flush();
}
