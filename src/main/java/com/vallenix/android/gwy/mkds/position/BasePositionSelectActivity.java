/*
 * Lays out a column of position spinners, one per level, and keeps the confirm button in step with
 * their selections. showSpinners must run first; it builds the shared layout params and the popup
 * and selection listeners that every new spinner receives. setLevelData fills or appends the
 * spinner of a level and drops all deeper ones, and each removal then recomputes whether the
 * button is enabled. Each selection is routed to onPositionSelected, which subclasses override to
 * load the next level.
 */
package com.vallenix.android.gwy.mkds.position;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.gwy.mkds.data.JamEnrollPositionMeta;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.ViewStateHelper;

/**
 * Picking a position level by level (province, city, county, unit, position, code): one spinner
 * per level, the confirm button enabled once every spinner has a choice.
 */
public class BasePositionSelectActivity extends BaseActivity {

    @BindView(R.id.scroll_container)
    public ScrollView scrollContainer;
    @BindView(R.id.spinner_container)
    public ViewGroup spinnerContainer;
    @BindView(R.id.confirm)
    public Button confirmButton;
    @BindView(R.id.title)
    public TextView titleText;

    /**
     * Both listeners are set by showSpinners and shared by every spinner.
     */
    public MkdsPositionSpinner.PopupWindowStatusListener popupStatusListener;
    public MkdsPositionSpinner.ItemSelectedListener itemSelectedListener;
    /**
     * Kept in creation order, which is also the order of the views in spinnerContainer.
     */
    public LinkedList<MkdsPositionSpinner> spinners = new LinkedList<>();
    public LinearLayout.LayoutParams spinnerLayoutParams;

    public MkdsPositionSpinner createSpinner(int level) {
        MkdsPositionSpinner spinner = new MkdsPositionSpinner(this);
        spinner.setLevel(level);
        // Levels 0 to 5 get a prompt, from province down to position code; any other level gets no
        // hint.
        String[] hints = {"点击选择省份", "点击选择市（州）", "点击选择县（区）", "点击选择单位", "点击请选择职位", "点击选择职位代码"};
        if (level >= 0 && level < hints.length) {
            spinner.setHint(hints[level]);
        }
        // All spinners share one params object, so it must not be changed per spinner.
        spinner.setLayoutParams(spinnerLayoutParams);
        spinner.setItemSelectedListener(itemSelectedListener);
        spinner.setPopupWindowStatusListener(popupStatusListener);
        return spinner;
    }

    /**
     * Sets both flags so the button neither looks enabled nor reacts when disabled.
     */
    public void setButtonEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
        confirmButton.setClickable(enabled);
    }

    /** Hook for subclasses, called for every selection in any spinner. */
    public void onPositionSelected(int level, JamEnrollPositionMeta selectedItem) {
    }

    /** Must run before any spinner is created. */
    public void showSpinners() {
        spinnerContainer.setVisibility(View.VISIBLE);
        // Each spinner is 44 tall with a top gap of 10, both passed through ViewStateHelper.toDp.
        spinnerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewStateHelper.toDp(44));
        spinnerLayoutParams.setMargins(0, ViewStateHelper.toDp(10), 0, 0);
        popupStatusListener = new MkdsPositionSpinner.PopupWindowStatusListener() {
            @Override
            public void onShow(int level, int height, int offset) {
                // Scrolls up when the list would run past the bottom of the screen.
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                // Example: with a screen height of 1920, offset 1700, height 300 and toDp(10)
                // giving 30, bottom is 2030, so the container scrolls to 110.
                int bottom = offset + height + ViewStateHelper.toDp(10);
                if (bottom > screenHeight) {
                    scrollContainer.scrollTo(0, bottom - screenHeight);
                }
            }

            @Override
            public void onDismiss() {
                scrollContainer.scrollTo(0, 0);
            }
        };
        // A method reference dispatches to the subclass override, so subclasses see every
        // selection.
        itemSelectedListener = this::onPositionSelected;
    }

    /** Drops every spinner deeper than level, then updates the button. */
    public void removeSpinnersAbove(int level) {
        // An iterator is used because removing from the LinkedList while a for-each loop runs over
        // it would throw.
        for (Iterator<MkdsPositionSpinner> iterator = spinners.iterator(); iterator.hasNext(); ) {
            MkdsPositionSpinner spinner = iterator.next();
            if (spinner.getLevel() > level) {
                iterator.remove();
                spinnerContainer.removeView(spinner);
            }
        }
        // With no spinners left, allSpinnersSelected returns true.
        setButtonEnabled(allSpinnersSelected());
    }

    /** Reuses the spinner of the level or appends one, sets its data, then drops deeper levels. */
    public void setLevelData(int level, List<JamEnrollPositionMeta> metas) {
        // Example: with spinners at levels 0 to 3, setLevelData(2, list) reuses the level-2
        // spinner, gives it the new list and removes level 3.
        MkdsPositionSpinner selectedSpinner = null;
        for (MkdsPositionSpinner spinner : spinners) {
            if (spinner.getLevel() == level) {
                selectedSpinner = spinner;
                break;
            }
        }
        if (selectedSpinner == null) {
            selectedSpinner = createSpinner(level);
            // Appending keeps the list and the container in the same order as the levels are
            // opened one after another.
            spinners.add(selectedSpinner);
            spinnerContainer.addView(selectedSpinner);
        }
        selectedSpinner.setData(metas);
        removeSpinnersAbove(level);
    }

    public final boolean allSpinnersSelected() {
        for (MkdsPositionSpinner spinner : spinners) {
            if (!spinner.isSelected()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mkds_position_select_activity;
    }
}
