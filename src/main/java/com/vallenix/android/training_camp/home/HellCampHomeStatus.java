/*
 * Camp home state for hell mode, adding a hell rank and an explanation to CampHomeStatus. Its
 * getLevelItems override fills the level list through CampLayoutHelper as the base does, then puts
 * an ExitHell item first and never trims the list or appends EnterHell. It caches the result in
 * its own levelItems field, which hides the inherited one.
 */
package com.vallenix.android.training_camp.home;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CampLayoutHelper;
import unnamed.CollectionUtils2;

public class HellCampHomeStatus extends CampHomeStatus {

    public transient List<BaseData> levelItems;

    public int hellFinishRank;

    public String hellExplanation;

    public int getHellFinishRank() {
        return hellFinishRank;
    }

    public String getHellExplanation() {
        return hellExplanation;
    }

    @Override
    public List<BaseData> getLevelItems(boolean needRefresh) {
        if (!needRefresh && CollectionUtils2.isNotEmpty(levelItems)) {
            return levelItems;
        }
        levelItems = new ArrayList<>();
        CampLayoutHelper.fillLevelItems(this, levelItems);
        levelItems.add(0, new ExitHell());
        return levelItems;
    }

    /**
     * Appended by CampHomeStatus.getLevelItems for joined users; quit defaults to false and can be
     * changed.
     */
    public static class EnterHell extends BaseData {
        public boolean quit;

        public boolean isQuit() {
            return quit;
        }

        public void setQuit(boolean quit) {
            this.quit = quit;
        }
    }

    public static class ExitHell extends BaseData {
    }
}
