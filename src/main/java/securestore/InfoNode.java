/*
 * Links each node to its parent; a node built with a null parent is a root.
 */
package securestore;

/**
 * A node of connection info; each node knows the node it hangs under.
 */
public class InfoNode {

    protected final InfoNode parent;

    public InfoNode(InfoNode parent) {
        this.parent = parent;
    }
}
