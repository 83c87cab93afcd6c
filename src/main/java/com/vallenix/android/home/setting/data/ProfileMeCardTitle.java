/*
 * Mutable model for one titled row of the profile "me" list: icons for the enabled and disabled
 * states, a title, an optional description, flags for a remind mark, a new-feature tag and a
 * bottom divider, a corner-rounding mask and a callback. The two short constructors delegate to
 * the full one with no disabled icon, no remind mark, enable set to true, and an empty or given
 * description. No constructor sets showNewFeatureTag, so it starts false until
 * setShowNewFeatureTag is called.
 */
package com.vallenix.android.home.setting.data;

import com.vallenix.android.common.data.BaseData;

public class ProfileMeCardTitle extends BaseData {
    /**
     * Bit flags for roundType, combined with OR: RT_TOP is 1 and RT_BOTTOM is 2, so RT_ALL is 3
     * and RT_NO (0) rounds neither edge.
     */
    public final static int RT_NO = 0;
    public final static int RT_TOP = 1 << 0;
    public final static int RT_BOTTOM = 1 << 1;
    public final static int RT_ALL = RT_TOP | RT_BOTTOM;
    /**
     * Sentinel the short constructors store as disableIconId, so those rows carry no separate
     * disabled icon.
     */
    public final static int ICON_ID_NONE = -1;

    public int enableIconId;
    public int disableIconId;
    public String title;
    public CharSequence description;
    public boolean showNewFeatureTag;
    public boolean showRemind;
    public boolean enable;
    /**
     * Holds one of the RT_ flag combinations; the setter accepts any int, so callers must keep it
     * within 0 to 3.
     */
    public int roundType;
    public boolean showBottomLine;

    public ProfileMeCardTitle(int iconId, String title, ActionListener listener, int roundType, boolean showBottomLine) {
        this(iconId, ICON_ID_NONE, title, false, "", true, listener, roundType, showBottomLine);
    }

    public ProfileMeCardTitle(int iconId, String title, CharSequence description, ActionListener listener, int roundType, boolean showBottomLine) {
        this(iconId, ICON_ID_NONE, title, false, description, true, listener, roundType, showBottomLine);
    }

    public ProfileMeCardTitle(int enableIconId, int disableIconId, String title, boolean showRemind, CharSequence description, boolean enable, ActionListener listener, int roundType, boolean showBottomLine) {
        this.enableIconId = enableIconId;
        this.disableIconId = disableIconId;
        this.title = title;
        this.showRemind = showRemind;
        this.description = description;
        this.enable = enable;
        this.listener = listener;
        this.roundType = roundType;
        this.showBottomLine = showBottomLine;
    }

    public int getDisableIconId() {
        return disableIconId;
    }

    public int getEnableIconId() {
        return enableIconId;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getDescription() {
        return description;
    }

    /**
     * Stored exactly as the constructor received it; null is not rejected.
     */
    public ActionListener listener;

    public ActionListener getListener() {
        return listener;
    }

    public boolean isShowRemind() {
        return showRemind;
    }

    public void setShowRemind(boolean showRemind) {
        this.showRemind = showRemind;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getRoundType() {
        return roundType;
    }

    public void setRoundType(int roundType) {
        this.roundType = roundType;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    /**
     * Single-method interface, so callers can pass a lambda or method reference as the row's
     * action.
     */
    public interface ActionListener {
        void onAction();
    }

    public boolean isShowNewFeatureTag() {
        return showNewFeatureTag;
    }

    public void setShowNewFeatureTag(boolean showNewFeatureTag) {
        this.showNewFeatureTag = showNewFeatureTag;
    }
}
