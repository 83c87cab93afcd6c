/*
 * Turns engine callbacks, most of them JSON byte payloads, into typed events for every registered
 * EngineCallback listener. For most events, a method decodes the payload, logs it through
 * ToastLogger with the current room id and videoType, and updates the shared room state in
 * RoomInfoMaintainer. It then posts one runnable to the handler that calls the matching method on
 * each listener. The release flag and the copy-on-write listener list are the state shared across
 * threads: listeners join through addCallback, and after release() no new dispatch is posted. Raw
 * video frames take their own paths: RGB frames go through an RxJava pipeline, and YUV frames are
 * delivered directly.
 */
package com.vallenix.android.module.video.engine;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.graphics.Bitmap;
import android.os.Handler;

import androidx.annotation.NonNull;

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
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.data.TrumanShuaTiRoomInfo;
import com.vallenix.android.module.video.data.TrumanUserInfo;
import com.vallenix.android.module.video.data.TrumanZixiRoomInfo;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.data.VideoQuestionAnswer;
import com.vallenix.android.module.video.data.VideoQuestionSummary;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.SpeakerStateModel;
import unnamed.ToastLogger;

public class Callback {
    
    /**
     * Passed unchanged into every log call so log lines can be told apart by video type; this
     * class never branches on it.
     */
    public final int videoType;
    /**
     * Every listener dispatch except the two video-frame paths is posted here, so listeners run on
     * whatever thread this handler's looper belongs to.
     */
    public final Handler handler;
    /**
     * Once set by release(), runOnUiThread drops new work; runnables posted before that point
     * still run.
     */
    public final AtomicBoolean release = new AtomicBoolean(false);
    /**
     * Copy-on-write lets listeners be added or removed from any thread while a posted runnable is
     * iterating, because each loop walks a snapshot taken when it starts.
     */
    public final List<EngineCallback> engineCallbackList = new CopyOnWriteArrayList<>();
    /**
     * Holds the room state that most events update before listeners are notified; it is public and
     * non-final, so getRoomInfo null-checks it.
     */
    public RoomInfoMaintainer roomInfoMaintainer = new RoomInfoMaintainer();

    public static final int CALLBACK_ON_CONNECTED = 1;
    public static final int CALLBACK_ON_RUN_ASYNC = 2;
    public static final int CALLBACK_ON_ROOM_INFO = 10;
    public static final int CALLBACK_ON_STATISTICS = 980;
    public static final int CALLBACK_ON_ERROR = 999;

    /**
     * The handler decides which thread listeners are called on; videoType is only used as a log
     * tag.
     */
    public Callback(@NonNull Handler handler, @NonNull int videoType) {
        this.handler = handler;
        this.videoType = videoType;
    }

    /**
     * Falls back to 0 when no room info exists yet, so log calls made before the first onRoomInfo
     * still get a value.
     */
    private long getRoomId() {
        return getRoomInfo() != null ? getRoomInfo().getRoomId() : 0;
    }

    public RoomInfo getRoomInfo() {
        return roomInfoMaintainer != null ? roomInfoMaintainer.getRoomInfo() : null;
    }
    
    /**
     * Checks the release flag at posting time only, so a runnable queued just before release()
     * still runs afterwards.
     */
    private void runOnUiThread(Runnable runnable) {
        if (isRelease()){
            return;
        }
        
        handler.post(runnable);
    }

