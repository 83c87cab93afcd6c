/*
 * Keeps at most one option checked: when an option becomes selected, every other checked option is
 * refreshed to unchecked before the base group handles the change.
 */
package unnamed;

/**
 * A group in which selecting an option unselects the others.
 */
public class SingleSelectGroup<T> extends SelectGroup<T> {

    @Override
    protected void onOptionChanged(SelectableOption<T> option, boolean selected) {
        // Deselecting needs no sweep and goes straight to the base handler.
        if (selected) {
            for (SelectableOption<T> other : options) {
                if (other != option && other.isChecked()) {
                    other.refreshState(false);
                }
            }
        }
        super.onOptionChanged(option, selected);
    }
}
