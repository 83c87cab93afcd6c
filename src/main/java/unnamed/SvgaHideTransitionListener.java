/*
 * Transition listener that stops an SVGAImageView's animation when the hiding transition finishes
 * or is cancelled; start, pause and resume do nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

/**
 * Stops the svga animation once the transition that hides its view has ended.
 */
public class SvgaHideTransitionListener implements Transition.TransitionListener {
    public final SVGAParser.ParseCompletion completion;
    public final SVGAImageView svgaView;

    public SvgaHideTransitionListener(SVGAParser.ParseCompletion completion, SVGAImageView svgaView) {
        this.completion = completion;
        this.svgaView = svgaView;
    }

    @Override
    public void onTransitionStart(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        svgaView.stopAnimation();
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
        // Stopping on cancel too means a hide that is interrupted does not leave the animation
        // running.
        svgaView.stopAnimation();
    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionResume(@NonNull Transition transition) {
    }
}
