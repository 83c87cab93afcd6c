/*
 * Serializable holder for the personal details an offline lecture asks for. Every field is private
 * with a plain getter and setter. The strings start null and are never checked, so any validation
 * of phone or id number is left to callers.
 */
package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * Personal info an offline lecture needs: name, phone, id number, ticket number, gender (0 or 1, -1
 * when not chosen) and nation.
 */
public class LectureUserInfo extends BaseData implements Serializable {
    private String name;
    private String phone;
    private String idNumber;
    private String ticketNumber;
    /**
     * Starts at -1 so an unset gender can be told apart from the real values. setGender accepts
     * any int, so keeping the value to -1, 0 or 1 is up to the caller.
     */
    private int gender = -1;
    private String nation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }
}
