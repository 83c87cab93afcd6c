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
    /**
     * A user id of 0 here means every user rather than one user.
     */
    int         ALL_USER                            = 0;

    void        onActivityEnd(LotteryBrief lotteryBrief);

    void        onActivityStart(LotteryBrief lotteryBrief);

    void        onAddQuestion(VideoQuestion videoQuestion);

    void        onAimedShuaTiRoomInfo(TrumanShuaTiRoomInfo trumanShuaTiRoomInfo);

    void        onAllUserBanned();

    void        onAllUserUnBanned();

    void        onAnswerSummary(VideoQuestionSummary videoQuestionSummary);

    void        onBizAttrAction(BizAttr bizAttr);

    void        onChatMessagedReceived(Message message);

    void        onConnected();

    void        onDataLoaded();

    void        onDataLoading();

    void        onDeviceEvent(int deviceType, boolean status, boolean available);

    void        onEndClass();

    void        onEndQuestion(long questionId);
    /**
     * 删除笔画
     *
     */
    void        onEraseStroke(int serverSequence);

    void        onError(int errCode);

    void        onExerciseEnd();

    void        onExerciseStart(TrumanZixiRoomInfo trumanZixiRoomInfo);

    void        onFilterMedia(int streamtype,int type,boolean audioFilter,boolean videoFilter);

    void        onGeneralMsgPkt(GeneralMessage generalMessage);

    void        onGroupAction(GroupActionInfo groupActionInfo);

    void        onGroupCreate(GroupCreateInfo groupCreateInfo);

    void        onGroupDissolution(GroupDissolutionInfo groupDissolutionInfo);

    void        onKeynoteInfo(KeynoteInfo keynoteInfo);

    void        onKickUserPkt(KickUserMessage kickUserPkt);

    void        onMediaInfo(MediaInfo mediaInfo);

    void        onMicApplied(UserInfo userInfo);

    void        onMicApplyPause(byte[] data);

    /**
     * Carries the room id and which of audio, video and share the approved mic may publish.
     */
    void        onMicApproved(UserInfo userInfo, int roomId, boolean audio, boolean video, boolean share, boolean recodr);

    void        onMicCancelAll();

    void        onMicCanceled(int roomId,int reason);

    void        onMicQueueClosed();

    void        onMicQueueOpened();

    void        onMicrophoneSetTime(int userId, int leftTime);

    void        onMuteMic(int muterId, boolean mute);

    void        onMyAnswer(VideoQuestionAnswer answer);

    /**
     * Network quality snapshot: lossRate is a fraction, rttMs in milliseconds, bitrates in
     * kilobits per second.
     */
    void        onNetStatistics(int txQuality,float lossRate,int rttMs, int upKBitrate,int downKBitrate);

    void        onPageTo(int pager);

    void        onPublishExerciseResult();

    void        onQAStart();

    void        onRemoveQuestion(long questionId);

    void        onRespondents(byte[] data);

    void        onRoomEvent(RoomEvent event);

    void        onRoomExtraInfo(RoomExtraInfo roomExtraInfo);

    void        onRoomInfo(RoomInfo roomInfo);

    /**
     * Receives the value the native side passes through CoreDispatcher.runAsync.
     */
    void        onRunAsync(long mil);

    void        onStartClass(long attr);

    void        onStudentEndExercise(TrumanUserInfo result);

    void        onStudyRoomInfo(TrumanZixiRoomInfo trumanZixiRoomInfo);

    void        onSyncMedia();

    void        onSyncStroke(Stroke strokeData);

    void        onSyncUserCount(int count);

    void        onSystemMessage(Message message);

    void        onTopMessageCanceled();

    void        onUploadAudioStatsInfo(String msg);

    void        onUserBanned(int userId);

    void        onUserEntered(int userId);

    void        onUserQuited(int userId);

    void        onUserUnBanned(int userId);

    void        onUserVideoSwitchChanged(int open, boolean firstFrame);

    /**
     * Frames arrive per user and per scene index, so one user can deliver several scenes.
     */
    void        onVideoBitmap(int userId, int sceneIndex, RotationBitmap rotationBitmap);

    void        onVideoMicEvent(boolean audio);

    void        onVideoStyleEvent(int userId, int mode);

    /**
     * 数据回调接口
     *
     * @param userId ：用户ID
     * @param streamType ：数据流类型
     * @param state： 数据
     */
    void        onVideoYUV(int userId, int streamType, SpeakerStateModel.SpeakerState state);
}
