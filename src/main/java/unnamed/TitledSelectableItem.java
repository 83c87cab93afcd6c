/*
 * Contract for list entries shown by title with a selection state and an enabled state;
 * implementers hold the selection that setSelected changes.
 */
package unnamed;

/**
 * 可枚举的 item
 */

public interface TitledSelectableItem {

    /**
     * Label of the item.
     */
    String getTitle();

    boolean isSelected();

    /**
     * Whether the item can be chosen.
     */
    boolean isEnable();

    /**
     * 可以通过这个参数来控制选中状态
     */
    void setSelected(boolean selected);
}
