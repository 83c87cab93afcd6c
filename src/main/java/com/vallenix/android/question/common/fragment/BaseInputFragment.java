/*
 * Shows a slide-in text entry panel for one question, preloads it with the saved WritingAnswer or
 * RichTextAnswer text, and saves every edit back through the ExerciseController as a
 * WritingAnswer. newInstance packs the course, question id and InputConfig into the arguments, and
 * onActivityCreated reads them back. It then calls applyConfig once the controller's exercise is
 * available, either at once or after a successful state event. applyConfig wires the buttons, the
 * length limit, the counter and the keyboard listener, then slides the panel in and focuses the
 * editor. Back presses, confirm and close all go through dismissInput, which slides the panel out,
 * hides the keyboard and removes the fragment.
 */
package com.vallenix.android.question.common.fragment;

import androidx.transition.TransitionManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.transition.Slide;
import androidx.transition.Transition;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.speech.SpeechInputView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

import unnamed.ExerciseController;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import androidx.transition.TransitionListenerAdapter;
import unnamed.AnswerCardLauncher;
import unnamed.ToastUtils;
import unnamed.TextUtil;

public class BaseInputFragment extends FbFragment {
    @BindView(R.id.input_close)
    public ImageView closeView;
    @BindView(R.id.input_confirm)
    public View confirmView;
    @BindView(R.id.input_edit)
    public EditText editView;
    @BindView(R.id.input_len)
    public TextView lenView;
    @BindView(R.id.input_camera)
    public View cameraView;
    @BindView(R.id.input_speech)
    public ImageView speechView;
    @BindView(R.id.input_speech_input)
    public SpeechInputView speechInputView;
    @BindView(R.id.input_status)
    public TextView statusView;

    /**
     * A value of zero or less means no limit: the counter is hidden and no truncation happens. It
     * is set from InputConfig.editMaxCount in applyConfig, and a null config gives 0.
     */
    public int maxLength = 0;

    /**
     * Course string taken from the arguments; it becomes the first path segment of the OCR route
     * opened by the camera button.
     */
    public String tiContext;
    /**
     * Key used to look up the preloaded answer, to save each edit, and as the last segment of the
     * OCR route.
     */
    public long questionId;
    /**
     * Root handed to TransitionManager, so the Slide animations cover changes inside this
     * container.
     */
    @BindView(R.id.content_container)
    public ViewGroup scenceRoot;
    /**
     * The panel whose visibility is toggled to slide it in and out.
     */
    @BindView(R.id.content)
    public View senceView;

    /**
     * Kept so onDestroy knows a soft-input listener was set up and unregisters it.
     */
    public KeyboardUtils.OnSoftInputChangedListener keyboardListener;
    public ExerciseController questionProvider;
    /**
     * Kept so onDestroy can remove the same instance that was added.
     */
    public FbActivity.BackPressHandler backPressListener;

    /**
     * The argument keys must match the ones read in onActivityCreated; the config is stored under
     * the InputConfig class name.
     */
    public static BaseInputFragment newInstance(String course, long id, InputConfig config) {
        BaseInputFragment fragment = new BaseInputFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key.ti.course", course);
        bundle.putLong("key.question.id", id);
        bundle.putSerializable(InputConfig.class.getName(), config);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.question_input_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.setTransparent(getActivity().getWindow());
        // Returning true consumes the back press, so the panel animates out instead of the host
        // handling back.
        backPressListener = () -> {
            dismissInput();
            return true;
        };
        lifecycleManager.addBackPressListener(backPressListener);
        // Falls back to savedInstanceState only when the fragment has no arguments.
        Bundle bundle = getArguments() != null ? getArguments() : savedInstanceState;
        if (bundle != null) {
            tiContext = bundle.getString("key.ti.course");
            questionId = bundle.getLong("key.question.id");
        }
        // The counter starts visible; applyConfig hides it again when there is no length limit.
        statusView.setVisibility(View.GONE);
        lenView.setVisibility(View.VISIBLE);
        InputConfig config = (InputConfig) getArguments().getSerializable(InputConfig.class.getName());
        questionProvider = getQuestionProvider();
        // applyConfig reads the user's answers, so it waits for the exercise to load; a failed
        // load leaves the panel unconfigured.
        if (questionProvider.getExercise() != null) {
            applyConfig(config);
        } else {
            questionProvider.getStateEvents().observe(this, loadResult -> {
                if (loadResult.isSuccess()) {
                    applyConfig(config);
                }
            });
        }
    }

