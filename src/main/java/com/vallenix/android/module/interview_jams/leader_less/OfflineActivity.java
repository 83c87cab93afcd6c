/*
 * Plays back a recorded episode through a replay engine. observeViewModel starts a chain in which
 * the loaded episode yields metadata, which registers chunk storage on the engine, and a ticket,
 * which opens the media. A successful open loads room info, and the arriving questions call
 * bindEpisodeData to start playback. The engine callback stores the duration the bottom bar gets.
 * Bottom-bar flags go into an activity-scoped FlagViewModel.
 */
package com.vallenix.android.module.interview_jams.leader_less;

import android.view.View;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.leader_less.view_model.InterviewRoomInfoViewModel;
import com.vallenix.android.module.interview_jams.leader_less.view_model.OfflineEpisodeViewModel;
import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.OfflinePlay;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.router.annotation.Route;

import unnamed.FlagViewModel;
import unnamed.JsonUtils2;
import androidx.lifecycle.ViewModelProvider;
import unnamed.VideoChunkStorage;

@Route({"/leader_less_group/offline/{episodeId}"})
public class OfflineActivity
        extends BaseActivity
{
    @BindView(R.id.bottom_bar)
    public OfflineBottomBar bottomBar;
    public InterviewRoomInfoViewModel roomInfoViewModel;
    public FlagViewModel sharedViewModel;
    public OfflinePlay offlinePlay;
    public OfflineEpisodeViewModel episodeViewModel;
    public int duration;

    @Override
    public void setTopBarVisible(boolean visible) {
        super.setTopBarVisible(visible);
        int visibility;
        OfflineBottomBar bar = this.bottomBar;
        if (visible) {
            // 0 and 8 are the values of View.VISIBLE and View.GONE, so the bottom bar shows and
            // hides along with the top bar.
            visibility = 0;
        } else {
            visibility = 8;
        }
        bar.setVisibility(visibility);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.leader_less_offline_activity;
    }

    @Override
    public void onBackPressed() {
        // While the chat panel is open, back closes it and resets the entry button instead of
        // leaving the activity.
        if (this.chatView.getVisibility() == View.VISIBLE) {
            this.chatView.setVisibility(View.GONE);
            this.chatEntryButton.reset();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public BaseEngine getEngine() {
        return this.offlinePlay;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.chatView.setupView(getEngine(), null);
    }

    @Override
    public void initContent() {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        builder.setTitle("\u9762\u8bd5\u5df2\u7ed3\u675f");
        builder.setPositiveText(R.string.ok);
        builder.setNegativeText("");
        // Not cancelable, so the dialog leaves only through its buttons; the positive one finishes
        // the activity.
        builder.setCancelable(false);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                OfflineActivity.this.finish();
            }
        });

        builder.build().show();
    }

    @Override
    public void initEngine() {
        // Built with the app version and log flag from FbAppConfig; the callback added next runs
        // its async tasks and reports media info.
        this.offlinePlay = EngineManager.getInstance().createReplayEngine(this, FbAppConfig.getInstance().getVersionName(), FbAppConfig.getInstance().isLogEnabled(), 0, null);
        this.offlinePlay.addEngineCallback(new EngineCallback()
        {
            @Override
            public void onRunAsync(long task) {
                // Once the engine is released, async tasks are dropped instead of being invoked on
                // it.
                if (OfflineActivity.this.offlinePlay.isRelease()) {
                    return;
                }
                OfflineActivity.this.offlinePlay.invokeAsync(task);
            }

            @Override
            public void onMediaInfo(MediaInfo mediaInfo) {
                // Kept for bindEpisodeData; if media info has not arrived by then, the bottom bar
                // receives the field's default of 0.
                OfflineActivity.this.duration = mediaInfo.getDuration();
            }
        });
    }

    // Runs each time room questions are emitted and reads the episode already held by
    // episodeViewModel, so it needs loadEpisode to have produced one.
    public void bindEpisodeData() {
        Episode episode = this.episodeViewModel.getEpisode().getValue();
        this.topBarTitle.setText(episode.getTitle());
        // Each flag the bottom bar reports is written to the shared FlagViewModel for its other
        // observers.
        this.bottomBar.bind(getSelf(), this.offlinePlay, this.duration,
                flag -> OfflineActivity.this.sharedViewModel.getFlagLiveData().setValue(flag));
        this.bottomBar.play();
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        this.episodeViewModel = new ViewModelProvider(getSelf(), new OfflineEpisodeViewModel.Factory(episodeId, kePrefix, bizId, bizType)).get(OfflineEpisodeViewModel.class);
        // Reads the episode's replay data version, so the episode value must already be set when
        // the metadata is emitted.
        this.episodeViewModel.getEpisodeMeta().observe(getSelf(), (EpisodeMeta episodeMeta) ->
                OfflineActivity.this.offlinePlay.registerStorageCallback(new VideoChunkStorage(kePrefix, bizId, episodeId, OfflineActivity.this.episodeViewModel.getEpisode().getValue().getReplayDataVersion(), bizType, bizId, episodeMeta)));
        this.episodeViewModel.getTicket().observe(getSelf(), (Ticket ticket) -> {
            if (ticket != null) {
                // The ticket is sent to openMedia as JSON; a negative result shows the failure
                // dialog, otherwise room info loading continues the chain.
                if (OfflineActivity.this.offlinePlay.openMedia(JsonUtils2.toJson(ticket)) < 0) {
                    OfflineActivity.this.showMessageDialog("\u8fdb\u5165\u623f\u95f4\u5931\u8d25", true);
                } else {
                    OfflineActivity.this.roomInfoViewModel.loadRoomInfo();
                }
            }
        });
        // Created after the ticket observer but before loadEpisode, so it exists by the time a
        // ticket can call loadRoomInfo.
        this.roomInfoViewModel = new ViewModelProvider(getSelf(), new InterviewRoomInfoViewModel.Factory(episodeId)).get(InterviewRoomInfoViewModel.class);
        this.roomInfoViewModel.getQuestions().observe(getSelf(), (MixQuestionWrapper questions) -> bindEpisodeData());

        this.sharedViewModel = new ViewModelProvider(getSelf()).get(FlagViewModel.class);
        this.episodeViewModel.loadEpisode();
        this.loadingView.setVisibility(View.VISIBLE);
    }
}
