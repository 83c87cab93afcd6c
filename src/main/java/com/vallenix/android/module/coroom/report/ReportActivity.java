/*
 * Shows the user's study report for one study room. onCreate wires the rank entry and calls
 * loadReport, which requests the report by studyRoomId and userLectureId. On success the report is
 * stored and rendered; on failure the hint shows the error. renderReport fills the room header,
 * video, stats and share button, then reveals the content. The video button, player callbacks and
 * lifecycle hooks share the single videoView: playback pauses in onPause and the player is
 * released in onDestroy.
 */
package com.vallenix.android.module.coroom.report;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.coroom.R;
import com.vallenix.android.module.coroom.coroom.CoStudyRoomActivity;
import com.vallenix.android.module.coroom.history.StudyRoomDayTime;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoView;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AudioPlayerCallback;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ShareUrls;
import unnamed.TimeFormatter;
import unnamed.ToastUtils;

@Route({"/costudyroom/user/report"})
public class ReportActivity extends BaseActivity {
    @BindView(R.id.content_wrapper)
    public View contentWrapper;
    @BindView(R.id.conversation_times)
    public TextView conversationTimesView;
    @BindView(R.id.hint)
    public TextView hintView;
    @BindView(R.id.loading)
    public View loadingView;
    // Set by loadReport before rendering. The share click reads it later, so it must hold the
    // loaded report.
    public StudyReport report;
    @BindView(R.id.share)
    public View share;
    @BindView(R.id.default_snapshot)
    public ImageView snapshotView;
    // Route parameters. Both of them identify the report that is requested.
    @RequestParam
    public long studyRoomId;
    @BindView(R.id.study_students)
    public TextView studyStudents;
    @BindView(R.id.study_time)
    public TextView studyTimeView;
    @BindView(R.id.titlebar)
    public TitleBar titleBar;
    @RequestParam
    public long userLectureId;
    @BindView(R.id.video_btn)
    public ImageView videoBtnView;
    @BindView(R.id.video)
    public FbVideoView videoView;
    @BindView(R.id.rank_entry)
    public View rankEntryView;
    @BindView(R.id.room_name)
    public TextView roomNameView;
    @BindView(R.id.room_time)
    public TextView openTimeView;
    @BindView(R.id.rank)
    public TextView rankView;

    public final void loadReport() {
        ShareUrls.createKeApi().getStudyReport(this.studyRoomId, this.userLectureId).subscribe(new ApiObserverNew<BaseRsp<StudyReport>>() {
            @Override
            public void onData(BaseRsp<StudyReport> baseRsp) {
                // When the response has no data this stays null, and renderReport returns early,
                // so the loading view stays visible and the content stays hidden.
                ReportActivity.this.report = baseRsp.getData();
                ReportActivity.this.renderReport(baseRsp.getData());
            }

            @Override
            public void onError(Throwable th) {
                // After the base error handling runs, the hint replaces the loading view. The
                // message is concatenated, so a null message shows as "null".
                super.onError(th);
                ReportActivity.this.hintView.setVisibility(View.VISIBLE);
                ReportActivity.this.loadingView.setVisibility(View.GONE);
                ReportActivity.this.hintView.setText(th.getMessage() + "");
            }
        });
    }

    public final void openRankList() {
        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        routeRequestBuilder.setPath("/jingpinban/ranklist");
        routeRequestBuilder.addParam("userLectureId", Long.valueOf(this.userLectureId));
        routeRequestBuilder.addParam("isSingleDay", Boolean.TRUE);
        // Takes whatever the room name view shows now. That is the loaded room name, or the
        // layout's own text if the report has not rendered yet.
        routeRequestBuilder.addParam("name", this.roomNameView.getText());
        routeRequestBuilder.addParam("rankType", 2);
        RouteRequest routeRequest = routeRequestBuilder.build();
        Router router = Router.getInstance();
        router.open(this, routeRequest);
    }

