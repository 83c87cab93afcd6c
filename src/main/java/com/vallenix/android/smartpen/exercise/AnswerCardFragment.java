/*
 * Shows an answer card for a timed exercise: a grid with one cell per question showing its number
 * and chosen letters, plus a countdown, a close button and a submit button. All data comes from an
 * ExerciseViewModel obtained from the host activity, using a factory built from the course name
 * read in onCreate. Tapping a cell opens AnswerChangeDialog, whose HorizontalOptionPanel of
 * OptionItem buttons edits a choice answer and saves it back through the same controller. The grid
 * refreshes when the view model's user-answer data reports a change, and back presses and the
 * close button hide the fragment.
 */
package com.vallenix.android.smartpen.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AnswerCardLauncher;
import unnamed.ChoiceAnswerUtils;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import unnamed.BaseDialog;
import unnamed.ExerciseController;
import unnamed.AnswerCardSpacingHelper;
import androidx.activity.OnBackPressedCallback;
import unnamed.QuestionTypes;
import unnamed.SelectGroup;
import unnamed.SelectListener;
import unnamed.SelectableOption;
import unnamed.SingleSelectGroup;
import unnamed.MultiSelectGroup;
import unnamed.AnswerCardItemDecoration;
import unnamed.AnswerCardDialogListener;
import unnamed.TimeUtils2;
import unnamed.ViewHelper2;
import unnamed.ViewModelProviders;
import unnamed.ViewUtils;

