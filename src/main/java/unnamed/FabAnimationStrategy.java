/*
 * Contract for strategies that show or hide an ExtendedFloatingActionButton with animation. An
 * implementation builds the AnimatorSet and exposes its animator resource id and an optional
 * MotionSpec. It reports whether the button is showing and holds animator listeners as well as
 * change callbacks. It is also notified when the animation starts and ends.
 */
package unnamed;

import com.google.android.material.animation.MotionSpec;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.AnimatorRes;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

/** ExtendedFloatingActionButton 的动画策略。 */
public interface FabAnimationStrategy {
    /** 显示按钮。 */
    void show();

    /** 隐藏按钮。 */
    void hide();

    /**
     * 创建动画。
     *
     * @return 动画。
     */
    AnimatorSet createAnimator();

    /**
     * 动画结束时调用。
     */
    void onAnimationEnd();

    /**
     * 返回按钮的移动规范。
     */
    @Nullable MotionSpec getMotionSpec();

    /** 按钮是否在显示。 */
    boolean isShowing();

    /**
     * 获取动画资源 id。
     */
    @AnimatorRes
    int getAnimatorResId();

    /** 获取动画监听器的列表。 */
    List<Animator.AnimatorListener> getListeners();

    /**
     * Null is accepted and clears the spec, as the annotation allows.
     */
    void setMotionSpec(@Nullable MotionSpec spec);

    /**
     * Takes button change callbacks, which are separate from the animator listeners returned by
     * getListeners. Null is accepted.
     */
    void addListener(@Nullable ExtendedFloatingActionButton.OnChangedCallback listener);

    /**
     * 动画开始时调用。
     *
     * @param animation 要启动的动画。
     */
    void onAnimationStart(Animator animation);
}
