/*
 * Receives the current brightness together with the top of its range.
 */
package unnamed;

/**
 * Shows a brightness value; current runs from 0 to max.
 */
public interface BrightnessView {

    void setBrightness(int current, int max);
}
