/*
 * Keeps one RoomInfo snapshot in step with live-room events: onRoomInfo installs the snapshot, and
 * each other on* handler edits one part of it, such as the mic queue, the speaking list, bans,
 * groups, the current question or the video layout. Speakers and users are matched by id through
 * the static list helpers at the bottom, which add without duplicates, find the first match or
 * remove one match. State is shared only through the public roomInfo field, which getRoomInfo
 * returns as is. The handlers read that field without null checks, so onRoomInfo must run before
 * any of them.
 */
package com.vallenix.android.module.video.engine;

import com.vallenix.android.module.video.data.GroupActionInfo;
import com.vallenix.android.module.video.data.GroupCreateInfo;
import com.vallenix.android.module.video.data.GroupDissolutionInfo;
import com.vallenix.android.module.video.data.GroupInfo;
import com.vallenix.android.module.video.data.MicStatus;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.data.VideoQuestionAnswer;
import com.vallenix.android.module.video.data.VideoQuestionSummary;

import java.util.HashMap;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.GroupUtils;
import unnamed.ListUtils;

public class RoomInfoMaintainer {
    /**
     * Starts null until onRoomInfo sets it; being public, callers can also replace it without the
     * per-speaker and mic-timer setup that onRoomInfo performs.
     */
    public RoomInfo roomInfo;
  

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void onAddQuestion(VideoQuestion question) {
        // Clearing myAnswer keeps an answer to the previous question from being attached to the
        // new one.
        roomInfo.setQuestion(question);
        roomInfo.setMyAnswer(null);
    }

    public void onAllUserBanned() {
        roomInfo.setBanAllMessage(true);
    }

    public void onAllUserUnBanned() {
        roomInfo.setBanAllMessage(false);
    }

    public void onAnswerSummary(VideoQuestionSummary summary) {
        // A summary is applied only when its questionId matches the current question; a summary
        // for an earlier or unknown question is dropped.
        if (roomInfo.getQuestion() != null &&  roomInfo.getQuestion().questionId == summary.questionId) {
            roomInfo.getQuestion().setAnswerSummary(summary.answerSummary);
        }
    }

    public void onDeviceEvent(int userId, boolean audioOpen, boolean videoOpen) {
        // Only users already on the speaking list are updated; device events for anyone else are
        // ignored.
        Speaker speaker = getSpeakerFromList(roomInfo.getSpeakingUserList(), userId);
        if (speaker != null) {
            speaker.setAudioOpen(audioOpen);
            speaker.setVideoOpen(videoOpen);
        }
    }

    public void onEndQuestion(long questionId) {
        if (roomInfo.getQuestion()!= null &&  roomInfo.getQuestion().questionId == questionId) {
            // Status 2 is set only on the matching current question; an end event for another id
            // changes nothing.
            roomInfo.getQuestion().status = 2;
        }
    }

    public void onFilterMedia(int mediaType, int userId, boolean filterAudio, boolean filterVideo) {
        Speaker speaker= getSpeakerFromList(roomInfo.getSpeakingUserList(), userId);
        if (speaker != null) {
            speaker.setAudioFiltered(filterAudio);
            speaker.setVideoFiltered(filterVideo);
        }
    }

    public void onGroupAction(GroupActionInfo actionInfo) {
        // Actions are dropped when there is no action or no group map yet, for example before
        // onGroupCreate.
        if (actionInfo == null || CollectionUtils2.isEmpty(getRoomInfo().getGroupInfoMap())) {
            return;
        }
        GroupInfo groupInfo = getRoomInfo().getGroupInfoMap().get(actionInfo.getGroup_id());
        if (groupInfo == null) {
            return;
        }
        // Action 1 passes the target user to GroupUtils.lineUp and action 2 to GroupUtils.quit;
        // any other action code does nothing.
        if (actionInfo.getAction() == 1) {
            GroupUtils.lineUp(roomInfo, groupInfo.getId(), actionInfo.getTarget_user());
        }
        else if (actionInfo.getAction() == 2) {
            GroupUtils.quit(roomInfo, groupInfo.getId(), actionInfo.getTarget_user());
        }
    }

