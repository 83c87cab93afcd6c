/*
 * A row that exposes its selectable item to the adapter.
 */
package unnamed;

/**
 * A list row that shows one selectable item; SingleChoiceAdapter reads it on a tap.
 */
public interface AdapterItemBinder {
    InstalmentCallback getItem();
}
