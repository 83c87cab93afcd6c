/*
 * Describes one participant in a room's speaking or mic list: identity, role type, mic channel,
 * permissions and whether audio and video are on. Permission and on/off states are stored as ints,
 * where 1 means yes. The boolean getters and setters convert to and from that encoding. `RoomInfo`
 * reads these flags to work out a user's mic state and video count.
 */
package com.vallenix.android.module.video.data;

import androidx.annotation.IntDef;

public class Speaker {


    /**
     * Lets Android lint flag ints outside the `MIC_STATUS_*` set where this annotation marks a
     * parameter or return value.
     */
    @IntDef({MIC_STATUS_UNAVAILABILITY,
            MIC_STATUS_CLOSE,
            MIC_STATUS_FORBIDDEN,
            MIC_STATUS_QUEUE_MODE_CANCELED,
            MIC_STATUS_QUEUE_MODE_APPLIED,
            MIC_STATUS_QUEUE_MODE_APPROVED,
            MIC_STATUS_FREE_MODE_CLOSE,
            MIC_STATUS_FREE_MODE_OPEN,
    })
    public @interface MicState {

    }

    /**
     * Values 0 to 2 apply in any mode, 10 to 12 belong to order (queue) mode and 20 to 21 belong
     * to free mode, as returned by `RoomInfo.getSpeakerMicStatus`.
     */
    public static final int MIC_STATUS_UNAVAILABILITY = 0;
    public static final int MIC_STATUS_CLOSE = 1;
    public static final int MIC_STATUS_FORBIDDEN = 2;

    public static final int MIC_STATUS_QUEUE_MODE_CANCELED = 10;
    public static final int MIC_STATUS_QUEUE_MODE_APPLIED = 11;
    public static final int MIC_STATUS_QUEUE_MODE_APPROVED = 12;

    public static final int MIC_STATUS_FREE_MODE_CLOSE = 20;
    public static final int MIC_STATUS_FREE_MODE_OPEN = 21;

    /**
     * Mic channels at or above this value mark the speaker as a device in `isDevice`. For example,
     * channel 10003 counts as a device, but the default of -1 does not.
     */
    public static final int MIN_DEVICE_MIC_ID = 10000;

    public int id;
    public int type = 0;
    public String name;
    public String avatar;
    public int channel = -1;

    /**
     * Permissions default to 1 (granted), and only the exact value 1 counts as granted.
     */
    public int audioPermisson = 1;
    public int videoPermisson = 1;
    /**
     * Audio and video default to 0 (off). Only the exact value 1 counts as on.
     */
    public int isAudioOpen = 0;
    public int isVideoOpen = 0;

    public boolean videoFiltered;
    public boolean audioFiltered;

    /**
     * Transient, so it is not carried through serialization and starts at 0 after deserialization.
     */
    public transient long speakStart;

    public long speakerDuration;


    public Speaker(int id,
                   int type,
                   String name,
                   String avatar,
                   int channel,
                   int audioPermisson,
                   int videoPermisson,
                   int isAudioOpen,
                   int isVideoOpen,
                   long speakerDuration) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.avatar = avatar;
        this.channel = channel;
        this.audioPermisson = audioPermisson;
        this.videoPermisson = videoPermisson;
        this.isAudioOpen = isAudioOpen;
        this.isVideoOpen = isVideoOpen;
        this.speakerDuration = speakerDuration;
    }

    /**
     * A null user leaves every field at its default: id 0, type 0, channel -1, both permissions 1,
     * and audio and video off. Permissions and open states are not copied from the user.
     */
    public Speaker(UserInfo user) {
        if (user == null) {
            return;
        }
        this.id = user.getId();
        this.type = user.getType();
        this.name = user.getName();
        this.avatar = user.getAvatar();

    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    /**
     * The mic id is stored in `channel`, so `getMicId` and `setMicId` read and write the same
     * field.
     */
    public int getMicId() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public long getSpeakStart() {
        return speakStart;
    }

    public long getSpeakerDuration() {
        return speakerDuration;
    }

    public int getType() {
        return type;
    }

    /**
     * Only the value 1 is a grant, so any other stored value, such as 2, reads as no permission.
     */
    public boolean hasAudioPermission() {
        return audioPermisson == 1;
    }

    public boolean hasVideoPermission() {
        return videoPermisson == 1;
    }

    public boolean isAudioFiltered() {
        return audioFiltered;
    }

    public boolean isAudioOpen() {
        return isAudioOpen == 1;
    }

    public boolean isDevice() {
        return getMicId() >= MIN_DEVICE_MIC_ID;
    }

    public boolean isVideoFiltered() {
        return videoFiltered;
    }

    public boolean isVideoOpen() {
        return isVideoOpen == 1;
    }

    public void setAudioFiltered(boolean audioFiltered) {
        this.audioFiltered = audioFiltered;
    }

    /**
     * Stores the boolean in the int encoding, 1 or 0, that `isAudioOpen()` checks.
     */
    public void setAudioOpen(boolean audioOpen) {
        isAudioOpen = audioOpen ? 1 : 0;

    }

    public void setAudioPermission(boolean audioPermission) {
        this.audioPermisson = audioPermission ? 1 : 0;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMicId(int micId) {
        this.channel = micId;
    }

    public void setSpeakStart(long speakStart) {
        this.speakStart = speakStart;
    }

    public void setVideoFiltered(boolean videoFiltered) {
        this.videoFiltered = videoFiltered;
    }

    public void setVideoOpen(boolean videoOpen) {
        isVideoOpen = videoOpen ? 1 : 0;
    }

    public void setVideoPermission(boolean videoPermission) {
        this.videoPermisson = videoPermission ? 1 : 0;
    }
}
