/*
 * Builds one question page as a vertical LinearLayout. The caller sets the fields through the
 * chained setters, calls build, then calls createView. build puts a default material callback in
 * place when none was given. createView needs that callback and a question. Materials come first,
 * then the stem panel, then a statistics line when answers are shown, then an empty content
 * layout. That layout is handed to onContentReady together with the first material view. If the
 * content filled in by the callback contains its own stem panel, the built-in one is removed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * Builds a question page: its materials, the stem, the answer statistics when answers are shown,
 * and an empty content area that the question type fills once the view is ready.
 */
public class QuestionViewBuilder {

    public interface OnContentReady {
        void onContentReady(LinearLayout contentLayout, View materialView);
    }

    public Question question;
    public QuestionMeta questionMeta;
    public boolean showAnswer;
    public OnContentReady onContentReady;
    public UbbViewFactory.MaterialRenderCallback materialRenderCallback;

    public QuestionViewBuilder setQuestion(Question question) {
        this.question = question;
        return this;
    }

    public QuestionViewBuilder setQuestionMeta(QuestionMeta questionMeta) {
        this.questionMeta = questionMeta;
        return this;
    }

    public QuestionViewBuilder setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
        return this;
    }

    public QuestionViewBuilder setOnContentReady(OnContentReady onContentReady) {
        this.onContentReady = onContentReady;
        return this;
    }

    public QuestionViewBuilder setMaterialRenderCallback(UbbViewFactory.MaterialRenderCallback materialRenderCallback) {
        this.materialRenderCallback = materialRenderCallback;
        return this;
    }

    /**
     * The context argument is not read. Calling this is what keeps createView from meeting a null
     * materialRenderCallback.
     */
    public QuestionViewBuilder build(Context context) {
        if (materialRenderCallback == null) {
            // An empty anonymous implementation, so every behaviour comes from the interface's
            // default methods.
            materialRenderCallback = new UbbViewFactory.MaterialRenderCallback() {
            };
        }
        return this;
    }

    public View createView(Context context) {
        // May be null when the context is not an activity. Material delegates then receive a null
        // activity, and the stem panel gets no delegate.
        Activity activity = ActivityUtils.getActivityFromContext(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        View materialView = null;
        List<Material> materials = question.getMaterials();
        if (materials != null) {
            for (Material material : materials) {
                UbbView.Delegate delegate = materialRenderCallback.createElementDelegate(activity, question, material);
                View view = materialRenderCallback.createMaterialView(context, material, delegate);
                // Only the first material's view is kept for onContentReady, though all materials
                // are added to the page.
                if (materialView == null) {
                    materialView = view;
                }
                ViewUtils.addMatchWidthWrapHeightView(root, view);
            }
        }

        QuestionDescPanel descPanel = new QuestionDescPanel(context);
        UbbView.Delegate descDelegate = activity == null ? null
                : new UbbMarkProcessor(activity, QuestionDescPanel.getExerciseDescKey(question.id));
        descPanel.bindQuestion(question, descDelegate, null);
        ViewUtils.addMatchWidthWrapHeightView(root, descPanel);

        // Statistics only appear with answers shown and at least one recorded attempt. For
        // example, totalCount 120 with correctRatio 66.6 rounds to 67 and reads "本题作答 120 次，正确率
        // 67%".
        if (showAnswer && questionMeta != null && questionMeta.totalCount > 0) {
            TextView metaView = new TextView(context);
            metaView.setText(String.format("本题作答 %d 次，正确率 %d%%", questionMeta.totalCount,
                    Math.round(questionMeta.correctRatio)));
            ViewUtils.addMatchWidthWrapHeightView(root, metaView);
        }

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Attached before the callback runs, so the callback works on a layout that is already in
        // the page tree.
        ViewUtils.addMatchWidthWrapHeightView(root, contentLayout);
        if (onContentReady != null) {
            onContentReady.onContentReady(contentLayout, materialView);
        }
        // A page that draws its own stem keeps only its own.
        if (hasDescPanel(contentLayout)) {
            root.removeView(descPanel);
        }
        return root;
    }

    /**
     * A depth-first search of every descendant of group; it stops at the first QuestionDescPanel
     * found.
     */
    public static boolean hasDescPanel(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof QuestionDescPanel || child instanceof ViewGroup && hasDescPanel((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }
}
