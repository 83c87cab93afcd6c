/*
 * Each static timeline setter takes the target VideoView first. Every body is empty, so no call
 * reads or changes the view.
 */
package unnamed;

/**
 * 时间轴属性的设置入口，当前均为空实现。
 */
public final class TimelineSetters {

    public static void setStartTime(VideoView videoView, long startTime) {
    }

    public static void setEndTime(VideoView videoView, long endTime) {
    }

    public static void setVisible(VideoView videoView, boolean visible) {
    }

    public static void setDuration(VideoView videoView, long duration) {
    }

    public static void setScale(VideoView videoView, float scale) {
    }
}
