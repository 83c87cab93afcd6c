/*
 * An empty class; its instances carry no state and differ only by identity.
 */
package unnamed;

public class Sentinel {
}
