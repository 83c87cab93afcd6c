/*
 * Wraps a pluggable AnimatorImpl backend behind one public animator type. Every setter, getter,
 * start and cancel call is forwarded unchanged to impl, which holds all of the animation state.
 * Only listener registration does more: it adapts the caller's AnimatorListener or PauseListener
 * into argument-less impl callbacks that pass this wrapper back in. Callers therefore always
 * receive the AnimatorWrapper, never the backend. AnimatorProvider lets other code create wrappers
 * on demand.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

public class AnimatorWrapper {
    public interface AnimatorProvider {
        @NonNull
        AnimatorWrapper createAnimator();
    }

    /**
     * Set once in the constructor. The wrapper keeps no state of its own, so every value read back
     * comes from this backend.
     */
    public final AnimatorImpl impl;

    /**
     * Contract for a concrete animation engine. Its listener interfaces carry no animator
     * argument, so the wrapper supplies itself when it relays a callback.
     */
    public abstract static class AnimatorImpl {
        public interface ImplListener {
            void onStart();

            void onEnd();

            void onCancel();
        }

        public interface ImplPauseListener {
            void onPause();
        }

        public abstract void addListener(ImplListener listener);

        public abstract void addPauseListener(ImplPauseListener wrapper);

        public abstract void start();

        public abstract float getFloatValue();

        public abstract float getAnimatedFraction();

        public abstract int getIntValue();

        public abstract long getStartDelay();

        public abstract boolean isRunning();

        public abstract void setStartDelay(long delay);

        public abstract void setFloatValues(float from, float to);

        public abstract void setIntValues(int from, int to);

        public abstract void setInterpolator(Interpolator interpolator);

        public abstract void cancel();
    }

    public AnimatorWrapper(AnimatorImpl impl) {
        this.impl = impl;
    }

    /**
     * A null listener reaches impl as null rather than being wrapped, so the backend decides what
     * a null registration means. Otherwise each impl callback is relayed with AnimatorWrapper.this
     * as the animator argument.
     */
    public void addListener(final AnimatorListener listener) {
        if (listener != null) {
            impl.addListener(new AnimatorImpl.ImplListener() {
                @Override
                public void onStart() {
                    listener.onStart(AnimatorWrapper.this);
                }

                @Override
                public void onEnd() {
                    listener.onEnd(AnimatorWrapper.this);
                }

                @Override
                public void onCancel() {
                    listener.onCancel(AnimatorWrapper.this);
                }
            });
        } else {
            impl.addListener(null);
        }
    }

    /**
     * Same adaptation as addListener, applied to the single pause callback.
     */
    public void addPauseListener(final PauseListener listener) {
        if (listener != null) {
            impl.addPauseListener(new AnimatorImpl.ImplPauseListener() {
                @Override
                public void onPause() {
                    listener.onPause(AnimatorWrapper.this);
                }
            });
        } else {
            impl.addPauseListener(null);
        }
    }

    public void setStartDelay(long startDelay) {
        impl.setStartDelay(startDelay);
    }

    public void start() {
        impl.start();
    }

    public void setFloatValues(float from, float to) {
        impl.setFloatValues(from, to);
    }

    public float getFloatValue() {
        return impl.getFloatValue();
    }

    public float getAnimatedFraction() {
        return impl.getAnimatedFraction();
    }

    public void setIntValues(int from, int to) {
        impl.setIntValues(from, to);
    }

    public int getIntValue() {
        return impl.getIntValue();
    }

    public void setInterpolator(Interpolator interpolator) {
        impl.setInterpolator(interpolator);
    }

    public void cancel() {
        impl.cancel();
    }

    public long getStartDelay() {
        return impl.getStartDelay();
    }

    public boolean isRunning() {
        return impl.isRunning();
    }

    public interface AnimatorListener {

        void onStart(AnimatorWrapper animator);

        void onCancel(AnimatorWrapper animation);

        void onEnd(AnimatorWrapper animation);
    }

    public interface PauseListener {
        void onPause(AnimatorWrapper animator);
    }

    /**
     * Provides no-op onStart and onCancel but leaves onEnd abstract, so every subclass must still
     * implement onEnd.
     */
    public abstract static class EmptyListener implements AnimatorListener {
        @Override
        public void onStart(AnimatorWrapper animator) {

        }

        @Override
        public void onCancel(AnimatorWrapper animation) {

        }
    }
}
