/*
 * Marker interface over NamedItem, with a nested Default variant combining both.
 */
package unnamed;

public interface PathShape extends NamedItem {

    interface Default extends NamedItem, PathShape {
    }
}
