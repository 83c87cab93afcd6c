/*
 * Keeps one pending viewing at a time: the post field doubles as the armed flag, and the span is
 * measured with the elapsed-realtime clock and handed to PostTracker.logPostDuration with channel
 * 2.
 */
package unnamed;

import android.os.SystemClock;

import com.vallenix.android.business.moment.bean.Post;

/**
 * Times the image viewer opened from a post card: logImageView starts the clock, refresh (on
 * return from the viewer) logs how long the pictures were viewed.
 */
public class PostActionTracker {
    public Post post;
    public String pageName;
    public String spec;
    public long startTime;

    public void logImageView(Post post, String pageName, String spec) {
        this.post = post;
        this.pageName = pageName;
        this.spec = spec;
        // elapsedRealtime is not moved by wall-clock changes, so the subtraction in refresh cannot
        // jump if the device time is reset.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void refresh() {
        if (post == null) {
            return;
        }
        PostTracker.logPostDuration(post, SystemClock.elapsedRealtime() - startTime, 2, pageName, spec);
        // Clearing the post makes a second refresh without a new logImageView return early, so one
        // viewing is logged once.
        post = null;
    }
}
