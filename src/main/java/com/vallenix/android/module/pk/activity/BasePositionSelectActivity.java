/*
 * Base screen for choosing a position through cascading dropdowns, one PositionSpinner per level,
 * from province at level 0 down to position code at level 5. showSpinners must run before any
 * setLevelData call, because createSpinner applies the shared layout params and listeners it
 * creates to every new spinner. setLevelData reuses or creates the spinner for a level, loads its
 * items and drops all deeper spinners. The confirm button is enabled only while every remaining
 * spinner has a selection. Selections reach onPositionSelected, an empty hook subclasses can
 * override, and the popup listener scrolls the container so an open dropdown stays on screen.
 */
package com.vallenix.android.module.pk.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.data.JamEnrollPositionMeta;
import com.vallenix.android.module.pk.ui.PositionEditText;
import com.vallenix.android.module.pk.ui.PositionSpinner;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.StatusBarUtils;
import unnamed.ViewStateHelper;

public class BasePositionSelectActivity extends BaseActivity {
    public ViewGroup scrollContainer;
    public ViewGroup spinnerContainer;
    public Button confirmButton;
    public TextView titleText;
    public TextView subtitleText;
    public TextView footerText;
    public PositionEditText positionEditText;

    public PositionSpinner.PopupWindowStatusListener popupStatusListener;
    public PositionSpinner.ItemSelectedListener itemSelectedListener;

    public LinkedList<PositionSpinner> spinners = new LinkedList<>();
    public LinearLayout.LayoutParams spinnerLayoutParams;

    public JamEnrollPositionMeta positionMeta = new JamEnrollPositionMeta();

    /**
     * Levels 0 to 5 get a prompt hint and any other level gets none. The layout params and both
     * listeners are null until showSpinners has run.
     */
    public PositionSpinner createSpinner(int level) {
        getSelf();
        PositionSpinner spinner = new PositionSpinner(this);
        spinner.setLevel(level);
        switch (level) {
            case 0:
                spinner.setHint("点击选择省份");
                break;
            case 1:
                spinner.setHint("点击选择市（州）");
                break;
            case 2:
                spinner.setHint("点击选择县（区）");
                break;
            case 3:
                spinner.setHint("点击选择单位");
                break;
            case 4:
                spinner.setHint("点击请选择职位");
                break;
            case 5:
                spinner.setHint("点击选择职位代码");
                break;
        }
        spinner.setLayoutParams(spinnerLayoutParams);
        spinner.setItemSelectedListener(itemSelectedListener);
        spinner.setPopupWindowStatusListener(popupStatusListener);
        return spinner;
    }

    public int getEnabledBackground(){
        return R.drawable.btn_round_blue;
    }

    public int getDisabledBackground() {
        return R.drawable.btn_round_gray;
    }

    /**
     * Disabling only stops clicks and swaps in the gray drawable; subclasses change both looks by
     * overriding the two background getters.
     */
    public void setButtonEnabled(boolean enabled) {
        if (enabled) {
            confirmButton.setClickable(true);
            confirmButton.setBackgroundResource(getEnabledBackground());
        } else {
            confirmButton.setClickable(false);
            confirmButton.setBackgroundResource(getDisabledBackground());
        }
    }

    public void onPositionSelected(int level, JamEnrollPositionMeta selectedItem) {

    }

    public void hideLabels() {
        // The title stays INVISIBLE and keeps its space, while the other two labels are GONE and
        // collapse.
        titleText.setVisibility(View.INVISIBLE);
        subtitleText.setVisibility(View.GONE);
        footerText.setVisibility(View.GONE);
    }

    public void showSpinners() {
        positionEditText.setVisibility(View.GONE);
        spinnerContainer.setVisibility(View.VISIBLE);
        // A single 44-tall params object with a 10 top margin is shared by every spinner created
        // later.
        spinnerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewStateHelper.toDp(44));
        spinnerLayoutParams.setMargins(0, ViewStateHelper.toDp(10), 0, 0);
        initListeners();
    }

    public final void initListeners() {
        popupStatusListener = new PositionSpinner.PopupWindowStatusListener() {

            @Override
            public void onPopupShown(int x, int y, int height) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                // y + height is the popup's bottom edge. For example, with a 1920 screen, a bottom
                // at 2000 and toDp(10) giving 30, delta is 2000 + 30 - 1920 = 110.
                int popupWindowHeight = y + height;
                if (screenHeight <= popupWindowHeight + ViewStateHelper.toDp(10)) {
                    int delta = popupWindowHeight + ViewStateHelper.toDp(10) - screenHeight;
                    // scrollTo is absolute, so a second popup replaces the earlier offset instead
                    // of adding to it.
                    scrollContainer.scrollTo(0, delta);
                }
            }

            @Override
            public void onPopupDismissed() {
                // Closing any popup returns the container to the top, whatever the offset was.
                scrollContainer.scrollTo(0, 0);
            }
        };

        itemSelectedListener = new PositionSpinner.ItemSelectedListener() {
            @Override
            public void onItemSelected(int level, JamEnrollPositionMeta selectedItem) {
                onPositionSelected(level, selectedItem);
            }
        };
    }

    /**
     * Removes only spinners with a level strictly greater than the argument; with levels 0 to 3
     * and level 1, levels 0 and 1 remain.
     */
    public void removeSpinnersAbove(int level) {
        for (Iterator<PositionSpinner> iterator = spinners.iterator();
             iterator.hasNext(); ) {
            PositionSpinner spinner = iterator.next();
            if (spinner.getLevel() > level) {
                // The iterator's own remove is needed to delete while looping over the LinkedList
                // without a ConcurrentModificationException.
                iterator.remove();
                spinnerContainer.removeView(spinner);
            }
        }
        // The button state is rechecked because the spinners that remain may all be selected.
        setButtonEnabled(allSpinnersSelected());
    }

    public void setLevelData(int level, List<JamEnrollPositionMeta> metas) {
        PositionSpinner selectedSpinner = null;
        if (spinners.size() > 0) {
            for (PositionSpinner spinner : spinners) {
                if (spinner.getLevel() == level) {
                    selectedSpinner = spinner;
                    break;
                }
            }
        }

        // A new spinner is appended to both the list and the container, so the on-screen order is
        // the order in which levels are first requested.
        if (selectedSpinner == null) {
            selectedSpinner = createSpinner(level);
            spinners.add(selectedSpinner);
            spinnerContainer.addView(selectedSpinner);
        }

        selectedSpinner.setData(metas);

        // Loading new items for a level always discards every deeper spinner.
        removeSpinnersAbove(level);
    }

    /**
     * With no spinners the loop never runs and the result is true.
     */
    public final boolean allSpinnersSelected() {
        boolean result = true;
        for (PositionSpinner spinner : spinners) {
            if (!spinner.isSelected()) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Clears the text of the first spinner at that level only. Deeper spinners and the button
     * state are left unchanged.
     */
    public void collapseSpinner(int level) {
        for (PositionSpinner spinner : spinners) {
            if (spinner.getLevel() == level) {
                spinner.clearText();
                break;
            }
        }
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    @Override
    public int getTitleBarColor() {
        return R.color.white_default;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }
}
