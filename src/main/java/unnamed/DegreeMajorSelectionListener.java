/*
 * Passes selection events from a SelectableGroup to a DegreeMajorContent. Each selected item is
 * cast to ArticleTag and handed on together with the previous selection list, and canSelect keeps
 * the interface's default rule.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.filter.major.DegreeMajorContent;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

public final class DegreeMajorSelectionListener implements SelectableGroup.SelectionCallback {
    public final DegreeMajorContent content;

    public DegreeMajorSelectionListener(DegreeMajorContent content) {
        this.content = content;
    }

    @Override
    public final void onSelected(SelectableItem selectableItem, List previous) {
        // Throws ClassCastException if the selected item is not an ArticleTag.
        content.onDegreeChanged((ArticleTag) selectableItem, previous);
    }

    @Override
    public boolean canSelect(SelectableItem selectableItem) {
        return SelectableGroup.SelectionCallback.super.canSelect(selectableItem);
    }
}
