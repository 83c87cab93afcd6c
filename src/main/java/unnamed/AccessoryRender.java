/*
 * Renders a choice question's options on a solution page. shouldShow decides whether to render at
 * all. createView builds an OptionPanel and marks the user's choice and the correct choice on it.
 * The static helpers disable a panel that is shown and hook its text views to the page's scroll
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.ubb.UbbView;

/**
 * The options of a choice question with the user's choice and the correct one marked.
 */
public class AccessoryRender extends ContentRender {

    public final Context context;
    public final int type;
    public final Accessory[] accessories;
    public final Answer answer;
    public final Answer correctAnswer;

    public AccessoryRender(Context context, int type, Accessory[] accessories, Answer answer, Answer correctAnswer) {
        this.context = context;
        this.type = type;
        this.accessories = accessories;
        this.answer = answer;
        this.correctAnswer = correctAnswer;
    }

    /** Only choice questions that carry options show them in the solution. */
    public static boolean shouldShow(int type, Accessory[] accessories) {
        // True-or-false questions always qualify; other choice types need options found in the
        // accessories.
        return QuestionTypes.isChoice(type) && (QuestionTypes.isTrueOrFalse(type) || AccessoryUtils.getOptions(accessories) != null);
    }

    @Override
    public View createView() {
        OptionPanel panel = OptionPanel.createPanel(context, type);
        // A question type with no panel yields a null view.
        if (panel == null) {
            return null;
        }
        // An answer that is not a ChoiceAnswer is passed as null instead of failing the cast.
        panel.bindSolutions(type, AccessoryUtils.getOptions(accessories),
                answer instanceof ChoiceAnswer ? (ChoiceAnswer) answer : null,
                correctAnswer instanceof ChoiceAnswer ? (ChoiceAnswer) correctAnswer : null);
        return panel;
    }

    /**
     * The options of a solution can no longer be chosen; their texts scroll with the page's
     * scroll view.
     */
    public static void bindAccessory(Context context, View view, Solution solution, ScrollView scrollView) {
        view.setEnabled(false);
        attachScrollView(view, scrollView);
    }

    public static void attachScrollView(View view, ScrollView scrollView) {
        // Without a scroll view, nothing is attached.
        if (scrollView == null) {
            return;
        }
        // Depth-first walk: a UbbView is given the scroll view and is not searched further, and
        // any other ViewGroup passes the scroll view on to each of its children.
        if (view instanceof UbbView) {
            ((UbbView) view).setScrollView(scrollView);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachScrollView(group.getChildAt(i), scrollView);
            }
        }
    }
}
