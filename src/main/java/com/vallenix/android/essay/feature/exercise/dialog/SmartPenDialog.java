/*
 * Presents a full-screen transparent dialog that hosts a smart-pen answer editor for one sheet
 * page, sliding its content in and out. onCreate binds the views, wires the close, confirm and
 * keyboard-mode buttons, starts showing the running timer and builds an
 * EssayExerciseSmartpenEditPage over the two containers. The page itself is shown only after the
 * slide-in transition ends, and dismiss first plays the slide-out transition before the real
 * dismiss runs. The timer observer is registered in onCreate and removed by the dismiss listener,
 * so its lifetime matches the dialog's.
 */
package com.vallenix.android.essay.feature.exercise.dialog;

import androidx.transition.TransitionManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.transition.Slide;
import androidx.transition.Transition;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseSmartpenEditPage;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.smartpen.data.PageAreaInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.PageBitmapPool;
import unnamed.Callback2;
import unnamed.SmartPenDialogListener;
import unnamed.StatusBarUtils;
import unnamed.TimeUtils2;
import androidx.transition.TransitionListenerAdapter;

public class SmartPenDialog
        extends BaseDialog {

    /**
     * Root handed to TransitionManager; senceView is the child whose visibility change is animated
     * inside it.
     */
    @BindView(R.id.content_container)
    public ViewGroup scenceRoot;
    @BindView(R.id.content)
    public View senceView;
    @BindView(R.id.smartpen_edit_container)
    public ViewGroup smartpenEditContainer;
    @BindView(R.id.smartpen_state_container)
    public ViewGroup smartpenStateContainer;
    @BindView(R.id.smartpen_timer)
    public TextView smartpenTimer;
    @BindView(R.id.edit_mode_switcher)
    public View modeSwitcher;
    @BindView(R.id.input_close)
    public ImageView closeView;
    @BindView(R.id.input_confirm)
    public View confirmView;

    /**
     * Created in onCreate, so it is null until the dialog has been created.
     */
    public EssayExerciseSmartpenEditPage editPage;

    /**
     * Serves as the source of the dialog manager, as the lifecycle owner for the timer observer,
     * and as the liveness check before the real dismiss.
     */
    public final BaseActivity activity;
    public final String tiCourse;
    public final long exerciseId;
    public final long sheetId;
    public final int pageIndex;
    public final boolean editable;
    public final List<PageAreaInfo> pageAreas;
    public final View.OnClickListener clickListener;
    public final PageBitmapPool pageCallback;
    public final LiveData<Long> timer;
    public final Runnable dismissCallback;

    /**
     * The constructor only stores its arguments; all view work waits for onCreate, because the
     * bound views exist only after setContentView.
     */
    public SmartPenDialog(@NonNull BaseActivity activity,
                          BaseDialog.DialogListener dialogListener,
                          String tiCourse,
                          long exerciseId,
                          long sheetId,
                          int pageIndex,
                          boolean editable,
                          List<PageAreaInfo> pageAreas,
                          View.OnClickListener clickListener,
                          PageBitmapPool pageCallback,
                          LiveData<Long> timer,
                          Runnable dismissCallback) {
        super(activity, activity.getDialogManager(), dialogListener, R.style.Dialog_Transparent);
        this.activity = activity;
        this.tiCourse = tiCourse;
        this.exerciseId = exerciseId;
        this.sheetId = sheetId;
        this.pageIndex = pageIndex;
        this.editable = editable;
        this.pageAreas = pageAreas;
        this.clickListener = clickListener;
        this.pageCallback = pageCallback;
        this.timer = timer;
        this.dismissCallback = dismissCallback;
    }

    /**
     * Closing is deferred: slideOut hides the content with an animation, and the real dismiss runs
     * from the transition's end callback.
     */
    @Override
    public void dismiss() {
        slideOut(() -> {
            // By the time the transition ends the activity may be finishing or destroyed, and the
            // superclass dismiss is skipped in that case.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                SmartPenDialog.super.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window animation, full-screen flag, status bar colour 0 and light status bar are
        // applied before the content view is set.
        window.setWindowAnimations(R.style.InputDialog);
        StatusBarUtils.setFullScreen(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightStatusBar(getWindow());
        setContentView(R.layout.shenlun_smart_input_view);
        // Fills the @BindView fields through SmartPenDialog_ViewBinding; the listeners below would
        // otherwise be set on null views.
        ButterKnife.bind(this, this);
        // Close and confirm behave the same here: both only start the animated dismiss.
        closeView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirmView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Each emitted time value is formatted as minutes and seconds into the timer text.
        Callback2<Long> timerCallback = time -> smartpenTimer.setText(TimeUtils2.formatMinuteSecond(time));
        // Observed with the activity as lifecycle owner; the dismiss listener below removes the
        // observer explicitly, so a dismissed dialog stops receiving time updates.
        timer.observe(activity, timerCallback);
        setOnDismissListener(dialog -> timer.removeObserver(timerCallback));

        // Asks whether to switch to keyboard input for answering; the reply is handled by
        // SmartPenDialogListener, which is given this dialog.
        modeSwitcher.setOnClickListener(v -> {
            AlertDialog.AlertBuilder alertDialogBuilder = new AlertDialog.AlertBuilder(activity);
            alertDialogBuilder.setManager(activity.getDialogManager());
            alertDialogBuilder.setMessage("是否要切换到键盘输入答题模式？");
            alertDialogBuilder.setCallback(new SmartPenDialogListener(SmartPenDialog.this));
            alertDialogBuilder.build().show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The edit page draws into the edit container and shows state in the state container,
        // using the page areas, bitmap pool and click listener passed to the constructor.
        editPage = new EssayExerciseSmartpenEditPage(activity, smartpenEditContainer, smartpenStateContainer,
                tiCourse, exerciseId, pageAreas, pageCallback, clickListener);
        // showPage is deferred until the slide-in transition has ended.
        slideIn(() -> editPage.showPage(sheetId, pageIndex, editable));
    }

    /**
     * Animates senceView to visible with a 250 ms Slide transition and runs action once the
     * transition ends.
     */
    public final void slideIn(Runnable action) {
        Transition transition = new Slide();
        transition.setDuration(250L);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                action.run();
            }
        });
        // Posting to senceView defers the work until the view's queue runs; beginDelayedTransition
        // must precede the visibility change so that change is captured and animated.
        senceView.post(() -> {
            TransitionManager.beginDelayedTransition(scenceRoot, transition);
            senceView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Counterpart of slideIn that hides senceView over 250 ms and then runs action, starting at
     * once instead of posting.
     */
    public final void slideOut(Runnable action) {
        Transition transition = new Slide();
        transition.setDuration(250L);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                action.run();
            }
        });
        // The transition is registered before the visibility change so the switch to GONE is
        // animated rather than applied at once.
        TransitionManager.beginDelayedTransition(scenceRoot, transition);
        senceView.setVisibility(View.GONE);
    }
}
