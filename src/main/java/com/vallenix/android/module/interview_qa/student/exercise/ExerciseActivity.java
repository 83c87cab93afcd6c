/*
 * Runs a timed video-interview exercise one question at a time. It loads the exercise detail,
 * plays an intro video or a muted looping background video, counts down five seconds, plays the
 * question's reading audio, and then records the student with the camera. Control moves through
 * setPhase, which stores the phase in step and calls dispatchPhase: 1 loads the detail, and each
 * phase's handler then starts the next, ending at 120 (recording). One exercise-wide
 * CountDownTimer, built from the detail's remaining time, runs across all phases; when it expires,
 * submitOrFinish uploads the recording through SubmitSession if answering and then ends the
 * exercise. Timers, players, recorder and camera are released on pause and rebuilt on resume.
 */
package com.vallenix.android.module.interview_qa.student.exercise;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.data.UserQuestion;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.videoplayer.FbVideoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.IOException;

import unnamed.ApiSubscriber;
import unnamed.AudioPlayerCallback;
import unnamed.CameraHelper;
import unnamed.ImageBlock;
import unnamed.InterviewQaApis;
import unnamed.InterviewQaService;
import unnamed.LogInitializer;
import unnamed.MediaCacheConfig;
import unnamed.NextQuestionDialogCallback;
import unnamed.PermissionRequest;
import unnamed.RecorderHelper;
import unnamed.RetrofitServiceCache;
import unnamed.StatLogger;
import unnamed.SecondsFormatUtils;
import unnamed.DensityUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils2;

/**
 * The route supplies kePrefix and exerciseId from the path, and onlyWifi from a request parameter
 * that defaults to false.
 */
@Route({"/{kePrefix}/mnms/student/exercise/{exerciseId}/answer"})
public class ExerciseActivity extends BaseActivity {

    // exerciseId goes to getExerciseDetail, into the recording file name, and into every
    // SubmitPart.
    @PathVariable
    public long exerciseId;

    // onlyWifi is only copied into each SubmitPart; nothing else in this class reads it.
    @RequestParam
    public boolean onlyWifi = false;

    // kePrefix selects the API base URL through InterviewQaApis.getBaseUrl and is also passed to
    // each SubmitPart and to endExercise.
    @PathVariable
    public String kePrefix;

    @BindView(R.id.exercise_time)
    public TextView exerciseTimeView;

    @BindView(R.id.question_status)
    public TextView questionStatusView;

    @BindView(R.id.question_index)
    public TextView questionIndexView;

    @BindView(R.id.next_question)
    public TextView nextQuestionView;

    @BindView(R.id.bg_video)
    public FbVideoView bgVideoView;

    @BindView(R.id.student_video)
    public SurfaceView surfaceView;

    @BindView(R.id.back)
    public View backView;

    @BindView(R.id.open_question_detail)
    public View openQuestionView;

    @BindView(R.id.question_float_desc)
    public UbbView questionDescView;

    @BindView(R.id.question_float_bg)
    public View floatBg;

    @BindView(R.id.question_float_area)
    public View descFloatArea;

    // Full-size overlay for an image tapped in the question text; tapping the overlay hides it
    // again.
    @BindView(R.id.big_image)
    public ImageView bigImageView;
    // The last phase passed to setPhase. onBackPressed, onResume and submitOrFinish branch on it,
    // and 120 means a recording is in progress.
    public int step;
    // Zero-based index into getUserInterviewQuestions. It starts at the count of already-answered
    // questions, so with 2 answered the exercise opens at index 2, shown as question 3.
    public int questionIndex;
    // Five-second pre-reading countdown; it is cancelled before a new one is created and also in
    // releaseMedia.
    public CountDownTimer readingTimer;
    // Whole-exercise timer, recreated by every showQuestion call and cancelled in releaseMedia.
    public CountDownTimer exerciseTimer;
    // releaseMedia sets this to null, and that null check is what makes onResume reopen the
    // camera.
    public Camera camera;
    public CamcorderProfile camcorderProfile;
    public MediaRecorder mediaRecorder;
    // Set for each question by recordVideo and read back by submitAnswer.
    public String videoFilePath;
    public SurfaceHolder surfaceHolder;
    // Plays only the reading audio; bgVideoView uses its own player.
    public ExoPlayer player;
    public ProgressiveMediaSource.Factory mediaSourceFactory;
    // Kept so the previous question's listener can be removed before a new one is added.
    public Player.Listener playerListener;
    public ExerciseDetail exerciseDetail;
    // Wall-clock time at which recording started; submitAnswer subtracts it to get the answer
    // duration.
    public long answerStartTime;
    // Created from bizType once the detail loads, so it is null before then; finishExercise checks
    // it.
    public SubmitSession submitSession;

