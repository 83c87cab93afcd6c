/*
 * Drives a fraction from 0 to 1 over a set duration by reposting one runnable to a main-thread
 * handler every 10 ms. start resets the fraction and records the uptime. Each frame divides
 * elapsed time by duration, clamps the result to 0..1, eases it with the interpolator and notifies
 * update listeners; the frame past the duration ends the run. Int and float results are
 * interpolated on demand from the stored from/to pairs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class DefaultAnimatorImpl extends AnimatorWrapper.AnimatorImpl {
    /**
     * Duration in milliseconds, 200 unless setDuration changes it. It is read on every frame, so a
     * change during a run takes effect at once.
     */
    public long duration = 200;
    public Interpolator interpolator;
    public final int[] intValues = new int[2];
    public final float[] floatValues = new float[2];
    public float fraction;
    public boolean running;
    public long startTime;
    public ArrayList<AnimatorWrapper.AnimatorImpl.ImplListener> listeners;
    public ArrayList<AnimatorWrapper.AnimatorImpl.ImplUpdateListener> updateListeners;
    /**
     * Static, so all instances post to the same main-looper queue and their frames run on the main
     * thread.
     */
    public final static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One runnable per instance, kept so that removeCallbacks in cancel removes exactly this
     * animator's pending tick.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };

    @Override
    public void addListener(ImplListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public void addUpdateListener(ImplUpdateListener listener) {
        if (updateListeners == null) {
            updateListeners = new ArrayList<>();
        }
        updateListeners.add(listener);
    }

    @Override
    public void cancel() {
        // Listeners get onCancel and then onEnd, even when the animator was not running.
        running = false;
        handler.removeCallbacks(tickRunnable);
        notifyAnimationCancel();
        notifyAnimationEnd();
    }

    @Override
    public float getFloatValue() {
        return Interpolators.lerp(floatValues[0], floatValues[1], getAnimatedFraction());
    }

    @Override
    public float getAnimatedFraction() {
        return fraction;
    }

    @Override
    public int getIntValue() {
        return Interpolators.lerpInt(intValues[0], intValues[1], getAnimatedFraction());
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setDuration(long value) {
        duration = value;
    }

    @Override
    public void setFloatValues(float from, float to) {
        floatValues[0] = from;
        floatValues[1] = to;
    }

    @Override
    public void setIntValues(int from, int to) {
        intValues[0] = from;
        intValues[1] = to;
    }

    @Override
    public void setInterpolator(Interpolator value) {
        interpolator = value;
    }

    @Override
    public void start() {
        // A second start while running is ignored rather than restarting from 0.
        if (running) {
            return;
        }
        // The default easing is stored in the field, so it stays for later runs until
        // setInterpolator replaces it.
        if (interpolator == null) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        running = true;
        fraction = 0.0f;
        startAnimation();
    }

    public final void notifyAnimationCancel() {
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onCancel();
            }
        }
    }

    public final void notifyAnimationEnd() {
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onEnd();
            }
        }
    }

    public final void notifyAnimationStart() {
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onStart();
            }
        }
    }

    public final void notifyUpdateListeners() {
        if (updateListeners != null) {
            int size = updateListeners.size();
            for (int i = 0; i < size; i++) {
                updateListeners.get(i).onUpdate();
            }
        }
    }

    public final void startAnimation() {
        // Update listeners see fraction 0 before onStart fires, and the first tick comes about 10
        // ms later.
        startTime = SystemClock.uptimeMillis();
        notifyUpdateListeners();
        notifyAnimationStart();
        handler.postDelayed(tickRunnable, 10);
    }

    public final void onFrame() {
        if (running) {
            // Example: with a duration of 200 ms and 50 ms elapsed, the fraction is 0.25 before
            // easing. From 200 ms on it clamps to 1.
            fraction = MathUtils.clamp((SystemClock.uptimeMillis() - startTime) / (float) duration, 0.0f, 1.0f);
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            notifyUpdateListeners();
            if (SystemClock.uptimeMillis() >= startTime + duration) {
                running = false;
                notifyAnimationEnd();
            }
        }
        // Reposting only while running stops the loop after the end frame or a cancel.
        if (running) {
            handler.postDelayed(tickRunnable, 10);
        }
    }
}