    public void onGroupCreate(GroupCreateInfo groupCreatedCommand) {
        // An empty create command keeps the existing groups instead of wiping them.
        if (groupCreatedCommand == null || CollectionUtils2.isEmpty(groupCreatedCommand.getGroup_infos())) {
            return;
        }
        if (!CollectionUtils2.isEmpty(roomInfo.getGroupInfoMap())) {
            getRoomInfo().getGroupInfoMap().clear();
        }
        // The map is replaced rather than reused, so groups from an earlier create never survive;
        // a later entry with a repeated id overwrites the earlier one.
        roomInfo.setGroupInfoMap(new HashMap<Integer, GroupInfo>());
        for (GroupInfo groupInfo : groupCreatedCommand.getGroup_infos()) {
            getRoomInfo().getGroupInfoMap().put(groupInfo.getId(), groupInfo);
        }
    }

    public void onGroupDissolution(GroupDissolutionInfo groupDissolutionInfo) {
        if (groupDissolutionInfo == null) {
            return;
        }
        // Any non-null dissolution drops every group at once, whatever the info contains.
        roomInfo.setGroupInfoMap(null);
    }

    public void onMicrophoneApplied(UserInfo userInfo) {
        // Applying twice is harmless, because a user already in the queue is not added again.
        if (getSpeakerFromList(roomInfo.getMicrophoneList(), userInfo.getId()) == null) {
            Speaker speaker = new Speaker(userInfo);
            addSpeakerToList(roomInfo.getMicrophoneList(), speaker);
        }
    }

    public void onMicrophoneApproved(UserInfo userInfo, int timeLeft, boolean audioPermission, boolean videoPermission, boolean audioOpen, boolean videoOpen) {
        // Approval moves the user out of the mic queue and onto the speaking list, reusing an
        // existing Speaker so its stored duration is kept.
        if (isInSpeakerList(roomInfo.getMicrophoneList(), userInfo.getId())) {
            removeSpeakerFromList(roomInfo.getMicrophoneList(), userInfo.getId());
        }

        Speaker speaker = getSpeakerFromList(roomInfo.getSpeakingUserList(), userInfo.getId());
        if (speaker == null) {
            speaker = new Speaker(userInfo);
            addSpeakerToList(roomInfo.getSpeakingUserList(), speaker);
        }
        speaker.setMicId(timeLeft);
        speaker.setAudioPermission(audioPermission);
        speaker.setVideoPermission(videoPermission);
        speaker.setAudioOpen(audioOpen);
        speaker.setVideoOpen(videoOpen);
        // Back-dating the start by the stored duration lets elapsed time continue from the
        // previous total: a duration of 30000 at clock 100000 gives a start of 70000.
        speaker.setSpeakStart(System.currentTimeMillis() - speaker.getSpeakerDuration());
    }

    public void onMicrophoneCancelAll() {
        roomInfo.getMicrophoneList().clear();
        // everyone except the teacher leaves the speaking list
        for (Speaker speaker: roomInfo.getSpeakingUserList()) {
            if (speaker.getId() != roomInfo.getTeacherId()) {
                roomInfo.getSpeakingUserList().remove(speaker);
            }
        }
    }

    public void onMicrophoneCanceled(int userId) {
        // The queue is checked first; a user found there is not also removed from the speaking
        // list in the same call.
        if (isInSpeakerList(roomInfo.getMicrophoneList(), userId)) {
            removeSpeakerFromList(roomInfo.getMicrophoneList(), userId);
        } else if (isInSpeakerList(roomInfo.getSpeakingUserList(), userId)) {
            removeSpeakerFromList(roomInfo.getSpeakingUserList(), userId);
        }
    }

