/*
 * On any selection change, passes all currently selected options to the listener, if one is set.
 */
package unnamed;

public class ValueNotifier extends SelectionGroup {
    @Override
    public void onOptionSelected(SelectableOption option, boolean selected) {
        if (listener != null) {
            listener.onItems(getSelectedOptions());
        }
    }
}
