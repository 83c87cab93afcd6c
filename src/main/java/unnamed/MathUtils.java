/*
 * Clamps a float to a closed range; for example clamp(5, 0, 3) returns 3.
 */
package unnamed;

public class MathUtils {
    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
