/*
 * True when n is 3 or greater; 2 gives false.
 */
package securestore;

public class VersionChecks {

  public static boolean isAtLeastThree(int n) {
    return n >= 3;
  }
}
