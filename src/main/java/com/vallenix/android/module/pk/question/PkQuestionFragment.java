/*
 * Shows one PK question and sends the chosen options for scoring. newInstance packs the ids into
 * arguments, and setListener must be called before the activity is created. onActivityCreated then
 * reads the question from the listener's ExerciseCache, either directly or through LiveData.
 * showQuestion builds a panel whose renderer, renderQuestion, adds the description and a fresh
 * OptionPanel. Types 1 and 5 submit on every choice change, while type 2 waits for the next
 * button. submitAnswer posts a PkScoreRequest, and on success it re-renders the question and hands
 * the answer and score to the listener.
 */
package com.vallenix.android.module.pk.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.data.PkScoreInfo;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import unnamed.QuestionTypes;
import unnamed.AccessoryUtils;
import unnamed.ExerciseCache;
import unnamed.DensityUtils;
import unnamed.ChoiceAnswerUtils;
import unnamed.StatLogger;
import unnamed.ToastUtils;
import unnamed.BroadcastRegistry;
import unnamed.ViewUtils;
import androidx.lifecycle.ViewModelProviders;
import unnamed.QuestionPanelBuilder;
import unnamed.ArrayUtils;
import unnamed.PkScoreRequest;
import unnamed.LogFacade;
import unnamed.UbbViewFactory;
import unnamed.JsonUtils2;
import unnamed.ExerciseHost;
import unnamed.ViewStateHelper;

