/*
 * Loads an SVGA animation from the app assets and plays it in an SVGAImageView, optionally
 * reporting progress through a standard Animation.AnimationListener. Playback is set up inside the
 * parse callback, so the view changes only after decoding succeeds. Loops and clear-after-detach
 * are applied before playback starts. SVGA repeat and finish events are forwarded as repeat and
 * end; step and pause events are dropped.
 */
package unnamed;

import android.view.animation.Animation;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaPlayHelper {

    public static void playSvga(final SVGAImageView view, String url, final int loops, final boolean clearsAfterDetached) {
        // Passing a null listener gives plain playback; every listener call below is guarded.
        playSvgaWithListener(view, url, loops, clearsAfterDetached, null);
    }

    public static void playSvgaWithListener(final SVGAImageView view, String url, final int loops, final boolean clearsAfterDetached, final Animation.AnimationListener listener) {
        // A new parser for each call, created from the view's context.
        final SVGAParser parser = new SVGAParser(view.getContext());
        parser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(final SVGAVideoEntity videoEntity) {
                SVGADrawable drawable = new SVGADrawable(videoEntity);
                view.setImageDrawable(drawable);
                view.setLoops(loops);
                view.setClearsAfterDetached(clearsAfterDetached);
                view.startAnimation();
                // Read right after startAnimation; getAnimation returns null when no view
                // Animation is attached, so listeners may receive null.
                final Animation animation = view.getAnimation();
                if (listener != null) {
                    // Start is reported once, straight after playback begins, not through the SVGA
                    // callback.
                    listener.onAnimationStart(animation);
                }
                // Replaces any callback already set on the view, so only the latest call's
                // listener hears repeat and end.
                view.setCallback(new SVGACallback() {
                    @Override
                    public void onRepeat() {
                        if (listener != null) {
                            listener.onAnimationRepeat(animation);
                        }
                    }

                    @Override
                    public void onFinished() {
                        if (listener != null) {
                            listener.onAnimationEnd(animation);
                        }
                    }

                    @Override
                    public void onStep(int i, double v) {
                    }

                    @Override
                    public void onPause() {

                    }
                });
            }

            @Override
            public void onError() {

            }
        }, null);
    }
}
