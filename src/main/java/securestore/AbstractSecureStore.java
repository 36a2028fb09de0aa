/*
 * Maps the typed int, long and string getters and putters onto two generic hooks, getValue and
 * putValue, which a subclass implements. Each call passes a shared codec object that converts its
 * type to bytes and back through ByteCodec. The subclass therefore handles only bytes and never
 * needs to know the value's type. Removal is a put of nullSentinel with an encoder that yields
 * null.
 */
package securestore;

public abstract class AbstractSecureStore implements PreferenceStore {

    /**
     * Marks a removed key. It is a fresh Object, so no int, long or string value equals it.
     */
    public static final Object nullSentinel = new Object();

    /**
     * Typed as Integer, but used only with nullSentinel. It returns null bytes whatever it is
     * given.
     */
    static final Encoder<?> nullEncoder = new Encoder<Integer>() {
        @Override
        public byte[] encode(Integer object) {
            return null;
        }
    };


    /**
     * The codecs are held as wildcard types so getValue and putValue can accept any of them. The
     * subclass casts them to raw types before use.
     */
    static final Encoder<?> intEncoder = new Encoder<Integer>() {
        @Override
        public byte[] encode(Integer object) {
            return ByteCodec.intToBytes(object);
        }
    };

    static final Decoder<?> intDecoder = new Decoder<Integer>() {
        @Override
        public Integer decode(byte[] data) {
            return ByteCodec.bytesToInt(data);
        }
    };

    static final Encoder<?> longEncoder = new Encoder<Long>() {
        @Override
        public byte[] encode(Long object) {
            return ByteCodec.longToBytes(object);
        }
    };

    static final Decoder<?> longDecoder = new Decoder<Long>() {
        @Override
        public Long decode(byte[] data) {
            return ByteCodec.bytesToLong(data);
        }
    };

    static final Encoder<?> stringEncoder = new Encoder<String>() {
        @Override
        public byte[] encode(String object) {
            return ByteCodec.stringToBytes(object);
        }
    };

    static final Decoder<?> stringDecoder = new Decoder<String>() {
        @Override
        public String decode(byte[] data) {
            return ByteCodec.bytesToString(data);
        }
    };

    @Override
    public boolean remove(String key) {
        // A removal is a write, so it goes through the same caching and queuing path as a put.
        return putValue(key, nullSentinel, nullEncoder);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // defaultValue is boxed to Integer here, and the returned T is unboxed back to int.
        return getValue(key, defaultValue, intDecoder);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return getValue(key, defaultValue, longDecoder);
    }

    @Override
    public boolean putInt(String key, int value) {
        return putValue(key, value, intEncoder);
    }

    @Override
    public String getString(String key, String defValue) {
        return getValue(key, defValue, stringDecoder);
    }

    @Override
    public boolean putLong(String key, long value) {
        return putValue(key, value, longEncoder);
    }

    @Override
    public boolean putString(String key, String value) {
        return putValue(key, value, stringEncoder);
    }

    /**
     * Subclass hook: decoder turns stored bytes into the caller's type, and defaultValue is what
     * the typed getters return when nothing is found.
     */
    protected abstract <T> T getValue(String key, T defaultValue, Decoder<?> decoder);

    protected abstract <T> boolean putValue(String key, T value, Encoder<?> encoder);


    public interface Encoder<T> {
        /**
         * Encode the value to its serialized bytes.
         */
        byte[] encode(T object);
    }

    public interface Decoder<T> {
        /**
         * Decode a value from its serialized bytes.
         */
        T decode(byte[] data);
    }
}
