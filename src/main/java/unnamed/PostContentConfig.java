/*
 * Display switches plus a line limit for a post card. Nothing has a default, so each implementor
 * answers all ten.
 */
package unnamed;

/**
 * Which parts of a post card a content view shows.
 */
public interface PostContentConfig {
    boolean showFollowButton();

    boolean showLikeCount();

    boolean showCommentCount();

    boolean showShareButton();

    boolean shouldShowContent();

    boolean showTimeInfo();

    boolean showTag();

    boolean showImages();

    boolean showVideo();

    int getMaxContentLines();
}
