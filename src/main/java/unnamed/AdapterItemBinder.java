package unnamed;

/**
 * A list row that shows one selectable item; SelectableAdapter2 reads it on a tap.
 */
public interface AdapterItemBinder {
    InstalmentCallback getItem();
}
