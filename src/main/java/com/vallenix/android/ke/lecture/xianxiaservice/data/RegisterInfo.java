/*
 * Carries a user's registration details: name, creation and print times, the assigned shuttle bus
 * number, license number and seat, and the academic staff phone. Only the staff phone and the
 * three shuttle fields have getters.
 */
package com.vallenix.android.ke.lecture.xianxiaservice.data;

import com.vallenix.android.common.data.BaseData;

public class RegisterInfo extends BaseData {

    public String enrollTicketId;

    public String userName;

    public long createdTime;

    public long printedTime;

    public int shuttleBusNumber;

    public String shuttleBusLicenseNumber;

    public int shuttleBusSeatNumber;

    /**
     * 学管教师电话
     */
    public String academicStaffPhone;

    public String getAcademicStaffPhone() {
        return academicStaffPhone;
    }

    public String getShuttleBusLicenseNumber() {
        return shuttleBusLicenseNumber;
    }

    public int getShuttleBusNumber() {
        return shuttleBusNumber;
    }

    public int getShuttleBusSeatNumber() {
        return shuttleBusSeatNumber;
    }
}
