/*
 * Pages a card's menu items into a ViewPager, four slots per page. setData stores the card, its
 * cover items, the user report and the flags keyed by icon key, then calls notifyDataSetChanged.
 * Because getItemPosition returns -2, every page is rebuilt on refresh. destroyItem parks removed
 * pages in recycledViews, and createMenuPage reuses them. Each slot is bound with an icon, a name,
 * a click handler, analytics tags, an optional forecast score and a flag badge. attachTo must run
 * for exposure events to be tracked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.report.SimpleUserReport;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.menu.FlagItem;
import com.vallenix.android.home.ti.menu.MenuInfo;
import com.vallenix.android.home.ti.menu.TiHomeMenuView;
import com.vallenix.android.ti.R;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HomeMenuPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Slot i of a page uses cardMenuIds[i] and the matching flagMenuIds[i]. Both arrays have four
     * entries, the same as the slots per page.
     */
    public static final int[] cardMenuIds = new int[] {
            R.id.home_card_menu_0, R.id.home_card_menu_1, R.id.home_card_menu_2, R.id.home_card_menu_3,
    };

    public static final int[] flagMenuIds = new int[] {
            R.id.home_menu_flag_0, R.id.home_menu_flag_1, R.id.home_menu_flag_2, R.id.home_menu_flag_3,
    };

    public Card card;
    public MenuClickListener actionHandler;
    public List<MenuInfo.MenuItem> menuItems;
    public SimpleUserReport userReport;
    public Map<String, FlagItem> flagItems;

    /**
     * Pages removed by destroyItem wait here until createMenuPage takes them back, so inflation
     * only happens when this list is empty.
     */
    public List<View> recycledViews = new LinkedList<>();
    public ViewExposureTracker exposureTracker;

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            recycledViews.add(view);
        }
    }

    @Override
    public int getCount() {
        // Ceiling division by four. For example, 5 items give (5+3)/4 = 2 pages, and 0 items give
        // 0 pages. menuItems is null until setData runs.
        return (menuItems.size() + 3) / 4;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createMenuPage(LayoutInflater.from(container.getContext()), container, position);
        container.addView(view);
        return view;
    }

    // POSITION_NONE，刷新时重建全部页面
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fires only when the scroll rests exactly on a page (zero pixel offset). At that point
        // the tracker rechecks which slots are visible, so exposure is not counted mid-swipe.
        if (positionOffsetPixels == 0 && exposureTracker != null) {
            exposureTracker.scheduleCheck();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setData(Card card, MenuClickListener handler, List<FlagItem> flagItems) {
        this.card = card;
        this.actionHandler = handler;
        this.menuItems = card.menuInfo.cover;
        this.userReport = card.userReport;
        // A null or empty flag list leaves the previous map untouched. Otherwise the map is
        // rebuilt from scratch, and a duplicate icon key keeps the last item. bindFlag and the
        // click handler look entries up by item.type.
        if (CollectionUtils2.isNotEmpty(flagItems)) {
            if (this.flagItems == null) {
                this.flagItems = new HashMap<>();
            }
            this.flagItems.clear();
            for (FlagItem item : flagItems) {
                this.flagItems.put(item.getIconKey(), item);
            }
        }
        notifyDataSetChanged();
    }

    public void attachTo(ViewPager viewPager) {
        // The tracker is created once, for the first ViewPager this adapter is attached to.
        if (exposureTracker == null) {
            exposureTracker = ViewExposureTracker.forView(viewPager);
        }
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(this);
    }

    public final View createMenuPage(LayoutInflater inflater, ViewGroup container, int page) {
        View root;
        // A recycled page still holds old bindings. The loop below rewrites every slot, including
        // hiding unused ones and clearing their listeners.
        if (CollectionUtils2.isNotEmpty(recycledViews)) {
            root = recycledViews.remove(0);
        } else {
            root = inflater.inflate(R.layout.home_menus_view, container, false);
        }

        for (int i = 0; i < 4; ++i) {
            final View view = root.findViewById(cardMenuIds[i]);
            // Example: page 1, slot 2 maps to item 6. Slots past the end of the list become
            // INVISIBLE rather than GONE, so the page layout keeps its four positions.
            int itemIndex = page * 4 + i;
            if (itemIndex >= menuItems.size()) {
                view.setVisibility(View.INVISIBLE);
                view.setOnClickListener(null);
                continue;
            }

            view.setVisibility(View.VISIBLE);
            final MenuInfo.MenuItem item = menuItems.get(itemIndex);
            ImageView iconView = view.findViewById(R.id.home_menu_icon);
            // Item types missing from mainMenuIcons fall back to the default icon.
            int iconId = TiHomeMenuView.mainMenuIcons.containsKey(item.type) ?
                    TiHomeMenuView.mainMenuIcons.get(item.type) : R.drawable.home_menu_default;
            iconView.setImageResource(iconId);
            TextView nameView = view.findViewById(R.id.home_menu_name);
            nameView.setText(item.name);
            // On click, the action is handled first, then any flag for this type is cleared on the
            // server, then a click event is sent with the same index used for exposure.
            view.setOnClickListener(v -> {
                actionHandler.onMenuClick(view, item, card);
                clearFlag(flagItems != null ? flagItems.get(item.type) : null);
                buildBannerEvent(item, itemIndex).sendAndRecycleLocal("fb_banner_click");
            });
            Analytics.setViewName(view, "icon");
            // The analytics index is 1-based, so item 6 is reported as 7.
            Analytics.setViewParams(view, "index", itemIndex + 1);
            Analytics.setViewParams(view, "type", item.type);

            TextView textView = view.findViewById(R.id.home_menu_text);
            // For "u_report", the icon chosen above is replaced. With a forecast score, the text
            // shows its floor (87.6 shows "87"); otherwise the text is cleared and the unknown
            // icon is used.
            if (TextUtils.equals("u_report", item.type)) {
                if (userReport != null && userReport.hasForecastScore()) {
                    textView.setText(String.valueOf((int) Math.floor(userReport.getForecastScore())));
                    iconView.setImageResource(R.drawable.home_menu_report);
                } else {
                    iconView.setImageResource(R.drawable.home_menu_report_unknown);
                    textView.setText(null);
                }
            } else {
                textView.setText(null);
            }

            view.setTag(item.type);

            bindFlag(item, view, flagMenuIds[i]);

            if (exposureTracker != null) {
                exposureTracker.trackExposure(view, v -> {
                    buildBannerEvent(item, itemIndex).sendAndRecycleLocal("fb_banner_exposure");
                });
            }
        }

        // Tags the page root with its page number, for example "menuItemView2".
        root.setTag("menuItemView" + page);
        return root;
    }

    /**
     * Returns an unsent builder whose caller chooses the event name. The item type is sent as
     * jump_url.
     */
    public static EventBuilder buildBannerEvent(MenuInfo.MenuItem menuItem, int index) {
        EventBuilder builder = EventBuilder.obtain();
        builder.putString("current_page", "题库首页");
        builder.putString("banner_belong_area", "导航位");
        builder.putString("banner_source", "人工配置");
        builder.putString("banner_name", menuItem.name);
        builder.putString("jump_url", menuItem.type);
        builder.putCourseInfo();
        return builder;
    }

    public final void bindFlag(MenuInfo.MenuItem item, View view, int flagId) {
        // The red dot lives inside the slot, while the text badge (flagId) is found on the slot's
        // parent page. Both are hidden when no flag matches this type.
        if (CollectionUtils2.isEmpty(flagItems) || !flagItems.containsKey(item.type)) {
            ViewHelper2 viewHelper = new ViewHelper2(view);
            viewHelper.setVisibility(R.id.home_menu_notify, View.INVISIBLE);
            viewHelper = new ViewHelper2((View) view.getParent());
            viewHelper.setVisibility(flagId, View.INVISIBLE);
            return;
        }

        FlagItem flagItem = flagItems.get(item.type);
        // Style "DEFAULT" shows the red dot. Style "TEXT" with non-empty content shows the text
        // badge, but only when the red dot is not shown. The badge text is set in every case.
        boolean isRedPoint = "DEFAULT".equalsIgnoreCase(flagItem.getStyle());
        boolean isTip = "TEXT".equalsIgnoreCase(flagItem.getStyle())
                && !TextUtils.isEmpty(flagItem.getContent());

        ViewHelper2 viewHelper = new ViewHelper2(view);
        viewHelper.setVisible(R.id.home_menu_notify, isRedPoint);
        viewHelper = new ViewHelper2((View) view.getParent());
        viewHelper.setVisible(flagId, !isRedPoint && isTip);
        viewHelper.setText(flagId, flagItem.getContent());
    }

    public final void clearFlag(FlagItem flagItem) {
        if (flagItem == null) {
            return;
        }
        // Fires a flag removal request for the current course. The result is handed to a plain
        // ApiSubscriber and is not used here.
        KeApiServiceFactory.createService().removeFlag(flagItem.getId(), QuizConfig.getInstance().getCurrentCourse()).subscribe(new ApiSubscriber<>());
    }
}
