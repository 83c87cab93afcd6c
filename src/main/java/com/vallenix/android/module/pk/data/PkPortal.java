/*
 * One PK entry as decoded from JSON: its type, titles, sheet and exercise ids, a validity value, a
 * rank within a total, and position info. A static SparseArray maps type codes to display names.
 */
package com.vallenix.android.module.pk.data;

import android.util.SparseArray;

import com.vallenix.android.common.data.BaseData;

public class PkPortal extends BaseData {
    public static final int PK_TYPE_GUOZHAN = 0;
    public static final int PK_TYPE_RANDOM = 1;
    public static final int PK_TYPE_POSITION = 2;
    public static final int PK_TYPE_FRIEND = 3;
    public static final int PK_TYPE_QUEST = 4;
    /**
     * Only types 0 to 3 are put in the map, so get for PK_TYPE_QUEST (4) or any other code returns
     * null.
     */
    public static final SparseArray<String> PK_TYPE_NAME = new SparseArray<>();

    static {
        PK_TYPE_NAME.put(PK_TYPE_GUOZHAN, "国战PK");
        PK_TYPE_NAME.put(PK_TYPE_RANDOM, "随机PK");
        PK_TYPE_NAME.put(PK_TYPE_POSITION, "职位PK");
        PK_TYPE_NAME.put(PK_TYPE_FRIEND, "好友PK");
    }

    public int exerciseId;
    public String mainTitle;
    public int pkType;
    /**
     * positionRank and positionTotal form a pair, read as, for example, rank 3 out of 120.
     */
    public int positionRank;
    public int positionTotal;
    public PKPositionInfo positionVO;
    public int sheetId;
    public String subTitle;
    public int valid;

    public int getExerciseId() {
        return exerciseId;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public int getPkType() {
        return pkType;
    }

    public int getPositionRank() {
        return positionRank;
    }

    public int getPositionTotal() {
        return positionTotal;
    }

    public PKPositionInfo getPositionVO() {
        return positionVO;
    }

    public int getSheetId() {
        return sheetId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getValid() {
        return valid;
    }
}
