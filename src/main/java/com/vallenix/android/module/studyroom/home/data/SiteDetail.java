/*
 * Carries one study site's details as read from JSON, with plain getters: address, pictures, route
 * images, services, contact details and daily opening times. bookableDays is the one field that is
 * set from outside, through its setter.
 */
package com.vallenix.android.module.studyroom.home.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class SiteDetail extends BaseData {

    public String aroundSetting;
    public String address;
    public List<SitePicture> placePictures;
    public List<WayImage> routePictures;
    public String buses;
    public String notice;
    public long placeId;
    public String placeName;
    public String contactPhone;
    public int classroomNum;
    public String teachingCenterName;
    public List<ServiceInfo> serviceInfras;
    public int cityId;
    public String cityName;
    public int liveRoomNum;
    public long everyDayOpenTime;
    public long everyDayCloseTime;
    /**
     * transient keeps this field out of Gson parsing and Java serialization, so it stays 0 until
     * setBookableDays is called.
     */
    public transient int bookableDays;

    /**
     * One service entry: a name, a url and a displayOrder value.
     */
    public static class ServiceInfo extends BaseData {

        public String name;
        public String url;
        public int displayOrder;

        public int getDisplayOrder() {
            return displayOrder;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public String getAddress() {
        return address;
    }

    public String getAroundSetting() {
        return aroundSetting;
    }

    public int getBookableDays() {
        return bookableDays;
    }

    public void setBookableDays(int bookableDays) {
        this.bookableDays = bookableDays;
    }

    public String getBuses() {
        return buses;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getClassroomNum() {
        return classroomNum;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public long getEveryDayCloseTime() {
        return everyDayCloseTime;
    }

    public long getEveryDayOpenTime() {
        return everyDayOpenTime;
    }

    public int getLiveRoomNum() {
        return liveRoomNum;
    }

    public String getNotice() {
        return notice;
    }

    public long getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public List<SitePicture> getPlacePictures() {
        return placePictures;
    }

    public List<WayImage> getRoutePictures() {
        return routePictures;
    }

    public List<ServiceInfo> getServiceInfras() {
        return serviceInfras;
    }

    /**
     * Returns teachingCenterName, not placeName; the place name comes from getPlaceName.
     */
    public String getSiteName() {
        return teachingCenterName;
    }
}
