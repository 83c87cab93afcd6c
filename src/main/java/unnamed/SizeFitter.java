/*
 * Scales a size uniformly so that it fits a bounding box.
 */
package unnamed;

public class SizeFitter {

    /**
     * The largest size with the aspect ratio of width x height that fits in maxWidth x maxHeight
     * (scaled up or down); an empty source size gives 0 x 0.
     */
    public static Dimension fit(int width, int height, int maxWidth, int maxHeight) {
        if (width <= 0 || height <= 0) {
            return new Dimension(0, 0);
        }
        // Example: 400x200 into 100x100 gives scale min(0.25, 0.5) = 0.25, so the result is
        // 100x50.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return new Dimension(Math.round(width * scale), Math.round(height * scale));
    }
}
