/*
 * Holds one connection's name, host, port and path, set once in the constructor and read through
 * getters. The parent node is passed to InfoNode.
 */
package securestore;

public class ConnectionInfo extends InfoNode {
  
  private int port;
  
  private String name, host, path;

  public ConnectionInfo(InfoNode p, String nm, String host, int prt, String path) {
    super(p);
    this.host = host;
    this.port = prt;
    this.name = nm;
    this.path = path;
  }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getPath() {
        return path;
    }
}
