/*
 * Float property that places an object along a path. Setting a fraction measures that share of the
 * path's length. It then writes the point found there to a wrapped PointF property, so animating 0
 * to 1 moves the object from the path's start to its end.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathPointProperty<T> extends Property<T, Float> {
    public final Property<T, PointF> pointProperty;
    public final PathMeasure pathMeasure;
    public final float pathLength;
    public final float[] positionBuffer;
    public final PointF pointBuffer;
    /**
     * Last fraction set; get returns it without reading the target object.
     */
    public float fraction;

    public PathPointProperty(Property<T, PointF> pointProperty, Path path) {
        super(Float.class, pointProperty.getName());
        this.positionBuffer = new float[2];
        this.pointBuffer = new PointF();
        this.pointProperty = pointProperty;
        this.pathMeasure = new PathMeasure(path, false);
        // The length is measured once, with forceClosed false, and reused by every set.
        this.pathLength = pathMeasure.getLength();
    }

    @Override public Float get(T object) {
        return fraction;
    }

    @Override public void set(T object, Float fraction) {
        this.fraction = fraction;
        // The fraction scales the cached length: with length 200 and fraction 0.25 the point is
        // taken 50 units along. The tangent is not needed, so null is passed.
        pathMeasure.getPosTan(pathLength * fraction, positionBuffer, null);
        pointBuffer.x = positionBuffer[0];
        pointBuffer.y = positionBuffer[1];
        // The same PointF is reused on every call, so the receiving property must copy the
        // coordinates if it keeps them.
        pointProperty.set(object, pointBuffer);
    }
}
