/*
 * Chained builder for one question panel. The setters store the question, answers, renderer and a
 * context, and each returns the builder. build wraps a vertical LinearLayout in a new ScrollView
 * and lets the renderer fill it, using the context passed to build rather than the stored one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Material;

/**
 * Builds the scrollable panel of one question: the renderer fills a vertical container with the
 * question's parts (its material, if any, is passed along).
 */
public class QuestionPanelBuilder {

    public interface Renderer {
        void render(ViewGroup container, Material material);
    }

    public Question question;
    public Object answers;
    public Renderer renderer;
    public Context context;

    public QuestionPanelBuilder setQuestion(Question question) {
        this.question = question;
        return this;
    }

    public QuestionPanelBuilder setAnswers(Object answers) {
        this.answers = answers;
        return this;
    }

    public QuestionPanelBuilder setRenderer(Renderer renderer) {
        this.renderer = renderer;
        return this;
    }

    public QuestionPanelBuilder attach(Context context) {
        this.context = context;
        return this;
    }

    public View build(Context context) {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The container is full width and wraps its content height, so the ScrollView can scroll
        // it.
        scrollView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without a renderer an empty ScrollView is returned, and without a question the renderer
        // receives a null material.
        if (renderer != null) {
            renderer.render(container, question == null ? null : question.getMaterial());
        }
        return scrollView;
    }
}
