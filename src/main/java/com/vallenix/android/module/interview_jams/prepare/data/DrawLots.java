/*
 * Holds one user's draw result: the numeric draw and room indexes, their display strings, a room
 * ordinal, and a flag saying whether the room draw is shown, all in public fields with plain
 * getters.
 */
package com.vallenix.android.module.interview_jams.prepare.data;

import com.vallenix.android.common.data.BaseData;

public class DrawLots extends BaseData {
    public int drawIndex;
    public int roomIndex;
    public String disDrawIndex;
    public String disRoomDraw;
    public boolean showRoomDraw;
    public int roomOrdinal;

    public int getDrawIndex() {
        return drawIndex;
    }

    public int getRoomIndex() {
        return roomIndex;
    }

    public String getDisDrawIndex() {
        return disDrawIndex;
    }

    public String getDisRoomDraw() {
        return disRoomDraw;
    }

    public boolean isShowRoomDraw() {
        return showRoomDraw;
    }

    public int getRoomOrdinal() {
        return roomOrdinal;
    }
}
