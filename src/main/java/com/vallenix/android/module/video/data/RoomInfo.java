/*
 * Holds the live state of one classroom: timing, mic mode and queue state, the chat-ban list,
 * speakers, the current question and page markers. Most members are plain accessors. The derived
 * ones look up the teacher, the current speaker or a user's mic state by scanning
 * `speakingUserList` and `microphoneList`. The three main lists are copy-on-write, so readers can
 * iterate them while other code replaces entries. `getSpeakerMicStatus` combines the queue switch,
 * the ban list, the mic mode and per-speaker flags into one `Speaker.MIC_STATUS_*` value.
 */
package com.vallenix.android.module.video.data;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.engine.RoomInfoMaintainer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ListUtils;
import unnamed.StringUtils;

public class RoomInfo {
    public static final int MIC_MODE_ORDER_MIC = 0;
    public static final int MIC_MODE_FREE_MIC = 1;
    public static final int MIC_MODE_SCRAMBLE_MIC = 2;


    /**
     * Default value of `micMode`. Because it matches no case in `getSpeakerMicStatus`, a room in
     * this mode always reports `MIC_STATUS_CLOSE`.
     */
    public static final int MIC_MODE_CLOSE = -1;

    public static final int VIDEO_STYLE_LARGE_VIDEO_CLOSE = 0;
    public static final int VIDEO_STYLE_TEACHER_ON_LARGE_VIDEO = 1;
    public static final int VIDEO_STYLE_STUDENT_ON_LARGE_VIDEO = 2;
    public static final int VIDEO_STYLE_TEACHER_ON_SCREEN_SHARE = 3;
    public static final int VIDEO_STYLE_STUDENT_INTERACTIVE_SCREEN_BIG_VIDEO = 4;

    //预先最多展示三个学生视频
    public static final int VIDEO_STUDENT_COUNT_MAX = 3;

    public static final int VIDEO_POSITION_TEACHER = 20;
    public int room_id;
    public int startDuration;
    public long startTime;
    public long endTime;
    /**
     * Copy-on-write, so loops such as `isUserChatBanned` never fail while another thread adds or
     * removes an entry. Each write copies the whole array.
     */
    public List<UserInfo> bannedUserList = new CopyOnWriteArrayList<>();
    public boolean isMicrophoneQueueOpen = false;
    public int userCount = 0;
    public boolean banAllMessage = false;

    /**
     * Fallback returned by `getTeacherSpeaker` when no type 1 speaker is found in
     * `speakingUserList`.
     */
    public Speaker mockTeacherSpeaker;

    /**
     * -1 表示未开启此功能
     * 也默认当作未开启
     * 0 表示按照顺序展示麦上列表
     * 1 表示自由麦序
     * 2 表示抢麦序
     */
    public int micMode = MIC_MODE_CLOSE;
    public List<MicStatus> micStatusList;
    //麦上列表
    public List<Speaker> microphoneList = new CopyOnWriteArrayList<>();
    //上语音课时说话列表
    public List<Speaker> speakingUserList = new CopyOnWriteArrayList<>();
    public VideoQuestion question;
    public List<Integer> myAnswer;
    public long latestMessageId;
    public long latestTopMessageId;
    public List<BizAttr> bizAttrs;
    public boolean isVideoMicOpen = false;
    public int videoStyle;
    public int micTime;
    public int micTimeRemain;
    public long latestStrokeId;
    public boolean micApplyPause;
    public int largeUid;
    public HashMap<Integer, GroupInfo> groupInfoMap;

    /**
     * Rewraps the three lists into fresh copy-on-write copies. This restores the concurrency
     * guarantee after the fields were replaced with another `List` type, for example by JSON
     * deserialization. All three lists must be non-null, because the copy constructor rejects
     * null.
     */
    public void convertArrayList2COW() {
        bannedUserList = new CopyOnWriteArrayList<>(bannedUserList);
        microphoneList = new CopyOnWriteArrayList<>(microphoneList);
        speakingUserList = new CopyOnWriteArrayList<>(speakingUserList);
    }

    public List<UserInfo> getBannedUserList() {
        return bannedUserList;
    }

    /**
     * Linear scan that returns the first attribute whose key matches. It returns null for an empty
     * list or when no key matches.
     */
    public BizAttr getBizAttr(String key) {
        if (ListUtils.isEmpty(bizAttrs)) {
            return null;
        }
        for (BizAttr attr : bizAttrs) {
            if (StringUtils.equals(attr.getKey(), key)) {
                return attr;
            }
        }
        return null;
    }


    public List<BizAttr> getBizAttrs() {
        return bizAttrs;
    }

