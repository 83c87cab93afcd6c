/*
 * Tracks which page of the level path sits in the middle of the container and paints the
 * container's background image with that page's color, cycling through one four-color palette per
 * mode. Scroll events, setCenter and showLevel all map a y position to a page through the level
 * path layout and call showPage, which acts only when the page changes. When the change is
 * animated, the previous color is laid on a second image that fades out over 300 ms.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.pathlayout.FlipPageScrollView;

/**
 * Follows the page of levels in view and gives the home page the background of that page; hell
 * mode has its own dark backgrounds. A page change cross-fades the old background out.
 */
public class CampItemBinder implements FlipPageScrollView.ScrollCallback {
    public static final int NORMAL_MODE = 0;
    public static final int HELL_MODE = 1;

    /**
     * Page n uses colors[n % 4], so page 5 reuses the color of page 1.
     */
    public static final int[] NORMAL_COLORS = {0xFF3C7CFC, 0xFF2E6BE6, 0xFF2459C9, 0xFF1B47A8};
    public static final int[] HELL_COLORS = {0xFF3A1C1C, 0xFF2E1515, 0xFF230F0F, 0xFF1A0A0A};

    public final ViewGroup container;
    public final LevelPathLayout levelPathLayout;
    public final int mode;
    /**
     * Starts at -1, before any page is shown, so the first showPage always paints and has no old
     * color to fade.
     */
    public int currentPage = -1;

    public CampItemBinder(ViewGroup container, LevelPathLayout levelPathLayout) {
        this(container, levelPathLayout, NORMAL_MODE);
    }

    public CampItemBinder(ViewGroup container, LevelPathLayout levelPathLayout, int mode) {
        this.container = container;
        this.levelPathLayout = levelPathLayout;
        this.mode = mode;
    }

    /**
     * Places the page without the fade, for the first placement.
     */
    public void setCenter(int y) {
        showPage(levelPathLayout.getLevelOffset(y), false);
    }

    public void showLevel(int y) {
        showPage(levelPathLayout.getLevelOffset(y), true);
    }

    @Override
    public void onScrollPositionChanged(int scrollY, int scrollMin, int scrollMax) {
        // The page is judged by the point at the vertical middle of the viewport, not by its top
        // edge. For example, scrollY 800 in a container 1200 tall looks up y 1400.
        showPage(levelPathLayout.getLevelOffset(scrollY + container.getHeight() / 2), true);
    }

    @Override
    public boolean onScrollEdgeReached(int scrollY, int scrollMin, int scrollMax) {
        return false;
    }

    public final void showPage(int page, boolean animate) {
        if (page == currentPage) {
            return;
        }
        int[] colors = mode == HELL_MODE ? HELL_COLORS : NORMAL_COLORS;
        // An old color of 0 means there is no previous page, and it also skips the fade below.
        int oldColor = currentPage >= 0 ? colors[currentPage % colors.length] : 0;
        currentPage = page;
        // Both views are looked up on every change. If either one is absent, its step is skipped.
        ImageView background = container.findViewById(R.id.background);
        ImageView fadeout = container.findViewById(R.id.background_fadeout);
        if (background != null) {
            background.setBackgroundColor(colors[page % colors.length]);
        }
        if (fadeout != null && animate && oldColor != 0) {
            fadeout.setBackgroundColor(oldColor);
            fadeout.setAlpha(1f);
            fadeout.setVisibility(View.VISIBLE);
            // The end action hides the fade view once it is transparent, so it stops drawing over
            // the background.
            fadeout.animate().alpha(0f).setDuration(300).withEndAction(() -> fadeout.setVisibility(View.GONE)).start();
        }
    }
}
