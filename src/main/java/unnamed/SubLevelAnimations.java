/*
 * Builds a fade-in that also grows from half size about the view's center. Each item's animation
 * lasts 300 ms and is delayed 150 ms per index, so index 0 starts at once and index 3 starts at
 * 450 ms.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Sub levels pop up one after another when they first appear.
 */
public class SubLevelAnimations {

    public static Animation createItemAnimation(int index) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(300);
        set.setStartOffset(index * 150L);
        // Keeps the transparent, half-size first frame applied during the start delay.
        set.setFillBefore(true);
        return set;
    }
}
