/*
 * Adapts a MajorContent and a fixed position to SelectableGroup's selection callback. canSelect
 * defers to SelectableFilter, and onSelected passes the item, cast to ArticleTag, along with the
 * list to MajorContent.onSelectionChanged.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.filter.major.MajorContent;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

public final class MajorTagSelectable implements SelectableGroup.SelectionCallback {
    public final MajorContent major;
    public final int position;

    public MajorTagSelectable(MajorContent majorContent, int i) {
        this.major = majorContent;
        this.position = i;
    }

    @Override
    public boolean canSelect(SelectableItem selectableItem) {
        return SelectableFilter.canSelect(this, selectableItem);
    }

    @Override
    public final void onSelected(SelectableItem selectableItem, List list) {
        MajorContent majorContent = this.major;
        int i = this.position;
        // The cast throws ClassCastException for any item that is not an ArticleTag.
        majorContent.onSelectionChanged(i, (ArticleTag) selectableItem, list);
    }
}
