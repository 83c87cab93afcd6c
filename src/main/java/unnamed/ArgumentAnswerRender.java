/*
 * Builds two views for a pick-argument question. createView lists the picked words as a right line
 * and a wrong line. createMaterialRenderer returns a callback that redraws the material with each
 * picked word highlighted. Both read the picks through getMarkedItems, which flattens an answer
 * into one ordered list of marked items.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.business.question.data.answer.GroupAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.MaterialPanel;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of a pick-argument question: the words the user picked, coloured right or wrong; the
 * material is shown with the picked words marked.
 */
public class ArgumentAnswerRender extends ContentRender {

    public final Context context;
    public final Solution solution;
    public final ArgumentAnswer answer;

    public ArgumentAnswerRender(Context context, Solution solution, ArgumentAnswer answer) {
        this.context = context;
        this.solution = solution;
        this.answer = answer;
    }

    public static boolean isArgumentQuestion(int type) {
        return type == Question.PICK_ARGUMENT;
    }

    @Override
    public View createView() {
        List<GroupAnswer.MarkedItem> items = getMarkedItems(answer);
        int correctColor = context.getResources().getColor(R.color.option_solution_bg_correct);
        int wrongColor = context.getResources().getColor(R.color.option_solution_bg_incorrect);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Side padding is 20dp and top and bottom padding 15dp, converted to pixels.
        int padding = DensityUtils.dpToPx(20.0F);
        layout.setPadding(padding, DensityUtils.dpToPx(15.0F), padding, DensityUtils.dpToPx(15.0F));
        if (items.isEmpty()) {
            // With no picks, the view is a single line in the wrong colour saying the question was
            // not answered, with no right or wrong lines.
            ViewUtils.addMatchWidthWrapHeightView(layout, TextSectionRender.createLine(context, "你的答案：未作答", wrongColor));
            return layout;
        }
        StringBuilder right = new StringBuilder();
        StringBuilder wrong = new StringBuilder();
        // Words are split by isWrong and joined with 、. For example, picks A right, B wrong and C
        // right give the right line A、C and the wrong line B.
        for (GroupAnswer.MarkedItem item : items) {
            StringBuilder target = item.isWrong() ? wrong : right;
            if (target.length() > 0) {
                target.append("、");
            }
            target.append(item.getWord());
        }
        // Each line appears only when its group has words, so an all-right answer shows no wrong
        // line.
        if (right.length() > 0) {
            ViewUtils.addMatchWidthWrapHeightView(layout, TextSectionRender.createLine(context, "选对的论据：" + right, correctColor));
        }
        if (wrong.length() > 0) {
            ViewUtils.addMatchWidthWrapHeightView(layout, TextSectionRender.createLine(context, "选错的论据：" + wrong, wrongColor));
        }
        return layout;
    }

    /** The marked items of every group of the answer, in order. */
    public static List<GroupAnswer.MarkedItem> getMarkedItems(Answer answer) {
        // A GroupAnswer gives its items as they are. An ArgumentAnswer recurses into each child,
        // so nested groups are flattened in child order. Any other type, null included, or a null
        // answer list gives an empty list.
        List<GroupAnswer.MarkedItem> items = new ArrayList<>();
        if (answer instanceof GroupAnswer) {
            if (((GroupAnswer) answer).getAnswers() != null) {
                items.addAll(((GroupAnswer) answer).getAnswers());
            }
        } else if (answer instanceof ArgumentAnswer && ((ArgumentAnswer) answer).getAnswers() != null) {
            for (Answer child : ((ArgumentAnswer) answer).getAnswers()) {
                items.addAll(getMarkedItems(child));
            }
        }
        return items;
    }

    /**
     * The material with the user's picks marked: right picks in the correct colour, wrong ones in
     * the wrong colour.
     */
    public static UbbViewFactory.MaterialRenderCallback createMaterialRenderer(Solution solution, Answer answer) {
        return new UbbViewFactory.MaterialRenderCallback() {
            @Override
            public View createMaterialView(Context context, Material material, UbbView.Delegate elementDelegate) {
                // MaterialPanel receives a builder for the content view of material m, and
                // elementDelegate is passed through unchanged.
                MaterialPanel panel = new MaterialPanel(context);
                panel.bindMaterial(material, elementDelegate, m -> {
                    UbbView ubbView = UbbViewFactory.createUbbView(context);
                    // The content is escaped with MarkUtils.escapeUbb before it is wrapped as one
                    // [p] paragraph.
                    ubbView.setUbb("[p]" + MarkUtils.escapeUbb(m.getContent()) + "[/p]");
                    List<MarkInfo> marks = new ArrayList<>();
                    // The picks are read again from answer each time the material view is built.
                    // Each mark takes the item's index and word plus a colour from the ubb_fblank
                    // resources, not the option colours createView uses.
                    for (GroupAnswer.MarkedItem item : getMarkedItems(answer)) {
                        int color = context.getResources().getColor(item.isWrong() ? R.color.ubb_fblank_wrong_bg : R.color.ubb_fblank_correct_bg);
                        marks.add(MarkUtils.createMarkInfo(m, new Pair<Integer, String>(item.getIndex(), item.getWord()), color));
                    }
                    ubbView.setMarkList(marks);
                    return ubbView;
                });
                return panel;
            }
        };
    }
}
