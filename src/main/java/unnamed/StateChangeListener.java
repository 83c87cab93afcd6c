/*
 * A callback that receives a ViewState when it changes.
 */
package unnamed;

public interface StateChangeListener {
    void onChanged(ViewState state);
}
