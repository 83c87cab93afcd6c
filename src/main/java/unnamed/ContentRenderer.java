/*
 * Fills a LinearLayout with the views of a list of ContentRender items. Each item's view is added,
 * the item's callback is told about the view, and an item that is not flat is followed by a 10dp
 * spacer. On an FbLinearLayout, a rounded space renderer in the question divider colour is
 * installed first. addItems adds every item, while addItemsFrom skips items until it meets the
 * given one, then adds it and all that follow.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;

import java.util.List;

public class ContentRenderer {
    public static void addItems(LinearLayout layout, List<ContentRender> items) {
        addItemsFrom(layout, items, null);
    }

    /**
     * fromItem 不为空时，从该项开始添加其后的所有项
     */
    public static void addItemsFrom(LinearLayout layout, List<ContentRender> items, ContentRender fromItem) {
        if (layout instanceof FbLinearLayout) {
            int color = layout.getResources().getColor(R.color.question_solution_divider);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ((FbLinearLayout) layout).setSpaceRender(
                    new FbLinearLayout.RoundedSpaceRenderer(paint, color, DensityUtils.dpToPx(12.0F))
            );
        }

        for (final ContentRender item : items) {
            // Items are skipped until fromItem is met; if fromItem is not in the list, no item is
            // added at all.
            if (fromItem != null && fromItem != item) {
                continue;
            }
            Space divideSpace = null;
            // An item that is not flat gets a 10dp spacer after its view. For a SelectionListener item, the
            // spacer is shown only while the checked view is visible.
            if (!item.isFlat()) {
                divideSpace = new Space(layout.getContext());
                final Space finalDivideSpace = divideSpace;
                if (item instanceof SelectionListener) {
                    ((SelectionListener) item).onItemChecked(checkedView -> {
                        if (checkedView != null && checkedView.getVisibility() == View.VISIBLE) {
                            finalDivideSpace.setVisibility(View.VISIBLE);
                        } else {
                            finalDivideSpace.setVisibility(View.GONE);
                        }
                    }, false);
                }
            }
            View view = item.createView();
            if (view != null) {
                // Layout params already set on the view take precedence; otherwise ViewUtils adds
                // the view at match width and wrap height.
                if (view.getLayoutParams() != null) {
                    layout.addView(view, view.getLayoutParams());
                } else {
                    ViewUtils.addMatchWidthWrapHeightView(layout, view);
                }

                if (item.getCallback() != null) {
                    item.getCallback().onViewCreated(view);
                }
                // A null view adds neither the view nor its spacer.
                if (divideSpace != null) {
                    ViewUtils.addMatchWidthWrapHeightView(layout, divideSpace);
                    ViewUtils.setViewHeight(divideSpace, DensityUtils.dpToPx(10.0F));
                }
            }
            // Clearing fromItem after the first matching item lets every following item pass the
            // skip check.
            fromItem = null;
        }
    }
}