    public final void renderReport(StudyReport studyReport) {
        // A null report leaves the screen in its loading state.
        if (studyReport == null) {
            return;
        }
        this.loadingView.setVisibility(View.GONE);
        StudyRoomDayTime.CoStudyRoom2 coStudyRoom = studyReport.getCoStudyRoom();
        // Without a room, the name and time views keep their layout text.
        if (coStudyRoom != null) {
            this.roomNameView.setText(coStudyRoom.getRoomName());
            this.openTimeView.setText(TimeFormatter.formatTimeRange(coStudyRoom.getStartTime(), coStudyRoom.getEndTime()));
        }
        ZixiLesson.SnapshotMedia snapshotMedia = studyReport.getSnapshotMedia();
        // Without snapshot media no video path is set, but the player listener and button are
        // still wired.
        if (snapshotMedia != null) {
            this.videoView.setVideoPath(snapshotMedia.getUrl());
        }
        this.videoView.setMediaListener(new AudioPlayerCallback() {
            @Override
            public void onPrepared() {
                super.onPrepared();
            }

            @Override
            public void onPaused() {
                super.onPaused();
                ReportActivity.this.videoBtnView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int duration, int progress) {
                super.onProgress(duration, progress);
                // The button hides only once playback has advanced past zero, not when start is
                // called.
                if (progress > 0) {
                    ReportActivity.this.videoBtnView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ReportActivity.this.videoBtnView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                ReportActivity.this.videoBtnView.setVisibility(View.VISIBLE);
                ToastUtils.show("播放失败");
            }
        });
        this.videoBtnView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ReportActivity.this.toggleVideo();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        showStudyStats(studyReport);
        this.contentWrapper.setVisibility(View.VISIBLE);
        this.share.setVisibility(View.VISIBLE);
        this.share.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Before a report is loaded, a click is only tracked and does nothing else.
                if (ReportActivity.this.report == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The share text embeds studyTime formatted as hours and minutes, and the link is
                // built from the report's shareId.
                CoStudyRoomActivity.showShareDialog(ShareUrls.summaryShareUrl(ReportActivity.this.report.getShareId()), "我已在#精品班#学霸自习室学习了" + TimeFormatter.formatHoursMinutes(ReportActivity.this.report.getStudyTime()) + "，一起加入吧～", ReportActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void showStudyStats(@NonNull StudyReport studyReport) {
        // studyTime is split from milliseconds with truncating long division. For example,
        // 5,400,000 gives 5,400,000 / 3,600,000 = 1 hour and 1,800,000 / 60,000 = 30 minutes. The
        // values go into HTML string resources, so fromHtml keeps their markup.
        this.studyTimeView.setText(Html.fromHtml(getString(R.string.coroom_study_time, studyReport.getStudyTime() / 3600000, (studyReport.getStudyTime() % 3600000) / 60000)));
        this.rankView.setText(Html.fromHtml(getString(R.string.coroom_study_rank, studyReport.getRank())));
        this.studyStudents.setText(Html.fromHtml(getString(R.string.coroom_study_students, studyReport.getTotalUser())));
        this.conversationTimesView.setText(Html.fromHtml(getString(R.string.coroom_study_conversation_times, studyReport.getChatCount())));
    }

    // The snapshot image is hidden on the first toggle and nothing here shows it again. The button
    // comes back through the pause, complete and error callbacks.
    public void toggleVideo() {
        this.videoBtnView.setVisibility(View.GONE);
        this.snapshotView.setVisibility(View.GONE);
        if (this.videoView.isPlaying()) {
            this.videoBtnView.setClickable(true);
            this.videoView.pause();
            return;
        }
        this.videoView.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.coroom_report_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.rankEntryView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ReportActivity.this.openRankList();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        loadReport();
    }

    @Override
    public void onDestroy() {
        // The player is released before the activity's own teardown runs.
        this.videoView.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing here stops playback while the screen is not in the foreground. onPaused then
        // shows the play button again.
        this.videoView.pause();
        super.onPause();
    }
}
