package securestore;

/**
 * A named group of stores that share one folder; closing it stops access through all of them
 * until a store of the group opens again.
 */
public class StoreContext {

    private final String name;
    private volatile boolean closed = false;

    public StoreContext(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    /**
     * Runs before a store of the group opens.
     */
    public void prepare() {
        closed = false;
    }
}
