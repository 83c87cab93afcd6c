/*
 * Tracks a list of selectable options and reports each option's selection changes to the subclass
 * through onOptionSelected. The data of checked options can be collected in list order at any
 * time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionGroup<T> {
    public ListCallback<T> listener;
    public List<SelectableOption<T>> options = new ArrayList<>();

    public void addOption(SelectableOption<T> selectableOption) {
        // A repeat add is ignored, so an option never gets a second listener or a second list
        // entry.
        if (this.options.contains(selectableOption)) {
            return;
        }
        this.options.add(selectableOption);
        selectableOption.setSelectListener(selected -> onOptionSelected(selectableOption, selected));
    }

    public abstract void onOptionSelected(SelectableOption<T> selectableOption, boolean selected);

    public List<T> getSelectedOptions() {
        List<T> arrayList = new ArrayList<>();
        for (SelectableOption<T> selectableOption : this.options) {
            if (selectableOption.isChecked()) {
                arrayList.add(selectableOption.getOptionData());
            }
        }
        return arrayList;
    }

    public void setListener(ListCallback<T> listCallback) {
        this.listener = listCallback;
    }
}
