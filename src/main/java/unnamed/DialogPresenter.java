/*
 * Runs the enter and exit animations for a given background view and content view. Both animations
 * last DURATION milliseconds, and the optional end action is called when the content's animation
 * ends.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Animates a dialog's content in and out: the dimmed background fades while the content slides
 * up from the bottom.
 */
public class DialogPresenter {
    public static final long DURATION = 250;

    public final View background;
    public final View content;

    public DialogPresenter(View background, View content) {
        this.background = background;
        this.content = content;
    }

    public void animateIn(@Nullable Runnable endAction) {
        background.setAlpha(0f);
        background.animate().alpha(1f).setDuration(DURATION).start();
        // The slide waits for a layout pass, because getHeight is 0 before measuring; the content
        // starts one full height below its place.
        content.post(() -> {
            content.setTranslationY(content.getHeight());
            content.animate().translationY(0).setDuration(DURATION).withEndAction(() -> {
                if (endAction != null) {
                    endAction.run();
                }
            }).start();
        });
    }

    public void animateOut(@Nullable Runnable endAction) {
        background.animate().alpha(0f).setDuration(DURATION).start();
        // The exit reads the current height, so the view must already be laid out; the end action
        // follows the content's slide, not the fade.
        content.animate().translationY(content.getHeight()).setDuration(DURATION).withEndAction(() -> {
            if (endAction != null) {
                endAction.run();
            }
        }).start();
    }
}
