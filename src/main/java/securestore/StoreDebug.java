/*
 * One global flag, false by default, that any code may switch at runtime.
 */
package securestore;

public class StoreDebug {
    public static boolean enabled = false;
}