public class AnswerCardFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onActivityCreated and null before it.
     */
    @BindView(R.id.answer_card_bar_close)
    public View barCloseView;
    @BindView(R.id.bar_time_text)
    public TextView barTimeView;
    @BindView(R.id.answer_card_title)
    public QuestionIndexView titleView;
    @BindView(R.id.answer_card_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.answer_card_submit)
    public View submitView;

    /**
     * Set in onCreate, which runs before onActivityCreated builds the view model factory from it.
     * It stays null when no arguments were set.
     */
    public String courseName;

    public ExerciseViewModel viewModel;
    /**
     * Created inside the posted layout block, so it stays null until that block runs.
     */
    public AnswerCardFragment.AnswerCardAdapter adapter;
    /**
     * Registered with the view lifecycle owner, so the dispatcher drops it when the view is
     * destroyed.
     */
    public OnBackPressedCallback backCallback;

    /**
     * The argument keys here are the same keys onCreate reads back from the arguments.
     */
    public static AnswerCardFragment newInstance(String courseName, long exerciseId) {
        AnswerCardFragment instance = new AnswerCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tiCourse", courseName);
        bundle.putLong("exercise.id", exerciseId);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding must come first, because every later step here reads a bound view.
        ButterKnife.bind(this, getView());
        ExerciseViewModel.ExerciseViewModelFactory factory = new ExerciseViewModel.ExerciseViewModelFactory(courseName);
        viewModel = ViewModelProviders.ofActivityWithFactory(getActivity(), factory).get(ExerciseViewModel.class);
        titleView.setTitle(viewModel.getExercise().sheet.name);

        // Enabled from the start, so while the view is alive a back press hides this card with the
        // slide-out animation instead of running the activity's default back handling.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AnswerCardLauncher.hideFragment(AnswerCardFragment.this, R.anim.pop_out_up_down);
            }
        };
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        // Goes through the activity's back handling, so the close button ends in the same callback
        // as a system back press.
        barCloseView.setOnClickListener(v -> {
            getActivity().onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The observer is tied to the view lifecycle, so the countdown text stops updating once
        // the view is gone.
        viewModel.getTimer().observeRemaining().observe(getViewLifecycleOwner(), integer -> barTimeView.setText(TimeUtils2.formatMinuteSecond(integer)));

        // If some questions are still unanswered, a dialog first asks the user to confirm
        // submitting anyway, and AnswerCardDialogListener handles the reply. Otherwise the
        // exercise is submitted at once.
        submitView.setOnClickListener(v -> {
            if (!viewModel.isAllAnswered()) {
                FbActivity activity = (FbActivity) getActivity();
                AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
                builder.setManager(activity.getDialogManager());
                builder.setMessage("你还有题目未完成，确定交卷吗？");
                builder.setCallback(new AnswerCardDialogListener(this));
                builder.build().show();
            } else {
                viewModel.submitExercise();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Span count depends on the measured width, so set up the grid after layout
        recyclerView.post(() -> {
            int totalWidth = recyclerView.getWidth();
            int margin = DimenUtils.dpToPx(20);
            int itemWidth = recyclerView.getResources().getDimensionPixelSize(R.dimen.smartpen_exercise_answercard_item_width);
            int vSpace = DimenUtils.dpToPx(30);
            int hSpace = DimenUtils.dpToPx(10);
            int bottomMargin = DimenUtils.dpToPx(24);
            // The helper derives the column count from the measured width, the item width, 10 dp
            // horizontal spacing and 20 dp on each side. The same helper then drives the item
            // decoration, so spacing and span count agree.
            AnswerCardSpacingHelper helper = new AnswerCardSpacingHelper(totalWidth, itemWidth, hSpace, margin, margin);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), helper.getSpanCount()));
            adapter = new AnswerCardFragment.AnswerCardAdapter(viewModel);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new AnswerCardItemDecoration(AnswerCardFragment.this, helper, vSpace, bottomMargin));

            // Observed only after the adapter exists, so the callback never sees a null adapter.
            // The whole grid is redrawn only when the value is true.
            viewModel.getUserAnswers().getLiveData().observe(getViewLifecycleOwner(), changed -> {
                if (changed) {
                    adapter.notifyDataSetChanged();
                }
            });
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments set in newInstance are kept across recreation, so they are read here.
        Bundle args = getArguments();
        if (args != null) {
            courseName = args.getString("tiCourse");
            long exerciseId = args.getLong("exercise.id");
        }
    }

    /**
     * Inflated without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.smartpen_exercise_answercard_fragment, container, false);
    }

    /**
     * Each of these four lifecycle overrides calls super first and then reports the event to the
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Has one row per question of the controller and a single holder type. Each bind reads the
     * current answers, so notifyDataSetChanged is enough to show edits.
     */
    public static class AnswerCardAdapter extends RecyclerView.Adapter {

        public ExerciseController exerciseData;

        public AnswerCardAdapter(ExerciseController exerciseData) {
            this.exerciseData = exerciseData;
        }

        @Override
        public int getItemCount() {
            return exerciseData.getQuestionCount();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((AnswerCardViewHolder) holder).bind(exerciseData, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AnswerCardViewHolder(parent);
        }
    }

    public static class AnswerCardViewHolder extends RecyclerView.ViewHolder {

        public AnswerCardViewHolder(@NonNull ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.smartpen_exercise_answercard_item_view, false));
        }

        /**
         * Labels the cell with a two-digit number counting from 1: index 0 shows 01 and index 11
         * shows 12.
         */
        public void bind(ExerciseController exerciseData, int index) {
            ViewHelper2 viewHelper = new ViewHelper2(itemView);
            Resources resources = itemView.getResources();
            viewHelper.setText(R.id.question_index, String.format("%02d", index + 1));

            long questionId = exerciseData.getQuestion(index).id;
            Answer answer = exerciseData.getUserAnswers().getAnswerOf(questionId);
            // Only a ChoiceAnswer supplies choices. No answer, another answer type or an empty
            // choice array all render as unanswered, in the grey style with blank answer text.
            int[] choices = null;
            if (answer != null && answer instanceof ChoiceAnswer) {
                ChoiceAnswer choiceAnswer = (ChoiceAnswer) answer;
                choices = choiceAnswer.getChoiceArr();
            }

            if (CollectionUtils2.isEmpty(choices)) {
                ((RoundCornerShadowLayout) viewHelper.getView(R.id.question_index_bg)).setBgColor(resources.getColor(R.color.light_grayish_blue));
                viewHelper.getView(R.id.question_index_bg_right).setBackgroundResource(R.color.light_grayish_blue);
                viewHelper.setTextColor(R.id.question_index, resources.getColor(R.color.fb_black));
                viewHelper.setText(R.id.question_answer, "");
            } else {
                // Joins the letter for each choice in array order, so two choices give a
                // two-letter text.
                String userAnswer = "";
                for (int c : choices) {
                    userAnswer += ChoiceAnswerUtils.choiceToLetter(c);
                }
                ((RoundCornerShadowLayout) viewHelper.getView(R.id.question_index_bg)).setBgColor(resources.getColor(R.color.fb_blue));
                viewHelper.getView(R.id.question_index_bg_right).setBackgroundResource(R.color.fb_blue);
                viewHelper.setTextColor(R.id.question_index, resources.getColor(R.color.fb_white));
                viewHelper.setText(R.id.question_answer, userAnswer);
            }

            // The listener is replaced on every bind and captures this position's questionId, so a
            // recycled cell opens the dialog for the question it now shows. The host activity must
            // be an FbActivity for the cast to succeed.
            itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                Activity activity = ActivityUtils.getActivityFromContext(context);
                AnswerChangeDialog dialog = new AnswerChangeDialog(context, ((FbActivity) activity).getDialogManager(), exerciseData, questionId);
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Lets the user change one question's choice answer. Confirm saves it, while cancel or a tap
     * outside the content panel closes the dialog without saving.
     */
    public static class AnswerChangeDialog extends BaseDialog {

        public AnswerChangeDialog(@NonNull Context context, DialogManager dialogManager, ExerciseController exerciseData, long questionId) {
            super(context, dialogManager, null);
            View contentView = ViewUtils.inflateView(getContext(), R.layout.smartpen_exercise_answer_change_dialog);
            setContentView(contentView);

            ViewHelper2 viewHelper = new ViewHelper2(contentView);
            HorizontalOptionPanel optionPanel = new HorizontalOptionPanel(getContext());
            BaseQuestion question = exerciseData.getQuestionById(questionId);
            // Only choice questions get the four-option panel, preselected from the stored answer,
            // or from an empty array when none is stored. A stored answer must be a ChoiceAnswer,
            // or the cast throws.
            if (QuestionTypes.isSingleChoice(question.type) || QuestionTypes.isMultiChoice(question.type)) {
                Answer answer = exerciseData.getUserAnswers().getAnswerOf(questionId);
                int[] userChoiceArr;
                if (answer != null) {
                    userChoiceArr = ((ChoiceAnswer) answer).getChoiceArr();
                } else {
                    userChoiceArr = new int[0];
                }
                optionPanel.setupOptions(question.type, 4, userChoiceArr);
                ViewGroup optionContainer = (ViewGroup) viewHelper.getView(R.id.dialog_option_container);
                ViewUtils.addWrapContentView(optionContainer, optionPanel);
            }

            viewHelper.setClickListener(R.id.dialog_cancel, v -> {
                this.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            viewHelper.setClickListener(R.id.dialog_confirm, v -> {
                // Reads the stored answer again at confirm time instead of reusing the one read
                // when the dialog was built.
                Answer answer = exerciseData.getUserAnswers().getAnswerOf(questionId);
                if (answer == null) {
                    answer = new ChoiceAnswer();
                }

                // A non-choice answer cannot hold options, so the dialog stays open and nothing is
                // saved.
                if (!(answer instanceof ChoiceAnswer)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                List<Integer> options = optionPanel.getSelectedOptions();
                int[] optionArr = CollectionUtils.toIntArray(options);
                ChoiceAnswer choiceAnswer = (ChoiceAnswer) answer;
                // The selected option values go through formatChoiceIds and are stored on the
                // answer object, which saveAnswer then records for the question.
                choiceAnswer.setChoice(ChoiceAnswerUtils.formatChoiceIds(optionArr));

                exerciseData.saveAnswer(questionId, answer);
                this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            contentView.setOnClickListener(v -> {
                this.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Clicks inside the content must not fall through to the outer cancel listener
            viewHelper.setClickListener(R.id.dialog_content, v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        }
    }

    /**
     * A horizontal row of option buttons with dividers between them. Clipping is disabled so the
     * buttons may draw past their bounds.
     */
    public static class HorizontalOptionPanel extends FbLinearLayout {

        public SelectGroup<Integer> optionSelector;

        public HorizontalOptionPanel(Context context, AttributeSet attributeSet, int defStyleAttr) {
            super(context, attributeSet, defStyleAttr);
        }

        public HorizontalOptionPanel(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public HorizontalOptionPanel(Context context) {
            super(context);
        }

        @Override
        public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
            super.initLayout(context, layoutInflater, attributeSet);

            setOrientation(HORIZONTAL);
            setDividerDrawable(getResources().getDrawable(R.drawable.smartpen_exercise_answer_change_option_divider));
            setShowDividers(SHOW_DIVIDER_MIDDLE);
            setClipChildren(false);
            setClipToPadding(false);
        }

        /**
         * Empty before setupOptions has built a selector, or when setupOptions returned early for
         * a non-choice type.
         */
        public List<Integer> getSelectedOptions() {
            if (optionSelector == null) {
                return new ArrayList<>();
            }
            return optionSelector.getSelected();
        }

        /**
         * Other question types leave the panel and its selector untouched. Otherwise a single- or
         * multi-select group is chosen, and existing views are cleared so a repeat call does not
         * duplicate buttons. Then optionCount square items of 40 dp get the values 0 to
         * optionCount - 1. With four options and userSelected {1}, only the second item starts
         * selected.
         */
        public void setupOptions(int type, int optionCount, int[] userSelected) {
            if (!QuestionTypes.isSingleChoice(type) && !QuestionTypes.isMultiChoice(type)) {
                return;
            }

            if (QuestionTypes.isSingleChoice(type)) {
                optionSelector = new SingleSelectGroup<>();
            } else {
                optionSelector = new MultiSelectGroup();
            }

            removeAllViews();
            int optionSize = DimenUtils.dpToPx(40);
            for (int i = 0; i < optionCount; i++) {
                OptionItem optionItem = new OptionItem(getContext());
                // The item joins the selector before setOption runs. If the group attaches a
                // select listener when the item is added, setOption reports the item's initial
                // state to it.
                optionSelector.add(optionItem);
                ViewUtils.addViewWithSize(this, optionItem, optionSize, optionSize);
                optionItem.setOption(type, i, ChoiceAnswerUtils.containsChoice(userSelected, i));
            }
        }
    }

    /**
     * One selectable option whose value and selected flag drive an OptionButton. The button exists
     * only after setOption has run.
     */
    public static class OptionItem extends FbFrameLayout implements SelectableOption<Integer> {

        public SelectListener selectListener;

        public OptionButton optionButton;
        public int optionValue;
        public boolean selected = false;

        public OptionItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
            super(context, attributeSet, defStyleAttr);
        }

        public OptionItem(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public OptionItem(Context context) {
            super(context);
        }

        @Override
        public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
            super.initLayout(context, layoutInflater, attributeSet);
            setClipChildren(false);
            setClipToPadding(false);
        }

        @Override
        public void setSelectListener(SelectListener selectListener) {
            this.selectListener = selectListener;
        }

        @Override
        public Integer getOptionData() {
            return optionValue;
        }

        @Override
        public boolean isOptionSelected() {
            return selected;
        }

        @Override
        public void setData(Integer data, boolean selected) {
            this.optionValue = data;
            updateSelected(selected);
        }

        /**
         * Before setOption has created the button this returns early, so neither the flag nor the
         * look changes, even when called from setData.
         */
        @Override
        public void updateSelected(boolean selected) {
            if (optionButton == null) {
                return;
            }
            this.selected = selected;
            optionButton.bindQuestion(ChoiceAnswerUtils.choiceToLetter(optionValue),
                    selected ? OptionButton.QuestionState.SELECT : OptionButton.QuestionState.IDLE);
        }

        /**
         * Stores the value and state and notifies the listener before rebuilding. It then removes
         * the old button, creates a single- or multi-style button for the question type and draws
         * it in the given state. Each call installs a fresh click listener that flips the flag,
         * notifies the listener and then redraws.
         */
        public void setOption(int questionType, int optionValue, boolean userSelected) {
            this.optionValue = optionValue;
            this.selected = userSelected;
            if (selectListener != null) {
                selectListener.onSelect(selected);
            }

            removeAllViews();
            optionButton = OptionButton.create(getContext(),
                    QuestionTypes.isMultiChoice(questionType) ? OptionType.MULTI : OptionType.SINGLE);
            updateSelected(userSelected);
            ViewUtils.addMatchParentView(this, optionButton);

            setOnClickListener(v -> {
                selected = !selected;
                if (selectListener != null) {
                    selectListener.onSelect(selected);
                }
                updateSelected(selected);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }
}
