/*
 * Lists the ShareDialog channel numbers in the order they are shown.
 */
package unnamed;

/**
 * Share channel lists for ShareDialog, in the order the channels appear.
 */
public class ShareTargets {
    public static final int[] DEFAULT = {5, 0, 1, 2, 3, 4, 6};
}
