/*
 * ShareChannelDialog handles channel 5 itself when the subject is an Article.
 */
package unnamed;

/**
 * Share channel ids in display order (see ShareHelper.shareChannelNames): 5 in-app circle,
 * 0 WeChat moments, 1 WeChat, 2 QQ, 4 Weibo.
 */
public class ShareChannels {
    public static final int[] DEFAULT_CHANNELS = new int[]{5, 0, 1, 2, 4};
}
