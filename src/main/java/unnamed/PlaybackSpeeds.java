/*
 * Lists the offered playback speed multipliers in ascending order, from normal to double.
 */
package unnamed;

public class PlaybackSpeeds {

    public static float[] speeds = new float[] {1.0f, 1.2f, 1.5f, 1.8f, 2.0f};
}
