/*
 * Builds the view for one question solution: a description panel rendered from the content and
 * marked against a local mark store keyed by the question id. For some question types the user's
 * blank answers are added on top. Types 72 and 81 style each blank as correct or wrong, types 61,
 * 89 and 1042 write the user's text into the blanks, and any other type is shown as plain content.
 * When the solution carries a step-quote accessory with content, the panel is placed under that
 * accessory's text and a divider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.accessory.StepQuoteAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.FillingCommutativeAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.FputElement;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.List;

public class SolutionView extends ViewFactory {

    public long id;
    public int type;
    public String content;
    public Answer answer;
    public Solution solution;
    public Context context;
    public ScrollView scrollView;
    /**
     * When true, the solution is attached to the mark processor; the four-argument constructor
     * passes false.
     */
    public boolean showAnswer;

    /**
     * Full-width, wrap-content LinearLayout params with the given pixel margins.
     */
    public static LinearLayout.LayoutParams marginParams(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = left;
        params.topMargin = top;
        params.rightMargin = right;
        params.bottomMargin = bottom;
        return params;
    }

    public SolutionView(Context context, Solution solution, Answer answer, ScrollView scrollView) {
        this(context, solution, answer, scrollView, false);
    }

    public SolutionView(Context context, Solution solution, Answer answer, ScrollView scrollView, boolean showAnswer) {
        // Copies id, type and content out of the solution, then keeps the solution itself, which
        // createView reads for accessories and for type 72's correct answer.
        this(context, solution.id, solution.type, solution.content, answer, scrollView);
        this.solution = solution;
        this.showAnswer = showAnswer;
    }

    public SolutionView(Context context, long id, int type, String content, Answer answer, ScrollView scrollView) {
        this.context = context;
        this.type = type;
        this.id = id;
        this.content = content;
        this.answer = answer;
        this.scrollView = scrollView;
    }

    @Override
    public View createView() {
        // 15 dp of padding converted to pixels for the current screen density.
        int padding = DensityUtils.dipToPx(15.0F);
        QuestionDescPanel llSolution = new QuestionDescPanel(context);
        // context is cast to Activity here and, when showAnswer is set, to FragmentActivity, so it
        // must be one.
        UbbMarkProcessor processor = new UbbMarkProcessor((Activity) context,
                new UbbMarkProcessor.LocalMarkStore(QuestionDescPanel.getDescKey(id)));
        if (showAnswer) {
            UbbMarkProcessor.attachSolution((FragmentActivity) context, solution, processor);
        }
        llSolution.bindContent(type, content, processor, scrollView);

        String[] strs;
        switch (type) {
            case 72:
                final BlankFillingAnswer favoriteCorrectAnswer = (BlankFillingAnswer) solution.getCorrectAnswer();
                final BlankFillingAnswer favoriteAnswer = (BlankFillingAnswer) answer;
                strs = favoriteAnswer != null ? favoriteAnswer.getBlanks() : null;
                // Styles blank i by comparing the user's i-th blank with the correct i-th blank; a
                // missing answer or an index past either array counts as wrong. Example: correct
                // {"3","5"} and user {"3","4"} give CORRECT, WRONG. TextUtils.equals treats two
                // nulls as equal.
                BlankStyleApplier.applyStyles(llSolution.getUbbView(), strs, integer -> {
                    if (favoriteCorrectAnswer == null || favoriteAnswer == null || favoriteCorrectAnswer.getBlanks() == null || favoriteAnswer.getBlanks() == null || favoriteCorrectAnswer.getBlanks().length <= integer || favoriteAnswer.getBlanks().length <= integer) {
                        return FputElement.Style.WRONG;
                    }

                    if (TextUtils.equals(favoriteCorrectAnswer.getBlanks()[integer], favoriteAnswer.getBlanks()[integer])) {
                        return FputElement.Style.CORRECT;
                    }
                    return FputElement.Style.WRONG;
                });
                break;
            case 61:
            case 89:
            case 1042:
                // Either answer class can carry the blanks; any other answer leaves strs null, and
                // nothing is filled.
                if (answer instanceof BlankFillingAnswer) {
                    BlankFillingAnswer blankFillingAnswer = (BlankFillingAnswer)answer;
                    strs = blankFillingAnswer.getBlanks();
                } else {
                    strs = answer instanceof FillingCommutativeAnswer ?
                            ((FillingCommutativeAnswer)answer).getBlanks() : null;
                }

                if (!CollectionUtils2.isEmpty(strs)) {
                    UbbView ubbView = llSolution.getUbbView();
                    ubbView.getElementsByType(BlankBlock.class);
                    List elements = ubbView.getElementsByType(BlankBlock.class);
                    if (CollectionUtils2.isNotEmpty(strs) && CollectionUtils2.isNotEmpty(elements)) {
                        // Fills only as many blanks as both lists cover: 3 blocks and 2 answers
                        // fill the first two. An empty answer leaves its blank untouched.
                        for(int index = 0; index < Math.min(elements.size(), strs.length); ++index) {
                            if (!CollectionUtils2.isEmpty(strs[index])) {
                                InputElement element = ((BlankBlock)elements.get(index)).getNode();
                                element.setText(strs[index]);
                                ((BlankInputNode) element).setStyle(BlankStyle.FOCUS);
                            }
                        }
                        // Redraws after the text and style of the nodes change.
                        ubbView.invalidate();
                    }
                }
                break;
            case 81:
                final FillingCommutativeAnswer commutativeAnswer = (FillingCommutativeAnswer) answer;
                strs = commutativeAnswer != null ? commutativeAnswer.getBlanks() : null;
                // Correctness comes from the answer's results array, not from comparing text:
                // results {1, 0} mark blank 0 CORRECT and blank 1 WRONG, and indices past the
                // array are WRONG.
                BlankStyleApplier.applyStyles(llSolution.getUbbView(), strs, integer -> {
                    if (commutativeAnswer == null || CollectionUtils2.isEmpty(commutativeAnswer.getResults()) || integer >= commutativeAnswer.getResults().length) {
                        return FputElement.Style.WRONG;
                    }
                    return commutativeAnswer.getResults()[integer] == 1 ? FputElement.Style.CORRECT : FputElement.Style.WRONG;
                });
                break;
        }
        // These margins stay only when the panel is returned alone; addView below replaces them
        // with side-only margins.
        llSolution.setLayoutParams(marginParams(padding, padding, padding, 0));
        // 107: step quote accessory type
        StepQuoteAccessory accessory = (StepQuoteAccessory) AccessoryUtils.findByType(
                solution.getAccessories(), 107);

        // With no accessory or empty content, the panel is returned without a wrapper.
        if (accessory == null || CollectionUtils2.isEmpty(accessory.content)) {
            return llSolution;
        }

        LinearLayout llContainer = new LinearLayout(context);
        llContainer.setOrientation(LinearLayout.VERTICAL);


        UbbView ubbView = UbbViewFactory.createUbbView(context);
        llContainer.addView(ubbView, marginParams(padding, padding, padding, 0));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFD5D9E0);
        LinearLayout.LayoutParams layoutParams = marginParams(0, padding, 0, padding);
        // Height is forced to 1 px so the divider draws as a thin line, with padding above and
        // below.
        layoutParams.height = 1;
        llContainer.addView(divider, layoutParams);

        ubbView.setVisibility(View.VISIBLE);
        ubbView.setUbb(accessory.content);


        // The solution panel goes last, below the accessory text and the divider.
        llContainer.addView(llSolution, marginParams(padding, 0, padding, 0));
        return llContainer;
    }
}
