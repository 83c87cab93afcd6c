/*
 * Runs playback of a live class: it passes engine callbacks on to the view and room listeners,
 * judges network quality from the engine's loss-rate statistics, and reports watch progress. The
 * constructor registers one EngineCallback whose handlers set the shared flags classEnded,
 * classStarted and roomInfoReceived, which drive the one-time ready and class-start notices and
 * later feed syncProgress. enterClassRoom sends the ticket to the engine as JSON. Progress is
 * reported when the class ends and again on destroy, counted in seconds from the room's start
 * time.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.common.EpisodeViewModel;
import com.vallenix.android.module.video.refact.util.ProgressHelper;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

import java.util.ArrayDeque;

import unnamed.JsonUtils2;
import unnamed.ToastLogger;

public class LivePlayerPresenter extends PlayerPresenter {

    // for network poor control
    public ArrayDeque<NetSample> netSamples = new ArrayDeque<>();

    public Live live;
    public final ProgressHelper progressHelper;

    public boolean classEnded;
    public boolean classStarted = false;
    public boolean roomInfoReceived;

    public LivePlayerPresenter(FbActivity activity, Live live, EpisodeViewModel episodeViewModel,
                               ViewCallback viewCallback, NetworkListener networkListener,
                               String roomName, long keId, int courseId, Episode episode) {
        super(activity, live, viewCallback, networkListener, roomName, keId, courseId, episode);

        this.live = live;
        // The progress helper gets the episode id and a supplier that always returns 1F.
        progressHelper = new ProgressHelper(activity, () -> 1F, episode.getId());

        live.addEngineCallback(new EngineCallback() {
            @Override
            public void onNetStatistics(int quality, float lossRate, int downBitrate, int fps, int decoderLagTime) {
                long time = System.currentTimeMillis();
                // Each report is stored with its loss rate in the sample's quality field.
                netSamples.add(new NetSample(time, lossRate));
                NetSample firstSample = netSamples.peekFirst();
                // No verdict is given until the oldest kept sample is at least 15 s old, so the
                // network state stays unchanged during the first 15 s of samples.
                if (firstSample == null || time - firstSample.timestamp < 15000) {
                    return;
                }
                // the network counts as poor when 3 or more samples of the last 15 s reach 0.03
                boolean network = false;
                int count = 0;
                for (NetSample info : netSamples) {
                    // Example: at time 20000, a sample from 4000 is 16000 ms old and is removed,
                    // while a sample from 6000 is 14000 ms old and counts if its loss rate is 0.03
                    // or more.
                    if (time - info.timestamp >= 15000) {
                        netSamples.remove(info);
                    } else {
                        if (info.quality >= 0.03f) {
                            count++;
                        }
                    }
                }
                if (count >= 3) {
                    network = true;
                }

                ((NetworkListener)roomListener).setNetworkPoor(network);
            }

            @Override
            public void onRunAsync(long delay) {
                live.invokeAsync(delay);
            }

            @Override
            public void onEndClass() {
                // The flag is set before syncProgress, so this report and the later one from
                // onDestroy both mark the class as ended.
                classEnded = true;
                progressHelper.stopTicking("onEndClass");
                syncProgress(classEnded);
                viewCallback.onRetry();
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                // onReady fires only for the first room info, and later updates skip it.
                if (!roomInfoReceived) {
                    roomInfoReceived = true;
                    viewCallback.onReady();
                }

                // Class start is announced here at most once, on the first room info that carries
                // a positive start time.
                if (roomInfo.getStartTime() > 0 && !classStarted) {
                    roomListener.onClassStart();
                    classStarted = true;
                }

                // Teacher and user count are pushed on every room info update, including repeats.
                roomListener.onTeacherChanged(episode.getTeacher());
                roomListener.onUserCountChanged(roomInfo.getUserCount());
            }

            @Override
            public void onStartClass(long l) {
                roomListener.onClassStart();
            }
        });
    }

    /**
     * Returns -1 while no room info is known; otherwise it passes the teacher's id and the audio
     * and video flags to the engine and returns the engine's result.
     */
    public int filterTeacherMedia(boolean audio, boolean video) {
        if (engine.getRoomInfo() == null) {
            return -1;
        }
        return live.filterMedia(engine.getRoomInfo().getTeacherId(), audio, video);
    }

    public boolean enterClassRoom(Ticket ticket) {
        viewCallback.onLoading();
        // The engine reports success with a non-negative value; a negative value finishes the view
        // instead of announcing the episode.
        boolean enterSuccess = live.enterRoom(JsonUtils2.toJson(ticket)) >= 0;
        if (enterSuccess) {
            roomListener.onEpisodeChanged(episode);
            roomListener.onEpisodeLoaded(courseName, episode, live);
            ToastLogger.logEnterRoomSuccess(true, episode.getId());
        } else {
            viewCallback.onFinish();
            ToastLogger.logEnterRoomFailed(true, episode.getId());
        }
        return enterSuccess;
    }

    @Override
    public void onDestroy() {
        // Progress is reported before the superclass teardown runs, using the end flag set by
        // onEndClass.
        syncProgress(classEnded);
        super.onDestroy();
    }

    public long getClassElapsedMillis() {
        long delta = 0;

        // Stays zero until room info exists and says the class has started; after that it is the
        // milliseconds since the start time.
        if (engine.getRoomInfo() != null && engine.getRoomInfo().isClassStart()) {
            delta = System.currentTimeMillis() - engine.getRoomInfo().getStartTime();
        }

        return delta;
    }

    public final void syncProgress(boolean isEnd) {
        // Nothing is reported without an engine or room info.
        if (engine == null || engine.getRoomInfo() == null) {
            return;
        }
        long delta = 0;
        if (engine.getRoomInfo().getStartTime() > 0L) {
            // Counted in whole seconds, so a start 90500 ms ago gives 90. A start time of zero or
            // less reports 0.
            delta = (System.currentTimeMillis() - engine.getRoomInfo().getStartTime()) / 1000L;
        }
        progressHelper.reportWatchProgress(courseName, episode.getId(), courseId, sourceType, true, isEnd, delta, 0);
    }

    public static class NetSample {
        public long timestamp;
        public float quality;

        public NetSample(long timestamp, float quality) {
            this.timestamp = timestamp;
            this.quality = quality;
        }
    }

    /**
     * The view implements this so the presenter can switch its poor-network indicator.
     */
    public interface NetworkListener extends RoomListener {
        void setNetworkPoor(boolean poor);
    }
}
