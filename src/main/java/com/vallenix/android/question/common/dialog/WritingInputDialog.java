/*
 * Shows a full-screen, slide-in text input dialog whose text can be typed, spoken through
 * SpeechInputView, or captured through an OCR route. It reports the text through resultCallback as
 * Pair(text, isFinal). setupViews wires the widgets from an InputConfig, and once the slide-in
 * transition ends, onCreate starts the configured input mode. Each edit, including text added by
 * insertText, passes through one TextWatcher that enforces maxLength, refreshes the counter and
 * sends an interim result marked false; the dismiss listener sends the final text marked true.
 * dismiss animates the content out first and closes the window only afterwards.
 */
package com.vallenix.android.question.common.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Slide;
import androidx.transition.Transition;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.speech.SpeechInputView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

import androidx.core.app.ActivityOptionsCompat;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.OcrResultCallback;
import unnamed.PermissionRequest;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

public class WritingInputDialog extends BaseDialog {

    private final BaseActivity activity;

    private final String ocrPrefix;
    private final long ocrId;
    private final InputConfig inputConfig;
    /**
     * Copied from inputConfig.editMaxCount, or 0 when no config is given. A value of 0 or less
     * turns off truncation and hides the counter.
     */
    private final int maxLength;
    /**
     * Receives Pair(text, false) after each edit and Pair(text, true) once, when the dialog is
     * dismissed.
     */
    private final Consumer<Pair<String, Boolean>> resultCallback;
    private final RecognitionLauncher recognitionLauncher;

