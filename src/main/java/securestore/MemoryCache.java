/*
 * A synchronized HashMap of decoded values; get returns null both for absent keys and for keys
 * stored with null.
 */
package securestore;

import java.util.HashMap;

/**
 * Decoded values by key, kept for the life of the store.
 */
public class MemoryCache {

    private final HashMap<String, Object> values = new HashMap<>();

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }
}
