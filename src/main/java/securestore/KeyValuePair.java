/*
 * Mutable pair of public string fields, both null until assigned.
 */
package securestore;

public class KeyValuePair {

    public String key;
    public String value;
}
