/*
 * Static methods with empty bodies, one per engine event, each taking the callback object first
 * and that event's values after it. None of them reads its arguments, stores anything or calls
 * back into the engine, so invoking any of them with any values, null included, has no effect.
 * Because the class is final and every method is static, none of these bodies can be overridden; a
 * listener that needs an event must handle it in its own code.
 */
package unnamed;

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
import com.vallenix.android.module.video.engine.EngineCallback;

public final class EngineCallbackDefaults {

    public static void $default$onActivityEnd(EngineCallback engineCallback, LotteryBrief lotteryBrief) {
    }

    public static void $default$onActivityStart(EngineCallback engineCallback, LotteryBrief lotteryBrief) {
    }

    public static void $default$onAddQuestion(EngineCallback engineCallback, VideoQuestion videoQuestion) {
    }

    public static void $default$onAimedShuaTiRoomInfo(EngineCallback engineCallback, TrumanShuaTiRoomInfo trumanShuaTiRoomInfo) {
    }

    public static void $default$onAllUserBanned(EngineCallback _this) {
    }

    public static void $default$onAllUserUnBanned(EngineCallback _this) {
    }

    public static void $default$onAnswerSummary(EngineCallback engineCallback, VideoQuestionSummary videoQuestionSummary) {
    }

    public static void $default$onBizAttrAction(EngineCallback engineCallback, BizAttr bizAttr) {
    }

    public static void $default$onChatMessagedReceived(EngineCallback engineCallback, Message message) {
    }

    public static void $default$onConnected(EngineCallback _this) {
    }

    public static void $default$onDataLoaded(EngineCallback _this) {
    }

    public static void $default$onDataLoading(EngineCallback _this) {
    }

    /**
     * The user id and both open flags are dropped; nothing about the device state is kept.
     */
    public static void $default$onDeviceEvent(EngineCallback engineCallback, int userId, boolean audioOpened, boolean videoOpened) {
    }

    public static void $default$onEndClass(EngineCallback _this) {
    }

    public static void $default$onEndQuestion(EngineCallback engineCallback, long questionId) {
    }

    public static void $default$onEraseStroke(EngineCallback engineCallback, int serverSequence) {
    }

    public static void $default$onError(EngineCallback engineCallback, int errCode) {
    }

    public static void $default$onExerciseEnd(EngineCallback _this) {
    }

    public static void $default$onExerciseStart(EngineCallback engineCallback, TrumanZixiRoomInfo trumanZixiRoomInfo) {
    }

    /**
     * Both user ids and the two filter flags are ignored, so no media filtering happens through
     * this path.
     */
    public static void $default$onFilterMedia(EngineCallback engineCallback, int operator, int victim, boolean audioFilter, boolean videoFilter) {
    }

    public static void $default$onGeneralMsgPkt(EngineCallback engineCallback, GeneralMessage generalMessage) {
    }

    public static void $default$onGroupAction(EngineCallback engineCallback, GroupActionInfo groupActionInfo) {
    }

    public static void $default$onGroupCreate(EngineCallback engineCallback, GroupCreateInfo groupCreateInfo) {
    }

    public static void $default$onGroupDissolution(EngineCallback engineCallback, GroupDissolutionInfo data) {
    }

    public static void $default$onKeynoteInfo(EngineCallback engineCallback, KeynoteInfo keynoteInfo) {
    }

    public static void $default$onKickUserPkt(EngineCallback engineCallback, KickUserMessage kickUserMessage) {
    }

    public static void $default$onMediaInfo(EngineCallback engineCallback, MediaInfo mediaInfo) {
    }

    public static void $default$onMicApplied(EngineCallback engineCallback, UserInfo userInfo) {
    }

    /**
     * The byte array is neither read nor stored, so the caller keeps sole use of it.
     */
    public static void $default$onMicApplyPause(EngineCallback engineCallback, byte[] bytes) {
    }

    /**
     * Seven arguments, none read: the user, the mic id and the four permission and open flags are
     * all discarded.
     */
    public static void $default$onMicApproved(EngineCallback engineCallback, UserInfo userInfo, int micId, boolean hasAudioPermission, boolean hasVideoPermission, boolean isAudioOpened, boolean isVideoOpened) {
    }