    public ExerciseController getQuestionProvider() {
        return BaseQuestionFragment.obtainQuestionProvider(this);
    }

    /**
     * Speech is stopped before the animation starts. Hiding the keyboard and removing the fragment
     * run only after the slide-out ends.
     */
    public final void dismissInput() {
        if (speechInputView != null) {
            speechInputView.stop();
        }
        hideSceneWithTransition(() -> {
            if (getActivity() != null && KeyboardUtils.isSoftInputVisible(getActivity())) {
                KeyboardUtils.hideSoftInput(getActivity());
            }
            AnswerCardLauncher.removeFragment(this, 0);
        });
    }

    public final void applyConfig(InputConfig config) {
        // A null config means no limit with both speech and camera shown. A config with
        // enableSpeechInput false makes speech INVISIBLE, which keeps its layout space.
        maxLength = config != null ? config.editMaxCount : 0;
        speechView.setVisibility(config != null && !config.enableSpeechInput ? View.INVISIBLE : View.VISIBLE);
        cameraView.setVisibility(config == null || config.enableOrcInput ? View.VISIBLE : View.INVISIBLE);
        // The editor is only filled when an answer exists. An answer of any other type sets empty
        // text, and the cursor goes to the end of non-empty text.
        Answer answer = questionProvider.getUserAnswers().getAnswerOf(questionId);
        String str = "";
        if (answer != null) {
            if (answer instanceof WritingAnswer) {
                str = ((WritingAnswer) answer).getAnswer();
            } else if (answer instanceof RichTextAnswer) {
                str = ((RichTextAnswer) answer).getAnswer();
            }
            editView.setText(str);
            if (StringUtils.isNotEmpty(str)) {
                editView.setSelection(str.length());
            }
        }
        // Confirm and close behave the same, because the text watcher has already saved each edit.
        confirmView.setOnClickListener(v -> {
            dismissInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeView.setOnClickListener(v -> {
            dismissInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (maxLength > 0) {
            lenView.setVisibility(View.VISIBLE);
            refreshCounter(this);
        } else {
            lenView.setVisibility(View.GONE);
        }
        // With maxLength 10, pasting text that reaches 14 chars resets the text to its first 10,
        // puts the cursor at 10 and shows a toast. The setText call fires the watcher again with
        // 10 chars, which passes the check.
        editView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (maxLength > 0 && s.length() > maxLength) {
                    editView.setText(s.subSequence(0, maxLength));
                    editView.setSelection(maxLength);
                    ToastUtils.showToast(R.string.input_max_lenght_limit);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                if (questionProvider == null || s == null) {
                    return;
                }
                // The text is cut again before saving, so a stored answer never exceeds maxLength.
                // Whitespace-only text is saved as an empty answer.
                String text = s.toString();
                if ((maxLength > 0) && (text.length() > maxLength)) {
                    text = text.substring(0, maxLength);
                }
                questionProvider.saveAnswer(questionId, new WritingAnswer(TextUtil.isBlank(text) ? "" : text));
                if (maxLength > 0) {
                    refreshCounter(BaseInputFragment.this);
                }
            }
        });

        // Uses request code 201, which onActivityResult checks. With course "abc" and id 42 the
        // route is "/abc/ocr/42".
        cameraView.setOnClickListener((v) -> {
            KeyboardUtils.hideSoftInput(editView);
            Router.getInstance().openForResult(this, String.format("/%s/ocr/%s", tiContext, questionId), 201);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        speechView.setOnClickListener((v) -> {
            showSpeechInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Recognized speech is appended to the end of the text, which fires the watcher and saves
        // it.
        speechInputView.setSpeechListener(data -> {
            editView.append(data);
        });


        // A height over 100 counts as the keyboard showing. Speech input then closes and the
        // button returns to speech mode, as in showKeyboard but without requesting focus.
        keyboardListener = height -> {
            boolean keyboardShowing = height > 100;
            if (keyboardShowing) {
                if (speechInputView != null) {
                    speechInputView.stop();
                    speechInputView.setVisibility(View.GONE);
                    speechView.setImageResource(R.drawable.question_input_bar_speech);
                    speechView.setOnClickListener((v) -> {
                        showSpeechInput();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        };

        if (getActivity() != null) {
            KeyboardUtils.registerSoftInputChangedListener(getActivity().getWindow(), keyboardListener);
        }
        // Focus and the keyboard are requested only after the slide-in ends.
        showSceneWithTransition(() -> {
            editView.requestFocus();
            if (getActivity() != null && !KeyboardUtils.isSoftInputVisible(getActivity())) {
                KeyboardUtils.showSoftInput(editView);
            }
        });
    }

    public static void refreshCounter(BaseInputFragment fragment) {
        fragment.updateLenText();
    }

    /**
     * Clamps the shown count, so 12 chars with a limit of 10 reads "10/10".
     */
    public final void updateLenText() {
        if (maxLength <= 0) {
            return;
        }
        int len = editView.getEditableText().toString().length();
        if (len > maxLength) {
            len = maxLength; //不超过最大长度
        }
        lenView.setText(String.format("%s/%s", len, maxLength));
    }

    /**
     * showKeyboard and showSpeechInput form a toggle. Each sets the speech button's icon and
     * rebinds its click to the other mode.
     */
    public final void showKeyboard() {
        speechInputView.stop();
        speechInputView.setVisibility(View.GONE);
        speechView.setImageResource(R.drawable.question_input_bar_speech);
        editView.requestFocus();
        KeyboardUtils.showSoftInput(editView);
        speechView.setOnClickListener((v) -> {
            showSpeechInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void showSpeechInput() {
        editView.clearFocus();
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(editView);
        }
        speechInputView.setVisibility(View.VISIBLE);
        speechView.setImageResource(R.drawable.question_input_bar_keyboard);
        speechView.setOnClickListener((v) -> {
            showKeyboard();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Unregistering goes by window rather than by listener instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (backPressListener != null) {
            lifecycleManager.removeBackPressListener(backPressListener);
        }
        if (getActivity() != null && keyboardListener != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        }
    }

    /**
     * Speech input is stopped whenever the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (speechInputView != null) {
            speechInputView.stop();
        }
    }

    /**
     * Only an OK result for the 201 OCR request is used. Non-empty recognized text is appended,
     * which triggers a save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || requestCode != 201 /*ocr request code*/) {
            return;
        }
        String result = data.getStringExtra("recognition_result");
        if (!StringUtils.isEmpty(result)) {
            editView.append(result);
        }
    }

    /**
     * The change is posted to the view so the transition starts on a later message. op runs when
     * the slide-in ends.
     */
    public final void showSceneWithTransition(Runnable op) {
        Transition transition = new Slide();
        transition.setDuration(250);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                op.run();
            }
        });
        senceView.post(() -> {
            TransitionManager.beginDelayedTransition(scenceRoot, transition);
            senceView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Unlike the show path this is not posted, so the panel starts hiding immediately and op runs
     * when the slide ends.
     */
    public final void hideSceneWithTransition(Runnable op) {
        Transition transition = new Slide();
        transition.setDuration(250);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                op.run();
            }
        });
        TransitionManager.beginDelayedTransition(scenceRoot, transition);
        senceView.setVisibility(View.GONE);
    }

    /**
     * Serializable so it can be stored in the fragment's argument Bundle.
     */
    public static class InputConfig implements Serializable {
        public boolean enableSpeechInput;
        public boolean enableOrcInput;
        public int editMaxCount;
    }
}
