/*
 * Keeps a vertical path of level views in step with a CampHomeStatus and scrolls it to the focused
 * level. updateLayout is the entry point. It clears the layout when the status has changed, passes
 * the levels to the pull controller, and compares the old and new focus index. It then calls
 * renderLayout, either at once or after 300 ms. renderLayout builds or replaces child views
 * through addLevelViews and createLevelView, posts scrollToLevel, and records the status in
 * currentStatus, which the next update compares against. The constructor installs one callback set
 * so that the progress reporter, the fade listener and the pull controller all receive the same
 * scroll events.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.HellCampHomeStatus;
import com.vallenix.android.ui.pathlayout.FlipPageScrollView;
import com.vallenix.android.ui.pathlayout.PathLayout;

public class CampHomePathManager {

    public final PathLayout pathLayout;
    public final LevelPathLayout pathManager;
    /**
     * Receives the target level's vertical centre in scrollToLevel, and is also one of the scroll
     * listeners registered in the constructor.
     */
    public final CampItemBinder progressReporter;
    /**
     * The status last passed to renderLayout. It is null until the first render, so findFocusIndex
     * gives -1 for it and updateLayout renders at once.
     */
    public CampHomeStatus currentStatus;

    public final FlipPageScrollView scrollView;
    /**
     * Passed to most level view builders when a view is created, so set it through setItemCallback
     * before update if those views need it.
     */
    public ResultFunction<BaseData, Boolean> itemCallback;
    public final FlipPageController pullRefreshController;

    public CampHomePathManager(ViewGroup body, PathLayout pathLayout, LevelPathLayout pathManager, CampItemBinder progressReporter) {
        this.pathLayout = pathLayout;
        this.pathManager = pathManager;
        this.progressReporter = progressReporter;

        // The same LevelPathLayout later supplies each level's Y range to scrollToLevel.
        pathLayout.setPathManager(pathManager);
        scrollView = body.findViewById(R.id.scroll_container);

        // The three listeners below are gathered into one CampScrollCallbacks and installed on the
        // scroll view with a single setCallback call.
        CampScrollCallbacks allScrollCallbacks = new CampScrollCallbacks();

        this.pullRefreshController = new FlipPageController(scrollView,
                this.pathManager,
                this.progressReporter,
                (TextView) body.findViewById(R.id.up_pull_toast),
                (TextView) body.findViewById(R.id.down_pull_toast));

        allScrollCallbacks.add(this.progressReporter);
        allScrollCallbacks.add(new TeacherFadeListener(this.pathLayout));
        allScrollCallbacks.add(this.pullRefreshController);
        scrollView.setCallback(allScrollCallbacks);
    }

    public final void addLevelViews(PathLayout pathLayout,
                                    CampHomeStatus modelStatus, boolean baseAnim) {
        if (CollectionUtils2.isEmpty(modelStatus.getLevelItems())) {
            return;
        }
        // Where a child already exists at an index, only children within two places of the focus
        // are rebuilt. For example, with focus 5 and ten existing children, indexes 3 to 7 are
        // removed and recreated, while 0–2 and 8–9 are kept. Indexes at or past the child count
        // are created and appended.
        int expectedFocusIndex = findFocusIndex(modelStatus);

        for (int i = 0; i < modelStatus.getLevelItems().size(); i++) {
            if (pathLayout.getChildCount() > i) {
                if (i < expectedFocusIndex - 2 || i > expectedFocusIndex + 2) {
                    continue;
                } else {
                    // Removing and then adding at the same index keeps each child's position equal
                    // to its item's position.
                    pathLayout.removeViewAt(i);
                }
            }
            View levelView = createLevelView(modelStatus, modelStatus.getLevelItems().get(i), baseAnim);
            pathLayout.addView(levelView, i);
        }
    }

    public final void scrollToLevel(int level, int delay) {
        // Levels from 0 up to and including the child count pass this check. At the child count,
        // getChildAt returns null and the range-only scroll below is used.
        if (level < 0 || level > pathLayout.getChildCount()) {
            return;
        }
        View levelView = pathLayout.getChildAt(level);
        Pair<Integer, Integer> levelYRange = pathManager.getLevelPosition(level);

        // The centre is computed as first + (second - first)/2, where second is the range's other end as
        // used below. Example: (100, 300) gives 200.
        progressReporter.setCenter(levelYRange.first + (levelYRange.second - levelYRange.first) / 2);

        // With no child view at this index, only the level range is passed, with no centring
        // offset.
        if (levelView == null) {
            scrollView.setScrollYRange(levelYRange.first, levelYRange.second - levelYRange.first, delay);
        } else {
            // Distance from the range start at which the view's centre would sit in the middle of
            // the viewport, clamped to at least 1. Example: top 1500, height 200, viewport 800,
            // range start 900 gives 1500+100-400-900 = 300; with top 1000 the result is -200,
            // which becomes 1.
            int centerDelta = levelView.getTop() + levelView.getHeight() / 2 - scrollView.getHeight() / 2 - levelYRange.first;
            if (centerDelta < 1) {
                centerDelta = 1;
            }
            // The view's top is above the visible top plus a 124 dp band, so scroll with the
            // centring offset.
            if (levelView.getY() < scrollView.getScrollY() + DensityUtils.dp2px(124)) {
                scrollView.setScrollYRange(levelYRange.first, levelYRange.second - levelYRange.first, delay, centerDelta);
            } else if (levelView.getY() + levelView.getHeight() > scrollView.getScrollY() + scrollView.getHeight()) {
                scrollView.setScrollYRange(levelYRange.first, levelYRange.second - levelYRange.first, delay, centerDelta);
            } else {
                // The view is already fully within the band, so pass only the range.
                scrollView.setScrollYRange(levelYRange.first, levelYRange.second - levelYRange.first, delay);
            }

        }
    }

    /**
     * Picks a builder by the item's runtime type. The LevelSwitcher builder is the only one given
     * neither the status nor itemCallback. Any other type yields an empty View, so addLevelViews
     * still fills every index.
     */
    public final View createLevelView(CampHomeStatus status, BaseData item, boolean animation) {

        if (item instanceof CampHomeStatus.CampEgg) {
            CampEggViewBuilder viewBuilder = new CampEggViewBuilder(itemCallback, status, animation);
            return viewBuilder.build(((CampHomeStatus.CampEgg) item), pathLayout);
        } else if (item instanceof CampHomeStatus.LevelSwitcher) {
            CampLevelSwitcherViewBuilder viewBuilder = new CampLevelSwitcherViewBuilder();
            return viewBuilder.build(((CampHomeStatus.LevelSwitcher) item), pathLayout);
        } else if (item instanceof CampExercise) {
            CampExerciseViewBuilder viewBuilder = new CampExerciseViewBuilder(status, itemCallback);
            return viewBuilder.build(((CampExercise) item), pathLayout);
        } else if (item instanceof CampHomeStatus.LevelGraduate) {
            CampGraduateViewBuilder viewBuilder = new CampGraduateViewBuilder(status, itemCallback);
            return viewBuilder.build(((CampHomeStatus.LevelGraduate) item), pathLayout);
        } else if (item instanceof HellCampHomeStatus.ExitHell || item instanceof HellCampHomeStatus.EnterHell) {
            CampHellViewBuilder viewBuilder = new CampHellViewBuilder(status, itemCallback);
            return viewBuilder.build(item, pathLayout);
        }
        return new View(pathLayout.getContext());
    }

    /**
     * Returns -1 for a null or empty status. Otherwise it returns the index of the first egg with
     * status 3, or of the first exercise matching a positive focus exercise id, or of the exercise
     * whose order among exercises equals getCurrentIndex. Example: for [egg(status 1), exercise,
     * switcher, exercise] with current index 1 and no focus id, the first exercise compares 0 and
     * the second compares 1, so the result is 3. If nothing matches, the number of exercises seen
     * is returned.
     */
    public final int findFocusIndex(CampHomeStatus modelStatus) {
        int findIndex = -1;
        if (modelStatus == null || CollectionUtils2.isEmpty(modelStatus.getLevelItems())) {
            return findIndex;
        }
        findIndex = 0;

        for (int i = 0; i < modelStatus.getLevelItems().size(); i++) {
            BaseData levelItem = modelStatus.getLevelItems().get(i);
            if (levelItem instanceof CampHomeStatus.CampEgg) {
                CampHomeStatus.CampEgg teacherData = (CampHomeStatus.CampEgg) levelItem;
                if (teacherData.getStatus() == 3) {
                    findIndex = i;
                    break;
                }
            } else if (levelItem instanceof CampExercise) {
                if (modelStatus.getFocusExerciseId() > 0 && ((CampExercise) levelItem).getExerciseId() == modelStatus.getFocusExerciseId()) {
                    findIndex = i;
                    break;
                }
                if (findIndex == modelStatus.getCurrentIndex()) {
                    findIndex = i;
                    break;
                }
                findIndex++;
            }
        }
        return findIndex;
    }

    public final void renderLayout(CampHomeStatus modelStatus, PathLayout pathLayout, int finalFocusIndex, boolean baseAnim) {
        // Measured before addLevelViews adds children, so a first render scrolls with no delay and
        // later renders use 300.
        int scrollDelay = pathLayout.getChildCount() > 0 ? 300 : 0;

        addLevelViews(pathLayout, modelStatus, baseAnim);
        if (!baseAnim) {
            // Posted 50 ms later so that it runs after the children added above. With baseAnim
            // set, no scroll is made here.
            scrollView.postDelayed(() -> scrollToLevel(finalFocusIndex, scrollDelay), 50);
        }
        currentStatus = modelStatus;
    }

    public void setItemCallback(ResultFunction<BaseData, Boolean> callback) {
        this.itemCallback = callback;
    }

    public final void updateLayout(CampHomeStatus modelStatus, PathLayout pathLayout, boolean baseAnim) {
        if (modelStatus == null) {
            return;
        }

        // An equal status keeps the existing children, so addLevelViews replaces only those near
        // the focus. A different status clears them, and every level view is created again.
        if (currentStatus == null || !currentStatus.equals(modelStatus)) {
            pathLayout.removeAllViews();
        }
        modelStatus.getLevelItems(true);
        pullRefreshController.updateLevels(modelStatus);

        // Uses the status from before this update. It stays unchanged until renderLayout runs,
        // including during the 300 ms delay below.
        int expectedFocusIndex = findFocusIndex(currentStatus);
        int finalFocusIndex = findFocusIndex(modelStatus);

        // If either index is missing or the focus has not moved, render at once. If the focus has
        // moved, first hide the focus view's decor views and render 300 ms later.
        if (expectedFocusIndex < 0 || finalFocusIndex < 0 || expectedFocusIndex == finalFocusIndex) {
            renderLayout(modelStatus, pathLayout, finalFocusIndex, baseAnim);
        } else {
            ViewGroup focusView = pathLayout.findViewById(R.id.focus_view);
            if (focusView != null) {
                CampFocusAnimator.hideDecorViews(focusView);
            }
            scrollView.postDelayed(() -> {
                renderLayout(modelStatus, pathLayout, finalFocusIndex, baseAnim);
            }, 300);
        }
    }

    /**
     * Same as updateLayout, using the layout given to the constructor.
     */
    public void update(CampHomeStatus modelStatus, boolean baseAnim) {
        updateLayout(modelStatus, pathLayout, baseAnim);
    }

}
