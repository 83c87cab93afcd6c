/*
 * The fixed list of playback speeds, kept in the order the speed button steps through them.
 */
package unnamed;

/**
 * Playback speeds the speed button steps through, in order.
 */
public class SpeedOptions {

    /**
     * Normal speed comes first, and 0.75 comes after 2.0 rather than before 1.0. The array is
     * public and can be changed, so any caller can alter the order for everyone.
     */
    public static final float[] values = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};
}
