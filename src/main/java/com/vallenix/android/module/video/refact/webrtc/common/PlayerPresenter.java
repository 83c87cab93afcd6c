/*
 * Base for a room player's presenter: it holds the activity, engine, view callback and room
 * listener, turns engine events into listener calls and toasts, and releases the engine when the
 * activity is destroyed. The constructor registers this object with the activity's lifecycle and
 * adds one engine callback. That callback forwards type-1 chat messages, user counts and
 * top-message cancels to the RoomListener, logs errors to the cloud logger, and maps error codes
 * to toast strings through the ViewCallback. The nested interfaces are the contracts that screens
 * and listeners implement, several with defaults that route to a sibling method.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.EngineManager;

import unnamed.AppContextHolder;
import unnamed.DebugLogHelper;
import unnamed.DebugLoggable;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import unnamed.LogInitializer;
import unnamed.VideoSdk;

public abstract class PlayerPresenter implements LifecycleObserver, DebugLoggable {

    public FbActivity activity;
    public ViewCallback viewCallback;
    public RoomListener roomListener;
    /**
     * Set to null by onDestroy after release; the engine callback uses the constructor argument of
     * the same name, not this field, so clearing the field does not change what the callback
     * reads.
     */
    public BaseEngine engine;

    public String courseName;
    public long courseId;
    public int sourceType;
    public Episode episode;

    public PlayerPresenter(FbActivity activity, BaseEngine engine, ViewCallback viewCallback, RoomListener roomListener,
                           final String courseName, final long courseId, int sourceType, Episode episode) {
        this.activity = activity;
        this.engine = engine;
        this.viewCallback = viewCallback;
        this.roomListener = roomListener;
        this.courseName = courseName;
        this.courseId = courseId;
        this.sourceType = sourceType;
        this.episode = episode;

        // Observing the lifecycle lets onDestroy run at the activity's ON_DESTROY, so the engine
        // is released without a subclass having to call it.
        activity.getLifecycle().addObserver(this);
        engine.addEngineCallback(new EngineCallback() {

            // Per-callback flag: once error 409 sets it, it stays set, so every later error is
            // still logged but shows no toast.
            public boolean kicked = false;

            @Override
            public void onChatMessagedReceived(Message message) {
                // Only messages whose type is 1 reach the listener; null messages and other types
                // are dropped.
                if (message != null && message.getMessageType() == 1) {
                    roomListener.onChatMessage(message);
                }
            }

            @Override
            public void onSyncUserCount(int i) {
                roomListener.onUserCountChanged(i);
            }

            @Override
            public void onUserEntered(int i) {
                // The argument is ignored and the count is re-read from the engine's room info,
                // unlike onSyncUserCount, which passes its value straight on.
                roomListener.onUserCountChanged(engine.getRoomInfo().getUserCount());
            }

            @Override
            public void onUserQuited(int i) {
                roomListener.onUserCountChanged(engine.getRoomInfo().getUserCount());
            }

            @Override
            public void onTopMessageCanceled() {
                roomListener.onTopMessageCanceled();
            }

            @Override
            public void onError(int error) {

                // error 402 is not reported
                if (error != 402) {
                    LogInitializer.cloudLogger.error(VideoSdk.LOG_MARKER,
                            String.format("keCourse:%s episodeId:%s errorCode:%s", courseName, episode.getId(), error));
                }

                // The kicked check comes after logging, so errors after a 409 still reach the
                // cloud log.
                if (kicked) {
                    return;
                }

                // Codes map to toasts: 401 and 403 show the auth-error text (401 calls
                // handleAuthFailure first), 409 the kicked text, 400, 405, 420 and 505 the network
                // text, 402, 410 and 421 nothing, and any other code, 500 included, the server
                // text. For example, 409 then 401: the first sets kicked and toasts; the second is
                // logged, then returns at the kicked check.
                switch (error) {
                    case 401:
                        AppContextHolder.getInstance().handleAuthFailure();
                        showError(R.string.engine_auth_error);
                        break;
                    case 403:
                        showError(R.string.engine_auth_error);
                        break;
                    case 409:
                        kicked = true;
                        showError(R.string.engine_kicked_error);
                        break;
                    case 400:
                    case 405:
                    case 420:
                    case 505:
                        showError(R.string.engine_network_error);
                        break;
                    case 402:
                    case 410:
                    case 421:
                        break;
                    case 500:
                    default:
                        showError(R.string.engine_server_error);
                        break;
                }
            }

            // Resolves the string through the activity and shows it as a toast on the view
            // callback.
            public final void showError(@StringRes int stringId) {
                viewCallback.showToast(activity.getString(stringId));
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The null check makes a second call a no-op, since the field is cleared after release.
        if (engine != null) {
            EngineManager.getInstance().releaseEngine(engine);
            engine = null;
        }
    }

    /**
     * Screen actions the presenter drives. It inherits onResume2 from SeekCallback, so the default
     * onSeekFinished calls this screen's own onResume2.
     */
    public interface ViewCallback extends SeekCallback {
        boolean isActive();

        void onReady();

        void onPause2();

        void onResume2();

        void onLoading();

        void onRetry();

        default void onRefresh() {
        }


        void showToast(@NonNull String tip);

        void onMuteChanged(boolean mute);

        void onFinish();

        /**
         * The replay room's first room info: the screen may now offer to resume where it was left.
         */
        default void onRoomInfoReady() {
            onReady();
        }
    }

    /**
     * Shows the target of a drag on the progress bar and hides it when the drag ends.
     */
    public interface SeekCallback {
        default void onProgress(long total, long current, boolean forward) {
        }

        void onResume2();

        default void onSeekProgress(long max, long progress, boolean forward) {
            onProgress(max, progress, forward);
        }

        default void onSeekFinished() {
            onResume2();
        }
    }

    /**
     * Room events a player view shows: episode, teacher, chat and online count.
     */
    public interface PlayerView {
        void onEpisodeLoaded(String baseUrl, Episode episode, BaseEngine engine);

        void onEpisodeChanged(Episode episode);

        void onTeacherChanged(Teacher teacher);

        void onChatMessage(Message message);

        void onUserCountChanged(int count);

        void onTopMessageCanceled();
    }

    /**
     * A view that shows the room's slides and names the document they come from.
     */
    public interface PlayerHost {
        String getDocumentPath();
    }

    /**
     * Receives room events from the presenter's engine callback; because onTopMessageCanceled
     * defaults to clearMessage, a listener needs only clearMessage to handle cancels.
     */
    public interface RoomListener {
        void onEpisodeLoaded(String courseName, Episode episode, BaseEngine engine);

        void onEpisodeChanged(Episode episode);

        default void onTeacherChanged(Teacher teacher) {
        }

        default void onRoomStateChanged(int state) {
        }

        void onClassStart();

        void onChatMessage(Message message);

        default void onUserCountChanged(int userCount) {
        }

        void clearMessage();

        default void onTopMessageCanceled() {
            clearMessage();
        }
    }

    /********************************************   DEBUG START   ********************************************/
    @Override
    @Deprecated
    public void i(String text) { DebugLogHelper.info(this, text);}

    /**
     * Each debug method passes this object as the source to the matching DebugLogHelper call.
     */
    @Override
    public void i(String text, String prefix) { DebugLogHelper.info(this, text, prefix); }

    @Override
    public void d(String text) { DebugLogHelper.debug(this, text); }

    @Override
    public void d(String text, String prefix) { DebugLogHelper.debug(this, text, prefix); }

    @Override
    public void e(String text) { DebugLogHelper.error(this, text); }

    @Override
    public void e(String text, String prefix) { DebugLogHelper.error(this, text, prefix); }

    @Override
    public String getDebugTag() { return DebugLogHelper.getDebugTag(this); }

    @Override
    public void w(String text, String prefix) { DebugLogHelper.warn(this, text, prefix); }
    /********************************************   DEBUG END     ********************************************/

}
