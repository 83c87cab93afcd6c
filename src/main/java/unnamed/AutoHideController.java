/*
 * Hides a target through the Visibility callbacks five seconds after it was last shown. At most
 * one RxJava timer is held in hideTimer, because every reschedule and every hide disposes the
 * previous one first. The delayed tick is delivered on the scheduler from MainThreadScheduler, and
 * only then does hideNow run.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class AutoHideController {
    public Disposable hideTimer;
    public Visibility visibility;

    public AutoHideController(Visibility visibility) {
        this.visibility = visibility;
    }

    public interface Visibility {
        boolean isShown();

        void show();

        void hide();
    }

    public void cancelTimer() {
        if (hideTimer != null) {
            hideTimer.dispose();
            hideTimer = null;
        }
    }

    public void scheduleAutoHide() {
        cancelTimer();

        hideTimer = Observable.just(1).delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(tick -> hideNow());
    }

    public void hideNow() {
        cancelTimer();
        visibility.hide();
    }

    /**
     * The timer is restarted even when the target is already shown, so each call pushes the hide
     * back by another full five seconds.
     */
    public void showAndScheduleHide() {
        if (!visibility.isShown()) {
            visibility.show();
        }

        scheduleAutoHide();
    }

    public void toggle() {
        if (visibility.isShown()) {
            hideNow();
        } else {
            showAndScheduleHide();
        }
    }
}
