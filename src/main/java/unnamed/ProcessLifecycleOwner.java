/*
 * Gives the whole app one Lifecycle built from the lifecycles of its activities. attach must run
 * first: it creates the Handler, moves the registry to CREATED and registers callbacks, through
 * which each new activity's ReportFragment reports start and resume. Counters of started and
 * resumed activities decide when the process-wide START, RESUME, PAUSE and STOP events fire. A
 * pause is delayed, so switching between activities does not emit PAUSE and then RESUME.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ReportFragment;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    /**
     * Runs 700 ms after the resumed count reaches zero unless a resume removes it first;
     * dispatchPause and dispatchStop then recheck the counters.
     */
    public Runnable delayedPauseRunnable = new Runnable() {
        @Override
        public void run() {
            ProcessLifecycleOwner.this.dispatchPause();
            ProcessLifecycleOwner.this.dispatchStop();
        }
    };
    /**
     * True once PAUSE has been dispatched or before any RESUME; dispatchStop reads it so that STOP
     * fires only after PAUSE.
     */
    public boolean firstResume = true;
    public boolean firstStart = true;
    public Handler handler;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public ReportFragment.ActivityInitializationListener reportFragmentListener = new ReportFragment.ActivityInitializationListener() {
        @Override
        public void onResume() {
            ProcessLifecycleOwner.this.activityResumed();
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onStart() {
            ProcessLifecycleOwner.this.activityStarted();
        }
    };
    public int resumedCount = 0;
    public int startedCount = 0;

    public static void init(Context context) {
        INSTANCE.attach(context);
    }

    public void activityPaused() {
        int i = this.resumedCount - 1;
        this.resumedCount = i;
        if (i == 0) {
            // When the last resumed activity pauses, PAUSE is posted with a delay rather than
            // sent, which leaves time for another activity to resume.
            this.handler.postDelayed(this.delayedPauseRunnable, 700);
        }
    }

    public void activityResumed() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        if (i != 1) {
            return;
        }
        // Only the first resume after a PAUSE, or the very first resume, dispatches RESUME;
        // otherwise any pending delayed pause is removed.
        if (this.firstResume) {
            this.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            this.firstResume = false;
            return;
        }
        this.handler.removeCallbacks(this.delayedPauseRunnable);
    }

    public void activityStarted() {
        int i = this.startedCount + 1;
        this.startedCount = i;
        if (i == 1 && this.firstStart) {
            this.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            this.firstStart = false;
        }
    }

    public void activityStopped() {
        this.startedCount--;
        // STOP fires here only if no activity is started and the delayed pause has already run,
        // since dispatchStop requires firstResume; otherwise the delayed runnable sends STOP after
        // PAUSE.
        dispatchStop();
    }

    public void attach(Context context) {
        // The no-argument Handler binds to the calling thread's Looper, so attach needs a thread
        // with a Looper, and the delayed pause runs on that thread.
        this.handler = new Handler();
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Start and resume come from the activity's ReportFragment rather than from these
                // callbacks, while pause and stop come from the callbacks below.
                ReportFragment.get(activity).setProcessListener(ProcessLifecycleOwner.this.reportFragmentListener);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ProcessLifecycleOwner.this.activityPaused();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                ProcessLifecycleOwner.this.activityStopped();
            }
        });
    }

    public void dispatchPause() {
        if (this.resumedCount == 0) {
            this.firstResume = true;
            this.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    public void dispatchStop() {
        if (this.startedCount == 0 && this.firstResume) {
            this.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            this.firstStart = true;
        }
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return this.registry;
    }
}