    public static void $default$onMicCancelAll(EngineCallback _this) {
    }

    public static void $default$onMicCanceled(EngineCallback engineCallback, int micId, int userId) {
    }

    public static void $default$onMicQueueClosed(EngineCallback _this) {
    }

    public static void $default$onMicQueueOpened(EngineCallback _this) {
    }

    public static void $default$onMicrophoneSetTime(EngineCallback engineCallback, int userId, int leftTime) {
    }

    public static void $default$onMuteMic(EngineCallback engineCallback, int userId, boolean mute) {
    }

    public static void $default$onMyAnswer(EngineCallback engineCallback, VideoQuestionAnswer videoQuestionAnswer) {
    }

    /**
     * The quality, loss rate, round-trip time and both bitrates are discarded without being logged
     * or kept.
     */
    public static void $default$onNetStatistics(EngineCallback engineCallback, int txQuality, float lossRate, int rttMs, int upKBitrate, int downKBitrate) {
    }

    public static void $default$onPageTo(EngineCallback engineCallback, int pager) {
    }

    public static void $default$onPublishExerciseResult(EngineCallback _this) {
    }

    public static void $default$onQAStart(EngineCallback _this) {
    }

    public static void $default$onRemoveQuestion(EngineCallback engineCallback, long questionId) {
    }

    /**
     * Like the other byte array hook, the payload is left untouched.
     */
    public static void $default$onRespondents(EngineCallback engineCallback, byte[] bytes) {
    }

    public static void $default$onRoomEvent(EngineCallback engineCallback, RoomEvent roomEvent) {
    }

    public static void $default$onRoomExtraInfo(EngineCallback engineCallback, RoomExtraInfo roomExtraInfo) {
    }

    public static void $default$onRoomInfo(EngineCallback engineCallback, RoomInfo roomInfo) {
    }

    /**
     * Returns at once; the long argument is ignored and nothing is scheduled.
     */
    public static void $default$onRunAsync(EngineCallback engineCallback, long mil) {
    }

    public static void $default$onStartClass(EngineCallback engineCallback, long attr) {
    }

    public static void $default$onStudentEndExercise(EngineCallback engineCallback, TrumanUserInfo trumanUserInfo) {
    }

    public static void $default$onStudyRoomInfo(EngineCallback engineCallback, TrumanZixiRoomInfo trumanZixiRoomInfo) {
    }

    public static void $default$onSyncMedia(EngineCallback _this) {
    }

    public static void $default$onSyncStroke(EngineCallback engineCallback, Stroke stroke) {
    }

    public static void $default$onSyncUserCount(EngineCallback engineCallback, int count) {
    }

    public static void $default$onSystemMessage(EngineCallback engineCallback, Message message) {
    }

    public static void $default$onTopMessageCanceled(EngineCallback _this) {
    }

    public static void $default$onUploadAudioStatsInfo(EngineCallback engineCallback, String msg) {
    }

    public static void $default$onUserBanned(EngineCallback engineCallback, int userId) {
    }

    public static void $default$onUserEntered(EngineCallback engineCallback, int userId) {
    }

    public static void $default$onUserQuited(EngineCallback engineCallback, int userId) {
    }

    public static void $default$onUserUnBanned(EngineCallback engineCallback, int userId) {
    }

    public static void $default$onUserVideoSwitchChanged(EngineCallback engineCallback, int userId, boolean videoOpened) {
    }

    /**
     * The bitmap passed in is neither drawn nor stored.
     */
    public static void $default$onVideoBitmap(EngineCallback engineCallback, int userId, int sceneIndex, RotationBitmap rotationBitmap) {
    }

    public static void $default$onVideoMicEvent(EngineCallback engineCallback, boolean videoMicOpen) {
    }

    public static void $default$onVideoStyleEvent(EngineCallback engineCallback, int userId, int mode) {
    }

    /**
     * The speaker state object is ignored, including when it is null.
     */
    public static void $default$onVideoYUV(EngineCallback engineCallback, int userId, int streamType, SpeakerStateModel.SpeakerState speakerState) {
    }
}
