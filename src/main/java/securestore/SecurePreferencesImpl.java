/*
 * Keeps string-keyed int, long and string values encrypted in a FileStore, with an in-memory cache
 * in front and writes batched on StoreExecutor's thread. The constructor posts onEngineReady,
 * which opens or creates the file and checks an encrypted marker entry. getValue and putValue
 * block in awaitReady until that finishes, and give up if it failed. A put updates memoryCache and
 * queues a WriteRecord in cache; WriteTask then encrypts up to 200 queued records per pass and
 * hands them to FileStore.writeAll. flush queues a callback under the null key that runs after a
 * pass, then waits on a latch for it.
 */
package securestore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * 简单存储实现.增加内存缓存
 * <p/>
 */
public final class SecurePreferencesImpl extends AbstractSecureStore {

    /**
     * Times write passes on slot 0 for the debug log. Like writeCount, it is shared by every
     * instance.
     */
    static final Stopwatch timer = new Stopwatch(1);
    static int writeCount = 0;

    String name;
    StoreContext config;
    FileStore fileStore;
    CipherEngine engine;
    /**
     * Pending writes keyed by plain key. A LinkedHashMap keeps batches in first-insert order, and
     * re-putting a key replaces its record without moving it. The null key holds a flush callback
     * instead of a value.
     */
    HashMap<String, WriteRecord> cache = new LinkedHashMap<>();
    /**
     * Guards cache and memoryCache. File reads, encoding and encryption all happen outside this
     * lock.
     */
    Object cacheLock = new Object();
    /**
     * ready becomes true once onEngineReady finishes, whatever its result. opened becomes true
     * only if the marker check passed, so ready with opened false means the store failed to open.
     */
    boolean ready = false;
    boolean closed = false;
    boolean opened = false;
    /**
     * writeTask.writing, guarded by writeLock, stops repeated non-urgent puts from posting the
     * task again while one pass is pending or running.
     */
    WriteTask writeTask = new WriteTask();
    Object writeLock = new Object();
    MemoryCache memoryCache = new MemoryCache();

    public SecurePreferencesImpl(final StoreProviders providers, StoreContext config, String name) {
        this.config = config;
        this.name = name;
        this.fileStore = new FileStore(providers, config.getName(), name);
        // The engine is made and the file opened on the store's thread; get and put wait for it.
        StoreExecutor.post(new Runnable() {
            @Override
            public void run() {
                onEngineReady(providers.createEngine());
            }
        });
    }

    /**
     * Each entry is encrypted with 16 bytes derived from its own hashed key. decrypt must
     * therefore be given the same hashed key that was used when writing.
     */
    private byte[] deriveKey(String hashedKey) {
        return HashUtils.deriveBytes(hashedKey, 16);
    }

    /**
     * The marker passes only if it decrypts and decodes to the int 1. A failed decrypt gives
     * false.
     */
    private boolean checkMarker(String hashedKey, byte[] bytes) {
        byte[] decrypted = engine.decrypt(bytes, deriveKey(hashedKey));
        if (decrypted == null) {
            return false;
        }
        int flag = ByteCodec.bytesToInt(decrypted);
        return flag == 1;
    }

    /**
     * Writes the marker: the int 1, encrypted with the marker key's derived bytes. It succeeds
     * only if fileStore.write returns a positive count.
     */
    private boolean checkVerification() {
        String hashedKey = hashKey("t26a26ebfab9b4e5f9f39784402706fd6efdf7081");
        byte[] bytes = ByteCodec.intToBytes(1);
        byte[] encrypted = engine.encrypt(bytes, deriveKey(hashedKey));
        if (encrypted == null) {
            return false;
        }
        long writeContract = fileStore.write(hashedKey, encrypted);
        return writeContract > 0;
    }