    public void onMicrophoneQueueClosed() {
        roomInfo.setMicrophoneQueueOpen(false);
        // Mic mode -1 goes with a closed queue; closing also empties the queue and strips the
        // speaking list down to the teacher.
        roomInfo.setMicMode(-1);
        onMicrophoneCancelAll();
    }

    public void onMicrophoneQueueOpened(int micMode) {
        roomInfo.setMicrophoneQueueOpen(true);
        roomInfo.setMicMode(micMode);
    }

    public void onMicrophoneSetTime(int maxTime, int timeLeft) {
        roomInfo.setMicTime(timeLeft);
        roomInfo.setMicTimeRemain(timeLeft);
    }

    public void onMuteMic(int userId, boolean audioMute) {
        // userId 0 applies to every speaker
        if (userId == 0) {
            for (Speaker speaker: roomInfo.getSpeakingUserList()) {
                // Muting removes both the permission and the open state, and unmuting restores
                // both, so an unmuted speaker's audio is switched on, not merely allowed.
                speaker.setAudioPermission(!audioMute);
                speaker.setAudioOpen(!audioMute);
            }
        } else {
            Speaker speaker = getSpeakerFromList(roomInfo.getSpeakingUserList(), userId);
            if (speaker != null) {
                speaker.setAudioPermission(!audioMute);
                speaker.setAudioOpen(!audioMute);
            }
        }
    }

    public void onMyAnswer(VideoQuestionAnswer answer) {
        roomInfo.setMyAnswer(answer.getSelectedOptions());
    }

    public void onRoomInfo(RoomInfo roomInfo) {
        // Replaces the whole state; every later handler works on this new snapshot, and edits made
        // to the old one are lost.
        this.roomInfo = roomInfo;

        this.roomInfo.convertArrayList2COW();
        if (!ListUtils.isEmpty(roomInfo.getSpeakingUserList())) {
            for (Speaker speaker: roomInfo.getSpeakingUserList()) {
                // Same back-dating as in onMicrophoneApproved, so speakers already on stage when
                // the snapshot arrives keep their elapsed time.
                speaker.setSpeakStart(System.currentTimeMillis() - speaker.getSpeakerDuration());
            }
        }
        if (!ListUtils.isEmpty(roomInfo.getMicStatusList())) {
            // Only the first MicStatus entry sets the mic timer; any later entries are ignored.
            MicStatus status = roomInfo.getMicStatusList().get(0);
            roomInfo.setMicTime(status.getTimer());
            roomInfo.setMicTimeRemain(status.getValid());
        }
    }

    public void onStartClass(long startTime) {
        roomInfo.setStartTime(startTime);
    }

    public void onSyncRoomInfo(int userCount) {
        roomInfo.setUserCount(userCount);
    }

    public void onUserBanned(int userType, int userId, int duration) {
        // The ban list stores a UserInfo carrying only the id; a user already on the list is not
        // added twice.
        UserInfo userInfo = new UserInfo();
        userInfo.setId(userId);
        addUserToList(roomInfo.getBannedUserList(), userInfo);

        Speaker speaker = getSpeakerFromList(roomInfo.getSpeakingUserList(), userId);
        if (speaker != null) {
            // A banned speaker loses audio permission, but its audio-open flag is left as it was.
            speaker.setAudioPermission(false);
        }
    }

    public void onUserEntered(UserInfo userInfo) {
        // The count moves by one per event with no bound check, so it stays accurate only if every
        // quit matches an earlier entry or sync.
        roomInfo.setUserCount(roomInfo.getUserCount() + 1);
    }

