/*
 * Carries one question tied to a reservation: its id, note texts, text content, and lists of audio
 * and image attachments, all read through plain getters.
 */
package com.vallenix.android.one_to_one.detail.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class Question extends BaseData {

    public long id;
    public long reservationId;
    public String note;
    public String textNote;
    public String textContent;
    public List<QuestionAudioContent> audioContents;
    public List<QuestionImageContent> imageContents;

    /**
     * Each list getter returns the stored list itself, so a caller's changes to it show up in this
     * object.
     */
    public List<QuestionAudioContent> getAudioContents() {
        return audioContents;
    }

    public long getId() {
        return id;
    }

    public List<QuestionImageContent> getImageContents() {
        return imageContents;
    }

    public String getNote() {
        return note;
    }

    public long getReservationId() {
        return reservationId;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTextNote() {
        return textNote;
    }

}