    @BindView(R.id.input_close)
    ImageView closeView;
    @BindView(R.id.input_confirm)
    View confirmView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.input_edit)
    EditText editView;
    @BindView(R.id.input_speech_input)
    SpeechInputView speechInputView;
    @BindView(R.id.input_status)
    TextView statusView;
    @BindView(R.id.input_len)
    TextView lenView;
    @BindView(R.id.input_camera)
    View cameraView;
    @BindView(R.id.input_speech)
    ImageView speechView;
    /**
     * This is the parent in which the slide transitions run; senceView is the child whose
     * visibility change is animated.
     */
    @BindView(R.id.content_container)
    ViewGroup scenceRoot;
    @BindView(R.id.content)
    View senceView;

    public WritingInputDialog(@NonNull BaseActivity activity,
                              String ocrPrefix,
                              long ocrId,
                              InputConfig inputConfig,
                              Consumer<Pair<String, Boolean>> resultCallback,
                              RecognitionLauncher recognitionLauncher) {
        super(activity, activity.getDialogManager(), null, R.style.Dialog_Transparent);
        this.activity = activity;
        this.ocrPrefix = ocrPrefix;
        this.ocrId = ocrId;
        this.inputConfig = inputConfig;
        this.resultCallback = resultCallback;
        this.maxLength = inputConfig != null ? inputConfig.editMaxCount : 0;
        this.recognitionLauncher = recognitionLauncher;
    }

    @Override
    public void dismiss() {
        if (speechInputView != null) {
            speechInputView.stop();
        }
        slideOutContent(() -> {
            // 在回调时 activity 可能已经 destroy
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // Hides the keyboard only when it is visible and the window still exists.
            if (isKeyboardVisible() && getWindow() != null) {
                KeyboardUtils.hideSoftInput(getWindow());
            }
            super.dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resize mode lets the layout shrink above the soft keyboard. It is set before
        // super.onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.InputDialog);
        setContentView(R.layout.question_input_fragment);
        StatusBarUtils.setFullScreen(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightMode(getWindow());
        // Binds the @BindView fields; setupViews touches them next, so binding must come first.
        ButterKnife.bind(this, this);

        setupViews(inputConfig);
        // The initial input mode starts only after the slide-in ends. Any inputType other than OCR
        // or VOICE, including INPUT_TYPE_TEXT, focuses the edit view and opens the keyboard.
        slideInContent(() -> {
            switch (inputConfig.inputType) {
                default:
                    editView.requestFocus();
                    if (!isKeyboardVisible()) {
                        KeyboardUtils.showSoftInput(editView);
                    }
                    break;
                case InputConfig.INPUT_TYPE_OCR:
                    startOcrCapture(activity, ocrPrefix, ocrId, editView);
                    break;
                case InputConfig.INPUT_TYPE_VOICE:
                    showSpeechInput();
                    break;
            }
        });
    }

    private void setupViews(InputConfig inputConfig) {
        titleView.setText(inputConfig.title);
        speechView.setVisibility(inputConfig.enableSpeechInput ? View.VISIBLE : View.INVISIBLE);
        cameraView.setVisibility(inputConfig.enableOrcInput ? View.VISIBLE : View.INVISIBLE);
        statusView.setVisibility(View.GONE);
        confirmView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Puts the cursor after any initial text; for example, "abc" gets selection 3.
        editView.setText(inputConfig.initInputText);
        if (CollectionUtils2.isNotEmpty(inputConfig.initInputText)) {
            editView.setSelection(inputConfig.initInputText.length());
        }
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts text back to maxLength. For example, with maxLength 5, "abcdefg" becomes
                // "abcde" with the cursor at 5 and a toast. The nested setText re-enters this
                // watcher with exactly maxLength characters, so the check fails and it does not
                // loop.
                if (maxLength > 0 && s.length() > maxLength) {
                    editView.setText(s.subSequence(0, maxLength));
                    editView.setSelection(maxLength);
                    ToastUtils.showRes(R.string.input_max_lenght_limit);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (resultCallback != null && s != null){
                    String result = s.toString();
                    // Truncates again so the callback never gets more than maxLength characters.
                    // Whitespace-only text is reported as an empty string.
                    if (maxLength > 0 && result.length() > maxLength) {
                        result = result.substring(0, maxLength);
                    }
                    if (StringUtils.isBlank(result)) {
                        result = "";
                    }
                    // 文本结果在输入时回调，不做关闭操作
                    resultCallback.accept(new Pair<>(result, false));
                    updateLengthIndicator();
                }
            }
        });
        // Shows the counter for the initial text before any edit.
        updateLengthIndicator();
        cameraView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(editView);
            startOcrCapture(activity, ocrPrefix, ocrId, editView);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        speechView.setOnClickListener(v -> {
            showSpeechInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        speechInputView.setSpeechListener(this::insertText);
        // A keyboard height over 100 is taken as the keyboard opening. The speech panel is then
        // stopped and hidden, and the speech button goes back to switching into speech mode.
        KeyboardUtils.OnSoftInputChangedListener onGlobalLayoutListener = height -> {
            if (height > 100) {
                if (speechInputView != null) {
                    speechInputView.stop();
                    speechInputView.setVisibility(View.GONE);
                    speechView.setImageResource(R.drawable.question_input_bar_speech);
                    speechView.setOnClickListener(v -> {
                        showSpeechInput();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        };
        // Registered on this window and removed again in the dismiss listener.
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), onGlobalLayoutListener);
        setOnDismissListener(dialog -> {
            if (getWindow() != null) {
                KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
            }

            // 弹窗关闭时返回最终输入结果
            if (resultCallback != null) {
                // The final text is sent as is, without the truncation and blank handling that the
                // typing callback applies.
                resultCallback.accept(new Pair<>(editView.getText().toString(), true));
            }
        });
    }

    private void startOcrCapture(BaseActivity activity, String ocrPrefix, long ocrId, EditText editText) {
        // The route path joins prefix and id; for example, prefix "essay" and id 42 give
        // "/essay/ocr/42". Navigation runs only after the camera permission is granted.
        Runnable r = () -> Router.getInstance().navigateWithLauncher(activity, new OcrResultCallback(this, editText),
                new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/ocr/%s", ocrPrefix, ocrId))
                        .build());
        PermissionRequest.with(activity).
                permission(Manifest.permission.CAMERA).
                request(granted -> runIfCameraGranted(r, granted));
    }

    private static void runIfCameraGranted(java.lang.Runnable r, boolean isGranted) {
        // Runs the capture when permission is granted. Otherwise it shows a toast asking the user
        // to allow camera access in settings.
        if (isGranted) {
            r.run();
        } else {
            ToastUtils.showText("请在设置中开启拍照权限");
        }
    }

    private void updateLengthIndicator() {
        if (maxLength <= 0) {
            lenView.setVisibility(View.GONE);
            return;
        }
        int len = editView.getEditableText().toString().length();
        // Clamps the shown count; for example, maxLength 500 with 520 characters shows "500/500".
        if (len > maxLength) {
            len = maxLength;
        }
        lenView.setVisibility(View.VISIBLE);
        lenView.setText(String.format("%s/%s", len, maxLength));
    }

    /**
     *  展示键盘输入的逻辑
     */
    private void showKeyboardInput() {
        // showKeyboardInput and showSpeechInput swap the speech button's icon and click handler,
        // so the same button toggles between the two modes.
        speechInputView.stop();
        speechInputView.setVisibility(View.GONE);
        speechView.setImageResource(R.drawable.question_input_bar_speech);
        editView.requestFocus();
        KeyboardUtils.showSoftInput(editView);
        speechView.setOnClickListener(v -> {
            showSpeechInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     *  展示语音输入的逻辑
     */
    private void showSpeechInput() {
        // Hides the keyboard before showing the panel. From now on, the button switches back to
        // keyboard mode.
        editView.clearFocus();
        KeyboardUtils.hideSoftInput(editView);
        speechInputView.setVisibility(View.VISIBLE);
        speechView.setImageResource(R.drawable.question_input_bar_keyboard);
        speechView.setOnClickListener(v -> {
            showKeyboardInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     *  页面入场动画
     */
    private void slideInContent(Runnable callback) {
        Transition transition = new Slide();
        transition.setDuration(250);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                callback.run();
            }
        });
        // Posted to the view's queue so the transition starts after the current pass. Making
        // senceView visible inside the delayed transition animates it, and callback runs when the
        // 250 ms slide ends.
        senceView.post(() -> {
            TransitionManager.beginDelayedTransition(scenceRoot, transition);
            senceView.setVisibility(View.VISIBLE);
        });
    }

    /**
     *  页面出场动画
     */
    private void slideOutContent(Runnable callback) {
        Transition transition = new Slide();
        transition.setDuration(250);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                callback.run();
            }
        });
        // Unlike slideInContent, this starts at once, since the view is already shown.
        TransitionManager.beginDelayedTransition(scenceRoot, transition);
        senceView.setVisibility(View.GONE);
    }

    private void insertText(String text) {
        // Empty text is ignored.
        if (CollectionUtils2.isEmpty(text)) {
            return;
        }
        if (editView != null && editView.getText() != null) {
            // The selection ends may come in either order, so min and max normalise them; for
            // example, a selection from 7 to 3 replaces characters 3 to 6. With no selection,
            // start equals end and the text goes in at the cursor. Editing through the Editable
            // fires the TextWatcher, so inserted text is length-limited and reported like typed
            // text.
            int start = Math.min(editView.getSelectionStart(), editView.getSelectionEnd());
            int end = Math.max(editView.getSelectionStart(), editView.getSelectionEnd());
            editView.getText().replace(start, end, text);
        }
    }

    /** Recognized text (speech, OCR) goes into the dialog's edit view like typed text. */
    public static void insertRecognizedText(WritingInputDialog dialog, String text) {
        dialog.insertText(text);
    }

    public RecognitionLauncher getRecognitionLauncher() {
        return recognitionLauncher;
    }

    private boolean isKeyboardVisible() {
        return KeyboardUtils.isSoftInputVisible(activity);
    }

    /**
     * Wraps a launcher registered on resultHost whose contract passes the Intent through unchanged
     * and reads a String from its "recognition_result" extra. launchForResult stores a one-shot
     * callback that receives the result and is then cleared. A second call before the result
     * arrives replaces the first callback. AndroidX requires registerForActivityResult before the
     * host is started, so construct this early.
     */
    public static class RecognitionLauncher extends ActivityResultLauncher<Intent> {

        private final ActivityResultLauncher<Intent> launcher;
        private ActivityResultCallback<String> pendingCallback;

        public RecognitionLauncher(ActivityResultCaller resultHost) {
            launcher = resultHost.registerForActivityResult(new ActivityResultContract<Intent, String>() {

                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, Intent input) {
                    return input;
                }

                @Override
                public String parseResult(int resultCode, @Nullable Intent intent) {
                    // The result code is not checked, and a missing Intent gives null.
                    return intent == null ? null : intent.getStringExtra("recognition_result");
                }

            }, result -> {
                if (pendingCallback != null) {
                    pendingCallback.onActivityResult(result);
                    pendingCallback = null;
                }
            });
        }

        @Override
        public void launch(Intent input, @Nullable ActivityOptionsCompat options) {
            launcher.launch(input, options);
        }

        @Override
        public void unregister() {
            launcher.unregister();
        }

        @NonNull
        @Override
        public ActivityResultContract<Intent, ?> getContract() {
            return launcher.getContract();
        }

        public void launchForResult(Intent input, ActivityResultCallback<String> callback) {
            pendingCallback = callback;
            // The single-argument launch delegates to launch(input, null).
            launch(input);
        }
    }

    /**
     * Immutable, serializable description of the dialog: the start mode (one of the INPUT_TYPE
     * constants), title, initial text, length limit, and whether the speech and OCR buttons are
     * shown. A disabled button becomes INVISIBLE and keeps its space.
     */
    public static class InputConfig implements Serializable {
        public static final int INPUT_TYPE_TEXT = 0;
        public static final int INPUT_TYPE_OCR = 1;
        public static final int INPUT_TYPE_VOICE = 2;

        private final int inputType;
        private final String title;
        private final String initInputText;
        // 大于0生效
        private final int editMaxCount;
        private final boolean enableSpeechInput;
        private final boolean enableOrcInput;

        public InputConfig(int inputType,
                           String title,
                           String initInputText,
                           int editMaxCount,
                           boolean enableSpeechInput,
                           boolean enableOrcInput) {
            this.inputType = inputType;
            this.title = title;
            this.initInputText = initInputText;
            this.editMaxCount = editMaxCount;
            this.enableSpeechInput = enableSpeechInput;
            this.enableOrcInput = enableOrcInput;
        }
    }
}
