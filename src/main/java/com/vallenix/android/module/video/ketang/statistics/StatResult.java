/*
 * Collects the possible statistics payloads of one exercise in one object. Readers pick the kind
 * by testing which field is non-null.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Statistics of a finished live exercise. Only one kind is filled, depending on the exercise type.
 */
public class StatResult extends BaseData {
    /**
     * tikuKeyWordSheet and keyWordSheet share the KeyWordSheet type, so a reader looking for a key
     * word sheet has to check both.
     */
    public KeyWordSheet tikuKeyWordSheet;
    public Statistics statistics;
    public List<WordRatio> wordRatios;
    public LiveGroupStat liveGroupStat;
    public KeyWordSheet keyWordSheet;

    /**
     * Key words of an essay exercise and how many answers hit each one.
     */
    public static class KeyWordSheet extends BaseData {
        public String title;
        public int totalUser;
        public List<KeyWord> keyWords;
    }

    public static class KeyWord extends BaseData {
        public String keyWord;
        public int hitCount;
    }

    /**
     * A word and the share of answers that used it, 0..1.
     */
    public static class WordRatio extends BaseData {
        public String word;
        public float ratio;
    }
}