    /**
     * Returns the first speaker of type 2 in `speakingUserList`, or null if there is none.
     */
    public Speaker getCurrSpeaker() {
        if (ListUtils.isEmpty(speakingUserList)) {
            return null;
        }

        for (Speaker speaker : speakingUserList) {
            if (speaker.getType() == 2) {
                return speaker;
            }
        }
        return null;
    }

    public long getEndTime() {
        return endTime;
    }

    public HashMap<Integer, GroupInfo> getGroupInfoMap() {
        return groupInfoMap;
    }

    public int getLargeUid() {
        return largeUid;
    }

    public long getLatestMessageId() {
        return latestMessageId;
    }

    public long getLatestStrokeId() {
        return latestStrokeId;
    }

    public long getLatestTopMessageId() {
        return latestTopMessageId;
    }

    public int getMicMode() {
        return micMode;
    }

    public List<MicStatus> getMicStatusList() {
        return micStatusList;
    }

    public int getMicTime() {
        return micTime;
    }

    public int getMicTimeRemain() {
        return micTimeRemain;
    }

    public List<Speaker> getMicrophoneList() {
        return microphoneList;
    }

    public List<Integer> getMyAnswer() {
        return myAnswer;
    }

    /**
     * Returns the index of the first speaker with this id, or -1 if none matches. The index fits
     * `getSpeakerByIndex`.
     */
    public int getPositionInSpeakingUserList(final int uid) {
        for (int i = 0; i < speakingUserList.size(); i++) {
            Speaker speaker = speakingUserList.get(i);
            if (speaker.getId() == uid) {
                return i;
            }
        }
        return -1;
    }

    public VideoQuestion getQuestion() {
        return question;
    }

    public long getRoomId () {
        return room_id;
    }

    /**
     * Bounds-checked access. An index of -1, such as a failed lookup from
     * `getPositionInSpeakingUserList`, gives null rather than an exception.
     */
    public Speaker getSpeakerByIndex(int listIndex) {
        if (listIndex >= 0 && listIndex<getSpeakingUserListSize()) {
            return speakingUserList.get(listIndex);
        } else {
            return null;
        }
    }

    public Speaker getSpeakerByUid(int uid) {
        return RoomInfoMaintainer.getSpeakerFromList(speakingUserList, uid);
    }

    /**
     * The checks run in a fixed order: a closed mic queue wins over everything, then a chat ban,
     * then the mode. In order mode, `microphoneList` is checked before `speakingUserList`, so a
     * user in both gets APPLIED. In free mode, for example, uid 42 in the speaking list with audio
     * permission 1 and `isAudioOpen` 0 gives FREE_MODE_CLOSE (20). Scramble mode, the close mode
     * (-1) and unknown modes all fall through to `MIC_STATUS_CLOSE`.
     */
    public int getSpeakerMicStatus(int uid) {
        if (!isMicOpen()) {
            return Speaker.MIC_STATUS_CLOSE;
        }
        if (isUserChatBanned(uid)) {
            return Speaker.MIC_STATUS_FORBIDDEN;
        }
        switch (getMicMode()) {
            case RoomInfo.MIC_MODE_ORDER_MIC:
                if (RoomInfoMaintainer.isInSpeakerList(getMicrophoneList(), uid)) {
                    if (RoomInfoMaintainer.getSpeakerFromList(getMicrophoneList(), uid) == null) {
                        return Speaker.MIC_STATUS_QUEUE_MODE_CANCELED;
                    }
                    return Speaker.MIC_STATUS_QUEUE_MODE_APPLIED;
                } else if (RoomInfoMaintainer.isInSpeakerList(getSpeakingUserList(), uid)) {
                    Speaker speaker = RoomInfoMaintainer.getSpeakerFromList(getSpeakingUserList(), uid);
                    if (speaker == null) {
                        return Speaker.MIC_STATUS_QUEUE_MODE_CANCELED;
                    }
                    // A speaker who was approved but then lost audio permission reports FORBIDDEN
                    // rather than APPROVED.
                    if (!speaker.hasAudioPermission()) {
                        return Speaker.MIC_STATUS_FORBIDDEN;
                    }
                    return Speaker.MIC_STATUS_QUEUE_MODE_APPROVED;
                }
                return Speaker.MIC_STATUS_QUEUE_MODE_CANCELED;
            case RoomInfo.MIC_MODE_FREE_MIC:
                if (RoomInfoMaintainer.isInSpeakerList(getSpeakingUserList(), uid)) {
                    Speaker speaker = RoomInfoMaintainer.getSpeakerFromList(getSpeakingUserList(), uid);
                    if (speaker == null) {
                        return Speaker.MIC_STATUS_FREE_MODE_CLOSE;
                    }
                    if (!speaker.hasAudioPermission()) {
                        return Speaker.MIC_STATUS_FORBIDDEN;
                    } else if (speaker.isAudioOpen()) {
                        return Speaker.MIC_STATUS_FREE_MODE_OPEN;
                    } else {
                        return Speaker.MIC_STATUS_FREE_MODE_CLOSE;
                    }
                }
                return Speaker.MIC_STATUS_FREE_MODE_CLOSE;
            case RoomInfo.MIC_MODE_SCRAMBLE_MIC:
                break;
            default:
                break;
        }
        return Speaker.MIC_STATUS_CLOSE;
    }

