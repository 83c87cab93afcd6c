/*
 * Listener for video runtime events: room and class state, users and the mic queue, chat and
 * system messages, questions and exercises, whiteboard strokes, groups, media frames and network
 * statistics. Every method has an empty default body, so an implementer overrides only the events
 * it needs and the rest are ignored. Adding a new default method does not break existing
 * implementers. Implementations reach the engine through BaseEngine.addEngineCallback and
 * removeEngineCallback, which hand them to the engine's Callback object.
 */
package com.vallenix.android.module.video.engine;

import com.vallenix.android.module.video.data.BizAttr;
import com.vallenix.android.module.video.data.GeneralMessage;
import com.vallenix.android.module.video.data.GroupActionInfo;
import com.vallenix.android.module.video.data.GroupCreateInfo;
import com.vallenix.android.module.video.data.GroupDissolutionInfo;
import com.vallenix.android.module.video.data.KeynoteInfo;
import com.vallenix.android.module.video.data.KickUserMessage;
import com.vallenix.android.module.video.data.LotteryBrief;
import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomEvent;
import com.vallenix.android.module.video.data.RoomExtraInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.RotationBitmap;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.data.TrumanShuaTiRoomInfo;
import com.vallenix.android.module.video.data.TrumanUserInfo;
import com.vallenix.android.module.video.data.TrumanZixiRoomInfo;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.data.VideoQuestionAnswer;
import com.vallenix.android.module.video.data.VideoQuestionSummary;

import unnamed.SpeakerStateModel;

/**
 * desc: 视频runtime的回调
 */

public interface EngineCallback {
    int         ALL_USER                            = 0;

    /**
     * Both activity callbacks, start and end, carry the same LotteryBrief type.
     */
    default void        onActivityEnd(LotteryBrief lotteryBrief) {
    }

    default void        onActivityStart(LotteryBrief lotteryBrief) {
    }

    default void        onAddQuestion(VideoQuestion videoQuestion) {
    }

    default void        onAimedShuaTiRoomInfo(TrumanShuaTiRoomInfo trumanShuaTiRoomInfo) {
    }

    /**
     * The all-user ban pair carries no user id, unlike onUserBanned and onUserUnBanned, which each
     * take a single userId.
     */
    default void        onAllUserBanned() {
    }

    default void        onAllUserUnBanned() {
    }

    default void        onAnswerSummary(VideoQuestionSummary videoQuestionSummary) {
    }

    default void        onBizAttrAction(BizAttr bizAttr) {
    }

    default void        onChatMessagedReceived(Message message) {
    }

    default void        onConnected() {
    }

    default void        onDataLoaded() {
    }

    default void        onDataLoading() {
    }

    /**
     * Reports the audio and video open states together for one user. onUserVideoSwitchChanged
     * carries only the video state.
     */
    default void        onDeviceEvent(int userId, boolean audioOpened, boolean videoOpened) {
    }

    default void        onEndClass() {
    }

    /**
     * Questions are identified by a long id here and in onRemoveQuestion, the same type
     * Live.answerQuestion takes as its id.
     */
    default void        onEndQuestion(long questionId) {
    }
    /**
     * 删除笔画
     *
     */
    default void        onEraseStroke(int serverSequence) {
    }

    /**
     * Only an int code arrives, with no message text, so handlers must branch on the code itself.
     */
    default void        onError(int errCode) {
    }

    default void        onExerciseEnd() {
    }

    default void        onExerciseStart(TrumanZixiRoomInfo trumanZixiRoomInfo) {
    }

    /**
     * Takes two int ids, operator first and then victim. The two booleans mirror the audio and
     * video flags that Live.filterMedia sends.
     */
    default void        onFilterMedia(int operator,int victim,boolean audioFilter,boolean videoFilter) {
    }

    default void        onGeneralMsgPkt(GeneralMessage generalMessage) {
    }

    default void        onGroupAction(GroupActionInfo groupActionInfo) {
    }

