/*
 * Watches a live engine for lottery activities and passes them to a listener, but only when the
 * user has not yet received the lottery. The constructor registers an engine callback. On start it
 * records the brief, asks LotteryApi for the activity item by teacher, brief, user and scene, and
 * reports start from the response. On end it reports directly. activeBrief is the shared state,
 * and clearBrief resets it.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import com.vallenix.android.module.video.data.LotteryBrief;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.AppContextHolder;
import unnamed.DebugLoggable;
import unnamed.LotteryApi;

public class LotteryPresenter implements DebugLoggable {
    public long teacherId;
    public long userId;
    public int sceneType;

    public LotteryBrief activeBrief;

    public LotteryPresenter(Live engine, final LotteryListener listener, final long teacherId, long userId, int sceneType) {
        this.teacherId = teacherId;
        this.userId = userId;
        this.sceneType = sceneType;

        // The callback reads the constructor parameters rather than the fields, so later changes
        // to teacherId, userId or sceneType do not reach it.
        engine.addEngineCallback(new EngineCallback() {
            @Override
            public void onActivityStart(final LotteryBrief brief) {
                logDebug("onLotteryStart");
                // This is set before the request returns, so activeBrief holds the brief even when
                // the listener is never told of it.
                activeBrief = brief;

                LotteryApi.getService().getEpisodeActivityItem(teacherId, brief.id, userId, sceneType)
                        .subscribe(new ApiObserverNew<BaseRsp<LotteryRsp>>() {
                            @Override
                            public void onData(BaseRsp<LotteryRsp> rsp) {
                                // Start is reported only when hasUserReceive is false. When it is
                                // true, the lottery stays silent.
                                if (!rsp.getData().hasUserReceive) {
                                    AppContextHolder.getInstance().sendBroadcast("keyboard.hide");
                                    listener.onLotteryStart(brief);
                                }
                            }
                        });
            }

            @Override
            public void onActivityEnd(LotteryBrief brief) {
                logDebug("onLotteryEnd");
                // End is forwarded for any brief and leaves activeBrief unchanged. Callers clear
                // it through clearBrief.
                listener.onLotteryEnd();
            }

            @Override
            public void onRoomInfo(RoomInfo info) {
            }
        });
    }

    /**
     * Resets activeBrief only when the ids match, so clearing a brief from an earlier activity
     * cannot drop the current one.
     */
    public void clearBrief(LotteryBrief brief) {
        if (activeBrief != null && activeBrief.id == brief.id) {
            activeBrief = null;
        }
    }

    public interface LotteryListener {
        void onLotteryStart(LotteryBrief brief);

        void onLotteryEnd();
    }
}
