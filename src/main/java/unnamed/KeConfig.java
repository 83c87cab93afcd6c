/*
 * Computes banner dimensions from the device's full display width.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Pair;

public class KeConfig {

    /**
     * Size of a lecture set banner: the screen width and a height at the fixed width-to-height
     * ratio of 2.8845.
     */
    public static Pair<Integer, Integer> getSizePair() {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Resources.getSystem() gives the whole display's metrics. The int cast truncates, so a
        // width of 1080 gives 1080 / 2.8845 ≈ 374.4, which becomes 374.
        return new Pair<>(width, (int) (width / 2.8845));
    }
}
