/*
 * Plays a like animation: shows the frame-animation view, swaps the label's left icon for a
 * placeholder, and after 1000 ms restores the selector icon and hides the animation view.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.moment.R;
public class MomentLikeAnimator {
    public static void playLikeAnimation(ImageView likeAnim, TextView likeView) {
        likeAnim.setVisibility(ViewGroup.VISIBLE);

        // The cast requires moment_like_anim to be an animation-list drawable; otherwise
        // ClassCastException is thrown.
        AnimationDrawable drawAnim = (AnimationDrawable) likeAnim.getResources().getDrawable(R.drawable.moment_like_anim);
        likeAnim.setImageDrawable(drawAnim);
        drawAnim.start();

        likeView.setCompoundDrawablesWithIntrinsicBounds(likeView.getResources().getDrawable(R.drawable.moment_like_place_holder), null, null, null);
        // Posted to the animation view's queue; each call schedules its own restore after its own
        // delay.
        likeAnim.postDelayed(() -> {
            likeView.setCompoundDrawablesWithIntrinsicBounds(likeView.getResources().getDrawable(R.drawable.moment_like_selector), null,
                null, null);
            likeAnim.setVisibility(ViewGroup.GONE);
        }, 1000);
    }
}
