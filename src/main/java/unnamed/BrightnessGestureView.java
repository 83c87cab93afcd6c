/*
 * Connects the brightness gesture to GestureIndicatorView. It supplies the label, a range of 0 to
 * max and the current value from the presenter, and hands each new value back to the presenter.
 * The presenter's setBrightness call updates the top of the range.
 */
package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.module.video.refact.common.BrightnessPresenter;

/**
 * Brightness by a vertical slide on the video; shows the value while it changes.
 */
public class BrightnessGestureView extends GestureIndicatorView implements BrightnessView {

    public BrightnessPresenter presenter;
    public int brightness;
    /**
     * Stays at 255 until setBrightness reports another maximum.
     */
    public int max = 255;

    public BrightnessGestureView(ViewGroup container) {
        super(container);
    }

    public void setPresenter(BrightnessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setBrightness(int current, int max) {
        this.brightness = current;
        this.max = max;
    }

    @Override
    String name() {
        return "亮度";
    }

    @Override
    int currentValue() {
        // Read from the presenter, not from the brightness field.
        return presenter.getCurrentBrightness();
    }

    @Override
    int minValue() {
        return 0;
    }

    @Override
    int maxValue() {
        return max;
    }

    /**
     * Goes through the presenter so the window follows; it stores the value when the slide moves
     * far enough.
     */
    @Override
    void apply(int value) {
        presenter.update(value, false, false);
    }
}
