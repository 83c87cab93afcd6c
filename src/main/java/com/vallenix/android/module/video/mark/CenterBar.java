/*
 * Builds an overlay bar of mark controls inside a given container and sends its clicks to a
 * MarkActionListener, logging a tracking event for each action. The constructor inflates the
 * layout, binds the view fields and then wires the click handlers. The bar view is shown only in
 * landscape, while the container's visibility drives isShowing and setVisibility. The mark button
 * toggles a group of three mark-type buttons. Every other button first calls dismiss, which
 * collapses that group if it is open and otherwise reports onDismiss to the listener.
 */
package com.vallenix.android.module.video.mark;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ControlBars;
import unnamed.StatisticsLogger;
import unnamed.ViewUtils;
import unnamed.OrientationListener;

public class CenterBar implements ControlBars.Bar, OrientationListener {

    @BindView(R.id.screenshot)
    public ImageView screenshotView;
    @BindView(R.id.mark)
    public ImageView markView;
    @BindView(R.id.question)
    public View questionView;
    @BindView(R.id.key)
    public View keyView;
    @BindView(R.id.custom)
    public View customView;
    @BindView(R.id.add_mark_group)
    public Group addMarkGroup;

    public ViewGroup container;
    public ViewGroup barView;

    public boolean isLive;
    public MarkActionListener listener;

    public CenterBar(boolean isLive, ViewGroup container, MarkActionListener listener) {
        this.isLive = isLive;
        this.container = container;
        this.listener = listener;

        // Inflated without attaching so that addMatchParentView can add it at match-parent size.
        // Binding must come next, because the annotated fields stay null until ButterKnife.bind
        // fills them from barView and the listeners below would fail.
        barView = (ViewGroup) ViewUtils.inflateView(container, R.layout.video_center_bar, false);
        ViewUtils.addMatchParentView(container, barView);
        ButterKnife.bind(this, barView);

        screenshotView.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onScreenshotClick();
            }
            // The type tag is one of two fixed strings picked by isLive, so the same event id is
            // logged for both kinds of playback.
            StatisticsLogger.trackWithId(40011754L, "type", isLive ? "直播" : "回放");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Toggles the mark-type group; the tracking event is logged only when the group opens, not
        // when it closes.
        markView.setOnClickListener(view -> {
            if (isAddMarkGroupShowing()) {
                hideAddMarkGroup();
            } else {
                showAddMarkGroup();
                StatisticsLogger.trackWithId(40011755L, "type", isLive ? "直播" : "回放");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        questionView.setOnClickListener(view -> {
            // If the group is visible, dismiss only collapses it and onDismiss is not reported;
            // the chosen mark type is then passed on through onQuestionClick.
            dismiss();
            if (listener != null) {
                listener.onQuestionClick();
            }
            StatisticsLogger.trackWithId(40011756L, "type", isLive ? "直播" : "回放", "mark_type", "疑问");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        keyView.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onKeyClick();
            }
            StatisticsLogger.trackWithId(40011756L, "type", isLive ? "直播" : "回放", "mark_type", "重点");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        customView.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onCustomClick();
            }
            StatisticsLogger.trackWithId(40011756L, "type", isLive ? "直播" : "回放", "mark_type", "自定义");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onOrientationChanged(int newOrientation) {
        // Only the bar view is hidden in portrait, not the container, so isShowing can still
        // return true while the bar is gone.
        if (ViewUtils.isLandscapeOrientation(newOrientation)) {
            barView.setVisibility(View.VISIBLE);
        } else {
            barView.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        if (isAddMarkGroupShowing()) {
            hideAddMarkGroup();
        } else if (listener != null) {
            listener.onDismiss();
        }
    }

    public final void hideAddMarkGroup() {
        addMarkGroup.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowing() {
        return container.getVisibility() == View.VISIBLE;
    }

    public final boolean isAddMarkGroupShowing() {
        return addMarkGroup.getVisibility() == View.VISIBLE;
    }

    public final void showAddMarkGroup() {
        addMarkGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        // Collapsing the group on GONE makes the bar reopen without the mark-type buttons.
        // INVISIBLE leaves the group as it was, and only VISIBLE logs the show event.
        if (visibility == View.GONE) {
            hideAddMarkGroup();
        }
        container.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            StatisticsLogger.trackWithId(40011753L, "type", isLive ? "直播" : "回放");
        }
    }

    public interface MarkActionListener {
        void onDismiss();

        void onScreenshotClick();

        void onQuestionClick();

        void onKeyClick();

        void onCustomClick();
    }
}
