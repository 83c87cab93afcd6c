/*
 * Sends one "fb_moment_tail_link_click" event with url and from through
 * EventBuilder.sendAndRecycleLocal.
 */
package unnamed;

/**
 * Reports a tap on a post's tail link; from names the list the post was shown in.
 */
public class TailLinkTracker {

    public static void trackClick(String url, String from) {
        EventBuilder.obtain()
                .putString("url", url)
                .putString("from", from)
                .sendAndRecycleLocal("fb_moment_tail_link_click");
    }
}