    // Phases: 1 load detail, 100 reading countdown, 110 reading audio, 120 answering (recording)
    public final void dispatchPhase(int phase) {
        if (phase == 1) {
            loadExerciseDetail();
            return;
        }
        if (phase == 100) {
            startReadingCountdown();
        } else if (phase == 110) {
            startReadingAudio();
        } else {
            // Any phase other than 1, 100, 110 or 120 is ignored.
            if (phase != 120) {
                return;
            }
            recordVideo();
        }
    }

    public final void initPlayer() {
        this.player = new ExoPlayer.Builder(this).build();
        // The media source factory built here is reused for every reading-audio URL in
        // playReadingAudio.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getBaseContext(), "vallenix");
        this.mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory());
    }

    public final void openCamera() {
        // The recording profile comes from the same camera id, so the recording settings match the
        // camera that was opened; if opening fails, the user gets a toast and the activity
        // finishes.
        int cameraId = CameraHelper.getCameraId();
        Camera opened = CameraHelper.open(cameraId);
        this.camera = opened;
        if (opened == null) {
            ToastUtils.show("摄像头初始化出错！");
            finish();
        } else {
            this.camcorderProfile = CameraHelper.getProfile(cameraId);
            this.camera.lock();
            // Preview starts only if the surface already exists; otherwise surfaceCreated starts
            // it later.
            bindCameraPreview();
        }
    }

    public final void setPhase(int phase) {
        // step is updated before dispatching, so any code that checks step during the new phase
        // sees the new value.
        this.step = phase;
        dispatchPhase(phase);
    }

    public final void loadExerciseDetail() {
        // Fetches on the IO thread and handles the result on the main thread. An error, or a
        // response code other than 1, ends the activity. On success it stores the detail, creates
        // the submit session, picks the starting question and calls showQuestion; step is still 1
        // at this point.
        RetrofitServiceCache.getDefault().getService(InterviewQaApis.getBaseUrl(this.kePrefix), InterviewQaService.class).getExerciseDetail(this.exerciseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseRsp<ExerciseDetail>>() {
            @Override
            public void onError(Throwable th) {
                super.onError(th);
                ExerciseActivity.this.finish();
            }

            @Override
            public void onData(BaseRsp<ExerciseDetail> baseRsp) {
                if (baseRsp.getCode() != 1) {
                    ToastUtils.show(baseRsp.getMsg());
                    ExerciseActivity.this.finish();
                    return;
                }
                ExerciseActivity.this.exerciseDetail = baseRsp.getData();
                ExerciseActivity exerciseActivity = ExerciseActivity.this;
                exerciseActivity.submitSession = SubmitSession.create(exerciseActivity.exerciseDetail.getBizType());
                ExerciseActivity exerciseActivity2 = ExerciseActivity.this;
                exerciseActivity2.questionIndex = exerciseActivity2.exerciseDetail.getCurrentAnsweredQuestionNum();
                ExerciseActivity.this.showQuestion();
            }
        });
    }

    // Called from both openCamera and surfaceCreated, because the preview needs both a holder and
    // a camera. Whichever of the two arrives second actually starts the preview.
    public final void bindCameraPreview() {
        SurfaceHolder surfaceHolder = this.surfaceHolder;
        if (surfaceHolder == null) {
            return;
        }
        Camera camera = this.camera;
        if (camera == null) {
            return;
        }
        CameraHelper.startPreview(camera, surfaceHolder);
    }

    public final void bindViewListeners() {
        this.backView.setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.nextQuestionView.setOnClickListener(view -> {
            StringBuilder sb = new StringBuilder();
            // Detects the last question. For example, with questionNum 3 and questionIndex 2, 3 >=
            // 3, so a completion message is used, worded differently when bizType is 2. Otherwise
            // the message asks to move on to the next question.
            if (this.questionIndex + 1 >= this.exerciseDetail.getQuestionNum()) {
                sb.append(this.exerciseDetail.getBizType() == 2 ? "完成作答进入预览模式" : "确认完成作答");
            } else {
                sb.append("确定完成本题作答，并进入下一题");
            }
            getSelf();
            AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
            alertBuilder.setManager(getDialogManager());
            alertBuilder.setMessage(sb.toString());
            alertBuilder.setNegativeText("返回");
            alertBuilder.setPositiveText("确认");
            // What a confirmation does is decided by NextQuestionDialogCallback, which receives
            // this activity.
            alertBuilder.setCallback(new NextQuestionDialogCallback(this));
            alertBuilder.build().show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.openQuestionView.setOnClickListener(view -> {
            this.floatBg.setVisibility(View.VISIBLE);
            this.descFloatArea.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Stays disabled until startReadingCountdown loads the current question's content and
        // enables it.
        this.openQuestionView.setEnabled(false);
        this.questionDescView.setTextColor(getResources().getColor(R.color.fb_white));
        this.questionDescView.setTextSize(DensityUtils.dp2px(13.0f));
        // Returns true only when the tapped element is an ImageBlock with a loaded bitmap, after
        // showing that bitmap in bigImageView; otherwise it returns false.
        this.questionDescView.setElementClickListener((element, position, extra) -> {
            if (element instanceof ImageBlock) {
                Bitmap bitmap = ((ImageBlock) element).bitmap;
                if (bitmap == null) {
                    return false;
                }
                this.bigImageView.setVisibility(View.VISIBLE);
                this.bigImageView.setImageBitmap(bitmap);
                return true;
            }
            return false;
        });
        this.bigImageView.setOnClickListener(view -> {
            this.bigImageView.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Tapping the dimmed background closes the question panel opened by openQuestionView.
        this.floatBg.setOnClickListener(view -> {
            this.floatBg.setVisibility(View.GONE);
            this.descFloatArea.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.bgVideoView.setScaleType(4);
        // surfaceCreated stores the holder and tries to start the preview; size changes and
        // surface destruction are not handled here.
        this.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                ExerciseActivity.this.surfaceHolder = surfaceHolder;
                ExerciseActivity.this.bindCameraPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            }
        });
    }

    public final void finishExercise() {
        // endExercise runs only when the detail load succeeded, because that is when both the
        // session and the detail exist; the activity finishes either way.
        SubmitSession submitSession = this.submitSession;
        if (submitSession != null && this.exerciseDetail != null) {
            submitSession.endExercise(this, this.exerciseDetail, this.kePrefix);
        }
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.interview_qa_student_exercise_answer_activity;
    }

    @Override
    public void onBackPressed() {
        // Outside the answering phase, back works normally. During answering it asks for
        // confirmation first.
        if (this.step != 120) {
            super.onBackPressed();
            return;
        }
        // bizType 2 gets its own message and button labels. In both dialogs only the negative
        // button has a callback, which finishes the activity, so the positive button leaves
        // answering running.
        if (this.exerciseDetail != null && this.exerciseDetail.getBizType() == 2) {
            StringBuilder sb = new StringBuilder();
            sb.append("确认退出本次练习，录制");
            sb.append("视频将不会保存，使用次数将返还至账户");
            getSelf();
            AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
            alertBuilder.setManager(getDialogManager());
            alertBuilder.setMessage(sb.toString());
            alertBuilder.setNegativeText(R.string.ok);
            alertBuilder.setPositiveText(R.string.cancel);
            alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onNegativeClick() {
                    ExerciseActivity.this.finish();
                }
            });
            alertBuilder.build().show();
            return;
        }
        getSelf();
        AlertDialog.AlertBuilder alertBuilder2 = new AlertDialog.AlertBuilder(this);
        alertBuilder2.setManager(getDialogManager());
        alertBuilder2.setMessage("现在离开当前作答题目不会被保存\n确认要离开吗？");
        alertBuilder2.setNegativeText("确认离开");
        alertBuilder2.setPositiveText("继续作答");
        alertBuilder2.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onNegativeClick() {
                ExerciseActivity.this.finish();
            }
        });
        alertBuilder2.build().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Listeners are bound before the detail load starts. The permission prompt is shown while
        // the network request is in flight, and the camera opens only once permission is granted.
        bindViewListeners();
        initPlayer();
        this.step = 1;
        setPhase(1);
        requestRecordingPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers, the reading player, the recorder and the camera are stopped first; then the
        // video view and the ExoPlayer are released.
        releaseMedia();
        this.bgVideoView.release();
        ExoPlayer player = this.player;
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera and recorder are released here. onResume reopens the camera.
        releaseMedia();
    }

    @Override
    public void onResume() {
        super.onResume();
        // step is 1 on first launch and also while question 0's attention video plays, so nothing
        // restarts in those cases. Otherwise it reopens the camera released in onPause, resumes
        // the video view, and reruns showQuestion, which restarts the current question's flow with
        // a new timer built from remainTime.
        if (this.step != 1 && this.exerciseDetail != null) {
            if (this.camera == null) {
                openCamera();
            }
            FbVideoView fbVideoView = this.bgVideoView;
            if (fbVideoView != null) {
                fbVideoView.start();
            }
            showQuestion();
        }
    }

    public void onPermissionResult(boolean granted) {
        // A denial shows a toast asking the user to enable camera, microphone and storage access,
        // then finishes the activity.
        if (granted) {
            onPermissionGranted();
        } else {
            ToastUtils.show("此功能需要摄像头、麦克风、存储空间权限，请在设置中开启。");
            finish();
        }
    }

    public final void onPermissionGranted() {
        openCamera();
    }

    public final void playAttentionVideo() {
        // Used only for the first question. With no attention media it goes straight to the
        // background video. Otherwise it plays with sound, and only when the video completes does
        // it start the background video and the reading countdown.
        MediaMeta attentionMedia = this.exerciseDetail.getInterviewQuiz().getAttentionMedia();
        if (attentionMedia == null) {
            startBackgroundPlayback();
            return;
        }
        this.bgVideoView.setVideoPath(attentionMedia.getUrl(), new MediaCacheConfig.Builder(getBaseContext()).build());
        if (this.bgVideoView.getPlayer() instanceof ExoPlayer) {
            ((ExoPlayer) this.bgVideoView.getPlayer()).setVolume(100.0f);
        }
        this.bgVideoView.play();
        this.bgVideoView.setMediaListener(new AudioPlayerCallback() {
            @Override
            public void onComplete() {
                ExerciseActivity.this.startBackgroundPlayback();
            }
        });
    }

    public final void playBackgroundVideo() {
        MediaMeta backgroundVideo = this.exerciseDetail.getInterviewQuiz().getBackgroundVideo();
        // Plays muted and loops: on completion it seeks to 0 and plays again.
        this.bgVideoView.setVideoPath(backgroundVideo.getUrl(), new MediaCacheConfig.Builder(getBaseContext()).build());
        if (this.bgVideoView.getPlayer() instanceof ExoPlayer) {
            ((ExoPlayer) this.bgVideoView.getPlayer()).setVolume(0.0f);
        }
        this.bgVideoView.play();
        this.bgVideoView.setMediaListener(new AudioPlayerCallback() {
            @Override
            public void onComplete() {
                ExerciseActivity.this.bgVideoView.seekTo(0);
                ExerciseActivity.this.bgVideoView.play();
            }
        });
    }

    public final void playReadingAudio(String url, Player.Listener listener) {
        // Removing the previous listener stops an earlier question's audio listener from calling
        // setPhase(120) again when the new audio ends.
        Player.Listener previousListener = this.playerListener;
        if (previousListener != null) {
            this.player.removeListener(previousListener);
        }
        this.playerListener = listener;
        this.player.addListener(listener);
        this.player.setMediaSource(this.mediaSourceFactory.createMediaSource(MediaItem.fromUri(url)));
        this.player.prepare();
        this.player.setPlayWhenReady(true);
        // Seeking to 0 makes every question's audio start from the beginning.
        this.player.seekTo(0L);
    }

    public final void releaseMedia() {
        // Cancelling both timers means neither the exercise timeout nor the reading countdown
        // fires while paused; showQuestion creates a new exerciseTimer on resume.
        CountDownTimer countDownTimer = this.readingTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer countDownTimer2 = this.exerciseTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.bgVideoView.pause();
        ExoPlayer player = this.player;
        if (player != null) {
            player.stop();
        }
        MediaRecorder mediaRecorder = this.mediaRecorder;
        if (mediaRecorder != null) {
            RecorderHelper.release(mediaRecorder);
            this.mediaRecorder = null;
        }
        Camera camera = this.camera;
        if (camera != null) {
            // Setting the camera to null after release lets onResume detect that it has to reopen
            // it.
            CameraHelper.release(camera);
            this.camera = null;
        }
    }

    public final void recordVideo() {
        // With no camera open, it shows a toast and logs the problem, then returns without
        // recording.
        if (this.camera == null) {
            ToastUtils.show("摄像头异常，请退出重新进入");
            StatLogger.getInstance().log("mnms", null, "questionAnswerStart camera is null");
            return;
        }
        setStatusText("作答中");
        // Read by submitAnswer to measure how long the answer took.
        this.answerStartTime = System.currentTimeMillis();
        this.nextQuestionView.setEnabled(true);
        long questionId = this.exerciseDetail.getUserInterviewQuestions().get(this.questionIndex).getQuestionId();
        // The file key combines the exercise and question ids. For example, exercise 42 and
        // question 7 give "a_mnms_42_7"; RecorderHelper.getVideoPath decides the location.
        this.videoFilePath = RecorderHelper.getVideoPath(getApplicationContext(), String.format("a_mnms_%s_%s", this.exerciseId, questionId));
        try {
            Camera camera = this.camera;
            SurfaceHolder surfaceHolder = this.surfaceHolder;
            // If startRecord throws, mediaRecorder is not assigned; the user is told and the error
            // goes to the cloud log.
            this.mediaRecorder = RecorderHelper.startRecord(camera, surfaceHolder, this.camcorderProfile, this.videoFilePath);
        } catch (IOException e) {
            ToastUtils.show("摄像头异常，请退出重新进入");
            LogInitializer.cloudLogger.error(ExternalMarker.create("mnms"), "questionAnswerStart record exception", e);
        }
    }

    public final void requestRecordingPermissions() {
        PermissionRequest request = PermissionRequest.with(this);
        // All three permissions are requested together, and onPermissionResult receives a single
        // granted flag.
        request.permissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        request.request(this::onPermissionResult);
    }

    public final void setNextButtonText(int questionIndex, int questionCount) {
        // For example, index 4 of 5 gives 5 >= 5, so the button shows the finish label.
        if (questionIndex + 1 >= questionCount) {
            this.nextQuestionView.setText("完成");
        } else {
            this.nextQuestionView.setText("下一题");
        }
    }

    public final void setQuestionIndexText(int questionNumber, int questionCount) {
        // questionNumber is 1-based; showQuestion passes questionIndex + 1.
        this.questionIndexView.setText(String.format("%s/%s 题", questionNumber, questionCount));
    }

    public final void setStatusText(CharSequence charSequence) {
        this.questionStatusView.setText(charSequence);
    }

    public final void showQuestion() {
        // The button label is set first. Then the media starts, which for questions after the
        // first moves straight to phase 100. Finally the counters are shown and the exercise timer
        // is restarted.
        setNextButtonText(this.questionIndex, this.exerciseDetail.getQuestionNum());
        if (this.questionIndex == 0) {
            playAttentionVideo();
        } else {
            startBackgroundPlayback();
        }
        setQuestionIndexText(this.questionIndex + 1, this.exerciseDetail.getUserInterviewQuestions().size());
        this.questionIndexView.setVisibility(View.VISIBLE);
        // remainTime is in milliseconds. For example, 90,000 is shown as 90 seconds, and the timer
        // then counts down from 90,000 ms in 1-second ticks.
        long remainTime = this.exerciseDetail.getRemainTime();
        showRemainingTime(remainTime / 1000);
        this.exerciseTimeView.setVisibility(View.VISIBLE);
        CountDownTimer countDownTimer = this.exerciseTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs across every phase of the question. On expiry, submitOrFinish submits the recording
        // if answering and otherwise just ends the exercise.
        this.exerciseTimer = new CountDownTimer(this.exerciseDetail.getRemainTime(), 1000L) {
            @Override
            public void onFinish() {
                ExerciseActivity.this.submitOrFinish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                ExerciseActivity.this.showRemainingTime(secondsLeft);
                // In the last five seconds the status text is replaced by an auto-end notice. For
                // example, 4,300 ms left gives secondsLeft 4. This overrides any reading-phase
                // status.
                if (millisUntilFinished <= 5000) {
                    ExerciseActivity.this.setStatusText(String.format("%s 秒后作答自动结束", secondsLeft));
                }
            }
        };
        this.exerciseTimer.start();
    }

    public final void showReadingCountdownText(int secondsLeft) {
        SpannableString spannableString = new SpannableString(String.format("%s 秒后开始读题", secondsLeft));
        // The span colours only the leading number: it runs from 0 to the digit count of
        // secondsLeft. For example, secondsLeft = 4 gives the text "4 秒后开始读题" and colours one
        // character. With secondsLeft = 5000 it colours four characters.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fb_yellow)), 0, ("" + secondsLeft).length(), 33);
        setStatusText(spannableString);
    }

    public final void showRemainingTime(long seconds) {
        this.exerciseTimeView.setText(String.format("作答剩余时间 %s", SecondsFormatUtils.formatHms(seconds)));
    }

    public final void startBackgroundPlayback() {
        // The background video and the reading countdown start together, and step becomes 100
        // here.
        playBackgroundVideo();
        setPhase(100);
    }

    public final void startReadingAudio() {
        setStatusText("读题中");
        final UserQuestion userQuestion = this.exerciseDetail.getUserInterviewQuestions().get(this.questionIndex);
        // With no reading audio or an empty URL it goes straight to recording; otherwise recording
        // waits until the audio reaches its ended state.
        if (userQuestion.getInterviewQuestion().getReadingAudio() == null || CollectionUtils2.isEmpty(userQuestion.getInterviewQuestion().getReadingAudio().getUrl())) {
            setPhase(120);
        } else {
            playReadingAudio(userQuestion.getInterviewQuestion().getReadingAudio().getUrl(), new Player.Listener() {
                // State 4 is the "ended" playback state
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (4 == playbackState) {
                        ExerciseActivity.this.setPhase(120);
                    }
                }
            });
        }
    }

    public final void startReadingCountdown() {
        showReadingCountdownText(5000);
        this.questionStatusView.setVisibility(View.VISIBLE);
        CountDownTimer countDownTimer = this.readingTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once a second for five seconds and shows whole seconds left; for example, a tick
        // at 3,200 ms shows 3. onFinish moves to phase 110.
        CountDownTimer countDownTimer2 = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onFinish() {
                ExerciseActivity.this.setPhase(110);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                ExerciseActivity.this.showReadingCountdownText((int) (millisUntilFinished / 1000));
            }
        };
        this.readingTimer = countDownTimer2;
        countDownTimer2.start();
        // The current question's content is loaded into the panel and the open button enabled, so
        // the text can be viewed from the countdown onward.
        this.openQuestionView.setEnabled(true);
        this.questionDescView.setUbb(this.exerciseDetail.getQuestion(this.questionIndex).getInterviewQuestion().getContent());
    }

    public final Observable<Integer> submitAnswer() {
        // The recorder is stopped before the file is checked. A missing or zero-length file
        // produces a toast, a log entry and an error Observable, and nothing is submitted.
        RecorderHelper.stop(this.mediaRecorder);
        File file = new File(this.videoFilePath);
        if (!file.isFile() || !file.exists() || file.length() == 0) {
            ToastUtils.show("视频录制异常，请退出重新进入");
            StatLogger.getInstance().log("mnms", null, "submitAnswer video empty");
            return Observable.error(new Exception("record video empty"));
        }
        // The answer duration is deducted from remainTime, so the next question's timer resumes
        // with what is left. For example, 600,000 ms remaining minus a 45,000 ms answer gives
        // 555,000, shown as 555 seconds.
        long currentTimeMillis = System.currentTimeMillis() - this.answerStartTime;
        ExerciseDetail exerciseDetail = this.exerciseDetail;
        exerciseDetail.setRemainTime(exerciseDetail.getRemainTime() - currentTimeMillis);
        int questionId = this.exerciseDetail.getUserInterviewQuestions().get(this.questionIndex).getQuestionId();
        // The SubmitPart carries everything the session needs; the upload itself happens inside
        // submitSession.submitAnswer.
        SubmitSession.SubmitPart submitPart = new SubmitSession.SubmitPart();
        submitPart.setAnswerTime(currentTimeMillis);
        submitPart.setCurrTime(System.currentTimeMillis());
        submitPart.setExerciseId(this.exerciseId);
        submitPart.setFilePath(this.videoFilePath);
        submitPart.setIndex(this.questionIndex);
        submitPart.setKePrefix(this.kePrefix);
        submitPart.setOnlyWifi(this.onlyWifi);
        submitPart.setQuestionId(questionId);
        return this.submitSession.submitAnswer(submitPart);
    }

    public final void submitOrFinish() {
        // Outside the answering phase there is no recording to send, so the exercise just ends.
        // While answering, it submits on the IO thread and finishes on onNext; onError only hands
        // off to ApiSubscriber and does not finish the activity.
        if (120 != this.step) {
            finishExercise();
        } else {
            submitAnswer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<Integer>() {
                @Override
                public void onError(Throwable th) {
                    super.onError(th);
                }

                @Override
                public void onNext(Integer num) {
                    ExerciseActivity.this.finishExercise();
                }
            });
        }
    }
}