    public void onUserQuitted(int userId) {
        roomInfo.setUserCount(roomInfo.getUserCount() - 1);
        // As in onMicrophoneCanceled, a queued user is removed from the queue only; otherwise the
        // user is removed from the speaking list.
        if (isInSpeakerList(roomInfo.getMicrophoneList(), userId)) {
            removeSpeakerFromList(roomInfo.getMicrophoneList(), userId);
        } else if (isInSpeakerList(roomInfo.getSpeakingUserList(), userId)) {
            removeSpeakerFromList(roomInfo.getSpeakingUserList(), userId);
        }
    }

    public void onUserUnBanned(int userType, int userId) {
        removeUserFromList(roomInfo.getBannedUserList(), userId);

        Speaker speaker = getSpeakerFromList(roomInfo.getSpeakingUserList(), userId);
        if (speaker != null) {
            speaker.setAudioPermission(true);
        }
    }

    public void onVideoMicEvent(boolean job) {
        roomInfo.setVideoMicOpen(job);
        // Closing the video mic turns video off only for speakers of type 2; opening it leaves
        // every speaker's video state untouched.
        if (!job) {
            for (Speaker speaker: roomInfo.getSpeakingUserList()) {
                if (speaker.getType() == 2) {
                    speaker.setVideoOpen(false);
                }
            }
        }
    }

    public void onVideoStyleEvent(int largeUid, int style) {
        roomInfo.setVideoStyle(style);
        roomInfo.setLargeUid(largeUid);
    }

    public static void addSpeakerToList(List<Speaker> speakerList, Speaker speaker) {
        // A null list is ignored; otherwise the speaker is appended unless one with the same id is
        // already present, so the first instance added is the one kept.
        if (speakerList == null) {
            return;
        }
        if (speakerList.size() == 0) {
            speakerList.add(speaker);
        } else {
            for (Speaker item : speakerList) {
                if (item.getId() == speaker.getId()) {
                    return;
                }
            }
            speakerList.add(speaker);
        }
    }

    /**
     * Same id-based de-duplication as addSpeakerToList, applied to UserInfo lists.
     */
    public static void addUserToList(List<UserInfo> userList, UserInfo user) {
        if (userList == null) {
            return;
        }
        if (userList.size() == 0) {
            userList.add(user);
        } else {
            for (UserInfo item : userList) {
                if (item.getId() == user.getId()) {
                    return;
                }
            }
            userList.add(user);
        }
    }

    public static Speaker getSpeakerFromList(List<Speaker> speakerList, int speakerId) {
        // Returns the first speaker with a matching id, or null for a null or empty list or when
        // no id matches.
        if (ListUtils.isEmpty(speakerList)) {
            return null;
        }
        for (Speaker item : speakerList) {
            if (item.getId() == speakerId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same first-match lookup as getSpeakerFromList, for UserInfo lists.
     */
    public static UserInfo getUserFromList(List<UserInfo> userList, int userId) {
        if (ListUtils.isEmpty(userList)) {
            return null;
        }
        for (UserInfo user : userList) {
            if (user.getId() == userId) {
                return user;
            }
        }
        return null;
    }

    public static boolean isInSpeakerList(List<Speaker> speakerList, int speakerId) {
        return (getSpeakerFromList(speakerList, speakerId) != null);
    }

    public static boolean isInUserList(List<UserInfo> userList, int userId) {
        return (getUserFromList(userList, userId) != null);
    }

    public static void removeSpeakerFromList(List<Speaker> speakerList, int speakerId) {
        if (ListUtils.isEmpty(speakerList)) {
            return;
        }
        for (Speaker item : speakerList) {
            if (item.getId() == speakerId) {
                // Only the first speaker with the id is removed; the break ends the loop right
                // after the removal.
                speakerList.remove(item);
                break;
            }
        }
    }

    public static void removeUserFromList(List<UserInfo> userList, int userId) {
        if (ListUtils.isEmpty(userList)) {
            return;
        }
        for (UserInfo user : userList) {
            if (user.getId() == userId) {
                // As in removeSpeakerFromList, at most one matching entry is removed.
                userList.remove(user);
                break;
            }
        }
    }
}