    default void        onGroupCreate(GroupCreateInfo groupCreateInfo) {
    }

    default void        onGroupDissolution(GroupDissolutionInfo groupDissolutionInfo) {
    }

    default void        onKeynoteInfo(KeynoteInfo keynoteInfo) {
    }

    default void        onKickUserPkt(KickUserMessage kickUserPkt) {
    }

    default void        onMediaInfo(MediaInfo mediaInfo) {
    }

    default void        onMicApplied(UserInfo userInfo) {
    }

    /**
     * The payload arrives as raw bytes and is not parsed at this layer; onRespondents does the
     * same.
     */
    default void        onMicApplyPause(byte[] data) {
    }

    /**
     * Carries the mic id, the audio and video permissions, and whether audio and video are open.
     */
    default void        onMicApproved(UserInfo userInfo, int micId, boolean hasAudioPermission, boolean hasVideoPermission, boolean isAudioOpened, boolean isVideoOpened) {
    }

    default void        onMicCancelAll() {
    }

    /**
     * Parameter order is micId then userId, whereas every other callback with a userId parameter
     * takes it first.
     */
    default void        onMicCanceled(int micId,int userId) {
    }

    default void        onMicQueueClosed() {
    }

    default void        onMicQueueOpened() {
    }

    default void        onMicrophoneSetTime(int userId, int leftTime) {
    }

    default void        onMuteMic(int userId, boolean mute) {
    }

    default void        onMyAnswer(VideoQuestionAnswer answer) {
    }

    /**
     * Delivers one snapshot of five link metrics per call. lossRate is the only float, and the
     * quality, round trip and both bitrates are ints.
     */
    default void        onNetStatistics(int txQuality,float lossRate,int rttMs, int upKBitrate,int downKBitrate) {
    }

    default void        onPageTo(int pager) {
    }

    default void        onPublishExerciseResult() {
    }

    default void        onQAStart() {
    }

    default void        onRemoveQuestion(long questionId) {
    }

    default void        onRespondents(byte[] data) {
    }

    default void        onRoomEvent(RoomEvent event) {
    }

    default void        onRoomExtraInfo(RoomExtraInfo roomExtraInfo) {
    }

    default void        onRoomInfo(RoomInfo roomInfo) {
    }

    default void        onRunAsync(long mil) {
    }

    /**
     * Start carries a long attr value while onEndClass carries nothing.
     */
    default void        onStartClass(long attr) {
    }

    default void        onStudentEndExercise(TrumanUserInfo result) {
    }

    default void        onStudyRoomInfo(TrumanZixiRoomInfo trumanZixiRoomInfo) {
    }

    default void        onSyncMedia() {
    }

    default void        onSyncStroke(Stroke strokeData) {
    }

    default void        onSyncUserCount(int count) {
    }

    default void        onSystemMessage(Message message) {
    }

    default void        onTopMessageCanceled() {
    }

    default void        onUploadAudioStatsInfo(String msg) {
    }

    default void        onUserBanned(int userId) {
    }

    default void        onUserEntered(int userId) {
    }

    default void        onUserQuited(int userId) {
    }

    default void        onUserUnBanned(int userId) {
    }

    default void        onUserVideoSwitchChanged(int userId, boolean videoOpened) {
    }

    /**
     * Frames are keyed by both userId and sceneIndex, so one user can deliver bitmaps for more
     * than one scene.
     */
    default void        onVideoBitmap(int userId, int sceneIndex, RotationBitmap rotationBitmap) {
    }

    default void        onVideoMicEvent(boolean videoMicOpen) {
    }

    default void        onVideoStyleEvent(int userId, int mode) {
    }

    /**
     * 数据回调接口
     *
     * @param userId ：用户ID
     * @param streamType ：数据流类型
     * @param state： 数据
     */
    default void        onVideoYUV(int userId, int streamType, SpeakerStateModel.SpeakerState state) {
    }
}
