/*
 * equals(SelectableItem) is an overload, not an override of Object.equals, so hash-based
 * collections and equals(Object) never use it.
 */
package unnamed;

/**
 * An item of a selectable group. An exclusive item cannot be selected together with others;
 * equals(SelectableItem) tells which entry of the group a selection refers to.
 */
public interface SelectableItem {
    boolean isSelected();

    void setSelected(boolean selected);

    boolean isExclusive();

    boolean isEnable();

    boolean equals(SelectableItem another);
}
