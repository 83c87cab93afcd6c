/*
 * Each pair of methods is a default chain: the first form calls the second, and the second does
 * nothing or returns false.
 */
package unnamed;

/**
 * An option view that carries a value and can be selected. Implementations override one form of
 * each: bind or setData, refreshState or updateSelected, isChecked or isOptionSelected.
 */
public interface SelectableOption<T> {

    T getOptionData();

    void setSelectListener(SelectListener listener);

    default void bind(T data, boolean selected) {
        setData(data, selected);
    }

    default void setData(T data, boolean selected) {
    }

    /**
     * Redraws the selection without telling the listener.
     */
    default void refreshState(boolean selected) {
        updateSelected(selected);
    }

    default void updateSelected(boolean selected) {
    }

    /**
     * An option that overrides neither isChecked nor isOptionSelected always reports unselected,
     * so SelectGroup never lists its value.
     */
    default boolean isChecked() {
        return isOptionSelected();
    }

    default boolean isOptionSelected() {
        return false;
    }
}
