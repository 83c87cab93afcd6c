/*
 * Holds one booking that clashes with another: the place, room and seat it uses, its begin and end
 * times in milliseconds, the episode name, user id and booking type, all exposed through plain
 * getters. The only logic is getBookingTypeName, which turns the type code into a display label.
 */
package com.vallenix.android.module.studyroom.home.site.conflict;

import com.vallenix.android.common.data.BaseData;

public class ConflictSite extends BaseData {

    public String address;
    public long beginTimeMs;
    public long endTimeMs;
    public long roomId;
    public long seatId;
    public String episodeName;
    public long uid;
    public int seatNum;
    public String placeName;
    public String roomName;
    public int bookingType;


    /**
     * Codes for bookingType; only USER_BOOKING_EPISODE changes the label that getBookingTypeName
     * returns.
     */
    public static final int USER_BOOKING_EPISODE = 1;
    public static final int USER_BOOKING_ROOM = 2;
    public static final int USER_BOOKING_SEAT = 3;

    public String getAddress() {
        return address;
    }

    public long getBeginTimeMs() {
        return beginTimeMs;
    }

    public long getBookingType() {
        return bookingType;
    }

    public String getBookingTypeName() {
        // Episode bookings read 上课 (class); every other value, including 2, 3 and an unset 0,
        // reads 自习 (self-study).
        if(bookingType == USER_BOOKING_EPISODE) {
           return "上课";
        }else {
            return "自习";
        }
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public long getSeatId() {
        return seatId;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public long getUid() {
        return uid;
    }
}
