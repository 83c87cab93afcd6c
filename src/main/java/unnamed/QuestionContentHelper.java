/*
 * Builds pieces of a question page from one Question. attachTo adds the quoted step analysis and a
 * divider straight into a container. addDescPanel and addOptionPanel instead hand their finished
 * view to a callback. renderQuestionDesc creates a helper, calls addDescPanel and adds the panel
 * with fixed margins. All sizes are converted from dp or sp to pixels through DensityUtils.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.StepQuoteAccessory;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;

/**
 * Builds the common parts of a question page: the quoted step analysis, the description panel
 * (with the user's marks) and the read-only option list. The caller places each view it gets.
 */
public class QuestionContentHelper {
    public final Question question;
    public final ExerciseController questionProvider;

    public QuestionContentHelper(Question question, ExerciseController questionProvider) {
        this.question = question;
        this.questionProvider = questionProvider;
    }

    /**
     * Adds the quoted step analysis (accessory 107) with a hairline below it; nothing when the
     * question has none.
     */
    public void attachTo(LinearLayout container) {
        // The cast assumes the accessory found for type 107 is a StepQuoteAccessory; a missing
        // accessory or empty content adds nothing.
        StepQuoteAccessory stepQuote = (StepQuoteAccessory) AccessoryUtils.findByType(question.getAccessories(), 107);
        if (stepQuote == null || TextUtils.isEmpty(stepQuote.content)) {
            return;
        }
        // The text gets 15dp side margins and a 10dp top margin, while the divider gets only the
        // 10dp top margin.
        int smallSpace = DensityUtils.dp2px(10);
        int bigSpace = DensityUtils.dp2px(15);
        UbbView view = UbbViewFactory.createUbbView(container.getContext());
        view.setUbb(stepQuote.content);
        view.setTextColor(0xFFA4A8B4);
        // The text size is passed in pixels, converted from 15sp.
        view.setTextSize(DensityUtils.sp2px(15f));
        view.setLineSpacing(DensityUtils.dp2px(6f));
        view.setScrollView(UbbViewFactory.createScrollView(container));
        ViewUtils.addMatchWidthWrapHeightView(container, view);
        ViewUtils.setMargins(view, bigSpace, smallSpace, bigSpace, 0);

        View divider = new View(container.getContext());
        divider.setBackgroundColor(0xFFD5D9E0);
        ViewUtils.addMatchWidthWrapHeightView(container, divider);
        // The divider is added with wrap height and then set to exactly 1 pixel tall.
        ViewUtils.setViewHeight(divider, 1);
        ViewUtils.setMargins(divider, 0, smallSpace, 0, 0);
    }

    public void addDescPanel(LinearLayout container, Fragment fragment, Consumer<QuestionDescPanel> callback) {
        // Marks are kept in a local store keyed by the question id.
        UbbMarkProcessor markProcessor = new UbbMarkProcessor(fragment.getActivity(),
                new UbbMarkProcessor.LocalMarkStore(QuestionDescPanel.getExerciseDescKey(question.id)));
        QuestionDescPanel panel = new QuestionDescPanel(container.getContext());
        // The panel's text size is scaled by the app's font setting before the question is bound
        // to it.
        QuestionFragmentHelper.of(fragment).bindDescPanel(panel, question);
        panel.bindQuestion(question, markProcessor, UbbViewFactory.createScrollView(container));
        // The callback receives the panel synchronously, before the panel is in any container.
        callback.accept(panel);
    }

    /**
     * The options of accessory 101 as a list that cannot be chosen from; null when the question
     * has no options.
     */
    public void addOptionPanel(LinearLayout container, Consumer<View> callback) {
        String[] options = AccessoryUtils.getOptions(question.getAccessories());
        if (options == null || options.length == 0) {
            // The callback still runs, with null, so callers must handle the case where there is
            // no panel.
            callback.accept(null);
            return;
        }
        // Step types (stem choice, multi-stage options) list their options as a single choice would.
        int type = QuestionTypes.isChoice(question.getType()) ? question.getType() : Question.SINGLE_CHOICE;
        OptionPanel optionPanel = OptionPanel.createPanel(container.getContext(), type);
        optionPanel.bindOptions(type, options, null);
        optionPanel.setEnabled(false);
        callback.accept(optionPanel);
    }

    /**
     * Adds the description panel to the page with the usual margins.
     */
    public static void renderQuestionDesc(Fragment fragment, LinearLayout container, Question question,
                                          ExerciseController questionProvider) {
        new QuestionContentHelper(question, questionProvider).addDescPanel(container, fragment, panel -> {
            ViewUtils.addMatchWidthWrapHeightView(container, panel);
            // Margins are 20dp on the sides, 15dp on top and 0 at the bottom.
            ViewUtils.setMargins(panel, DensityUtils.dp2px(20), DensityUtils.dp2px(15), DensityUtils.dp2px(20), 0);
        });
    }
}
