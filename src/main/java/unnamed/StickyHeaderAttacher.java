/*
 * attach builds a listener from views inside the app bar and registers it for offset changes. On
 * each change the listener compares the offset with -headerMaxHeight, the first child's height
 * minus the sticky header's, and picks one of three cases: scrolled past it, short of it, or
 * exactly at it. Each case sets the alpha and visibility of the sticky header, add button, tab
 * functions and ladder content, and the short-of case also switches the status bar style.
 * setExpanded only stores a flag, which takes effect at the next offset change.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.ti.R;
import com.google.android.material.appbar.AppBarLayout;

public class StickyHeaderAttacher {

    public static StickyHeaderScrollListener attach(Activity activity, AppBarLayout root) {
        StickyHeaderScrollListener listener = new StickyHeaderScrollListener(activity, root);
        root.addOnOffsetChangedListener(listener);
        return listener;
    }

    public static class StickyHeaderScrollListener implements AppBarLayout.OnOffsetChangedListener {

        public final Activity activity;
        public final View stickyHeader;
        public final View addButton;
        public final View tabLayoutFuncs;
        public final View ladderContent;
        public boolean expanded;

        public StickyHeaderScrollListener(Activity activity, View root) {
            this.activity = activity;
            this.stickyHeader = root.findViewById(R.id.sticky_header);
            this.addButton = root.findViewById(R.id.add);
            this.tabLayoutFuncs = root.findViewById(R.id.home_tab_layout_funcs);
            this.ladderContent = root.findViewById(R.id.ladder_content);
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // verticalOffset is 0 when the bar is fully expanded and grows negative as it
            // collapses.
            final int headerMaxHeight = appBarLayout.getChildAt(0).getHeight() - stickyHeader.getHeight();
            final int scrollRange = stickyHeader.getHeight();
            final int collapseRange = stickyHeader.getHeight() / 2;

            if (verticalOffset < -headerMaxHeight) {
                // Past the sticky header: fade it out and show the tab functions
                float alpha = 1 - Math.min(1, (-headerMaxHeight - verticalOffset) * 1f / scrollRange);
                stickyHeader.setAlpha(alpha);

                addButton.setAlpha(alpha);
                addButton.setVisibility(alpha < 0.5f ? View.GONE : View.VISIBLE);

                tabLayoutFuncs.setAlpha(1 - alpha);
                tabLayoutFuncs.setVisibility(alpha > 0.5 ? View.GONE : View.VISIBLE);

                ladderContent.setAlpha(0);
                ladderContent.setVisibility(View.INVISIBLE);
            } else if (verticalOffset > -headerMaxHeight) {
                // Before the sticky header: fade it out towards the ladder content
                float alpha = 1 - Math.min((verticalOffset - (-headerMaxHeight)) * 1f / collapseRange, 1);
                stickyHeader.setAlpha(alpha);
                ladderContent.setAlpha(1 - alpha);
                // Alpha alone does not reveal the ladder content; the expanded flag decides
                // visibility.
                ladderContent.setVisibility((!expanded) ? View.INVISIBLE : View.VISIBLE);

                addButton.setAlpha(1);
                addButton.setVisibility(View.VISIBLE);

                tabLayoutFuncs.setAlpha(0);
                tabLayoutFuncs.setVisibility(View.GONE);

                // Below 0.1 the header is nearly transparent, so the other status bar style is
                // applied.
                if (alpha < 0.1) {
                    StatusBarUtils.setLightStatusBar(activity.getWindow());
                } else {
                    StatusBarUtils.setLightStatusIcons(activity.getWindow());
                }
            } else {
                // Exactly at the sticky header: fully show it
                stickyHeader.setAlpha(1);
                stickyHeader.setVisibility(View.VISIBLE);

                addButton.setAlpha(1);
                addButton.setVisibility(View.VISIBLE);

                tabLayoutFuncs.setAlpha(0);
                tabLayoutFuncs.setVisibility(View.GONE);

                // Ladder alpha is left as the last case set it; only visibility changes here.
                ladderContent.setVisibility(View.INVISIBLE);

                StatusBarUtils.setLightStatusIcons(activity.getWindow());
            }
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }
}
