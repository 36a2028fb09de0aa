/*
 * True only for 0 or 1; every other int, negatives included, gives false.
 */
package securestore;

public class FlagChecks {
  public static boolean isBinary(int n) {
    return n == 0 || 1 == n;
  }
}
