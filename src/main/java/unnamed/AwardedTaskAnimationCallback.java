/*
 * Each time the entry's SVGA animation finishes, schedules a restart on the same view after
 * REPLAY_DELAY. The other callbacks do nothing.
 */
package unnamed;

import com.opensource.svgaplayer.SVGACallback;

/**
 * Replays the rewarded-task entry animation of the 精品班 home every few seconds while it is shown.
 */
public class AwardedTaskAnimationCallback implements SVGACallback {
    /**
     * 5000 ms between one run finishing and the next starting.
     */
    public static final long REPLAY_DELAY = 5000L;
    public final PrimeLectureAdapter.TodayViewHolder holder;

    public AwardedTaskAnimationCallback(PrimeLectureAdapter.TodayViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFinished() {
        // Only while the view is attached, so a detached holder ends the loop instead of
        // rescheduling it.
        if (holder.awardedTaskEntry.isAttachedToWindow()) {
            holder.awardedTaskEntry.postDelayed(() -> holder.awardedTaskEntry.startAnimation(), REPLAY_DELAY);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
