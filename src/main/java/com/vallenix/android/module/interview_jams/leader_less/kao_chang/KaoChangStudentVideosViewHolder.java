/*
 * Shows a page of student video tiles driven by a video engine and a list of speakers. update
 * stores the engine and speakers, gives the speakers to the StudentVideosView, and then wires
 * three sources: an engine callback that forwards video state per user, a repeating timer that
 * pushes each speaker's volume, and a flag LiveData from the activity-scoped FlagViewModel that
 * starts or stops the videos. The timer and callback read the engine, speakers and view fields
 * when they fire, so a later update call redirects them.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_chang;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.leader_less.view.StudentVideosView;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;

import java.util.List;

import unnamed.UserManager;
import unnamed.Callback2;
import unnamed.FlagViewModel;
import unnamed.SpeakerNameUtils;
import android.os.CountDownTimer;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewUtils;
import unnamed.SpeakerStateModel;

public class KaoChangStudentVideosViewHolder extends RecyclerView.ViewHolder {

    public BaseEngine engine;
    public List<Speaker> speakers;

    @BindView(R.id.student_videos)
    public StudentVideosView studentVideosView;

    public CountDownTimer timer;
    public FbActivity activity;
    public EngineCallback engineCallback;
    public Callback2<Boolean> visibleObserver;

    public KaoChangStudentVideosViewHolder(
            @NonNull ViewGroup parent) {
        // The item view is inflated without attaching it to the parent, as RecyclerView requires.
        super(ViewUtils.inflateView(parent,
                R.layout.leader_less_kao_chang_student_videos_page, false));
        ButterKnife.bind(this, itemView);
        // The cast needs the parent's context to be an FbActivity, which also serves as the
        // ViewModel owner and LiveData lifecycle owner.
        activity = (FbActivity) parent.getContext();
    }

    public void update(BaseEngine engine, List<Speaker> speakers) {
        this.engine = engine;
        this.speakers = speakers;
        studentVideosView.setSpeakers(speakers);

        // Call order matters: the timer reads the speakers and engine fields set just above.
        registerEngineCallback();
        startSpeakerTimer();
        observeVideoVisibility();
    }

    public final void observeVideoVisibility() {
        FlagViewModel flagViewModel = new ViewModelProvider(activity).get(FlagViewModel.class);
        // Removing the previous observer keeps only one observer per holder when update is called
        // again.
        flagViewModel.getFlagLiveData().removeObserver(visibleObserver);
        visibleObserver = visible -> {
            if (!visible) {
                studentVideosView.stopVideos();
            } else {
                studentVideosView.startVideos();
            }
        };
        // The observer is tied to the activity's lifecycle, not the holder's, so it stays active
        // while the activity does.
        flagViewModel.getFlagLiveData().observe(activity, visibleObserver);
    }

    public final void registerEngineCallback() {
        engine.removeEngineCallback(engineCallback);
        engineCallback = new EngineCallback() {
            @Override
            public void onVideoYUV(final int sdkView, int userId, SpeakerStateModel.SpeakerState speakerState) {
                studentVideosView.setVideoState(userId, speakerState);
            }
        };
        engine.addEngineCallback(engineCallback);
    }

    /**
     * The null check lets only one timer exist per holder, however many times update is called.
     */
    public final void startSpeakerTimer() {
        if (timer == null) {
            // Refreshes every speaker's volume every 200 ms
            (timer = new CountDownTimer(Integer.MAX_VALUE, 200) {
                @Override
                public void onTick(long millisUntilFinished) {
                    for (Speaker speaker : speakers) {
                        float volume = SpeakerNameUtils.getVolume(engine, speaker.getMicId(),
                                speaker.getId() == UserManager.getInstance().getUserIdOrZero());
                        studentVideosView.setVolume(speaker.getId(), volume);
                    }
                }

                @Override
                public void onFinish() {
                }
            }).start();
        }
    }

}
