/*
 * Called with an orientation value so the part swaps to its matching layout.
 */
package unnamed;

/**
 * A view part that inflates a different layout for portrait and landscape.
 */
public interface OrientationAware {
    void inflateForOrientation(int orientation);
}
