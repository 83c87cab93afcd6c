/*
 * Holds one analysis card: the mark flag sits on the card itself, while the keypoint's id, name,
 * text and mnemonic sit in the nested content, which AnalysisViewModel checks for null before use.
 */
package com.vallenix.android.module.yiliao.keypoint.analysis;

import com.vallenix.android.common.data.BaseData;

/**
 * A keypoint's analysis card: its content and whether the user marked it.
 */
public class Analysis extends BaseData {
    public boolean marked;
    public AnalysisContent analysis;

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public AnalysisContent getAnalysis() {
        return analysis;
    }

    public static class AnalysisContent extends BaseData {
        /**
         * AnalysisViewModel sends this id as the reading position when the card is opened.
         */
        public long keypointId;
        public String keypointName;
        // ubb text of the analysis
        public String content;
        // 助记: a mnemonic for the keypoint, empty when it has none
        public String mnemonic;

        public long getKeypointId() {
            return keypointId;
        }

        public String getKeypointName() {
            return keypointName;
        }

        public String getContent() {
            return content;
        }

        public String getMnemonic() {
            return mnemonic;
        }
    }
}
