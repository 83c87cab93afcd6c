/*
 * Turns timestamped rotation-vector samples into orientation matrices. The first sample used after
 * a reset fixes a base rotation about the y axis. Every output is that base multiplied by the
 * sample's own rotation, so readings are relative to the starting heading. Samples are queued by
 * time with addSample and taken with fillOrientation; reset empties the queue and re-bases on the
 * next sample.
 */
package unnamed;

import com.google.android.exoplayer2.util.TimedValueQueue;

import android.opengl.Matrix;

/**
 * 姿态追踪器
 */
public final class OrientationTracker {

    public final float[] baseMatrix = new float[16];
    public final float[] deltaMatrix = new float[16];
    public final TimedValueQueue<float[]> samples = new TimedValueQueue<>();

    public boolean initialized;

    public static void computeYawBase(final float[] base, final float[] rotationMatrix) {
        Matrix.setIdentityM(base, 0);
        // The x and z parts of the matrix's third column are scaled to unit length and used as
        // cosine and sine of a rotation about y.
        final float yAxisLen = (float) Math.sqrt(rotationMatrix[8] * rotationMatrix[8] + rotationMatrix[10] * rotationMatrix[10]);
        base[0] = rotationMatrix[10] / yAxisLen;
        base[2] = rotationMatrix[8] / yAxisLen;
        base[8] = -rotationMatrix[8] / yAxisLen;
        base[10] = rotationMatrix[10] / yAxisLen;
    }

    /**
     * The vector's length is the angle in radians and its direction is the axis, with y and z
     * negated; for example, (0, 0, π/2) gives a 90° rotation about (0, 0, -1).
     */
    public static void rotationVectorToMatrix(final float[] matrix, final float[] rotationVector) {
        final float x = rotationVector[0];
        final float y = -rotationVector[1];
        final float z = -rotationVector[2];
        final float len = Matrix.length(x, y, z);

        if (len != 0) {
            Matrix.setRotateM(matrix, 0, (float) Math.toDegrees(len), x / len, y / len, z / len);
        } else {
            // A zero vector means no rotation, which also avoids dividing by zero.
            Matrix.setIdentityM(matrix, 0);
        }
    }

    /**
     * 填充当前方向
     *
     * @param matrix 姿态矩阵
     * @param time   时间
     * @return 是否取到了姿态数据
     */
    public boolean fillOrientation(final float[] matrix, final long time) {
        final float[] val = samples.poll(time);
        if (val == null) {
            return false;
        }

        rotationVectorToMatrix(deltaMatrix, val);

        // The base is computed once, from the first sample taken after construction or after
        // reset.
        if (!initialized) {
            computeYawBase(baseMatrix, deltaMatrix);
            initialized = true;
        }

        Matrix.multiplyMM(matrix, 0, baseMatrix, 0, deltaMatrix, 0);
        return true;
    }

    public void reset() {
        samples.clear();
        initialized = false;
    }

    public void addSample(long time, float[] sample) {
        samples.add(time, sample);
    }
}
