/*
 * Creates the switcher view for a page boundary in the level path, drawn at half opacity while the
 * switcher is locked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.path.LevelSwitcherView;

/**
 * The mark between two pages of levels; dimmed while the next page is locked.
 */
public class CampLevelSwitcherViewBuilder {

    /**
     * The builder holds no state, so one instance can serve every switcher.
     */
    public View build(CampHomeStatus.LevelSwitcher switcher, ViewGroup parent) {
        LevelSwitcherView view = new LevelSwitcherView(parent.getContext());
        view.setAlpha(switcher.isLocked() ? 0.5f : 1f);
        return view;
    }
}
