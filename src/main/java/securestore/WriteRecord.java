/*
 * Carries one write from the caller through the writer and then back into a shared pool, which is
 * guarded by its own lock.
 */
package securestore;

import java.util.ArrayDeque;

/**
 * One pending write: the key and value, its encoder, and the hashed key and encrypted bytes the
 * writer fills in (null bytes remove the entry). Records are pooled.
 */
public class WriteRecord {

    private static final ArrayDeque<WriteRecord> pool = new ArrayDeque<>();

    public String key;
    public Object value;
    public AbstractSecureStore.Encoder<?> encoder;
    public String hashedKey;
    public byte[] data;

    public static WriteRecord obtain() {
        synchronized (pool) {
            WriteRecord record = pool.poll();
            return record != null ? record : new WriteRecord();
        }
    }

    /**
     * Clears every field before pooling, so a reused record carries nothing from its last write;
     * once the pool holds 50, further records are left for garbage collection.
     */
    public void recycle() {
        key = null;
        value = null;
        encoder = null;
        hashedKey = null;
        data = null;
        synchronized (pool) {
            if (pool.size() < 50) {
                pool.push(this);
            }
        }
    }
}
