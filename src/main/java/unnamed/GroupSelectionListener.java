/*
 * Callback of a SelectableGroup of ArticleTag items that forwards picks to MajorContent, tagged
 * with the level index it was created for.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.filter.major.MajorContent;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

/**
 * Reports a pick in the major group at one level to the major panel.
 */
public final class GroupSelectionListener implements SelectableGroup.SelectionCallback<ArticleTag> {

    public final MajorContent content;
    /**
     * The level of this group, passed back unchanged so MajorContent knows which level changed.
     */
    public final int index;

    public GroupSelectionListener(MajorContent content, int index) {
        this.content = content;
        this.index = index;
    }

    @Override
    public boolean canSelect(ArticleTag item) {
        return !item.isEnable();
    }

    @Override
    public void onSelected(ArticleTag selected, List<ArticleTag> data) {
        // Forwards the picked tag together with the group's whole data list.
        content.onSelectionChanged(index, selected, data);
    }
}
