/*
 * One process-wide switch, off unless code sets enabled.
 */
package securestore;

public class DownloadDebug {
    public static boolean enabled = false;
}
