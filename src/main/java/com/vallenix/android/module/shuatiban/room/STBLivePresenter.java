/*
 * Connects the live engine's exercise events to the exercise UI and to the ranking overlay.
 * bindEngine registers one callback. Exercise start and shuati room info events call loadSheet,
 * which creates an exercise for the sheet and then tells ExerciseActionHelper to start it or show
 * its result. A student-end event for the current user reloads the stored sheet, a published
 * result loads ranks through HonorHelper, and exercise end sends a force-submit broadcast. The
 * last non-null sheet is kept in sheetInfo so that resumeExercise and the student-end path can
 * reload it.
 */
package com.vallenix.android.module.shuatiban.room;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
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
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.retrofit.observer.RspObserver;

import unnamed.UserManager;
import unnamed.AppContext;
import unnamed.EngineCallbackDefaults;
import unnamed.ExerciseActionHelper;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ServiceLocator5;
import unnamed.SpeakerStateModel;
import unnamed.LogUtils;

public class STBLivePresenter {
    /**
     * Lifecycle handed to HonorHelper.loadRank so that rank requests are tied to the hosting
     * screen.
     */
    public final LifecycleOwner lifecycle;
    /**
     * Last non-null sheet given to loadSheet. A null sheet resets the view but leaves this field
     * unchanged, so a later reload still targets the earlier sheet; it stays null until the first
     * real sheet arrives.
     */
    public TrumanZixiRoomInfo.SheetInfo sheetInfo;
    /**
     * UI side of the flow: it receives the reset, prepare, startExercise and showResult calls.
     */
    public final ExerciseActionHelper view;

    public STBLivePresenter(long shuatiId, long taskId, LifecycleOwner lifecycleHost, ExerciseActionHelper exerciseActionHelper) {
        this.lifecycle = lifecycleHost;
        this.view = exerciseActionHelper;
    }

    /**
     * A null sheet only resets the view. Otherwise the sheet is remembered, the view is prepared
     * and an exercise is created remotely. openNow reaches only startExercise, so it has no effect
     * when the exercise is already submitted.
     */
    public final void loadSheet(final TrumanZixiRoomInfo.SheetInfo sheetInfo, final int status, final boolean openNow) {
        if (sheetInfo == null) {
            this.view.reset();
            return;
        }
        // Stored before the request is sent, so a resume or a student-end reload finds it even if
        // this request fails.
        this.sheetInfo = sheetInfo;
        // prepare runs before the network result, so the view gets the course and sheet id while
        // the exercise is still being created.
        this.view.prepare(sheetInfo.tiCourse, sheetInfo.sheetId);
        // 116 and "ubb" are sent unchanged on every call. Unlike loadRank, this observer has no
        // lifecycle owner. It reads the sheetInfo parameter rather than the field, so a newer
        // loadSheet that replaces the field does not change the course used for this response.
        // Nothing cancels an earlier request, so overlapping calls can each reach the view.
        ServiceLocator5.getService().createExercise(sheetInfo.tiCourse, sheetInfo.sheetId, 116, "ubb").subscribe(new RspObserver<Exercise>() {
            @Override
            public void onRspData(@NonNull Exercise exercise) {
                // A submitted exercise shows the result; otherwise it starts, with openNow passed
                // through as given.
                if (exercise.isSubmitted()) {
                    STBLivePresenter.this.view.showResult(sheetInfo.tiCourse, exercise.getId());
                } else {
                    STBLivePresenter.this.view.startExercise(sheetInfo.tiCourse, exercise.getId(), openNow);
                }
            }
        });
    }

    /**
     * Reloads the remembered sheet with status 1 and openNow false, so the view again gets
     * startExercise or showResult for that sheet. Does nothing before the first non-null sheet;
     * the activity calls it after an OK result for request 526.
     */
    public void resumeExercise() {
        TrumanZixiRoomInfo.SheetInfo sheetInfo = this.sheetInfo;
        if (sheetInfo != null) {
            loadSheet(sheetInfo, 1, false);
        }
    }

