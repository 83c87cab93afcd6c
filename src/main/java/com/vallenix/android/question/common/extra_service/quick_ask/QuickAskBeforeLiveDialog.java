/*
 * Shows a slide-in dialog where the user types a question of at most 140 characters for a teacher
 * and submits it through the Ke API. onCreate inflates the layout, wires the close button, the
 * submit button and the length counter, then slides the content in and focuses the input. dismiss
 * first slides the content out and closes the dialog only when that transition ends. Submitting
 * writes the text into the shared QuickAskData, starts the slide-out, and sends the question while
 * a loading dialog from the activity's DialogManager is shown; the success path closes that
 * loading dialog.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import androidx.transition.TransitionManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.transition.Slide;
import androidx.transition.Transition;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.google.gson.JsonElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.KeApiProvider;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;
import unnamed.EventBuilder;
import androidx.transition.TransitionListenerAdapter;
import unnamed.ViewHelper2;

public class QuickAskBeforeLiveDialog extends BaseDialog {
    /**
     * The sliding panel and its parent are both set in onCreate, and they must exist before
     * showWithSlideIn or dismissWithSlideOut runs.
     */
    public View content;
    public ViewGroup contentContainer;
    public final FbActivity activity;
    /**
     * Request payload handed in by the caller; submit writes askContent into it before sending.
     */
    public final QuickAskData data;

    public QuickAskBeforeLiveDialog(@NonNull FbActivity context, DialogManager dialogManager,
                                    BaseDialog.DialogListener listener, QuickAskData data) {
        super(context, dialogManager, listener);
        this.activity = context;
        this.data = data;
    }

    @Override
    public void dismiss() {
        // The real dismissal waits for the 250 ms slide-out to end. The activity check then skips
        // closing a window whose activity is finishing or destroyed by that time.
        dismissWithSlideOut(() -> {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (isKeyboardVisible() && getWindow() != null) {
                KeyboardUtils.hideSoftInput(getWindow());
            }
            super.dismiss();
        });
    }

    public final boolean isKeyboardVisible() {
        return KeyboardUtils.isSoftInputVisible(activity);
    }

    /**
     * Logs the tiku id, shows the activity's loading dialog and posts data. On success it toasts,
     * records the quiz-send event (quiz_type picked by whether quickType is "1") and dismisses the
     * loading dialog.
     */
    public final void submitQuestion(FbActivity activity, QuickAskData data) {
        StatisticsLogger.trackWithId(10060017L, "quick_ask_tiku_id", data.tikuId);
        activity.getDialogManager().showDialog(activity, "");
        KeApiProvider.getKeApi().askQuestion(data).subscribe(new BaseRspObserver<JsonElement>(activity) {
            @Override
            public void onRspData(@NonNull JsonElement element) {
                ToastUtils.toast("提问成功");
                EventBuilder event = EventBuilder.obtain();
                event.putNumber("primeleture_id", data.userPrimeLectureId);
                event.putString("tiku_prefix", data.tikuPrefix);
                event.putString("quiz_type", data.quickType.equals(JpbTeacher.QUICK_ASK_NORMAL_TEACHER) ? "辅导老师" : "直播名师");
                event.sendAndRecycleLocal("fb_primelecture_quiz_send");

                activity.getDialogManager().dismissDialog();

            }

            @Override
            public void onErrorResult(int errorCode, Throwable throwable) {
                super.onErrorResult(errorCode, throwable);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input and submit button
        // stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = LayoutInflater.from(activity).inflate(R.layout.question_quick_ask_collect_dialog, null);
        setContentView(view);
        ViewHelper2 viewHelper = new ViewHelper2(view);
        EditText inputArea = viewHelper.getView(R.id.quick_ask_input_area);
        contentContainer = viewHelper.getView(R.id.content_container1);
        content = viewHelper.getView(R.id.content1);
        viewHelper.setOnClick(R.id.close, v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHelper.setOnClick(R.id.quick_ask_submit, v -> {
            // The trim check also rejects whitespace-only input such as three spaces; accepted
            // text is stored untrimmed.
            if (inputArea.getText().toString().length() == 0 || inputArea.getText().toString().trim().isEmpty()) {
                ToastUtils.toast("提问内容为空，请输入问题！");
            } else {
                data.askContent = inputArea.getText().toString();
                // dismiss only starts the slide-out, so the request below goes out while the
                // dialog is still animating away; the request runs against the activity, not this
                // dialog.
                dismiss();
                submitQuestion(activity, data);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        inputArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input is limited to 140 characters
                if (s.length() > 140) {
                    // Replacing the text re-enters this watcher with exactly 140 characters, which
                    // passes the check, so truncation happens once. For example, pasting 200
                    // characters keeps the first 140 and puts the cursor at the end.
                    inputArea.setText(s.subSequence(0, 140));
                    inputArea.setSelection(140);
                    ToastUtils.toastRes(R.string.input_max_lenght_limit);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // The counter is capped at 140, so an over-long intermediate text still reads
                // 140/140.
                if (str.length() > 140) {
                    str = str.substring(0, 140);
                }
                viewHelper.setText(R.id.input_len, String.format("%s/140", str.length()));
            }
        });

        // Focus and the keyboard are requested right away below, and again once the slide-in ends;
        // at that point the keyboard is shown only if it is not already up.
        showWithSlideIn(() -> {
            inputArea.requestFocus();
            if (!isKeyboardVisible()) {
                KeyboardUtils.showSoftInput(inputArea);
            }
        });
        inputArea.requestFocus();
        KeyboardUtils.showSoftInput(inputArea);
    }

    /**
     * Posting to content starts the transition after the view is laid out. Making content VISIBLE
     * inside beginDelayedTransition lets the Slide animate it in, and endAction runs when the 250
     * ms slide finishes.
     */
    public final void showWithSlideIn(Runnable endAction) {
        Slide slide = new Slide();
        slide.setDuration(250);
        slide.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                endAction.run();
            }
        });
        content.post(() -> {
            TransitionManager.beginDelayedTransition(contentContainer, slide);
            content.setVisibility(View.VISIBLE);
        });
    }

    /**
     * This mirrors showWithSlideIn: setting content to GONE inside the transition slides it out,
     * then endAction runs. It starts at once instead of posting.
     */
    public final void dismissWithSlideOut(Runnable endAction) {
        Slide slide = new Slide();
        slide.setDuration(250);
        slide.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                endAction.run();
            }
        });
        TransitionManager.beginDelayedTransition(contentContainer, slide);
        content.setVisibility(View.GONE);
    }

}
