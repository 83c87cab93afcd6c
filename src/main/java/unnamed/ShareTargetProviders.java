package unnamed;

/** Channel sets offered by the share dialog. */
public class ShareTargetProviders {

    /** The usual set: the two WeChat targets, the circle, QQ and Qzone, in ShareDialog's channel numbers. */
    public static final int[] DEFAULT = new int[]{0, 1, 4, 2, 3};
}
