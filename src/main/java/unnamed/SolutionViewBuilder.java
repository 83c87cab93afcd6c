/*
 * Renders the solution panel for four question types into a vertical LinearLayout, from the
 * solution content, the user's answer and the correct answer. Type 77 shows the fill-in blanks
 * twice: once marking the user's picks against the correct set, and once marking only the correct
 * blanks, with an optional quote accessory and an answer row between them. Type 80 marks typed
 * blanks by index and shows the joined correct blanks. Types 78 and 79 show the question content
 * above a word-classify or word-weight view. Any other type yields an empty container.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.accessory.StepQuoteAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.EnumAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.yanyu.WordClassifyQuestionView;
import com.vallenix.android.question.common.view.yanyu.WordWeightQuestionView;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SolutionViewBuilder extends ContentRender {

    public final Context context;
    public final Solution solution;
    public final Answer answer;

    public SolutionViewBuilder(Context context, Solution solution, Answer answer) {
        this.context = context;
        this.solution = solution;
        this.answer = answer;
    }

    /**
     * Matches exactly the cases createView handles, so callers can check a type before building.
     */
    public static boolean isSupportedType(int type) {
        switch (type) {
            case 77:
            case 80:
            case 78:
            case 79:
                return true;
            default:
                return false;
        }
    }

    @Override
    public View createView() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        switch (solution.getType()) {
            case 77:
                // Blank ids the user chose and those in the correct answer; each set is empty when
                // its answer has another type or no blanks.
                Set<CharSequence> userBlanks = new HashSet<>();
                if (answer instanceof EnumAnswer && CollectionUtils2.isNotEmpty(((EnumAnswer) answer).getBlanks())) {
                    userBlanks.addAll(Arrays.asList(((EnumAnswer) answer).getBlanks()));
                }

                Set<CharSequence> correctBlanks = new HashSet<>();
                if (solution.correctAnswer instanceof EnumAnswer && CollectionUtils2.isNotEmpty(((EnumAnswer) solution.correctAnswer).getBlanks())) {
                    correctBlanks.addAll(Arrays.asList(((EnumAnswer) solution.correctAnswer).getBlanks()));
                }
                // A blank in both sets is CORRECT, in only the user's set WRONG, and otherwise
                // NOP; with user {a,b} and correct {b,c}, a is WRONG, b CORRECT and c NOP.
                View userFillView = createFillBlankView(context, solution, blankId -> {
                    if (userBlanks.contains(blankId) && correctBlanks.contains(blankId)) {
                        return BlankStyle.CORRECT;
                    } else if (correctBlanks.contains(blankId)) {
                        return BlankStyle.NOP;
                    } else if (userBlanks.contains(blankId)) {
                        return BlankStyle.WRONG;
                    }
                    return BlankStyle.NOP;
                });
                ViewUtils.addMatchWidthWrapHeightView(container, userFillView);
                // Padding in dp is converted to pixels and applied after the view is added.
                userFillView.setPadding(DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(25.0F));
                // The quote accessory is looked up by type 107 and shown in a fixed gray only when
                // its content is non-empty.
                StepQuoteAccessory quoteAccessory = AccessoryUtils.findGenericByType(solution.getAccessories(), 107);
                if (quoteAccessory != null && !TextUtils.isEmpty(quoteAccessory.content)) {
                    UbbView analysisView = UbbViewFactory.createUbbView(container.getContext());
                    analysisView.setUbb(quoteAccessory.content);
                    analysisView.setTextColor(0xFFA4A8B4);
                    analysisView.setTextSize(DimenUtils.spToPx(15.0F));
                    analysisView.setLineSpacing(DimenUtils.dpToPx(6.0F));
                    analysisView.setPadding(DimenUtils.dpToPx(15.0F), 0, DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(25.0F));
                    ViewUtils.addMatchWidthWrapHeightView(container, analysisView);
                }
                // Null text hides the answer text line; the row still sits above the second blank
                // view.
                addCorrectAnswers(container, null);
                // The second view marks every correct blank and leaves the rest unstyled.
                View correctFillView = createFillBlankView(context, solution, blankId -> {
                    if (correctBlanks.contains(blankId)) {
                        return BlankStyle.CORRECT;
                    }
                    return BlankStyle.NOP;
                });
                ViewUtils.addMatchWidthWrapHeightView(container, correctFillView);
                correctFillView.setPadding(DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(8.0F), DimenUtils.dpToPx(15.0F), 0);
                break;
            case 80:
                View view = createBlankFillingView(context, solution, answer);
                ViewUtils.addMatchWidthWrapHeightView(container, view);
                view.setPadding(DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(25.0F));
                if (solution.correctAnswer instanceof BlankFillingAnswer) {
                    // Correct blanks are joined with a space separator for the answer row.
                    addCorrectAnswers(container, StringUtils2.join(((BlankFillingAnswer) solution.correctAnswer).getBlanks(), " "));
                } else {
                    addCorrectAnswers(container, null);
                }
                break;
            case 78:
                addQuestionContent(container, solution);
                // createWordClassifyView returns null when the type-101 accessory has no options,
                // and that result is passed on as is.
                View wordClassifyView = createWordClassifyView(context, solution, answer);
                ViewUtils.addMatchWidthWrapHeightView(container, wordClassifyView);
                break;
            case 79:
                addQuestionContent(container, solution);
                View wordWeightView = createWordWeightView(context, solution, answer);
                ViewUtils.addMatchWidthWrapHeightView(container, wordWeightView);
                // The options come from accessory type 101; a correct answer of another type is
                // passed as null.
                OptionAccessory weightQuestionAccessory = (OptionAccessory) AccessoryUtils.findByType(solution.getAccessories(), 101);
                ChoiceAnswer correctAnswer = null;
                if (solution.correctAnswer instanceof ChoiceAnswer) {
                    correctAnswer = (ChoiceAnswer) solution.correctAnswer;
                }
                CharSequence correctAnswers = WordWeightQuestionView.getSelectedOption(weightQuestionAccessory, correctAnswer);
                addCorrectAnswers(container, correctAnswers);
                break;
        }
        return container;
    }

    public final void addCorrectAnswers(ViewGroup container, CharSequence correctAnswers) {
        // Inflated against the container for its layout params, but not attached; ViewUtils adds
        // it afterwards.
        View correctAnswerView = LayoutInflater.from(context).inflate(R.layout.solution_yanyu_answer_vew, container, false);
        ViewHelper2 viewHelper = new ViewHelper2(correctAnswerView);
        // Visibility follows emptiness of the text, so null or empty hides the correct-answers
        // line.
        viewHelper.setVisible(R.id.correct_answers, CollectionUtils2.isNotEmpty(correctAnswers));
        viewHelper.setText(R.id.correct_answers, correctAnswers);
        ViewUtils.addMatchWidthWrapHeightView(container, correctAnswerView);
    }

    public final void addQuestionContent(ViewGroup container, Question question) {
        // Nothing is added when the question has no content.
        if (TextUtils.isEmpty(question.getContent())) {
            return;
        }

        UbbView ubbView = UbbViewFactory.createUbbView(container.getContext());

        ubbView.setUbb(question.getContent());

        ViewUtils.addMatchWidthWrapHeightView(container, ubbView);
        ubbView.setPadding(DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(15.0F), 0);
    }

    public View createBlankFillingView(final Context context,
                                        Solution solution, final Answer answer) {
        UbbView ubbView = UbbViewFactory.createUbbView(context);
        ubbView.setUbb(solution.getContent());

        final BlankFillingAnswer userAnswer = answer instanceof BlankFillingAnswer ? (BlankFillingAnswer) answer : null;

        final BlankFillingAnswer fillingAnswer = (solution.correctAnswer instanceof BlankFillingAnswer ? (BlankFillingAnswer) solution.correctAnswer : null);
        // Without correct blanks the content is returned with no marking at all.
        if (fillingAnswer == null || CollectionUtils2.isEmpty(fillingAnswer.getBlanks())) {
            return ubbView;
        }

        List<UbbNode> inputNodes = ubbView.parseElements("input");
        for (UbbNode node : inputNodes) {
            if (!(node instanceof BlankInputNode)) {
                continue;
            }
            BlankInputNode inputBlankElement = (BlankInputNode) node;
            // Only input nodes whose info has type 2 and a non-negative index are styled; others
            // are left as parsed.
            if (inputBlankElement.getInfo() == null
                    || inputBlankElement.getInfo().getType() != 2 ||
                    inputBlankElement.getInfo().getIndex() < 0) {
                continue;
            }
            int index = inputBlankElement.getInfo().getIndex();
            // The user's value is null when there is no user answer or the index is beyond its
            // blanks.
            String answerValue = userAnswer != null && CollectionUtils2.isNotEmpty(userAnswer.getBlanks()) && userAnswer.getBlanks().length > index ?
                    userAnswer.getBlanks()[index] : null;
            String fillValue = fillingAnswer.getBlanks().length > index ? fillingAnswer.getBlanks()[index] : null;
            // CORRECT needs equal values and a non-empty correct value: user "x" against "x" is
            // CORRECT, while both null is WRONG.
            if (TextUtils.equals(answerValue, fillValue) && !TextUtils.isEmpty(fillValue)) {
                inputBlankElement.setStyle(BlankStyle.CORRECT);
            } else {
                inputBlankElement.setStyle(BlankStyle.WRONG);
            }
            inputBlankElement.setAnswer(answerValue);
        }
        return ubbView;
    }

    public final View createFillBlankView(Context context, Solution solution, ClickLogFunction<String, BlankStyle> blankStyleFunc) {
        UbbView ubbView = UbbViewFactory.createUbbView(context);
        ubbView.setUbb(solution.getContent());


        List<UbbNode> fblankNodes = ubbView.parseElements("fblank");
        for (UbbNode node : fblankNodes) {
            // Every fblank node is expected to be a BlankQuestionElement; its style comes from the
            // supplied function, keyed by the blank's name.
            BlankQuestionElement blankQuestionElement = (BlankQuestionElement) node;
            blankQuestionElement.setStyle(blankStyleFunc.apply(blankQuestionElement.getBlank().getName()));
        }
        return ubbView;
    }

    public View createWordClassifyView(final Context context, Solution solution, final Answer answer) {
        WordClassifyQuestionView view = new WordClassifyQuestionView(context);
        OptionAccessory OptionAccessory = (OptionAccessory) AccessoryUtils.findByType(solution.getAccessories(), 101);

        if (OptionAccessory == null || CollectionUtils2.isEmpty(OptionAccessory.getOptions())) {
            return null;
        }

        // Expects the user and correct answers to be BlankFillingAnswer or null, since both are
        // cast directly.
        view.setWordsAndAnswers(Arrays.asList(OptionAccessory.getOptions()),
                ((BlankFillingAnswer) answer),
                ((BlankFillingAnswer) solution.correctAnswer));
        return view;
    }

    public View createWordWeightView(final Context context, Solution solution, Answer answer) {
        WordWeightQuestionView view = new WordWeightQuestionView(context);

        OptionAccessory OptionAccessory = (OptionAccessory) AccessoryUtils.findByType(solution.getAccessories(), 101);
        // Fewer than two options gives no view.
        if (OptionAccessory == null || CollectionUtils2.isEmpty(OptionAccessory.getOptions()) ||
                OptionAccessory.getOptions().length < 2) {
            return null;
        }
        // Answers that are not ChoiceAnswer are passed as null.
        view.bindAnswers(OptionAccessory,
                 answer instanceof ChoiceAnswer ? (ChoiceAnswer) answer : null,
                 solution.correctAnswer instanceof ChoiceAnswer ? (ChoiceAnswer) solution.correctAnswer : null);
        return view;
    }
}
