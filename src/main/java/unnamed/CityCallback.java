/*
 * Bridges a city selection group to RegionSelectActivity. The group asks canSelect before a click
 * takes effect, then hands the chosen city and the whole list to the activity.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.region.RegionSelectActivity;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

/**
 * Forwards a city choice from its group to the region page.
 */
public final class CityCallback implements SelectableGroup.SelectionCallback<ArticleTag> {
    public final RegionSelectActivity activity;

    public CityCallback(RegionSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * The item holder ignores a click when this answers true, so only disabled items answer true.
     */
    @Override
    public boolean canSelect(ArticleTag item) {
        return !item.isEnable();
    }

    @Override
    public void onSelected(ArticleTag selected, List<ArticleTag> data) {
        // The group's full list is passed along with the selection, so the activity can read the
        // other items too.
        activity.onCitySelected(selected, data);
    }
}
