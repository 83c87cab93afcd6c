/*
 * Callback reporting that an entry's checked state changed to the given value.
 */
package unnamed;

public interface SelectionListener {
    void onItemChecked(ViewCallback entry, boolean checked);
}