    // region: >>> Android语音引擎 回调
    public void onRoomInfo(byte[] byteArray) {
        // The bytes are decoded with the platform default charset. A null parse result returns
        // before the maintainer or any listener is touched.
        String info = new String(byteArray);
        RoomInfo roomInfo = JsonUtil.fromJson(info, RoomInfo.class);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onRoomInfo", info);
        if (roomInfo == null) {
            return;
        }

        roomInfoMaintainer.onRoomInfo(roomInfo);

        // Listeners receive the maintainer's room info as read when the runnable runs, not the
        // parsed object, so they see the merged state, including any later updates.
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onRoomInfo(roomInfoMaintainer.getRoomInfo());
            }
        });
    }

    public void onMediaInfo(MediaInfo info) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onMediaInfo", JsonUtil.toJson(info));
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMediaInfo(info);
            }
        });
    }

    /**
     * 用户进入房间
     */
    public void onUserEntered(byte[] byteArray) {
        // A null parse result stops the method, so neither the maintainer nor the listeners hear
        // about the user. Listeners get only the user's id.
        UserInfo userInfo = JsonUtil.fromJson(new String(byteArray), UserInfo.class);
        if (userInfo == null) {
            return;
        }
        roomInfoMaintainer.onUserEntered(userInfo);

        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onUserEntered(userInfo.getId());
            }
        });
    }

    public void onUserQuitted(int userId) {
        // The speaker is looked up before the maintainer removes the user; otherwise its id, type
        // and mic id would no longer be available for the log line.
        Speaker speaker = roomInfoMaintainer.getRoomInfo().getSpeakerByUid(userId);
        // Only speakers whose type is not 2 are logged. The maintainer update and the listener
        // dispatch happen for every user id.
        if (speaker != null && speaker.getType() != 2) {
            ToastLogger.logSdkCallback(getRoomId(), videoType, "onUserQuitted", String.format("user_id:%s,user_type:%s,mic_id:%s", speaker.getId(), speaker.getType(), speaker.getMicId()));
        }

        roomInfoMaintainer.onUserQuitted(userId);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onUserQuited(userId);
            }
        });
    }

    public void onRunAsync(long id) {
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                // The flag is checked again inside the loop, so a release() during dispatch stops
                // the remaining listeners from getting onRunAsync.
                if (release.get()) {
                    break;
                }
                callback.onRunAsync(id);
            }
        });
    }

    public void onMuteMic(int id, boolean mute) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onMuteMic", "user_id:" + id + ",mute:" + mute);
        roomInfoMaintainer.onMuteMic(id, mute);

        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMuteMic(id, mute);
            }
        });
    }

    /**
     * A negative byte count means loading and any other value, including 0, means loaded. For
     * example, -1 calls onDataLoading and 0 calls onDataLoaded on every listener.
     */
    public void onMediaDataReady(long totalByte) {
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                if (totalByte < 0) {
                    callback.onDataLoading();
                } else {
                    callback.onDataLoaded();
                }
            }
        });
    }

    public void onDeviceEvent(int userId, boolean audioOpened, boolean videoOpened) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onDeviceEvent", String.format("user_id:%s,audio_opened:%s,video_opened:%s", userId, audioOpened, videoOpened));
        roomInfoMaintainer.onDeviceEvent(userId, audioOpened, videoOpened);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                // Each listener gets two calls per event: the full device state, then only the
                // video switch for that user.
                callback.onDeviceEvent(userId, audioOpened, videoOpened);
                callback.onUserVideoSwitchChanged(userId, videoOpened);
            }
        });
    }

    /**
     * The raw payload is logged as text and forwarded to listeners unparsed.
     */
    public void onMicApplyPause(byte[] content) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onMicApplyPause", new String(content));
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicApplyPause(content);
            }
        });
    }

    public void onEndClass() {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onEndClass", "");

        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onEndClass();
            }
        });

    }

    public void onMicrophoneApplied(byte[] info) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onMicrophoneApplied", new String(info));
        // The same bytes are decoded twice, once for the log and once for parsing. A null result
        // returns after the log line but before any state change.
        UserInfo userInfo = JsonUtil.fromJson(new String(info), UserInfo.class);
        if (userInfo == null) {
            return;
        }
        roomInfoMaintainer.onMicrophoneApplied(userInfo);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicApplied(userInfo);
            }
        });

    }

    public void onMicrophoneApproved(byte[] userInfo, int micId, boolean hasAudioPermission, boolean hasVideoPermission, boolean isAudioOpened, boolean isVideoOpened) {
        UserInfo info = JsonUtil.fromJson(new String(userInfo), UserInfo.class);
        // The log message is built even when parsing failed, with 0 as the user id, but it is only
        // written when info is non-null.
        String msg = String.format("mic_id:%s, user_id:%s, hasAudioPermission:%s, hasVideoPermission:%s, isAudioOpened:%s, isVideoOpened:%s", micId, info == null ? 0 : info.getId(), hasAudioPermission, hasVideoPermission, isAudioOpened, isVideoOpened);
        if (info == null) {
            return;
        }
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onMicrophoneApproved", msg);
        // All four permission and open flags go to both the maintainer and the listeners
        // unchanged.
        roomInfoMaintainer.onMicrophoneApproved(info, micId, hasAudioPermission, hasVideoPermission, isAudioOpened, isVideoOpened);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicApproved(info, micId, hasAudioPermission, hasVideoPermission, isAudioOpened, isVideoOpened);
            }
        });
    }

    public void onMicrophoneCanceled(int userId) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onMicrophoneCanceled", "user_id:" + userId);
        // The mic position is read before the maintainer cancels the user, so listeners get the
        // slot the user held rather than the position after removal.
        int micId = roomInfoMaintainer.getRoomInfo().getPositionInSpeakingUserList(userId);
        roomInfoMaintainer.onMicrophoneCanceled(userId);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicCanceled(micId, userId);
            }
        });
    }

    public void onMicrophoneCancelAll() {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onMicrophoneCancelAll", "");
        roomInfoMaintainer.onMicrophoneCancelAll();
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicCancelAll();
            }
        });
    }

    /**
     * The size argument goes to the logger in the room-id position, and only micMod reaches the
     * maintainer. Listeners get no arguments.
     */
    public void onMicrophoneQueueOpened(int size, int micMod) {
        ToastLogger.logSdkCallback(size, videoType, "onMicrophoneQueueOpened", "mic_mode:" + micMod);
        roomInfoMaintainer.onMicrophoneQueueOpened(micMod);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicQueueOpened();
            }
        });
    }

    public void onMicrophoneQueueClosed() {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onMicrophoneQueueClosed", "");
        roomInfoMaintainer.onMicrophoneQueueClosed();
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicQueueClosed();
            }
        });
    }

    /**
     * The payload is only logged. Listeners get a bare onQAStart.
     */
    public void onQAStart(byte[] content) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onQAStart", new String(content));
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onQAStart();
            }
        });
    }

    public void onSystemMessage(byte[] content) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onSystemMessage", new String(content));
        // The raw bytes are wrapped in a new Message with type 2 and not parsed, so listeners
        // decode the content themselves.
        Message msg = new Message();
        msg.setMessageType(2);
        msg.setContent(content);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onSystemMessage(msg);
            }
        });
    }

    /**
     * The caller, the target user, the audio-or-video selector and the filtered state are passed
     * through in the same order to the maintainer and to the listeners.
     */
    public void onFilterMedia(int opreator, int victim, boolean isAudio, boolean filtered) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onFilterMedia", String.format("user_id:%s,target_user_id:%s,audio_filtered:%s,video_filtered:%s", opreator, victim, isAudio, filtered));
        roomInfoMaintainer.onFilterMedia(opreator, victim, isAudio, filtered);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onFilterMedia(opreator, victim, isAudio, filtered);
            }
        });
    }

    public void onSyncMedia() {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onSyncMedia", "");
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onSyncMedia();
            }
        });
    }

    /**
     * Nothing is logged and the maintainer is not touched; this only relays the event.
     */
    public void onTopMessageCanceled() {
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onTopMessageCanceled();
            }
        });
    }

    /**
     * The maintainer records the time for the mic before listeners are told, so a listener reading
     * room info sees the new value.
     */
    public void onMicrophoneSetTime(int micId, int time) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onMicrophoneSetTime", "micId:" + micId + ",time:" + time);
        roomInfoMaintainer.onMicrophoneSetTime(micId, time);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicrophoneSetTime(micId, time);
            }
        });
    }

    public void onStartClass(long time) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onStartClass", "start_time:" + time);
        // The start time is stored in room state before dispatch, so listeners can read it back
        // from room info.
        roomInfoMaintainer.onStartClass(time);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onStartClass(time);
            }
        });
    }

    /**
     * The try covers only the posting step. The listener calls run later on the handler's thread,
     * outside this block.
     */
    public void onSyncStroke(Stroke stroke) {
        try {
            runOnUiThread(() -> {
                for (EngineCallback callback : engineCallbackList) {
                    callback.onSyncStroke(stroke);
                }
            });
        } catch (IllegalArgumentException e) {
        }

    }

    /**
     * Stroke erasure is relayed by id with no logging or state change.
     */
    public void onEraseStroke(int strokeId) {
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onEraseStroke(strokeId);
            }
        });
    }

    /**
     * Page changes are logged and relayed; room state is not updated.
     */
    public void onPageTo(int page) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onPageTo", "page_index:" + page);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onPageTo(page);
            }
        });
    }

    public void onAllUserBanned() {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onAllUserBanned", "");
        // The maintainer is updated before listeners run, so room info already reflects the banned
        // state when they are called.
        roomInfoMaintainer.onAllUserBanned();
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onAllUserBanned();
            }
        });
    }

    public void onAllUserUnBanned() {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onAllUserUnBanned", "");
        roomInfoMaintainer.onAllUserUnBanned();
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onAllUserUnBanned();
            }
        });
    }

    /**
     * The operator and the duration go only to the log and the maintainer. Listeners receive just
     * the banned user's id.
     */
    public void onUserBanned(int operator, int victim, int time) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onUserBanned", String.format("executioner:%s,uid:%s,banDurationMinutes:%s", operator, victim, time));
        roomInfoMaintainer.onUserBanned(operator, victim, time);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onUserBanned(victim);
            }
        });
    }

    /**
     * As with banning, listeners see only the user whose ban was lifted.
     */
    public void onUserUnBanned(int operator, int victim) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onUserUnBanned", String.format("liberator:%s,uid:%s", operator, victim));
        roomInfoMaintainer.onUserUnBanned(operator, victim);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onUserUnBanned(victim);
            }
        });
    }

    /**
     * Removal is only relayed; unlike onEndQuestion, the maintainer is not told.
     */
    public void onRemoveQuestion(long id) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onRemoveQuestion", "question_id:" + id);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onRemoveQuestion(id);
            }
        });
    }

    public void onEndQuestion(long id) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onEndQuestion", "question_id:" + id);
        // The maintainer records the question's end before listeners are notified.
        roomInfoMaintainer.onEndQuestion(id);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onEndQuestion(id);
            }
        });
    }

    public void onVideoStyleEvent(int id, int style) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onVideoStyleEvent", "user_id:" + id + ",style:" + style);
        roomInfoMaintainer.onVideoStyleEvent(id, style);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onVideoStyleEvent(id, style);
            }
        });
    }

    public void onActivityEnd(byte[] lotteryBriefJson) {
        String json = new String(lotteryBriefJson);
        // Logged through the level-taking variant with true, unlike most events. The parsed brief
        // is forwarded without a null check.
        ToastLogger.logSdkCallbackWithLevel(getRoomId(), videoType, "onActivityEnd", json, true);
        LotteryBrief lotteryBrief = JsonUtil.fromJson(json, LotteryBrief.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onActivityEnd(lotteryBrief);
            }
        });
    }

    /**
     * Handled the same way as onActivityEnd, but listeners get onActivityStart.
     */
    public void onActivityStart(byte[] lotteryBriefJson) {
        String json = new String(lotteryBriefJson);
        ToastLogger.logSdkCallbackWithLevel(getRoomId(), videoType, "onActivityStart", json, true);
        LotteryBrief lotteryBrief = JsonUtil.fromJson(json, LotteryBrief.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onActivityStart(lotteryBrief);
            }
        });
    }

    /**
     * The payload is only logged; listeners receive no data.
     */
    public void onExerciseEnd(byte[] content) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onExerciseEnd", new String(content));
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onExerciseEnd();
            }
        });
    }

    public void onExerciseStart(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onExerciseStart", json);
        // The payload is parsed as the same type that onStudyRoomInfo uses and passed on without a
        // null check.
        TrumanZixiRoomInfo info = JsonUtil.fromJson(json, TrumanZixiRoomInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onExerciseStart(info);
            }
        });
    }

    public void onGeneralMsgPkt(byte[] packet) {
        String json = new String(packet);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onGeneralMsgPkt", json);
        // Parsed and forwarded with no state change and no null check.
        GeneralMessage msg = JsonUtil.fromJson(json, GeneralMessage.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onGeneralMsgPkt(msg);
            }
        });
    }

    public void onGroupAction(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onGroupAction", json);
        // The maintainer gets the parsed action before any listener; neither step checks for null.
        GroupActionInfo msg = JsonUtil.fromJson(json, GroupActionInfo.class);
        roomInfoMaintainer.onGroupAction(msg);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onGroupAction(msg);
            }
        });
    }

    public void onGroupCreate(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onGroupCreate", json);
        // Group creation updates room state first, then fans out.
        GroupCreateInfo msg = JsonUtil.fromJson(json, GroupCreateInfo.class);
        roomInfoMaintainer.onGroupCreate(msg);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onGroupCreate(msg);
            }
        });
    }

    public void onGroupDissolution(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onGroupDissolution", json);
        // Dissolution updates room state first, then fans out.
        GroupDissolutionInfo msg = JsonUtil.fromJson(json, GroupDissolutionInfo.class);
        roomInfoMaintainer.onGroupDissolution(msg);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onGroupDissolution(msg);
            }
        });
    }

    public void onKickUserPkt(byte[] packet) {
        String json = new String(packet);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onKickUserPkt", json);
        // The kick message is not applied to room state; only listeners act on it.
        KickUserMessage msg = JsonUtil.fromJson(json, KickUserMessage.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onKickUserPkt(msg);
            }
        });
    }

    /**
     * An already typed object arrives here; it is serialised back to JSON only for the log line.
     */
    public void onKeynoteInfo(KeynoteInfo keynoteInfo) {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onKeynoteInfo", JsonUtil.toJson(keynoteInfo));
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onKeynoteInfo(keynoteInfo);
            }
        });
    }

    public void onStudentEndExercise(byte[] data) {
        String json = new String(data);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onStudentEndExercise", json);
        // The user info is parsed and relayed without touching room state.
        TrumanUserInfo msg = JsonUtil.fromJson(json, TrumanUserInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onStudentEndExercise(msg);
            }
        });
    }

    /**
     * The payload is only logged; listeners get a bare notification.
     */
    public void onPublishExerciseResult(byte[] data) {
        String json = new String(data);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onPublishExerciseResult", json);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onPublishExerciseResult();
            }
        });
    }

    public void onAimedShuaTiRoomInfo(byte[] data) {
        String json = new String(data);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onAimedShuaTiRoomInfo", json);
        // Parsed and relayed only; room state is unchanged.
        TrumanShuaTiRoomInfo msg = JsonUtil.fromJson(json, TrumanShuaTiRoomInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onAimedShuaTiRoomInfo(msg);
            }
        });
    }

    public void onStudyRoomInfo(byte[] data) {
        String json = new String(data);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onStudyRoomInfo", json);
        // Parsed and relayed only; room state is unchanged.
        TrumanZixiRoomInfo msg = JsonUtil.fromJson(json, TrumanZixiRoomInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onStudyRoomInfo(msg);
            }
        });
    }

    /**
     * Connection is relayed with no state change, so listeners rely on a later onRoomInfo for room
     * data.
     */
    public void onConnected() {
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onConnected", "");
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onConnected();
            }
        });
    }

    public void onError(int errorCode, byte[] info) {
        // The error info bytes appear only in the log; listeners receive just the numeric code.
        String msg =  String.format("error_code:%s,error_info:%s", errorCode, new String(info));
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onError", msg);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onError(errorCode);
            }
        });
    }

    public void onNetStatistics(int delay, int lost, int rtt, int sendBytes, int receiveBytes) {
        // Only samples with a delay of 200 or more are logged; every sample is still dispatched.
        if (delay >= 200) {
            ToastLogger.logSdkCallback(getRoomId(), videoType, "onNetStatistics", String.format("delay:%s,lost:%s,rtt:%s,sendBytes:%s,receiveBytes:%s",delay,lost,rtt,sendBytes,receiveBytes));
        }
        // The lost count is scaled into a fraction of 256. For example, lost = 64 gives 64 / 256 =
        // 0.25, and lost = 256 gives 1.0.
        float lossRate = lost * 1.0f / 256;
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onNetStatistics(delay, lossRate, rtt, sendBytes, receiveBytes);
            }
        });
    }

    public void onAnswerSummary(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onAnswerSummary", json);
        VideoQuestionSummary msg = JsonUtil.fromJson(json, VideoQuestionSummary.class);
        // The summary is stored in room state before listeners see it.
        roomInfoMaintainer.onAnswerSummary(msg);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onAnswerSummary(msg);
            }
        });
    }

    public void onRoomExtraInfo(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onRoomExtraInfo", json);
        // Extra room info is parsed and relayed but not merged into room state.
        RoomExtraInfo msg = JsonUtil.fromJson(json, RoomExtraInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onRoomExtraInfo(msg);
            }
        });
    }

    public void onRoomEvent(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallbackWithLevel(getRoomId(), videoType, "onRoomEvent", json, true);

        RoomEvent msg = null;
        try {
            // The "type" field picks the class to parse into: 3 selects RoomEvent.BszxRoomEvent,
            // and any other value selects the base RoomEvent. If the field is missing, Gson's get
            // returns null and getAsInt throws.
            if (3 == JsonParser.parseString(json).getAsJsonObject().get("type").getAsInt()) {
                msg = JsonUtil.fromJson(json, RoomEvent.BszxRoomEvent.class);
            } else {
                msg = JsonUtil.fromJson(json, RoomEvent.class);
            }
        } catch (Throwable t) {
            // Any failure, including a bad or missing type, is rethrown as JsonParseException to
            // the caller, and no listener is notified.
            throw new JsonParseException(t);
        }
        // Copied into an effectively final local because the lambda cannot capture msg, which is
        // assigned inside the try.
        RoomEvent event = msg;
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onRoomEvent(event);
            }
        });
    }

    public void onUploadAudioStatsInfo(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onUploadAudioStatsInfo", json);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                // Listeners get the decoded JSON string itself, not a parsed object.
                callback.onUploadAudioStatsInfo(json);
            }
        });
    }

    public void onBizAttrAction(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onBizAttrAction", json);
        // Parsed and relayed without a room-state update.
        BizAttr msg = JsonUtil.fromJson(json, BizAttr.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onBizAttrAction(msg);
            }
        });
    }

    public void onUploadClientLog(byte[] content) {
    }

    public void onAddQuestion(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onAddQuestion", json);
        // The bytes are decoded a second time for parsing. The result goes to the maintainer and
        // listeners without a null check.
        VideoQuestion msg = JsonUtil.fromJson(new String(content), VideoQuestion.class);
        roomInfoMaintainer.onAddQuestion(msg);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onAddQuestion(msg);
            }
        });
    }

    public void onChatMessageReceived(byte[] content) {
        // Chat messages are not logged, and a null parse result drops the message entirely.
        Message msg = JsonUtil.fromJson(new String(content), Message.class);
        if (msg == null) {
            return;
        }
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onChatMessagedReceived(msg);
            }
        });
    }

    public void onMyAnswer(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onMyAnswer", json);
        VideoQuestionAnswer msg = JsonUtil.fromJson(json, VideoQuestionAnswer.class);
        // The answer is stored in room state before dispatch.
        roomInfoMaintainer.onMyAnswer(msg);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMyAnswer(msg);
            }
        });

    }

    public void onRespondents(byte[] content) {
        String json = new String(content);
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onRespondents", json);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                // Listeners receive the original byte array, not the decoded string.
                callback.onRespondents(content);
            }
        });
    }

    /**
     * Nothing is logged; the user count updates the maintainer, then listeners are notified
     * through onSyncUserCount.
     */
    public void onSyncRoomInfo(int userCount) {
        roomInfoMaintainer.onSyncRoomInfo(userCount);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onSyncUserCount(userCount);
            }
        });
    }

    public void onVideoMicEvent(boolean isEnd) {
        // The boolean is passed unchanged to the maintainer and the listeners.
        ToastLogger.logSdkCallback(getRoomId(), videoType, "onVideoMicEvent", "video_opened:" + isEnd);
        roomInfoMaintainer.onVideoMicEvent(isEnd);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onVideoMicEvent(isEnd);
            }
        });
    }

    public void onVideoData(int uid, int streamId, byte[] data, int width, int height, int dataLen, int rotation) {
        // Conversion runs on an RxJava io thread and delivery on the Android main thread,
        // bypassing the handler and the release check. Errors are only printed.
        Observable.just(1)
                .map(integer -> {
                    Bitmap bmp;
                    int nPixels = width * height;

                    int[] argbArray = new int[nPixels];
                    int i = 0;
                    int yval = 0;
                    int[] bgr = new int[3];
                    int index = 0;
                    // rows of 3-byte BGR pixels are padded to a multiple of 4 bytes
                    int rowLen = width * 3;
                    // Rounds each row up to a multiple of 4 bytes. For width 5, rowLen is 15 and
                    // (15 + 3) & ~3 = 16, so padding is 1; for width 4, rowLen 12 gives 12 and
                    // padding 0.
                    int realRowLen = (rowLen + 3) & ~3;
                    int padding = realRowLen - rowLen;
                    rows:
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            // Stops the whole frame once the buffer or the pixel count runs out.
                            // Pixels never filled keep the int array's default of 0, which is
                            // transparent black.
                            if (index + 3 >= data.length || i >= nPixels) {
                                break rows;
                            }
                            bgr[0] = data[index++] & 0xFF;
                            bgr[1] = data[index++] & 0xFF;
                            bgr[2] = data[index++] & 0xFF;
                            // Bytes arrive as B, G, R and are packed as opaque ARGB. For example,
                            // 0x10, 0x20, 0x30 become 0xFF302010.
                            yval = ((255) << 24) | ((bgr[2] & 0xFF) << 16) | ((bgr[1] & 0xFF) << 8) | (bgr[0] & 0xFF);
                            argbArray[i++] = yval;
                        }
                        // Skips the row's alignment bytes so the next row starts at its padded
                        // offset.
                        index += padding;
                    }

                    // The colour array always holds width * height entries, as createBitmap needs.
                    // The bitmap is stored in ARGB_4444, so each channel keeps 4 bits.
                    bmp = Bitmap.createBitmap(argbArray, width, height, Bitmap.Config.ARGB_4444);

                    // The rotation travels with the bitmap so listeners can orient it themselves.
                    return new RotationBitmap(rotation, bmp);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rotationBitmap -> {
                    for (EngineCallback callback : engineCallbackList) {
                        callback.onVideoBitmap(uid, streamId, rotationBitmap);
                    }
                }, Throwable::printStackTrace);
    }

    public void onVideoYuvData(int uid, int streamId, int width, int height, int rotation, final byte[] data) {
        if (data == null) {
            return;
        }
        // The buffer is read as planar 4:2:0: a full-size Y plane, then U and V planes of a
        // quarter size each. For 640x480, Y is 307200 bytes, U starts at 307200 and V at 384000,
        // and the total is 460800.
        int ySize = width * height;
        int uvSize = ySize / 4;
        byte[] yByte = new byte[ySize];
        // Each plane is copied into its own array, so the listener's state does not share the
        // engine's buffer.
        System.arraycopy(data, 0, yByte, 0, yByte.length);
        byte[] uByte = new byte[uvSize];
        System.arraycopy(data, ySize, uByte, 0, uByte.length);
        byte[] vByte = new byte[uvSize];
        System.arraycopy(data, ySize + uvSize, vByte, 0, vByte.length);
        SpeakerStateModel.SpeakerState state = new SpeakerStateModel.SpeakerState(width, height, rotation, yByte, uByte, vByte);
        // Listeners are called synchronously on the caller's thread, with no handler post and no
        // release check.
        for (EngineCallback callback : engineCallbackList) {
            callback.onVideoYUV(uid, streamId, state);
        }
    }

    // endregion

    public void addCallback(EngineCallback callback) {
        // The contains check keeps a listener from being registered twice, so it would not get
        // each event twice.
        if (!engineCallbackList.contains(callback)) {
            engineCallbackList.add(callback);
        }
    }

    public void removeCallback(EngineCallback callback) {
        // Removing a listener that is not present has no effect. A runnable already iterating
        // keeps its snapshot, so a removed listener may still get that one event.
        engineCallbackList.remove(callback);
    }

    public boolean isRelease() {
        return release.get();
    }

    public void release() {
        // Only sets the flag: listeners stay registered, and video frames are still delivered.
        this.release.set(true);
    }
}
