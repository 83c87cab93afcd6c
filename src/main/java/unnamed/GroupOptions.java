/*
 * Constant tables for the whole-group mute picker.
 */
package unnamed;

/**
 * Choices of the whole-group shut-up picker; labels and durations (seconds) share their index.
 */
public class GroupOptions {
    public static final String[] SHUT_UP_LABELS = {"10分钟", "1小时", "12小时", "1天", "7天", "30天"};
    /**
     * These are in the same order as the labels: 600, 3600, 43200, 86400, 604800 and 2592000
     * seconds.
     */
    public static final long[] SHUT_UP_DURATIONS = {10 * 60L, 60 * 60L, 12 * 60 * 60L, 24 * 60 * 60L, 7 * 24 * 60 * 60L, 30 * 24 * 60 * 60L};
}
