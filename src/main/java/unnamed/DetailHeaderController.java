/*
 * Sets up a detail page header: the banner pager and its indicator, the status bar and the title
 * bar. It then installs an AppBarLayout offset listener that restyles the title bar as the header
 * scrolls. bind may run again with new data, so it first removes the previous offset listener and
 * the old adapter's page-change listener. Without banners the header fits system windows, and the
 * title appears on white once scrolled past a threshold. With banners the status bar goes
 * transparent and the title bar fades from a white-icon overlay into a solid white bar.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class DetailHeaderController {

    public final Activity activity;
    public final View rootView;
    public AppBarLayout.OnOffsetChangedListener offsetListener;

    public DetailHeaderController(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    public static Activity activityOf(DetailHeaderController controller) {
        return controller.activity;
    }

    public void bind(LectureSPUDetail lectureSPUDetail) {
        final ViewPager vpBanner = rootView.findViewById(R.id.banner);
        final ViewPagerIndicator indicator = rootView.findViewById(R.id.banner_indicator);
        final TextView tvTitle = rootView.findViewById(R.id.title_text_view);
        final View titleBarContainer = rootView.findViewById(R.id.title_bar_container);
        final AppBarLayout appBarLayout = rootView.findViewById(R.id.appbar_layout);
        // Removes the listener from an earlier bind so only the current one reacts to offsets.
        if (offsetListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
        if (CollectionUtils2.isEmpty(lectureSPUDetail.getBanners())) {
            rootView.setFitsSystemWindows(true);
            vpBanner.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            // verticalOffset is zero or negative while collapsing. With a 900 px bar and
            // dpToPx(100) giving 300, the title and white background appear once more than 600 px
            // has scrolled.
            offsetListener = (appBarLayout1, verticalOffset) -> {
                int threshold = appBarLayout.getHeight() - DensityUtils.dpToPx(100);
                tvTitle.setText(-verticalOffset > threshold ? activity.getString(R.string.lecture_detail_title) : "");
                titleBarContainer.setBackgroundColor(-verticalOffset > threshold ? Color.WHITE : Color.TRANSPARENT);
            };
            appBarLayout.addOnOffsetChangedListener(offsetListener);
            return;
        }
        vpBanner.setVisibility(View.VISIBLE);
        // On an earlier bind the adapter was added as its own page-change listener, so it is
        // removed before being replaced.
        if (vpBanner.getAdapter() instanceof androidx.viewpager.widget.ViewPager.OnPageChangeListener) {
            vpBanner.removeOnPageChangeListener((androidx.viewpager.widget.ViewPager.OnPageChangeListener) vpBanner.getAdapter());
        }
        final BannerPagerAdapter adapter = new BannerPagerAdapter(lectureSPUDetail.getBanners());
        vpBanner.setAdapter(adapter);
        vpBanner.addOnPageChangeListener(adapter);
        indicator.setVisibility(View.VISIBLE);
        indicator.setupWithViewPager(vpBanner);
        rootView.setFitsSystemWindows(false);

        Window window = activity.getWindow();
        StatusBarUtils.setTransparent(window);
        StatusBarUtils.setStatusBarColor(window, Color.TRANSPARENT);
        StatusBarUtils.setLightStatusIcons(window);
        // The top padding keeps the title bar below the transparent status bar. The banner's
        // parent gets a minimum height of padding plus bar height, so the header keeps room for
        // the title bar.
        int padding = DensityUtils.dpToPx(24);
        titleBarContainer.setPadding(0, padding, 0, 0);
        int barHeight = DensityUtils.dpToPx(44);
        ((View) vpBanner.getParent())
                .setMinimumHeight(padding + barHeight);
        final ActionBar actionBar = rootView.findViewById(R.id.title_bar);
        actionBar.setBackgroundColor(Color.TRANSPARENT);
        titleBarContainer.setBackgroundColor(Color.TRANSPARENT);

        final TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);

        offsetListener = new AppBarLayout.OnOffsetChangedListener() {

            // Remembers the inflated menu so inflateMenu runs only when switching between the
            // white and dark menus.
            public int currentMenuResId;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout1, int verticalOffset) {
                int height = vpBanner.getHeight();
                int absVertical = -verticalOffset;
                // While the banner is partly visible, alpha = 1 + 2*offset/height. With a 600 px
                // banner it is 1 at rest, 0.5 at 150 px scrolled, and clamped to 0 from 300 px on.
                if (absVertical < height) {
                    titleBarContainer.setVisibility(View.VISIBLE);
                    if (currentMenuResId != R.menu.ke_detail_menu_white) {
                        actionBar.inflateMenu(R.menu.ke_detail_menu_white);
                        currentMenuResId = R.menu.ke_detail_menu_white;
                    }
                    actionBar.setBackImageResource(R.drawable.ke_title_bar_back_white);
                    actionBar.setBackgroundColor(Color.TRANSPARENT);
                    titleBarContainer.setBackgroundColor(Color.TRANSPARENT);
                    titleBarContainer.setAlpha(Math.max(0, 1 + 2 * (float) verticalOffset / height));
                    tvTitle.setText(null);
                    StatusBarUtils.setLightStatusIcons(window);
                } else if (absVertical > height) {
                    titleBarContainer.setVisibility(View.VISIBLE);
                    if (currentMenuResId != R.menu.ke_detail_menu) {
                        actionBar.inflateMenu(R.menu.ke_detail_menu);
                        currentMenuResId = R.menu.ke_detail_menu;
                    }
                    actionBar.setBackImageResource(R.drawable.title_bar_back);
                    titleBarContainer.setBackgroundColor(Color.WHITE);
                    float maxOffset = (appBarLayout1.getHeight() - tabLayout.getHeight()
                            - titleBarContainer.getHeight() - barHeight - height);
                    titleBarContainer.setAlpha((absVertical - height) * 1.0f / maxOffset);
                    StatusBarUtils.setDarkStatusIcons(window);
                    tvTitle.setText(activity.getString(R.string.lecture_detail_title));

                } else {
                    // Exactly at the banner height the bar is hidden but keeps its layout space.
                    titleBarContainer.setVisibility(View.INVISIBLE);
                }
            }
        };

        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }
}
