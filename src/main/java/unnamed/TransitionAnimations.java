/*
 * Animates a view's translation between two points for a transition, and lets a later animation
 * resume from where an interrupted one stopped. createPositionAnimator reads any position saved in
 * the view's transition_position tag, puts the view at the start offset and builds an animator.
 * TransitionPositionListener is attached to both the animator and the transition. It writes the
 * view's position back to the tag on cancel and restores the pre-animation translation when the
 * transition ends. The tag is the shared state: it is consumed when a listener is built and
 * written when an animation is cancelled.
 */
package unnamed;

import androidx.transition.TransitionValues;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.R;
import androidx.transition.Transition;

public class TransitionAnimations {

    public static class TransitionPositionListener extends AnimatorListenerAdapter implements Transition.TransitionListener {

        public final View positionView;
        public final int offsetX;
        public final int offsetY;
        public final View targetView;
        public final float startTranslationX;
        public final float startTranslationY;
        public int[] savedPosition;
        public float pausedTranslationX;
        public float pausedTranslationY;

        public TransitionPositionListener(View targetView, View positionView, int x, int y, float startTranslationX, float startTranslationY) {
            this.targetView = targetView;
            this.positionView = positionView;
            // The offset is the position minus the current translation, so the offset plus a later
            // translation gives the view's position at that moment. The worked numbers are in
            // createPositionAnimator.
            this.offsetX = x - Math.round(targetView.getTranslationX());
            this.offsetY = y - Math.round(this.targetView.getTranslationY());
            this.startTranslationX = startTranslationX;
            this.startTranslationY = startTranslationY;
            // A saved position is taken and the tag cleared, so another animator cannot pick up
            // the same value. The array is reused on cancel.
            this.savedPosition = (int[]) this.positionView.getTag(R.id.transition_position);
            if (this.savedPosition != null) {
                positionView.setTag(R.id.transition_position, null);
            }
        }

        @Override
        public void onTransitionStart(@NonNull Transition transition) {

        }

        @Override
        public void onTransitionEnd(@NonNull Transition transition) {
            // Restores the translation the view had before the animator set its start, then
            // removes the listener so that this happens once.
            this.targetView.setTranslationX(this.startTranslationX);
            this.targetView.setTranslationY(this.startTranslationY);
            transition.removeListener(this);
        }

        @Override
        public void onTransitionCancel(@NonNull Transition transition) {
        }

        @Override
        public void onTransitionPause(@NonNull Transition transition) {
        }

        @Override
        public void onTransitionResume(@NonNull Transition transition) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            if (this.savedPosition == null) {
                this.savedPosition = new int[2];
            }

            // Records where the view actually stopped, so the next createPositionAnimator call
            // starts from there.
            this.savedPosition[0] = Math.round((float) this.offsetX + this.targetView.getTranslationX());
            this.savedPosition[1] = Math.round((float) this.offsetY + this.targetView.getTranslationY());
            this.positionView.setTag(R.id.transition_position, this.savedPosition);
        }

        @Override
        public void onAnimationPause(Animator animator) {
            // While paused, the view shows its start translation. The current values are saved so
            // that resume can put the view back.
            this.pausedTranslationX = this.targetView.getTranslationX();
            this.pausedTranslationY = this.targetView.getTranslationY();
            this.targetView.setTranslationX(this.startTranslationX);
            this.targetView.setTranslationY(this.startTranslationY);
        }

        @Override
        public void onAnimationResume(Animator animator) {
            this.targetView.setTranslationX(this.pausedTranslationX);
            this.targetView.setTranslationY(this.pausedTranslationY);
        }
    }

    @Nullable
    public static Animator createPositionAnimator(@NonNull View view, @NonNull TransitionValues values, int viewPosX, int viewPosY, float startX, float startY, float endX, float endY, @Nullable TimeInterpolator interpolator, @NonNull Transition transition) {
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        int[] savedPosition = (int[]) values.view.getTag(R.id.transition_position);
        // With a saved position of 120, viewPosX 100 and translation 5, startX becomes 20 + 5 =
        // 25.
        if (savedPosition != null) {
            startX = (float) (savedPosition[0] - viewPosX) + translationX;
            startY = (float) (savedPosition[1] - viewPosY) + translationY;
        }

        // Continuing the example, startPosX is 100 + round(25 - 5) = 120 and the listener's offset
        // is 120 - 25 = 95, so a cancel at translation 40 saves 135.
        int startPosX = viewPosX + Math.round(startX - translationX);
        int startPosY = viewPosY + Math.round(startY - translationY);
        // The view moves to the start at once, even when no animator is returned below.
        view.setTranslationX(startX);
        view.setTranslationY(startY);

        // Equal start and end leave nothing to animate, so null is returned and no listener is
        // registered.
        if (startX != endX || startY != endY) {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY)});
            TransitionPositionListener listener = new TransitionPositionListener(view, values.view, startPosX, startPosY, translationX, translationY);
            transition.addListener(listener);
            animator.addListener(listener);
            animator.addPauseListener(listener);
            animator.setInterpolator(interpolator);
            return animator;
        } else {
            return null;
        }
    }
}
