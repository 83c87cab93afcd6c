/*
 * Holds audio capture settings (channel count and the gain, noise and echo processing switches)
 * and a map of video constraints looked up by integer key. Both constructors copy each argument
 * into the matching public field.
 */
package com.vallenix.android.module.video.data;

import java.util.Map;

public class MediaConfig {
    public int channelCount;
    public boolean autoGainControl;
    public boolean noiseSuppression;
    public boolean echoCancellation;
    /**
     * The meaning of the key is set by callers; the map reference is stored as passed.
     */
    public Map<Integer, VideoConstraint> videoConstraints;


    public MediaConfig(int channelCount, boolean autoGainControl, boolean noiseSuppression, boolean echoCancellation, Map<Integer, VideoConstraint> videoConstraints) {
        this.channelCount = channelCount;
        this.autoGainControl = autoGainControl;
        this.noiseSuppression = noiseSuppression;
        this.echoCancellation = echoCancellation;
        this.videoConstraints = videoConstraints;
    }

    /**
     * One video profile: capture width and height, preview width and height, maxQp, frame rate,
     * bitrate in bits per second, resizeMode and codeId, in constructor order.
     */
    public static class VideoConstraint {
        public int width;
        public int height;
        public int previewWidth;
        public int previewHeight;
        public int maxQp;
        public int frameRate;
        public int bitrateBps;
        public int resizeMode;
        public int codeId;

        public VideoConstraint(int width, int height, int previewWidth, int previewHeight, int maxQp, int frameRate, int bitrateBps, int resizeMode, int codeId) {
            this.width = width;
            this.height = height;
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.maxQp = maxQp;
            this.frameRate = frameRate;
            this.bitrateBps = bitrateBps;
            this.resizeMode = resizeMode;
            this.codeId = codeId;
        }
    }
}
