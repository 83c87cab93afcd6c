/*
 * A brightness control seen from its views, which apply values and read or replace the view that
 * shows them.
 */
package unnamed;

/**
 * Brightness control as the views see it: update applies a value, the state is the view showing it.
 */
public interface StateController {

    /**
     * The manual and save flags go to the implementation unchanged.
     */
    void update(int value, boolean manual, boolean save);

    BrightnessView getState();

    void setState(BrightnessView state);
}
