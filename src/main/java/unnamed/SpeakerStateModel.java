/*
 * Pairs a raw I420 video frame of a speaker with the box it is drawn in. Both parts are immutable
 * holders whose fields are set once in their constructors. SpeakerState keeps the plane arrays it
 * is given by reference, so a caller who reuses the buffers changes frames already handed over.
 */
package unnamed;

/**
 * One decoded video frame of a speaker (I420 planes) together with where it is drawn.
 */
public class SpeakerStateModel {

    public final SpeakerState speakerState;
    public final ViewPosition viewPosition;

    public SpeakerStateModel(SpeakerState speakerState, ViewPosition viewPosition) {
        this.speakerState = speakerState;
        this.viewPosition = viewPosition;
    }

    public SpeakerState getSpeakerState() {
        return speakerState;
    }

    public ViewPosition getViewPosition() {
        return viewPosition;
    }

    /**
     * A frame: width and height in pixels, rotation in degrees, and the Y, U and V planes; U and V
     * hold a quarter of the Y size each.
     */
    public static class SpeakerState {
        public final int width;
        public final int height;
        public final int rotation;
        public final byte[] y;
        public final byte[] u;
        public final byte[] v;

        /**
         * For a 640 by 480 frame, Y holds 307200 bytes, and U and V hold 76800 each.
         */
        public SpeakerState(int width, int height, int rotation, byte[] y, byte[] u, byte[] v) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.y = y;
            this.u = u;
            this.v = v;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getRotation() {
            return rotation;
        }

        public byte[] getY() {
            return y;
        }

        public byte[] getU() {
            return u;
        }

        public byte[] getV() {
            return v;
        }
    }

    public static class ViewPosition {
        public final float x;
        public final float y;
        public final int width;
        public final int height;

        /**
         * x and y are float positions, while width and height are whole numbers; no units are
         * fixed here.
         */
        public ViewPosition(float x, float y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
