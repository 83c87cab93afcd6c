/*
 * Installs one scroll listener on the window's decor view tree. On each scroll it finds the list
 * of the selected tab and restyles four things from that list's vertical offset: the title bar
 * background, its tinted children, the tab text colours and the status bar icons.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Ties the title bar and its tabs to the list of the current page: above 150dp of scroll the bar
 * is white with dark icons, at the top it is clear with light icons.
 */
public class ScrollLinkageHelper {

    public static void link(Window window, TabLayout tabLayout, View titleBar,
                            Function<Integer, RecyclerView> pageList, Predicate<View> tintFilter) {
        ViewTreeObserver.OnScrollChangedListener listener = () -> {
            // getSelectedTabPosition gives -1 when no tab is selected, so it is clamped to page 0.
            // A null list, or a null titleBar, skips the update.
            RecyclerView list = pageList.apply(Math.max(0, tabLayout.getSelectedTabPosition()));
            if (list == null || titleBar == null) {
                return;
            }
            // The threshold is converted to pixels by DensityUtils.dp. The comparison is strict,
            // so an offset of exactly 150dp still counts as not scrolled.
            boolean scrolled = list.computeVerticalScrollOffset() > DensityUtils.dp(150);
            titleBar.setBackgroundColor(scrolled ? Color.WHITE : Color.TRANSPARENT);
            ViewTintUtils.tint(titleBar, scrolled ? 0xFF3C464F : Color.WHITE, tintFilter);
            tabLayout.setTabTextColors(scrolled ? 0xFF9FA6B4 : 0xB3FFFFFF, scrolled ? 0xFF3C464F : Color.WHITE);
            if (scrolled) {
                StatusBarUtils.setDarkStatusIcons(window);
            } else {
                StatusBarUtils.setLightStatusIcons(window);
            }
        };
        // Registered on the decor view's tree, so a scroll of any view in the window runs the
        // listener, not only a scroll of the page list.
        window.getDecorView().getViewTreeObserver().addOnScrollChangedListener(listener);
    }
}
