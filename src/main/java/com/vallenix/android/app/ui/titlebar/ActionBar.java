/*
 * Builds a title bar from the action_bar layout with a back button, a row of action views and a
 * bottom divider, set up from XML attributes and then through chained setters. The constructor
 * reads the attributes, inflates the layout and binds the views, and only then applies the back
 * image, menu and divider, because those setters touch the bound views. Back and menu clicks go to
 * an optional ActionBarListener that is read at click time, so it may be set after construction.
 * Every click is also reported to the analytics tracker.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.MenuList;

public class ActionBar extends BackBar {
    /**
     * Gap placed to the right of every action view except the last, converted from 15dp to pixels.
     */
    public final int itemSpacing = DensityUtils.dp(15f);

    @BindView(R.id.action_bar_container)
    public ViewGroup actionContainer;
    @BindView(R.id.title_bar_back_btn)
    public View backBtn;
    @BindView(R.id.title_bar_back_img)
    public ImageView backImageView;
    @BindView(R.id.title_bar_divider)
    public View barDivider;

    public int menuResId;
    public int backImageResId;
    public boolean dividerVisible;

    /**
     * May stay null; back clicks then always go back, and menu clicks are only tracked.
     */
    public ActionBarListener listener;

    public ActionBar(@NonNull Context context) {
        this(context, null);
    }

    public ActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionBar, defStyle, 0);
        backImageResId = a.getResourceId(R.styleable.ActionBar_ActionBar_back_img, R.drawable.title_bar_back);
        menuResId = a.getResourceId(R.styleable.ActionBar_ActionBar_menu_layout, 0);
        dividerVisible = a.getBoolean(R.styleable.ActionBar_ActionBar_divider_visible, true);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.action_bar, this);
        ButterKnife.bind(this);

        setBackImageResource(backImageResId);
        inflateMenu(menuResId);
        setDividerVisible(dividerVisible);

        // When the listener returns true from interceptBackClick, performBack is skipped; the
        // click is tracked on both paths.
        backBtn.setOnClickListener(v -> {
            if (listener != null && listener.interceptBackClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            performBack();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 沉浸式状态栏下，顶部内边距跟随系统窗口的顶部 inset
        if (getFitsSystemWindows() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Replaces only the top padding with the system window's top inset, keeps left, right
            // and bottom, and returns the insets unconsumed so other views still receive them.
            setOnApplyWindowInsetsListener((v, insets) -> {
                setPadding(
                        getPaddingLeft(),
                        insets.getSystemWindowInsetTop(),
                        getPaddingRight(),
                        getPaddingBottom());
                return insets;
            });
        }
    }

    /**
     * Inserts an icon view at child index order, so order must lie between 0 and the current child
     * count. It then recomputes the margins so the new view and its neighbours follow the spacing
     * rule.
     */
    public void addActionItem(int order, @DrawableRes int iconResId, OnClickListener listener) {
        ImageView actionView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.action_bar_item, actionContainer, false);
        actionView.setImageResource(iconResId);
        actionContainer.addView(actionView, order);
        actionView.setOnClickListener(v -> {
                    listener.onClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
        updateItemMargins();
    }

    /**
     * Sets each child's right margin to itemSpacing and the last child's to 0; with three children
     * that gives 15dp, 15dp and 0.
     */
    public final void updateItemMargins() {
        for (int i = 0; i < actionContainer.getChildCount(); i++) {
            View child = actionContainer.getChildAt(i);
            boolean isLastItem = i == actionContainer.getChildCount() - 1;
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int endMargin = isLastItem ? 0 : itemSpacing;
            params.rightMargin = endMargin;
        }
    }

    /**
     * A zero id leaves the current items in place; any other id first removes every existing
     * child, including views added with addActionItem.
     */
    public ActionBar inflateMenu(@MenuRes int menuResId) {
        if (menuResId == 0) {
            return this;
        }
        actionContainer.removeAllViews();
        MenuInflater inflater = new MenuInflater(getContext());
        MenuList menu = new MenuList(getContext());
        inflater.inflate(menuResId, menu);
        List<MenuItem> items = menu.getItems();
        int itemSize = DensityUtils.dp(28f);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.get(i);
            // A menu item's own action view is used as is; otherwise an icon view is built from
            // the item's icon, and an item with neither is skipped.
            View actionView = item.getActionView();
            if (actionView == null) {
                if (item.getIcon() == null) {
                    continue;
                }
                actionView = LayoutInflater.from(getContext()).inflate(R.layout.action_bar_item, actionContainer, false);
                ((ImageView) actionView).setImageDrawable(item.getIcon());
            }
            // Last is judged by position in the menu's item list, not among the views actually
            // added.
            boolean isLastItem = i == items.size() - 1;
            // Each view is forced to a 28dp square whatever its layout declares.
            actionContainer.addView(actionView, itemSize, itemSize);
            if (!isLastItem) {
                MarginLayoutParams params = (MarginLayoutParams) actionView.getLayoutParams();
                params.rightMargin = itemSpacing;
            }
            // The view's id becomes the menu item id, and that same id is passed to
            // onMenuItemClick.
            actionView.setId(item.getItemId());
            actionView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMenuItemClick(item.getItemId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        return this;
    }

    public ActionBar setBackImageResource(int resId) {
        backImageResId = resId;
        backImageView.setImageResource(backImageResId);
        return this;
    }

    /**
     * Stores the flag and hides the divider with GONE, so it takes no space when off.
     */
    public ActionBar setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        barDivider.setVisibility(dividerVisible ? VISIBLE : GONE);
        return this;
    }

    public void setListener(ActionBarListener listener) {
        this.listener = listener;
    }

    public interface ActionBarListener {
        boolean interceptBackClick();

        void onMenuItemClick(int menuItemId);
    }

    /**
     * Never intercepts back clicks and ignores menu clicks, so a subclass can override just one
     * method.
     */
    public static class DefaultActionBarListener implements ActionBarListener {
        @Override
        public boolean interceptBackClick() {
            return false;
        }

        @Override
        public void onMenuItemClick(int menuItemId) {
        }
    }
}
