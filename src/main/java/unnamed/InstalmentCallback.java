/*
 * Lets one selection list toggle entries of different kinds through the same two calls.
 */
package unnamed;

/**
 * An entry of a pay selection list (payment channel, instalment plan, product) that keeps its own
 * selected state.
 */
public interface InstalmentCallback {
    boolean isSelected();

    void setSelected(boolean selected);
}
