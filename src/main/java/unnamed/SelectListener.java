/*
 * onSelect only forwards to onSelectChanged; onBack and onSaved do nothing unless an
 * implementation overrides them.
 */
package unnamed;

/**
 * Told when an option is selected or unselected by the user.
 */
public interface SelectListener {

    void onSelectChanged(boolean selected);

    default void onSelect(boolean selected) {
        onSelectChanged(selected);
    }

    default void onBack() {
    }

    default void onSaved(Boolean saved) {
    }
}
