/*
 * Passes each pick in a selectable group of article tags on to the degree and major panel,
 * together with the group's full list, and keeps no state besides that panel.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.filter.major.DegreeMajorContent;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

/**
 * Reports a pick in the degree group to the degree and major panel.
 */
public final class DegreeSelectionCallback implements SelectableGroup.SelectionCallback<ArticleTag> {

    /**
     * The panel that receives every pick; it is set once in the constructor and never replaced.
     */
    public final DegreeMajorContent content;

    public DegreeSelectionCallback(DegreeMajorContent content) {
        this.content = content;
    }

    @Override
    public boolean canSelect(ArticleTag item) {
        return !item.isEnable();
    }

    @Override
    public void onSelected(ArticleTag selected, List<ArticleTag> data) {
        // The panel gets the picked tag and the whole list in one call, so it can act on the pick
        // in the context of the group.
        content.onDegreeChanged(selected, data);
    }
}
