package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorSetUtils {

    /**
     * Plays the animators together in the given set, preceded in the list by an empty
     * animator that lasts as long as the longest child including its start delay.
     *
     * @param set  The AnimatorSet that plays the animators.
     * @param list The List of {@link Animator}s to play; the empty animator is inserted at index 0.
     */
    public static void padAnimatorSet(@NonNull AnimatorSet set,
                                      @NonNull List<Animator> list) {
        // Despite its name, this holds the largest startDelay + duration. For example, children
        // (100 ms delay, 300 ms) and (0, 350 ms) give 400.
        long minStartDelay = 0L;
        for (int i = 0, count = list.size(); i < count; i++) {
            Animator child = list.get(i);
            minStartDelay = Math.max(minStartDelay, child.getStartDelay() + child.getDuration());
        }
        // An int animator from 0 to 0 changes nothing; it only stretches the set to the computed
        // length.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 0);
        valueAnimator.setDuration(minStartDelay);
        // Mutates the caller's list, which must therefore be modifiable. An empty list yields a
        // single padding animator of 0 ms.
        list.add(0, valueAnimator);
        set.playTogether(list);
    }

}
