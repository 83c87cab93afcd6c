/*
 * A transparent dialog that hosts a ScratchView over the scanned targets, with a top bar of close,
 * undo, redo and delete buttons. onCreate sets the layout, binds barView, hands the shared
 * StrokeSet and targets to the view, and slides the bar in after layout. dismiss slides the bar
 * out first and performs the real dismissal only when that transition ends. The bar buttons edit
 * the StrokeSet directly, then ask the ScratchView to redraw from it. showGuide overlays a hint on
 * a dialog's container the first time it is called.
 */
package com.vallenix.android.business.question.scratch;

import androidx.transition.TransitionManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.R;
import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.DialogSlideListener;
import unnamed.SharedPrefs;
import unnamed.StrokeSet;
import unnamed.ScratchScrollable;
import unnamed.ViewHelper2;

public class ScratchDialog extends BaseDialog {

    /**
     * Bound in onCreate; its parent is the container both slide transitions animate.
     */
    @BindView(R.id.scratch_bar)
    public View barView;

    public final FbActivity activity;
    public final List<ScratchScrollable> targets;
    /**
     * The same instance goes to ScratchView and to the caller's save, so edits made here are what
     * gets stored.
     */
    public final StrokeSet scratchManager;

    public ScratchDialog(@NonNull FbActivity activity,
                         DialogManager dialogManager, DialogListener listener,
                         List<ScratchScrollable> targets, StrokeSet scratchManager) {
        super(activity, dialogManager, listener, R.style.Dialog_Transparent);
        this.activity = activity;
        this.targets = targets;
        this.scratchManager = scratchManager;
    }

    public static void showGuide(Context context, Dialog dialog) {
        // The same string serves as both the preference name and the key.
        String key = "KEY_SCRATCH_SCROLL_GUIDE";
        // 引导只显示一次
        if (SharedPrefs.get(key, key, Boolean.FALSE)) {
            return;
        }
        SharedPrefs.put(key, key, true);

        ViewGroup container = dialog.findViewById(R.id.container);
        View root = LayoutInflater.from(context).inflate(R.layout.question_scratch_guide, container, false);
        // Added invisible and revealed in a posted runnable, so the container has laid it out and
        // beginDelayedTransition can animate the change.
        root.setVisibility(View.INVISIBLE);
        container.addView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.post(() -> {
            TransitionManager.beginDelayedTransition(container);
            root.setVisibility(View.VISIBLE);
        });
        // Tapping anywhere on the guide removes it with a transition.
        root.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(container);
            container.removeView(root);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void dismiss() {
        // Stops a second slide-out when dismiss is called again or after the dialog has closed.
        if (!isShowing()) {
            return;
        }

        Transition slide = new Slide(Gravity.TOP);
        slide.setDuration(250);
        slide.addListener(new TransitionListenerAdapter() {

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);

                // The transition ends later, by which time the activity may be destroyed or the
                // dialog already closed; the real dismissal is skipped in either case.
                if (!activity.isDestroyed() && isShowing()) {
                    // Goes straight to BaseDialog.dismiss, because calling this dismiss again
                    // would start another slide.
                    ScratchDialog.super.dismiss();
                }
            }
        });

        ViewGroup container = (ViewGroup) barView.getParent();
        TransitionManager.beginDelayedTransition(container, slide);
        // Hiding the bar inside the delayed transition is what plays the slide-out.
        barView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.question_scratch_view);
        ButterKnife.bind(this, this);

        // setOnApplyWindowInsetsListener needs API 20 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            barView.setFitsSystemWindows(true);
            barView.setOnApplyWindowInsetsListener((v, insets) -> {
                // Top padding follows the system window inset, so the bar sits below the status
                // bar.
                v.setPadding(v.getPaddingLeft(), insets.getSystemWindowInsetTop(),
                        v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            });
        }

        ScratchView scratchView = findViewById(R.id.scroll_scratch);
        scratchView.setScratchManager(scratchManager);
        scratchView.setScratchTargets(targets);

        ViewHelper2 helper = new ViewHelper2(barView);
        helper.setClickListener(R.id.scratch_close, v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setClickListener(R.id.scratch_redo, v -> {
            scratchManager.redo();
            // Changing the StrokeSet does not redraw the view by itself, so each button requests a
            // redraw.
            scratchView.postInvalidate();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setClickListener(R.id.scratch_undo, v -> {
            scratchManager.undo();
            scratchView.postInvalidate();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setClickListener(R.id.scratch_delete, v -> {
            scratchManager.clear();
            scratchView.postInvalidate();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Posted so the bar's parent has been laid out before the slide-in starts.
        barView.post(() -> {
            Transition slide = new Slide(Gravity.TOP);
            slide.setDuration(250);
            slide.addListener(new DialogSlideListener(this));
            ViewGroup container = (ViewGroup) barView.getParent();
            TransitionManager.beginDelayedTransition(container, slide);
            barView.setVisibility(View.VISIBLE);
        });
    }
}