public class PkQuestionFragment extends FbFragment
        implements BroadcastRegistry.Callback {
    /**
     * Logging tag, equal to the fully qualified class name.
     */
    public static final String TAG = PkQuestionFragment.class.getName();

    /**
     * Stored as a long although newInstance and the arguments carry it as an int.
     */
    public long questionId;
    public String coursePrefix;
    public int exerciseId;
    /**
     * Starts from the arguments but is replaced by the question's position in the cache once the
     * cache is known.
     */
    public int arrayIndex;

    /**
     * Shared with the host through QuestionCallback.getExerciseCache and never created here.
     */
    public ExerciseCache exerciseCache;


    /* ui states */
    @BindView(R.id.container)
    public ViewGroup container;
    @BindView(R.id.pk_option_container)
    public LinearLayout optionContainer;
    @BindView(R.id.pk_question_next)
    public View nextQuestionView;
    /**
     * Replaced on every render, so the next button always reads choices from the panel that is
     * currently shown.
     */
    public OptionPanel optionPanel;

    public Question question;
    /**
     * Last submitted answer; the error callback empties its choice string.
     */
    public ChoiceAnswer choiceAnswer;
    public QuestionCallback listener;
    /**
     * Zero until the fragment first becomes visible, then fixed at that moment for the answer-time
     * calculation.
     */
    public long answerStartTime;

    /**
     * The four argument keys must match the ones read back in onActivityCreated.
     */
    public static PkQuestionFragment newInstance(String coursePrefix, int exerciseId, int questionId, int arrayIndex) {
        PkQuestionFragment f = new PkQuestionFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_PREFIX", coursePrefix);
        args.putInt("EXERCISE_ID", exerciseId);
        args.putInt("QUESTION_ID", questionId);
        args.putInt("ARRAY_INDEX", arrayIndex);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            Bundle data = getArguments();
            coursePrefix = data.getString("COURSE_PREFIX");
            exerciseId = data.getInt("EXERCISE_ID", 0);
            questionId = data.getInt("QUESTION_ID", 0);
            arrayIndex = data.getInt("ARRAY_INDEX", 0);
        }

        // A missing listener or a non-positive id only logs and returns, leaving the container
        // empty; missing arguments end up here because the ids default to 0.
        if (listener == null || exerciseId <= 0 || questionId <= 0) {
            LogFacade.error(TAG, "Illegal param");
            return;
        }

        exerciseCache = listener.getExerciseCache();
        arrayIndex = exerciseCache.getQuestionPosition(questionId);

        // A cache hit renders at once, with no loading state.
        question = exerciseCache.getQuestionById(questionId);
        if (question != null) {
            showQuestion(question);
            return;
        }

        // On a miss, the loading view stays up until LiveData delivers. The observer is tied to
        // the view lifecycle, so it stops with the view.
        ViewStateHelper.showLoading(container);
        exerciseCache.getQuestionLiveData(questionId).observe(getViewLifecycleOwner(), question -> {
            this.question = question;
            ViewStateHelper.removeProgress(container);
            showQuestion(question);
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pk_question_fragment, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call sets the start time, so swiping away and back does not reset
        // the timer.
        if (isVisibleToUser && answerStartTime <= 0) {
            answerStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        nextQuestionView.setOnClickListener(view -> {
            // Only type 2 submits from the button; types 1 and 5 submit from the choice listener
            // in renderQuestion.
            if (question.getType() == 2) {
                submitAnswer(optionPanel.getChoices());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void showQuestion(Question question) {
        // Guards the asynchronous callers, the LiveData observer and the score request's success
        // callback, against a detached fragment.
        if (isDetached()) {
            return;
        }
        nextQuestionView.setVisibility(question.getType() == 2 ? View.VISIBLE : View.GONE);
        // The ViewModel is scoped to the activity, so answers and option states are shared by
        // every fragment of that activity.
        ExerciseViewModel exerciseViewModel =
                ViewModelProviders.of(getActivity(), new ExerciseViewModel.ExerciseViewModelFactory(coursePrefix)).get(ExerciseViewModel.class);
        QuestionPanelBuilder b = new QuestionPanelBuilder();
        b.setQuestion(question);
        b.setAnswers(exerciseViewModel.getAnswers(question.getId()));
        b.setRenderer((container, material) ->
                renderQuestion(container, question, exerciseViewModel.getUserAnswers().getAnswerOf(question.getId()))
        );
        View v = b.attach(getActivity())
                .build(getActivity());

        // Clearing first lets the re-render after a successful submit replace the old panel rather
        // than stack a second one.
        this.optionContainer.removeAllViews();
        ViewUtils.addMatchParentView(this.optionContainer, v);
    }

    /**
     * 抄题目上的选择题选项和材料UI部分
     */
    public final void renderQuestion(ViewGroup container, Question question, Answer answer) {
        // A true-or-false question gets a two-option default from getAccessoriesOrDefault, so it
        // passes this check even without accessories. Any other type with no accessories shows a
        // toast, logs the question as JSON and renders nothing.
        if (ArrayUtils.isEmptyArray(getAccessoriesOrDefault(question))) {
            ToastUtils.toast("选项为空");
            StatLogger.getInstance().log("pk", null, "Warning: pk question empty accessories, question:"+JsonUtils2.toJson(question));
            return;
        }
        ExerciseViewModel vm = ViewModelProviders.of(getActivity(), new ExerciseViewModel.ExerciseViewModelFactory(coursePrefix)).get(ExerciseViewModel.class);

        DensityUtils.dpToPx(10);
        int bottomMargin = DensityUtils.dpToPx(15);
        UbbMarkProcessor markProcessor = new UbbMarkProcessor(getActivity(), new UbbMarkProcessor.LocalMarkStore(QuestionDescPanel.getExerciseDescKey(question.getId())));
        QuestionDescPanel descPanel = new QuestionDescPanel(getContext());
        descPanel.bindQuestion(question, markProcessor, UbbViewFactory.createScrollView(container));
        ViewUtils.addMatchWidthWrapHeightView(container, descPanel);
        ViewUtils.setMargins(descPanel, DensityUtils.dpToPx(20), bottomMargin, DensityUtils.dpToPx(20), 0);

        this.optionPanel = OptionPanel.createPanel(getContext(), question.getType());
        if (answer != null && answer instanceof ChoiceAnswer) {
            ChoiceAnswerUtils.parseChoices(((ChoiceAnswer) answer).getChoice());
        }
        // States come from the ViewModel, and every change is saved back. This keeps the re-render
        // after scoring showing the same selection.
        OptionButton.QuestionState[] states = vm.getOptionStates(question.getId());
        optionPanel.bindOptions(question.getType(), AccessoryUtils.getOptions(question.getAccessories()), states);
        optionPanel.setStateChangeListener(optionStates -> vm.saveOptionStates(question.getId(), optionStates));

        ViewUtils.addMatchWidthWrapHeightView(container, optionPanel);
        // For types 1 and 5, each change of selection fires a separate scoring request.
        optionPanel.setChoiceChangedListener(choices -> {
            if (isChoiceQuestion()) {
                submitAnswer(choices);
            }
        });
        ViewUtils.setMargins(optionPanel, 0, bottomMargin, 0, 0);
    }

    public void setListener(QuestionCallback listener) {
        this.listener = listener;
    }

    public interface QuestionCallback {
        void onSubmitStart();

        void onAnswerScored(UserAnswer userAnswer, PkScoreInfo scoreInfo);

        ExerciseCache getExerciseCache();
    }

    /**
     * Only types 5 and 1 count as immediate-submit choice questions.
     */
    public final boolean isChoiceQuestion() {
        return 5 == question.getType() || 1 == question.getType();
    }

    public void submitAnswer(int[] choices) {
        // The loading dialog opens before the request and is dismissed in the request's onFinish
        // through getDialogController.
        lifecycleManager.showDialog(BaseActivity.LoadingDataDialog.class);
        if (listener != null) {
            listener.onSubmitStart();
        }
        choiceAnswer = new ChoiceAnswer(choices);

        UserAnswer answer = new UserAnswer(question.getType(), (int) question.getId(), arrayIndex);
        answer.setAnswer(new ChoiceAnswer(choices));
        answer.setAnswer(choiceAnswer);
        // The elapsed time is in whole seconds with a floor of 1. For example, 450 ms rounds down
        // to 0 and becomes 1, while 12,900 ms becomes 12.
        answer.setTime((int) Math.max(1, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - answerStartTime)));
        UserAnswer[] userAnswers = new UserAnswer[]{answer};
        new PkScoreRequest(coursePrefix, exerciseId, userAnswers) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Clears the choice on the same ChoiceAnswer object that was attached to the
                // submitted UserAnswer.
                choiceAnswer.setChoice("");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                PkQuestionFragment.getDialogController(PkQuestionFragment.this).dismissDialog(BaseActivity.LoadingDataDialog.class);
            }

            @Override
            public void onSuccess(PkScoreInfo score) {
                // 根据题目类型适应展示
                showQuestion(question);
                // The listener receives the UserAnswer built above together with the server's
                // score.
                if (listener != null) {
                    listener.onAnswerScored(answer, score);
                }
            }

        }.execute(getFbActivity());
    }

    /**
     * Gives the anonymous request access to the fragment's lifecycleManager, which shows and
     * dismisses dialogs.
     */
    public static ExerciseHost getDialogController(PkQuestionFragment fragment) {
        return fragment.lifecycleManager;
    }

    /**
     * For a true-or-false type, builds a single OptionAccessory of type 101 with two empty option
     * strings. Any other type returns the question's own accessories unchanged, which may be
     * empty.
     */
    public static Accessory[] getAccessoriesOrDefault(Question question) {
        if (QuestionTypes.isTrueOrFalse(question.getType())) {
            OptionAccessory accessory = new OptionAccessory();
            accessory.setType(101);
            accessory.setOptions(new String[]{"", ""});
            return new Accessory[] {
                    accessory
            };
        }
        return question.getAccessories();
    }
}
