/*
 * updateVolume only forwards to setVolumeRange, so an implementer overrides setVolumeRange to
 * receive both kinds of update.
 */
package unnamed;

/**
 * Shows the stream volume and its range.
 */
public interface VolumeView {

    void setVolumeRange(int min, int max, int current);

    default void updateVolume(int min, int max, int current) {
        setVolumeRange(min, max, current);
    }
}
