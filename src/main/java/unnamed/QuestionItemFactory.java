/*
 * Builds the view for a question item. It takes content from a provider, creates a material view
 * for the question, and reports it to a bind callback under the content key. It then returns
 * either the content's bottom view alone, or the material and bottom views stacked in a
 * collapsible container. Expanding that container scrolls the content scroll view to the top and
 * locks it; collapsing it makes the view scroll again.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.MaterialViewUtils;
import com.vallenix.android.question.common.view.QuestionCollapseView;

import java.util.List;

public class QuestionItemFactory {
    public final Question question;
    public final boolean collapsible;
    /**
     * Used as the container's expanded height; the collapsed height comes from a dimension
     * resource instead.
     */
    public final int collapsedHeight;
    public final boolean showAnalysis;
    public final ValueProvider<UbbViewFactory.Content> contentProvider;
    public final UbbViewFactory.BindCallback bindCallback;
    public final UbbViewFactory.MaterialRenderCallback  materialCallback;
    public final List<Material> materials;

    public QuestionItemFactory(Question question,
                               boolean collapsible,
                               int collapsedHeight,
                               boolean showAnalysis,
                               @NonNull ValueProvider<UbbViewFactory.Content> contentProvider,
                               UbbViewFactory.BindCallback bindCallback,
                               UbbViewFactory.MaterialRenderCallback materialCallback,
                               List<Material> materials){
        this.question = question;
        this.collapsible = collapsible;
        this.collapsedHeight = collapsedHeight;
        this.showAnalysis = showAnalysis;
        this.contentProvider = contentProvider;
        this.bindCallback = bindCallback;
        this.materialCallback = materialCallback;
        this.materials = materials;
    }

    public View createView(final Context context) {
        UbbViewFactory.Content content = contentProvider.get();
        View materialView = MaterialViewUtils.createMaterialView(context, question, showAnalysis, materials, materialCallback);
        // The callback runs even when there is no material view, so it may receive null.
        bindCallback.bind(content.getKey(),materialView);

        // Without material there is nothing to collapse, so the bottom view is returned directly.
        if (materialView == null) {
            return content.getBottomView();
        } else {
            return wrapCollapsible(context, materialView, content);
        }
    }

    public final View wrapCollapsible(Context context,View materialView,UbbViewFactory.Content content){
        QuestionCollapseView questionCollapseView = new QuestionCollapseView(context);
        questionCollapseView.setUpView(materialView);
        questionCollapseView.setBottomView(content.getBottomView());
        questionCollapseView.setCollapsedHeight(context.getResources().getDimensionPixelSize(R.dimen.question_bottom_view_collapsed_h));
        questionCollapseView.setExpandedHeight(collapsedHeight);
        questionCollapseView.setListener(new QuestionCollapseView.CollapseListener() {
            @Override
            public void onExpand() {
                // Scrolls to the top before disabling scrolling, so the expanded state always
                // starts at the origin.
                content.getScrollView().scrollTo(0, 0);
                content.getScrollView().setScrollable(
                        false);
            }

            @Override
            public void onCollapse() {
                content.getScrollView().setEnabled(true);
                content.getScrollView().setScrollable(
                        true);
            }
        });
        // The collapsible flag only picks the starting state: true starts expanded, false starts
        // collapsed. The listener is already set before either call.
        if (collapsible) {
            questionCollapseView.expand();
        } else {
            questionCollapseView.collapse();
        }
        return questionCollapseView;
    }
}