    public List<Speaker> getSpeakingUserList() {
        return speakingUserList;
    }

    /**
     * Null-safe size, so bounds checks and `getVideoSpeakerCount` still work after the list was
     * set to null.
     */
    public int getSpeakingUserListSize() {
        if (speakingUserList == null) {
            return 0;
        }
        return speakingUserList.size();
    }

    public int getStartDuration() {
        return startDuration;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns 0 when there is no teacher speaker and no mock teacher.
     */
    public int getTeacherId() {
        return getTeacherSpeaker() != null ? getTeacherSpeaker().getId() : 0;
    }

    /**
     * Prefers a real type 1 speaker from `speakingUserList` and falls back to
     * `mockTeacherSpeaker`. It can return null if no mock was set.
     */
    public Speaker getTeacherSpeaker() {
        if (!ListUtils.isEmpty(speakingUserList)) {
            for (Speaker speaker : speakingUserList) {
                if (speaker.getType() == 1) {
                    return speaker;
                }
            }
        }
        return mockTeacherSpeaker;
    }

    public int getUserCount() {
        return userCount;
    }

    /**
     * Counts open videos only among the first `VIDEO_STUDENT_COUNT_MAX` (3) entries, whatever
     * their type. For example, with five speakers whose first three have video open, closed and
     * open, the count is 2.
     */
    public int getVideoSpeakerCount() {
        int speakingUserCount = Math.min(VIDEO_STUDENT_COUNT_MAX, getSpeakingUserListSize());
        int count = 0;
        for (int i = 0; i < speakingUserCount; i++) {
            if (speakingUserList.get(i).isVideoOpen()) {
                count++;
            }
        }
         return count;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public boolean isBanAllMessage() {
        return banAllMessage;
    }

    /**
     * The class counts as started once `startTime` has been set to a positive value. The default 0
     * means not started.
     */
    public boolean isClassStart() {
        return startTime > 0;
    }

    public boolean isMicApplyPause() {
        return micApplyPause;
    }

    /**
     * Reads the same flag as `isMicrophoneQueueOpen()`. `getSpeakerMicStatus` uses this one as its
     * first gate.
     */
    public boolean isMicOpen() {
        return isMicrophoneQueueOpen;
    }

    public boolean isMicrophoneQueueOpen() {
        return isMicrophoneQueueOpen;
    }

    /**
     * When there is no teacher, `getTeacherId` returns 0, so `isTeacher(0)` is then true.
     */
    public boolean isTeacher(final int userId) {
        return getTeacherId() == userId;
    }

    public boolean isTeacherAudioOpened() {
        return (getTeacherSpeaker() != null && getTeacherSpeaker().isAudioOpen());
    }

    public boolean isTeacherVideoOpened() {
        return (getTeacherSpeaker() != null && getTeacherSpeaker().isVideoOpen());
    }

    public boolean isUserChatBanned(int userId) {
        return RoomInfoMaintainer.isInUserList(bannedUserList, userId);
    }

    public boolean isVideoMicOpen() {
        return isVideoMicOpen;
    }

    public void setBanAllMessage(boolean banAllMessage) {
        this.banAllMessage = banAllMessage;
    }

    public void setGroupInfoMap(
            HashMap<Integer, GroupInfo> groupInfoMap) {
        this.groupInfoMap = groupInfoMap;
    }

    public void setLargeUid(int largeUid) {
        this.largeUid = largeUid;
    }

    public void setMicMode(int micMode) {
        this.micMode = micMode;
    }

    public void setMicTime(int micTime) {
        this.micTime = micTime;
    }

    public void setMicTimeRemain(int micTimeRemain) {
        this.micTimeRemain = micTimeRemain;
    }

    public void setMicrophoneQueueOpen(boolean microphoneQueueOpen) {
        isMicrophoneQueueOpen = microphoneQueueOpen;
    }

    public void setMockTeacherSpeaker(@NonNull Speaker mockTeacherSpeaker) {
        this.mockTeacherSpeaker = mockTeacherSpeaker;
    }

    public void setMyAnswer(List<Integer> myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setQuestion(VideoQuestion question) {
        this.question = question;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Clamps negative counts to zero, so a count of -1 is stored as 0.
     */
    public void setUserCount(int count) {
        this.userCount = count < 0 ? 0 : count;
    }

    public void setVideoMicOpen(boolean videoMicOpen) {
        isVideoMicOpen = videoMicOpen;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }
}
