/*
 * Sends one "fb_moment_tail_link_exposure" event with url and from through
 * EventBuilder.sendAndRecycleLocal.
 */
package unnamed;

/**
 * Reports that a post's tail link was shown; from names the list it was shown in.
 */
public class TailInfoTracker {

    public static void track(String url, String from) {
        EventBuilder.obtain()
                .putString("url", url)
                .putString("from", from)
                .sendAndRecycleLocal("fb_moment_tail_link_exposure");
    }
}
