/*
 * Immutable point with an extra float value; x and y have getters, while value is read from its
 * public field.
 */
package unnamed;

/**
 * A point reached while parsing path data, with the value carried at that point.
 */
public final class PathPoint {
    public final float x;
    public final float y;
    public final float value;

    public PathPoint(float x, float y, float value) {
        this.x = x;
        this.y = y;
        this.value = value;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
