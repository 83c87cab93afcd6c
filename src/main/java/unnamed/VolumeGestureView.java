/*
 * A GestureIndicatorView labelled 音量. The current, minimum and maximum values it shows all come
 * from the VolumePresenter, and the values it applies go there too, so setPresenter must be called
 * before the gesture runs. setVolumeRange only stores the range in fields, which the gesture does
 * not read.
 */
package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.module.video.refact.common.VolumePresenter;

/**
 * Media volume by a vertical slide on the video; shows the value while it changes.
 */
public class VolumeGestureView extends GestureIndicatorView implements VolumeView {

    public VolumePresenter presenter;
    public int min;
    public int max;
    public int volume;

    public VolumeGestureView(ViewGroup container) {
        super(container);
    }

    public void setPresenter(VolumePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setVolumeRange(int min, int max, int current) {
        this.min = min;
        this.max = max;
        this.volume = current;
    }

    @Override
    String name() {
        return "音量";
    }

    @Override
    int currentValue() {
        // Read from the presenter on every call, so the indicator follows the presenter's value
        // rather than the stored volume field.
        return presenter.getVolume();
    }

    @Override
    int minValue() {
        return presenter.getMinVolume();
    }

    @Override
    int maxValue() {
        return presenter.getMaxVolume();
    }

    @Override
    void apply(int value) {
        presenter.setVolume(value, 0);
    }
}
