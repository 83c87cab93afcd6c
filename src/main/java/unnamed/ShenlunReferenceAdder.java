/*
 * Adds the question's "reference" accessory section to the render item list, using the context and
 * render config held by the base adder.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;

import java.util.List;

public class ShenlunReferenceAdder extends BaseSectionAdder {

    public ShenlunReferenceAdder(final Context context) {
        super(context);
    }

    @Override
    public void addReferenceItems(List<ContentRender> items, final ShenlunQuestion question) {
        ReportSectionBuilder.addAccessorySection(items, this.context, renderConfig, question, "reference");
    }
}