    /**
     * Blocks until onEngineReady sets ready, waking on notifyAll or once a second to recheck. It
     * then reports whether the store opened.
     */
    private boolean awaitReady() {
        synchronized (this) {
            while (!ready) {
                try {
                    if (StoreDebug.enabled) {
                        StoreLog.log("wait storage 1000ms ...");
                    }
                    this.wait(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return opened;
    }

    /**
     * Throws when either the shared config or this store has been closed.
     */
    private void checkNotClosed() {
        if (config.isClosed()) {
            throw new RuntimeException("SecurePreferences " + config.getName() + " is closed.");
        }
        if (closed) {
            throw new RuntimeException(name + " is closed.");
        }
    }

    /**
     * Lookup order is memoryCache, then the pending write queue, then the file; nullSentinel in
     * either cache means removed and gives the default. The file read and decrypt run without the
     * lock, so both caches are checked again afterwards. For example, if putString("a","x") lands
     * while the file still holds "old", the second check returns "x" and the stale file value is
     * dropped rather than cached.
     */
    @Override
    protected <T> T getValue(String key, T defaultValue, Decoder<?> decoder) {

        if (!awaitReady()) {
            return defaultValue;
        }
        checkNotClosed();

        synchronized (cacheLock) {

            Object cval = memoryCache.get(key);
            if (cval == nullSentinel) return defaultValue;
            else if (cval != null) return (T) cval;

            WriteRecord record = cache.get(key);

            if (record != null) {
                Object pending = record.value;
                if (pending == nullSentinel) return defaultValue;
                else if (pending != null) return (T) pending;
            }
        }
        String hashedKey = hashKey(key);
        byte[] storageBytes = fileStore.read(hashedKey);
        byte[] decrypted = engine.decrypt(storageBytes, deriveKey(hashedKey));
        Object v = null;
        if (decrypted != null) {
            v = decoder.decode(decrypted);
        }


        synchronized (cacheLock) {
            Object cval = memoryCache.get(key);
            if (cval == nullSentinel) return defaultValue;
            else if (cval != null) return (T) cval;

            WriteRecord record = cache.get(key);

            if (record != null) {
                Object pending = record.value;
                if (pending == nullSentinel) return defaultValue;
                else if (pending != null) return (T) pending;
            }

            // Only a value actually found in the file is cached. A miss is not cached, so the next
            // get reads the file again.
            if (v != null) {
                memoryCache.put(key, v);
                return (T) v;
            }

            return defaultValue;
        }
    }

    /**
     * Returns false without queuing when the store failed to open. The value goes into memoryCache
     * at once so gets see it before it is written. If memoryCache already holds an equal value,
     * nothing is queued. Removal arrives as nullSentinel and is compared the same way, so removing
     * the same key twice queues only one write.
     */
    @Override
    protected <T> boolean putValue(String key, T value, Encoder<?> encoder) {
        if (!awaitReady()) {
            return false;
        }
        checkNotClosed();
        synchronized (cacheLock) {

            Object pending = memoryCache.get(key);
            if (pending != null) {

                if (pending.equals(value)) {
                    return true;
                }
            }

            memoryCache.put(key, value);
            WriteRecord record = WriteRecord.obtain();
            record.key = key;
            record.value = value;
            record.encoder = encoder;
            cache.put(key, record);
        }
        // Non-urgent: the first put starts a one-second delay, and later puts in that window join
        // the same pass.
        scheduleWrite(false);
        return true;
    }

    /**
     * Called once the cipher engine is available; verifies the storage marker
     * and wakes up readers waiting for the store.
     *
     * @param ecng the cipher engine, or null if none is available
     */
    void onEngineReady(CipherEngine ecng) {
        // config is prepared under its own monitor before this object's lock is taken.
        synchronized (config) {
            config.prepare();
        }
        synchronized (this) {
            opened = false;
            // With no engine, the store is marked ready but not opened. Waiters wake, every get
            // returns its default, and every put returns false.
            if (ecng == null) {
                ready = true;
                this.notifyAll();
                return;
            }

            try {
                this.engine = ecng;
                boolean rc;
                boolean exists = fileStore.exists();
                // An existing file must hold a marker that decrypts to 1, and a marker is written
                // if it has none. A new file is created and then given the marker. Any failing
                // step returns early with opened still false, and the finally block still sets
                // ready and wakes waiters.
                if (exists) {
                    String key = hashKey("t26a26ebfab9b4e5f9f39784402706fd6efdf7081");
                    byte[] bytes = fileStore.read(key);
                    if (bytes == null) {
                        rc = checkVerification();
                        if (!rc) return;
                    } else {
                        rc = checkMarker(key, bytes);
                        if (!rc) return;
                    }
                } else {
                    rc = fileStore.create();
                    if (!rc) {
                        return;
                    }
                    rc = checkVerification();
                    if (!rc) {
                        return;
                    }
                }
                opened = true;
                closed = false;
            } finally {
                ready = true;
                this.notifyAll();
            }
        }
    }

    /**
     * When the store is not ready or failed to open, the latch is released at once. Otherwise any
     * callback already queued under the null key is taken out and wrapped. With two flushes before
     * one pass, the new callback runs the older one and then counts down its own latch, so both
     * waiters wake. Removing before putting also moves the callback to the end of the queue,
     * behind the records it must follow.
     */
    public void signalAfterFlush(final CountDownLatch latch) {

        if (!ready || !opened) {
            latch.countDown();
            return;
        }

        synchronized (cacheLock) {
            Runnable task = null;
            if (cache.containsKey(null)) {
                WriteRecord rd = cache.remove(null);
                task = (Runnable) rd.value;
                rd.recycle();
            }

            final Runnable previousTask = task;
            final Runnable countDownTask = new Runnable() {
                @Override
                public void run() {
                    if (previousTask != null) {
                        previousTask.run();
                    }
                    latch.countDown();
                }
            };

            WriteRecord r = WriteRecord.obtain();
            r.key = null;
            r.value = countDownTask;
            r.encoder = null;
            cache.put(null, r);
        }

        // Urgent and sync: the task is posted at once with no delay, even when a pass is already
        // pending.
        scheduleWriteTask(true, true);

    }

    public boolean scheduleWrite(boolean urgent) {
        return scheduleWriteTask(urgent, false);
    }

    /**
     * Posts writeTask when urgent or when no pass is pending; otherwise the pending pass picks up
     * the new records. sync posts with no delay; otherwise the delay is 100 ms when urgent and
     * 1000 ms when not. Always returns true.
     */
    public boolean scheduleWriteTask(boolean urgent, boolean sync) {
        synchronized (writeLock) {
            if (urgent || !writeTask.writing) {
                writeTask.writing = true;
                if (sync) {
                    StoreExecutor.post(writeTask);
                } else {
                    int delay = urgent ? 100 : 1000;
                    StoreExecutor.postDelayed(writeTask, delay);
                }
            }
            return true;
        }
    }

    /**
     * Each stored key is the hash of the store name followed by the key. Equal keys in stores with
     * different names therefore hash different inputs.
     */
    String hashKey(String key) {
        return HashUtils.hash(name + key);
    }

    /**
     * True after a failed open or once closed, and false while the store is still opening.
     */
    public boolean isUnavailable() {
        if (ready && !opened) {
            return true;
        }
        return closed;
    }

    /**
     * Blocks the caller until the pass that reaches its callback has written or failed. An
     * interrupt ends the wait early.
     */
    @Override
    public void flush() {
        CountDownLatch latch = new CountDownLatch(1);
        signalAfterFlush(latch);
        try {
            latch.await();
        } catch (InterruptedException e) {
        }
    }

    class WriteTask implements Runnable {

        /**
         * batch is reused by every pass and cleared at the start of each one. 200 is the most
         * records a single pass writes.
         */
        volatile boolean writing = false;
        volatile WriteRecord[] batch = new WriteRecord[200];

        /**
         * Writes only when the store opened. Afterwards writing is cleared, and if records remain
         * queued another non-urgent pass is scheduled, so records added during this pass are not
         * left behind. Errors are printed, not rethrown.
         */
        @Override
        public void run() {
            int written = 0;
            try {
                timer.start(0);

                synchronized (writeLock) {
                    writing = true;
                }

                if (ready && opened) {
                    written = writeBatch();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                synchronized (writeLock) {
                    writing = false;
                }
                boolean pending;
                synchronized (cacheLock) {
                    pending = !cache.isEmpty();
                }
                if (pending) {
                    scheduleWrite(false);
                }
                long costInTotal = timer.stop(0);

                if (StoreDebug.enabled) {
                    if (writeCount > 0) {
                        if (written > 0) {
                            // Both guards keep these divisions away from zero. totalAvg spreads
                            // all timed passes over every record counted by every instance.
                            long costAvg = costInTotal / written;
                            long avg = timer.total(0) / writeCount;
                            StoreLog.log("write " + name + ":" + written + " items in " + costInTotal + "ms, avg=" + costAvg + "ms, totalAvg=" + avg + "ms, totalCount=" + writeCount);
                        }
                    }
                }

            }
        }

        /**
         * Under the lock, up to 200 records are moved from cache into batch in queue order, and
         * the flush callback is taken out. Encoding, encryption and the file write then run
         * without the lock, so puts can continue meanwhile. Records past 200 stay queued, and
         * tailing schedules an urgent pass for them. A callback queued behind more than 200
         * records is not reached by the loop and waits for a later pass.
         */
        public <T> int writeBatch() {
            int record = 0;

            boolean tailing;
            WriteRecord closingTask = null;
            synchronized (cacheLock) {
                if (cache.isEmpty()) return 0;

                for (int i = 0; i < batch.length; i++) {
                    batch[i] = null;
                }

                int ix = 0;
                WriteRecord task;
                for (WriteRecord rd : cache.values()) {
                    task = rd;
                    // the flush callback is queued under the null key and runs after the batch is written
                    if (rd.key == null && rd.encoder == null && rd.value instanceof Runnable) {
                        closingTask = task;
                        continue;
                    }
                    if (ix >= 200) {
                        break;
                    }
                    batch[ix++] = rd;
                    record++;
                }

                if (closingTask != null) {
                    cache.remove(null);
                }

                for (int i = 0; i < record; i++) {
                    WriteRecord rec = batch[i];
                    if (rec != null) {
                        cache.remove(rec.key);
                    }
                }
                tailing = !cache.isEmpty();
            }

            try {
                WriteRecord rec;
                for (int i = 0; i < record; i++) {
                    rec = batch[i];
                    if (rec == null) {
                        continue;
                    }
                    String hashedKey = hashKey(rec.key);
                    rec.hashedKey = hashedKey;
                    Object value = rec.value;
                    byte[] bytes;
                    byte[] encrypted;
                    // A removal is written with null data. Any other value is encoded by its
                    // record's encoder and encrypted with the per-entry key.
                    if (value != nullSentinel) {
                        Encoder encoder = (Encoder) rec.encoder;
                        try {
                            bytes = encoder.encode(value);
                        } catch (RuntimeException e) {
                            // A value its encoder refuses is left out, so it cannot hold back the
                            // rest of the batch on every later pass.
                            e.printStackTrace();
                            batch[i] = null;
                            continue;
                        }
                        encrypted = engine.encrypt(bytes, deriveKey(hashedKey));
                    } else {
                        encrypted = null;
                    }
                    rec.data = encrypted;
                }

                // record counts the slots taken this pass, including any an encoder refused. Those
                // slots are null in batch.
                writeCount += record;
                fileStore.writeAll(batch, record);
            } catch (Throwable e) {
                // Records not replaced by a newer put go back to the queue for a later pass.
                synchronized (cacheLock) {
                    for (int i = 0; i < record; i++) {
                        WriteRecord back = batch[i];
                        if (back != null) {
                            // For example, if put("a",2) arrived during the failed write, cache
                            // already holds that newer record for "a", so the failed one is not
                            // restored.
                            cache.putIfAbsent(back.key, back);
                        }
                    }
                }
                throw e;
            } finally {
                // The callback runs once writeAll has returned or failed, so flush waiters always
                // wake. Its exceptions are swallowed.
                if (closingTask != null) {
                    try {
                        ((Runnable) closingTask.value).run();
                    } catch (Throwable e) {
                    }
                }
            }

            // Urgent, so the leftover records are written after 100 ms instead of 1000.
            if (tailing) {
                scheduleWrite(true);
            }
            return record;
        }
    }
}
