/*
 * Keeps one store's entries in a map that is loaded lazily from the file on first use and then
 * held in memory; every change updates the map and rewrites the whole file. The file holds an int
 * count, then for each entry the key in modified UTF-8 and a length-prefixed byte array. All
 * public methods are synchronized on the instance, so reads and writes on one FileStore never
 * interleave.
 */
package securestore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The entries of one store in one file, by hashed key: a count, then each key with its bytes.
 * The file is read once and rewritten whole through a temporary file on each change.
 */
public class FileStore {

    private final File file;
    /**
     * Null until load or create runs; once set, it is the source of truth and the file is not read
     * again.
     */
    private Map<String, byte[]> entries;

    public FileStore(StoreProviders providers, String contextName, String name) {
        this.file = new File(providers.getDirectory(contextName), name + ".store");
    }

    public synchronized boolean exists() {
        return file.isFile();
    }

    public synchronized boolean create() {
        file.getParentFile().mkdirs();
        entries = new LinkedHashMap<>();
        // An empty store still writes the 4-byte count, so a successful create returns 4.
        return save() > 0;
    }

    public synchronized byte[] read(String hashedKey) {
        return load().get(hashedKey);
    }

    /**
     * Returns the file's new length, or 0 when it could not be written.
     */
    public synchronized long write(String hashedKey, byte[] data) {
        load().put(hashedKey, data);
        return save();
    }

    /**
     * Writes the first count records at once; a record without data removes its entry.
     */
    public synchronized void writeAll(WriteRecord[] records, int count) {
        Map<String, byte[]> map = load();
        for (int i = 0; i < count; i++) {
            WriteRecord record = records[i];
            if (record == null) {
                continue;
            }
            // Null data means deletion; removing an absent key changes nothing, yet the file is
            // still rewritten.
            if (record.data == null) {
                map.remove(record.hashedKey);
            } else {
                map.put(record.hashedKey, record.data);
            }
        }
        save();
    }

    private Map<String, byte[]> load() {
        if (entries != null) {
            return entries;
        }
        entries = new LinkedHashMap<>();
        if (file.isFile()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    String key = in.readUTF();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    entries.put(key, data);
                }
            } catch (IOException e) {
                StoreLog.log("read " + file + " failed: " + e);
            }
        }
        return entries;
    }

    private long save() {
        // Entries go to a side file that is then renamed over the real one, so a failed write
        // leaves the old file in place.
        File temp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(entries.size());
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeInt(entry.getValue().length);
                out.write(entry.getValue());
            }
        } catch (IOException e) {
            StoreLog.log("write " + file + " failed: " + e);
            return 0;
        }
        // Example: one entry with a 64-character key and 10 data bytes gives 4 + (2 + 64) + 4 + 10
        // = 84 bytes.
        return temp.renameTo(file) ? file.length() : 0;
    }
}
