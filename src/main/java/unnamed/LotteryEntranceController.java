/*
 * Listens for lottery start and end events from a LotteryPresenter and keeps at most one
 * LotteryCouponDialog open. bind must come first, since a start with no presenter is ignored. The
 * dialog gets entrancePoint as a method reference, so the target corner is computed from the
 * container's position when the dialog asks for it.
 */
package unnamed;

import android.graphics.Point;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.LotteryBrief;
import com.vallenix.android.module.video.refact.webrtc.live.LotteryCouponDialog;
import com.vallenix.android.module.video.refact.webrtc.live.LotteryPresenter;

/**
 * Opens the coupon lottery when the teacher starts one in the live room and closes it when it
 * ends; the dialog shrinks towards the room's bottom right corner.
 */
public class LotteryEntranceController implements LotteryPresenter.LotteryListener, LifecycleObserver {

    public final ViewGroup container;
    public LotteryPresenter presenter;
    public Episode episode;
    public LotteryCouponDialog dialog;

    public LotteryEntranceController(ViewGroup container) {
        this.container = container;
    }

    public void bind(LotteryPresenter presenter, Episode episode) {
        this.presenter = presenter;
        this.episode = episode;
    }

    @Override
    public void onLotteryStart(LotteryBrief brief) {
        // The container must sit inside an FbActivity, whose dialog manager the dialog needs;
        // otherwise the start is ignored.
        if (presenter == null || !(ActivityUtils.getActivityFromView(container) instanceof FbActivity)) {
            return;
        }
        FbActivity activity = (FbActivity) ActivityUtils.getActivityFromView(container);
        // Any dialog from an earlier lottery is closed first, so two dialogs never stack.
        dismiss();
        dialog = new LotteryCouponDialog(activity, activity.getDialogManager(), presenter, this::entrancePoint,
                new LotteryCouponDialog.Callback2() {
                    @Override
                    public void onDismissing() {
                        // The brief passed to clearBrief is the one captured from this start
                        // event, not whichever brief is current when dismissing happens.
                        presenter.clearBrief(brief);
                    }
                });
        // A null episode passes a null teacher.
        dialog.showWithData(presenter.teacherId, brief, episode == null ? null : episode.getTeacher(),
                presenter.userId, presenter.sceneType);
    }

    @Override
    public void onLotteryEnd() {
        dismiss();
    }

    final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a later start always
        // builds a new dialog.
        dialog = null;
    }

    final Point entrancePoint() {
        int[] location = new int[2];
        container.getLocationInWindow(location);
        // Window coordinates of the container's bottom-right corner. For a container at (0, 200)
        // sized 1080 by 600, this gives (1080, 800).
        return new Point(location[0] + container.getWidth(), location[1] + container.getHeight());
    }
}
