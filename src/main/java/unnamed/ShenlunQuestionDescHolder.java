/*
 * Builds the question-description view: content is rendered as UBB markup, prefixed by the parent
 * material when there is one, and the text block is clamped to COLLAPSED_HEIGHT with an
 * expand/collapse toggle. A Boolean tag on descView records whether it is expanded; the click
 * handler flips it and the height, and a layout listener hides the toggle when the content fits or
 * re-clamps an oversized collapsed block.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 申论题目，标题文字内容。根据题目是否有材料，分别用ubb渲染题目内容。
 */

public class ShenlunQuestionDescHolder extends ViewFactory {
    /**
     * 90 dp converted to pixels once, when the class loads.
     */
    public static final int COLLAPSED_HEIGHT = DensityUtils.dp2px(90.0F);

    public final Context context;
    public final ShenlunQuestion question;
    public final QuestionAnalysis analysis;
    public final ViewGroup parentScrollView;

    public ShenlunQuestionDescHolder(Context context, ShenlunQuestion question, QuestionAnalysis analysis, ViewGroup parentScrollView) {
        this.context = context;
        this.question = question;
        this.analysis = analysis;
        this.parentScrollView = parentScrollView;
    }

    @Override
    public View createView() {
        // Inflated without a parent, so the root's XML layout params are not applied until a
        // container adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.shenlun_question_desc_view, null);
        UbbView descView = view.findViewById(R.id.question_desc);
        descView.setScrollView(parentScrollView);
        descView.setSelectable(true);
        StringBuilder desc;
        // The cast requires context to be an Activity; the mark key is derived from the question
        // id.
        UbbMarkProcessor markProcessor = new UbbMarkProcessor((Activity) context, String.format("shenlun_solution_desc_%s", question.getId()));
        markProcessor.bindView(descView);
        if (!StringUtils.isEmpty(question.getParentContent())) {
            desc = new StringBuilder();
            desc.append(question.getParentContent()).append(question.getContent());
            UbbTextViewFactory.renderUbb(descView, desc.toString());
        } else {
            UbbTextViewFactory.renderUbb(descView, question.getContent());
        }

        // A null analysis or an empty type yields null, which both blanks and hides the type
        // label.
        String typeText = analysis == null || StringUtils.isEmpty(analysis.getType()) ? null : analysis.getType();

        ViewHelper2 viewHelper = new ViewHelper2(view);
        {
            // The tag starts false so the first layout pass clamps tall content; true and false
            // autobox to the shared Boolean constants, which is why the == comparisons below work.
            descView.setTag(R.id.question_desc_expand, false);
            viewHelper.setText(R.id.question_type, typeText);
            viewHelper.setVisible(R.id.question_type, CollectionUtils2.isNotEmpty(typeText));
            viewHelper.setText(R.id.question_desc_expand, "展开");
            viewHelper.setOnClickListener(R.id.question_desc_expand, v -> {
                if (descView.getTag(R.id.question_desc_expand) == Boolean.TRUE) { // is expanded
                    descView.setTag(R.id.question_desc_expand, false);
                    viewHelper.setText(R.id.question_desc_expand, "展开");
                    descView.getLayoutParams().height = COLLAPSED_HEIGHT;
                } else { // is collapsed
                    descView.setTag(R.id.question_desc_expand, true);
                    viewHelper.setText(R.id.question_desc_expand, "收起");
                    descView.getLayoutParams().height = -2; // WRAP_CONTENT
                }
                // The new height only takes effect after a layout request on the root view.
                view.requestLayout();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            descView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // Expanded text whose measured height fits within COLLAPSED_HEIGHT needs no
                // toggle, so the button is hidden; a zero height means not yet measured and is
                // skipped.
                if (descView.getLayoutParams().height == -2
                        && descView.getHeight() > 0 // wrap_content 有效高度
                        && descView.getHeight() <= COLLAPSED_HEIGHT) {
                    viewHelper.setVisible(R.id.question_desc_expand, false);
                } else if (descView.getTag(R.id.question_desc_expand) == Boolean.FALSE
                        && descView.getHeight() > COLLAPSED_HEIGHT) {
                    // A collapsed block taller than the limit is clamped, and the relayout is
                    // posted because this listener runs inside a layout pass.
                    descView.getLayoutParams().height = COLLAPSED_HEIGHT;
                    descView.post(descView::requestLayout);
                }
            });
        }
        return view;
    }
}
