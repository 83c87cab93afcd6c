package unnamed;

/**
 * An option view that carries a value and can be selected.
 */
public interface SelectableOption<T> {

    void bind(T data, boolean selected);

    T getOptionData();

    boolean isChecked();

    /**
     * Redraws the selection without telling the listener.
     */
    void refreshState(boolean selected);

    void setSelectListener(SelectListener listener);
}
