/*
 * Marker interface for produced content, with an empty nested Callback type.
 */
package unnamed;

/**
 * Content made by a ContentFactory; it reports back through its Callback.
 */
public interface Content {

    interface Callback {
    }
}