    /**
     * Only the exercise start, result, shuati room info, student end and exercise end events are
     * handled. Every other callback delegates to the interface defaults. openNow is forwarded only
     * on exercise start.
     */
    public void bindEngine(BaseEngine baseEngine, final HonorHelper honorHelper, final boolean openNow) {
        baseEngine.addEngineCallback(new EngineCallback() {
            @Override
            public void onActivityEnd(LotteryBrief lotteryBrief) {
                // Each forwarding override passes this callback and its own arguments unchanged to
                // the EngineCallbackDefaults method of the same name. Changing how one event is
                // handled therefore means replacing only that body.
                EngineCallbackDefaults.$default$onActivityEnd(this, lotteryBrief);
            }

            @Override
            public void onActivityStart(LotteryBrief lotteryBrief) {
                EngineCallbackDefaults.$default$onActivityStart(this, lotteryBrief);
            }

            @Override
            public void onAddQuestion(VideoQuestion videoQuestion) {
                // Live video questions are left to the default; the exercise flow in this class is
                // driven only by the sheet and exercise events below.
                EngineCallbackDefaults.$default$onAddQuestion(this, videoQuestion);
            }

            @Override
            public void onAllUserBanned() {
                EngineCallbackDefaults.$default$onAllUserBanned(this);
            }

            @Override
            public void onAllUserUnBanned() {
                EngineCallbackDefaults.$default$onAllUserUnBanned(this);
            }

            @Override
            public void onAnswerSummary(VideoQuestionSummary videoQuestionSummary) {
                EngineCallbackDefaults.$default$onAnswerSummary(this, videoQuestionSummary);
            }

            @Override
            public void onBizAttrAction(BizAttr bizAttr) {
                EngineCallbackDefaults.$default$onBizAttrAction(this, bizAttr);
            }

            @Override
            public void onChatMessagedReceived(Message message) {
                EngineCallbackDefaults.$default$onChatMessagedReceived(this, message);
            }

            @Override
            public void onConnected() {
                // A connection event does not load or reload a sheet here.
                EngineCallbackDefaults.$default$onConnected(this);
            }

            @Override
            public void onDataLoaded() {
                EngineCallbackDefaults.$default$onDataLoaded(this);
            }

            @Override
            public void onDataLoading() {
                EngineCallbackDefaults.$default$onDataLoading(this);
            }

            @Override
            public void onDeviceEvent(int userId, boolean audioOpened, boolean videoOpened) {
                EngineCallbackDefaults.$default$onDeviceEvent(this, userId, audioOpened, videoOpened);
            }

            // Class end does not reset the exercise view in this presenter; only the default runs.
            @Override
            public void onEndClass() {
                EngineCallbackDefaults.$default$onEndClass(this);
            }

            @Override
            public void onEndQuestion(long questionId) {
                EngineCallbackDefaults.$default$onEndQuestion(this, questionId);
            }

            @Override
            public void onError(int errorCode) {
                // Engine errors are not handled by this presenter and do not touch sheetInfo.
                EngineCallbackDefaults.$default$onError(this, errorCode);
            }

            @Override
            public void onEraseStroke(int strokeId) {
                EngineCallbackDefaults.$default$onEraseStroke(this, strokeId);
            }

            @Override
            public void onExerciseStart(TrumanZixiRoomInfo trumanZixiRoomInfo) {
                // Exercise start passes status 0 and the openNow chosen at bind time. A null sheet
                // in the event resets the view and keeps the stored sheet.
                STBLivePresenter.this.loadSheet(trumanZixiRoomInfo.getSheetInfo(), 0, openNow);
            }

            @Override
            public void onFilterMedia(int operator, int victim, boolean isAudio, boolean filtered) {
                EngineCallbackDefaults.$default$onFilterMedia(this, operator, victim, isAudio, filtered);
            }

            @Override
            public void onGeneralMsgPkt(GeneralMessage generalMessage) {
                EngineCallbackDefaults.$default$onGeneralMsgPkt(this, generalMessage);
            }

            @Override
            public void onGroupAction(GroupActionInfo groupActionInfo) {
                EngineCallbackDefaults.$default$onGroupAction(this, groupActionInfo);
            }

            @Override
            public void onGroupCreate(GroupCreateInfo groupCreateInfo) {
                EngineCallbackDefaults.$default$onGroupCreate(this, groupCreateInfo);
            }

            @Override
            public void onGroupDissolution(GroupDissolutionInfo groupDissolutionInfo) {
                EngineCallbackDefaults.$default$onGroupDissolution(this, groupDissolutionInfo);
            }

            @Override
            public void onKeynoteInfo(KeynoteInfo keynoteInfo) {
                EngineCallbackDefaults.$default$onKeynoteInfo(this, keynoteInfo);
            }

            @Override
            public void onKickUserPkt(KickUserMessage kickUserMessage) {
                EngineCallbackDefaults.$default$onKickUserPkt(this, kickUserMessage);
            }

            @Override
            public void onMediaInfo(MediaInfo mediaInfo) {
                EngineCallbackDefaults.$default$onMediaInfo(this, mediaInfo);
            }

            @Override
            public void onMicApplied(UserInfo userInfo) {
                EngineCallbackDefaults.$default$onMicApplied(this, userInfo);
            }

            @Override
            public void onMicApplyPause(byte[] data) {
                EngineCallbackDefaults.$default$onMicApplyPause(this, data);
            }

            @Override
            public void onMicApproved(UserInfo userInfo, int micId, boolean hasAudioPermission, boolean hasVideoPermission, boolean isAudioOpened, boolean isVideoOpened) {
                EngineCallbackDefaults.$default$onMicApproved(this, userInfo, micId, hasAudioPermission, hasVideoPermission, isAudioOpened, isVideoOpened);
            }

            @Override
            public void onMicCancelAll() {
                EngineCallbackDefaults.$default$onMicCancelAll(this);
            }

            @Override
            public void onMicCanceled(int micId, int userId) {
                EngineCallbackDefaults.$default$onMicCanceled(this, micId, userId);
            }

            @Override
            public void onMicQueueClosed() {
                EngineCallbackDefaults.$default$onMicQueueClosed(this);
            }

            @Override
            public void onMicQueueOpened() {
                EngineCallbackDefaults.$default$onMicQueueOpened(this);
            }

            @Override
            public void onMicrophoneSetTime(int micId, int time) {
                EngineCallbackDefaults.$default$onMicrophoneSetTime(this, micId, time);
            }

            @Override
            public void onMuteMic(int userId, boolean mute) {
                EngineCallbackDefaults.$default$onMuteMic(this, userId, mute);
            }

            @Override
            public void onMyAnswer(VideoQuestionAnswer videoQuestionAnswer) {
                // Answers to live video questions are separate from sheet exercises and are only
                // forwarded.
                EngineCallbackDefaults.$default$onMyAnswer(this, videoQuestionAnswer);
            }

            @Override
            public void onNetStatistics(int delay, float lossRate, int rtt, int sendBytes, int receiveBytes) {
                EngineCallbackDefaults.$default$onNetStatistics(this, delay, lossRate, rtt, sendBytes, receiveBytes);
            }

            @Override
            public void onPageTo(int page) {
                EngineCallbackDefaults.$default$onPageTo(this, page);
            }

            @Override
            public void onPublishExerciseResult() {
                // Ranks load only when a result is published. Each such event adds another overlay
                // through HonorHelper.showRanks, tied to the presenter's lifecycle.
                honorHelper.loadRank(STBLivePresenter.this.lifecycle);
            }

            @Override
            public void onQAStart() {
                EngineCallbackDefaults.$default$onQAStart(this);
            }

            @Override
            public void onRemoveQuestion(long questionId) {
                EngineCallbackDefaults.$default$onRemoveQuestion(this, questionId);
            }

            @Override
            public void onRespondents(byte[] data) {
                EngineCallbackDefaults.$default$onRespondents(this, data);
            }

            @Override
            public void onRoomEvent(RoomEvent roomEvent) {
                EngineCallbackDefaults.$default$onRoomEvent(this, roomEvent);
            }

            @Override
            public void onRoomExtraInfo(RoomExtraInfo roomExtraInfo) {
                EngineCallbackDefaults.$default$onRoomExtraInfo(this, roomExtraInfo);
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                EngineCallbackDefaults.$default$onRoomInfo(this, roomInfo);
            }

            @Override
            public void onRunAsync(long mil) {
                EngineCallbackDefaults.$default$onRunAsync(this, mil);
            }

            @Override
            public void onStartClass(long startTime) {
                EngineCallbackDefaults.$default$onStartClass(this, startTime);
            }

            @Override
            public void onStudyRoomInfo(TrumanZixiRoomInfo trumanZixiRoomInfo) {
                // Unlike onExerciseStart, which receives the same TrumanZixiRoomInfo type, this
                // event does not load a sheet.
                EngineCallbackDefaults.$default$onStudyRoomInfo(this, trumanZixiRoomInfo);
            }

            @Override
            public void onSyncMedia() {
                EngineCallbackDefaults.$default$onSyncMedia(this);
            }

            @Override
            public void onSyncStroke(Stroke stroke) {
                EngineCallbackDefaults.$default$onSyncStroke(this, stroke);
            }

            @Override
            public void onSyncUserCount(int userCount) {
                // User-count updates do not change the rank overlay's count, which comes from the
                // rank response.
                EngineCallbackDefaults.$default$onSyncUserCount(this, userCount);
            }

            @Override
            public void onSystemMessage(Message message) {
                EngineCallbackDefaults.$default$onSystemMessage(this, message);
            }

            @Override
            public void onTopMessageCanceled() {
                EngineCallbackDefaults.$default$onTopMessageCanceled(this);
            }

            @Override
            public void onUploadAudioStatsInfo(String json) {
                EngineCallbackDefaults.$default$onUploadAudioStatsInfo(this, json);
            }

            @Override
            public void onUserBanned(int userId) {
                EngineCallbackDefaults.$default$onUserBanned(this, userId);
            }

            @Override
            public void onUserEntered(int userId) {
                EngineCallbackDefaults.$default$onUserEntered(this, userId);
            }

            @Override
            public void onUserQuited(int userId) {
                EngineCallbackDefaults.$default$onUserQuited(this, userId);
            }

            @Override
            public void onUserUnBanned(int userId) {
                EngineCallbackDefaults.$default$onUserUnBanned(this, userId);
            }

            @Override
            public void onUserVideoSwitchChanged(int userId, boolean videoOpened) {
                EngineCallbackDefaults.$default$onUserVideoSwitchChanged(this, userId, videoOpened);
            }

            @Override
            public void onVideoBitmap(int userId, int streamId, RotationBitmap rotationBitmap) {
                EngineCallbackDefaults.$default$onVideoBitmap(this, userId, streamId, rotationBitmap);
            }

            @Override
            public void onVideoMicEvent(boolean isEnd) {
                EngineCallbackDefaults.$default$onVideoMicEvent(this, isEnd);
            }

            @Override
            public void onVideoStyleEvent(int userId, int style) {
                EngineCallbackDefaults.$default$onVideoStyleEvent(this, userId, style);
            }

            @Override
            public void onVideoYUV(int userId, int streamId, SpeakerStateModel.SpeakerState speakerState) {
                EngineCallbackDefaults.$default$onVideoYUV(this, userId, streamId, speakerState);
            }

            @Override
            public void onAimedShuaTiRoomInfo(TrumanShuaTiRoomInfo trumanShuaTiRoomInfo) {
                // The status from the room info is passed through. A null sheet resets the view
                // and leaves the stored sheet in place.
                STBLivePresenter sTBLivePresenter = STBLivePresenter.this;
                // A room info update always reloads with openNow false, whatever value was given at
                // bind time.
                sTBLivePresenter.loadSheet(trumanShuaTiRoomInfo.getSheetInfo(), trumanShuaTiRoomInfo.getStatus(), false);
            }

            @Override
            public void onStudentEndExercise(TrumanUserInfo trumanUserInfo) {
                // A null user info or another student's id is ignored, so only the current user's
                // own end event reloads the sheet.
                if (trumanUserInfo != null && trumanUserInfo.getUserId() == UserManager.getInstance().getUserIdOrZero()) {
                    STBLivePresenter sTBLivePresenter = STBLivePresenter.this;
                    // Reloads the remembered sheet with status 1 and openNow false. If no sheet
                    // was ever loaded, the field is null and loadSheet resets the view instead.
                    sTBLivePresenter.loadSheet(STBLivePresenter.this.sheetInfo, 1, false);
                    LogUtils.d("shuatiban", "exercise ended by the student");
                }
            }

            @Override
            public void onExerciseEnd() {
                // Sends a local broadcast through the app context, so only receivers registered in
                // this process for the forceSubmit action get it. The presenter itself changes no
                // state and does not reload the sheet.
                LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(new Intent("com.vallenix.android.module.shuatiban.room.forceSubmit"));
            }
        });
    }
}
