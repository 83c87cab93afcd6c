/*
 * Records a start time when the viewer opens and logs the elapsed milliseconds on close through
 * PostTracker.logPostDuration. A second start before an end replaces the pending post, so the
 * earlier viewing is dropped without a log.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Post;

/**
 * Measures how long a post's pictures stay open in the image viewer and logs it with the post
 * when the viewer closes.
 */
public class PostImageTracker {

    public Post post;
    public String pageName;
    public String spec;
    public long startTime;

    public void trackPreviewStart(Post post, String pageName, String spec) {
        this.post = post;
        this.pageName = pageName;
        this.spec = spec;
        this.startTime = System.currentTimeMillis();
    }

    public void trackPreviewEnd() {
        if (post == null) {
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        // Click channel 2 is the picture tap, as in the click log sent when the viewer opened.
        PostTracker.logPostDuration(post, duration, 2, pageName, spec);
        // Clearing the post makes a repeated trackPreviewEnd return early instead of logging
        // twice.
        post = null;
    }
}
