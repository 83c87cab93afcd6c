/*
 * Wraps a view's ViewPropertyAnimator behind a weak reference, forwarding each builder call to
 * view.animate() and returning itself so calls chain. setListener adapts a
 * ViewPropertyAnimatorListener to the platform listener; below API 16 it instead parks the
 * listener in a view tag and installs ListenerWrapper, which reads the tag on every event, runs
 * the one-shot startAction and endAction, and swaps the layer type around the animation.
 * layerType, startAction and endAction are state shared between this object and its wrapper.
 */
package unnamed;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import androidx.core.view.ViewPropertyAnimatorListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly. Every call does nothing once the view is gone, and getDuration then
 * returns 0.
 */
public final class ViewAnimatorCompat {
    public WeakReference<View> viewRef;

    /**
     * One-shot actions run by ListenerWrapper at start and end; each is cleared before it runs.
     */
    public Runnable startAction;
    public Runnable endAction;
    /**
     * Layer type to restore when the animation ends; -1 means none is pending.
     */
    public int layerType;

    public ViewAnimatorCompat(View view) {
        this.startAction = null;
        this.endAction = null;
        this.layerType = -1;
        viewRef = new WeakReference<>(view);
    }

    public ViewAnimatorCompat alpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }

        return this;
    }


    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }


    public long getDuration() {
        long duration = 0;

        View view = viewRef.get();
        if (view != null) {
            duration = view.animate().getDuration();
        }

        return duration;
    }


    public ViewAnimatorCompat scaleX(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().scaleX(value);
        }

        return this;
    }


    public ViewAnimatorCompat scaleY(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().scaleY(value);
        }

        return this;
    }


    public ViewAnimatorCompat setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }

        return this;
    }

    public ViewAnimatorCompat setInterpolator(Interpolator interpolator) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setInterpolator(interpolator);
        }

        return this;
    }

    public ViewAnimatorCompat setListener(final ViewPropertyAnimatorListener listener) {
        View view = viewRef.get();
        if (view != null) {
            // From API 16 the platform listener is used directly; below that the caller's listener
            // is stored under a fixed tag key and ListenerWrapper dispatches to it alongside the
            // layer and action handling.
            if (Build.VERSION.SDK_INT >= 16) {
                applyListener(view, listener);
            } else {
                view.setTag(2113929216, listener);
                applyListener(view, new ListenerWrapper(this));
            }
        }

        return this;
    }

    /**
     * The animator holds one platform listener, so this replaces any earlier one and a null
     * listener clears it. Each adapter callback passes the captured view rather than the Animator,
     * matching the ViewPropertyAnimatorListener signature.
     */
    public final void applyListener(final View view, final ViewPropertyAnimatorListener listener) {
        if (listener != null) {
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(view);
                }
            });
        } else {
            view.animate().setListener(null);
        }
    }


    public ViewAnimatorCompat setStartDelay(long startDelay) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(startDelay);
        }

        return this;
    }


    public ViewAnimatorCompat setUpdateListener(final ViewPropertyAnimatorUpdateListener callback) {
        View view = viewRef.get();
        // Update listeners on ViewPropertyAnimator exist only from API 19, so below that the call
        // is ignored; a null callback clears the listener.
        if (view != null && Build.VERSION.SDK_INT >= 19) {
            ValueAnimator.AnimatorUpdateListener listener = null;
            if (callback != null) {
                listener = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        callback.onAnimationUpdate(view);
                    }
                };
            }

            view.animate().setUpdateListener(listener);
        }

        return this;
    }


    public void start() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().start();
        }
    }

    public ViewAnimatorCompat translationY(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }

        return this;
    }

    public static class ListenerWrapper implements ViewPropertyAnimatorListener {
        /**
         * Set on end and cleared on start; below API 16 it stops a second end callback for the
         * same run.
         */
        public boolean ended;
        public ViewAnimatorCompat owner;

        public ListenerWrapper(ViewAnimatorCompat owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationCancel(View view) {
            ViewPropertyAnimatorListener listener = null;
            // The caller's listener is read from the tag on each event, so a later setListener
            // takes effect without a new wrapper.
            Object tagListener = view.getTag(2113929216);
            if (tagListener instanceof ViewPropertyAnimatorListener) {
                listener = (ViewPropertyAnimatorListener) tagListener;
            }

            if (listener != null) {
                listener.onAnimationCancel(view);
            }
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onAnimationEnd(View view) {
            // Restores the saved layer type once and resets the sentinel so the next run does not
            // restore it again.
            if (owner.layerType > -1) {
                view.setLayerType(owner.layerType, null);

                owner.layerType = -1;
            }

            // From API 16 every end is delivered; below it only the first end after a start.
            if (Build.VERSION.SDK_INT >= 16 || !ended) {
                if (owner.endAction != null) {
                    Runnable runnable = owner.endAction;
                    // Cleared before running so the action fires only once, even if it starts
                    // another animation.
                    owner.endAction = null;

                    runnable.run();
                }

                ViewPropertyAnimatorListener listener = null;
                Object tagListener = view.getTag(2113929216);
                if (tagListener instanceof ViewPropertyAnimatorListener) {
                    listener = (ViewPropertyAnimatorListener) tagListener;
                }

                if (listener != null) {
                    listener.onAnimationEnd(view);
                }

                ended = true;
            }
        }

        @Override
        public void onAnimationStart(View view) {
            ended = false;
            // A pending saved layer type means the view renders on a hardware layer while the
            // animation runs.
            if (owner.layerType > -1) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            if (owner.startAction != null) {
                Runnable runnable = owner.startAction;
                owner.startAction = null;
                runnable.run();
            }

            ViewPropertyAnimatorListener listener = null;
            Object tagListener = view.getTag(2113929216);
            if (tagListener instanceof ViewPropertyAnimatorListener) {
                listener = (ViewPropertyAnimatorListener) tagListener;
            }

            if (listener != null) {
                listener.onAnimationStart(view);
            }
        }
    }
}
