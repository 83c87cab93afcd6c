/*
 * Keeps options in insertion order and hooks each option's select listener to onOptionChanged,
 * which recomputes the whole selection and hands it to the group listener. toggle flips an option
 * from code through refreshState, which does not fire the option's listener, and then calls
 * onOptionChanged itself, so the group listener still hears about the change once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of options any number of which may be selected; reports the selected values after
 * every change.
 */
public class SelectGroup<T> {

    public final List<SelectableOption<T>> options = new ArrayList<>();
    public OnSelectionChangedListener<T> listener;

    public void addOption(SelectableOption<T> option) {
        options.add(option);
        // Adding the same option twice lists it twice, and its value then appears twice in
        // getSelected.
        option.setSelectListener(selected -> onOptionChanged(option, selected));
    }

    public void add(SelectableOption<T> option) {
        addOption(option);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Values of the selected options, in the order they were added.
     */
    public List<T> getSelected() {
        List<T> selected = new ArrayList<>();
        for (SelectableOption<T> option : options) {
            if (option.isChecked()) {
                selected.add(option.getOptionData());
            }
        }
        return selected;
    }

    /**
     * Toggles the option at the position as a tap on it would.
     */
    public void toggle(int position) {
        // Positions out of range are ignored, and no one is notified.
        if (position < 0 || position >= options.size()) {
            return;
        }
        SelectableOption<T> option = options.get(position);
        boolean selected = !option.isChecked();
        option.refreshState(selected);
        onOptionChanged(option, selected);
    }

    protected void onOptionChanged(SelectableOption<T> option, boolean selected) {
        if (listener != null) {
            listener.onSelectionChanged(getSelected());
        }
    }

    public interface OnSelectionChangedListener<T> {
        void onSelectionChanged(List<T> selected);
    }
}
