/*
 * Carries only a name fixed at construction; its lifecycle hooks keep no state, so any number of
 * callers can share one instance.
 */
package securestore;

/**
 * A named group of stores that share one folder.
 */
public class StoreContext {

    private final String name;

    public StoreContext(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A group stays open: nothing closes one.
     */
    public boolean isClosed() {
        return false;
    }

    /**
     * Runs before a store of the group opens; a group needs no setting up.
     */
    public void prepare() {
    }
}
