/*
 * Helpers for a sales guide switcher. bindSwitcher shows it only for more than two guides and
 * labels it with the selected guide's title. When no guide is selected it opens the picker at
 * once, otherwise it schedules a one-time highlight guide. Picking in showSaleGuideList marks the
 * chosen guide in the shared list, reports its index and relabels the switcher. Flags in one
 * SharedPrefs file limit the switcher guide and the buy-button hint to a single showing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.ui.guide.GuideUtils;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

public class SaleGuideHelper {

    public static String truncateTitle(String title) {
        // Titles longer than 9 characters are cut to 9 plus an ellipsis, so a 12-character title
        // becomes 10 characters. Null and short titles pass through unchanged.
        if (title != null && title.length() > 9) {
            return title.substring(0, 9) + '\u2026';
        }
        return title;
    }

    /**
     * Returns the flag as it was before this call. With consume true, the first call returns true
     * and every later call returns false.
     */
    public static boolean consumeBuyButtonHint(boolean consume) {
        boolean show = SharedPrefs.get("com.vallenix.android.business.pay.pref", "key_show_buy_button_hint", true).booleanValue();
        if (consume) {
            SharedPrefs.put("com.vallenix.android.business.pay.pref", "key_show_buy_button_hint", false);
        }
        return show;
    }

    /**
     * A TabLayout always gives false and an untagged view gives true. Otherwise the result is
     * false only when the tag's text equals the system cancel string.
     */
    public static boolean isTagNotCancel(View v) {
        if (v instanceof TabLayout) {
            return false;
        }
        if (v.getTag() == null) {
            return true;
        }
        return !TextUtils.equals(
                v.getTag().toString(), AppContext.get().getString(android.R.string.cancel));
    }

    public static void showSwitcherGuide(final Activity activity, View anchorView) {
        final String KEY_GUIDE_SALE_GUIDE_SWITCHER = "KEY_GUIDE_SALE_GUIDE_SWITCHER";
        // The flag is written right after the guide is shown, so every later call returns here.
        if (SharedPrefs.get("com.vallenix.android.business.pay.pref", KEY_GUIDE_SALE_GUIDE_SWITCHER, false).booleanValue()) {
            return;
        }

        GuideController guideController = new GuideController(activity);
        final GuideItem guideItem = new GuideItem();

        RectF rectF = GuideUtils.getViewRect(anchorView, DimenUtils.dpToPx(10));
        // The highlight spans the whole screen with a cutout around the anchor, padded by 10dp.
        // Its corner radius is half the cutout's height, so the cutout ends are fully rounded.
        guideItem.setHighlight(GuideUtils.createHighlightShape(new RectF(0, 0, ScreenUtils.getWidth(), ScreenUtils.getHeight()),
                rectF, (int) (rectF.height() / 2)));

        ImageView shortGuideIv = new ImageView(activity);
        shortGuideIv.setImageResource(R.drawable.sales_guide_switcher_guide);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        lp.gravity = 49;
        // Placing topMargin at the rect's bottom puts the hint image just under the highlighted
        // anchor.
        lp.topMargin = (int) rectF.bottom;
        lp.leftMargin = DensityUtils.dpToPx(20);
        shortGuideIv.setLayoutParams(lp);
        guideItem.addView(shortGuideIv);

        guideController.show(Collections.singletonList(guideItem));
        SharedPrefs.put("com.vallenix.android.business.pay.pref", KEY_GUIDE_SALE_GUIDE_SWITCHER, true);
    }

    public static void showSaleGuideList(final BaseActivity activity,
                                         final List<GuideCenter.SaleGuide> guides,
                                         final Consumer<Integer> indexConsumer,
                                         final TextView switcherText) {
        SaleGuidePicker proxy = new SaleGuidePicker(activity, activity.getDialogManager());
        // Matches the chosen guide by reference and rewrites every guide's flag, so only the
        // chosen one stays selected. If guideSelected is not in the list, all guides end up
        // unselected and indexConsumer is never called.
        proxy.show(guides, guideSelected -> {
            for (int i = 0; i < guides.size(); i++) {
                boolean isSelected = guides.get(i) == guideSelected;
                guides.get(i).setSelected(isSelected);
                if (isSelected) {
                    indexConsumer.accept(i);
                }
            }
            switcherText.setText(SaleGuideHelper.truncateTitle(guideSelected.getTitle()));
        });
    }

    /**
     * 多于两个引导按钮, 在入口处显示切换组件
     *
     * @param activity      activity
     * @param guides        引导集合
     * @param container     切换者ViewGroup
     * @param indexConsumer 点击之后的事件处理
     * @return boolean 是否展示切换组件
     */
    public static boolean bindSwitcher(final BaseActivity activity,
                                       final List<GuideCenter.SaleGuide> guides,
                                       final ViewGroup container,
                                       final Consumer<Integer> indexConsumer) {
        // With two guides or fewer the container is left untouched and false is returned.
        if (guides.size() <= 2) {
            return false;
        }
        final TextView switcherText = container.findViewById(R.id.switcher_text);
        container.setVisibility(View.VISIBLE);
        container.setOnClickListener(v -> {
            SaleGuideHelper.showSaleGuideList(activity, guides, indexConsumer, switcherText);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The first guide's full title is a fallback label. The loop below replaces it with the
        // truncated title of the first selected guide, if there is one.
        switcherText.setText(guides.get(0).getTitle());

        boolean hasSelected = false;
        for (GuideCenter.SaleGuide item : guides) {
            if (item.isSelected()) {
                switcherText.setText(SaleGuideHelper.truncateTitle(item.getTitle()));
                hasSelected = true;
                break;
            }
        }
        // When a guide is already selected, the one-time switcher guide runs 300 ms later,
        // anchored to the container.
        if (hasSelected) {
            container.postDelayed(() ->
                    SaleGuideHelper.showSwitcherGuide(activity, container), 300);
        }
        // Without a selected guide the picker opens at once, so no guide highlight is scheduled.
        if (!hasSelected) {
            showSaleGuideList(activity, guides, indexConsumer, switcherText);
        }
        return true;
    }

}
