/*
 * Runs the shared screen of an interview room whose engine comes from the subclass through
 * getEngine. onCreate makes the window fullscreen, always on and landscape, then calls init, which
 * resets the views to the cover state, registers roomCallback on the engine and asks a view model
 * for the room and its questions. The room observer builds one teacher view per fake video and one
 * student view per interviewer, then calls onInterviewDataLoaded. Engine events go through
 * roomCallback; onRoomInfoChanged pairs interviewers with student views by index. onDestroy stops
 * the teacher videos, unregisters the callback and releases the engine.
 */
package com.vallenix.android.module.interview_jams.interview;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.interview.data.InterviewRoomInfo;
import com.vallenix.android.module.interview_jams.interview.view.FakeTeacherView;
import com.vallenix.android.module.interview_jams.interview.view.StudentVideoView;
import com.vallenix.android.module.interview_jams.leader_less.view_model.InterviewRoomInfoViewModel;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveRoomHost;
import unnamed.PermissionRequest;
import unnamed.UserManager;
import unnamed.ViewUtils;

/**
 * Room of a mock (structured) interview: fake teacher videos on top, the interviewees' videos below,
 * a question panel, messages and a microphone button. Live and replay rooms differ only in their
 * engine and bars.
 */
public abstract class BaseActivity extends com.vallenix.android.base.activity.BaseActivity implements LiveRoomHost {

    /**
     * Called once by requestPermissions with a single flag that covers both camera and microphone.
     */
    public interface PermissionCallback {
        void onCheckDone(boolean result);
    }

    /**
     * init passes it to the view model factory, so it picks which room and questions are loaded.
     */
    @PathVariable
    public long episodeId;
    @RequestParam
    public String kePrefix = "";
    @RequestParam
    public long bizId;
    @RequestParam
    public int bizType;
    @RequestParam
    public String tiCourse = "";
    @RequestParam
    public boolean fromJingpinban;

    public ViewGroup rootView;
    public LinearLayout teacherVideoArea;
    public ViewGroup studentVideoArea;
    public View questionBtn;
    public ImageView questionBtnImage;
    public ImageView mineMicBtn;
    public ViewGroup questionContainer;
    public Group coverView;
    public ViewGroup topBar;
    public ViewGroup bottomBar;
    public Group micCountdownGroup;
    public View micCountdownMaskView;
    public TextView micCountdownTextView;
    public ViewGroup messageContainer;
    public ViewGroup messageInputContainer;
    public TextView topMessageView;
    public View messageBtn;
    public View messageRedDotView;

    /**
     * Stays null until the view model delivers a room; onRoomInfoChanged and the questions
     * observer check it to tell whether the room has loaded.
     */
    public InterviewRoomInfo roomInfo;
    public QuestionPanel questionPanel;
    /**
     * Built in the order of info.fakeTeacherVideos and cleared together with teacherVideoArea, so
     * the list and the views on screen stay in step; onDestroy walks it to stop every video.
     */
    public List<FakeTeacherView> fakeTeacherViews = new ArrayList<>();
    /**
     * Holds the views in the order of roomInfo.interviewerList, which onRoomInfoChanged relies on
     * to pair each interviewer with a view by index.
     */
    public List<StudentVideoView> studentVideoViews = new ArrayList<>();
    public InterviewRoomInfoViewModel roomInfoViewModel;
    /**
     * Starts true and is flipped on every tap on the root view before being passed to toggleBars.
     */
    public boolean barsShown = true;

    /**
     * The question list of the interview, shown over the room in questionContainer.
     */
    public static class QuestionPanel {
        public final ViewGroup container;

        public QuestionPanel(ViewGroup container) {
            this.container = container;
        }

        /**
         * Drops the old rows first, so a second call replaces the list instead of appending to it;
         * with null input the panel is left empty.
         */
        public void setQuestions(MixQuestionWrapper questions) {
            container.removeAllViews();
            if (questions == null || questions.questions == null) {
                return;
            }
            for (int i = 0; i < questions.questions.size(); i++) {
                TextView textView = new TextView(container.getContext());
                // Numbers start at 1, so the second question reads "2. " and then its text.
                // Formatting the parsed HTML with %s keeps only its plain text, and String.valueOf
                // turns a null content into the text null.
                textView.setText(String.format("%s. %s", i + 1,
                        Html.fromHtml(String.valueOf(questions.questions.get(i).getContent()))));
                container.addView(textView);
            }
        }

        /**
         * Visibility is the panel's only state: VISIBLE counts as showing, and both GONE and
         * INVISIBLE count as hidden.
         */
        public boolean isShowing() {
            return container.getVisibility() == View.VISIBLE;
        }

        public void show() {
            container.setVisibility(View.VISIBLE);
        }

        public void dismiss() {
            // GONE rather than INVISIBLE, so the hidden container takes no layout space.
            container.setVisibility(View.GONE);
        }
    }

    /**
     * A single final instance, so onDestroy removes from the engine the same object that init
     * added.
     */
    public final EngineCallback roomCallback = new EngineCallback() {
        @Override
        public void onRoomInfo(RoomInfo info) {
            onRoomInfoChanged(info);
        }

        @Override
        public void onEndClass() {
            onClassEnded();
        }

        @Override
        public void onChatMessagedReceived(Message message) {
            // Only type 1 messages are pinned at the top; the others light the message button's dot.
            if (message == null) {
                return;
            }
            if (message.getMessageType() == 1) {
                topMessageView.setText(message.getContent());
                topMessageView.setVisibility(View.VISIBLE);
            } else if (messageInputContainer.getVisibility() != View.VISIBLE) {
                // The dot is lit only while the input area is closed; the message button's click
                // clears it again.
                messageRedDotView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTopMessageCanceled() {
            // Only hides the pinned view; its text stays until the next type 1 message replaces
            // it.
            topMessageView.setVisibility(View.GONE);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.interview_jams_live_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags and the landscape orientation stay for the life of the activity;
        // nothing in this class clears them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // init runs right after super.onCreate and uses the view fields without null checks, so
        // they must already be set by then.
        init();
    }

    /**
     * Returns the same object typed as the app's base activity, whose simple name this class
     * reuses and so hides inside this file.
     */
    public com.vallenix.android.base.activity.BaseActivity toBaseActivity() {
        return this;
    }

    /**
     * Subclasses create their engine and bars first, then call this: it listens to the engine and
     * loads the room (its interviewers, fake teacher videos and questions).
     */
    public void init() {
        // A new panel wraps questionContainer on each init and starts hidden.
        questionPanel = new QuestionPanel(questionContainer);
        questionPanel.dismiss();
        // Sets the start state: cover shown, countdown, dot, pinned message and input hidden, and
        // the question button disabled until the room is entered.
        coverView.setVisibility(View.VISIBLE);
        micCountdownGroup.setVisibility(View.GONE);
        messageRedDotView.setVisibility(View.GONE);
        topMessageView.setVisibility(View.GONE);
        messageInputContainer.setVisibility(View.GONE);
        setQuestionEnabled(false);
        // With a null engine the callback is not registered here, so roomCallback receives no
        // engine events from this call.
        if (getEngine() != null) {
            getEngine().addEngineCallback(roomCallback);
        }

        // Shows the loading dialog with an empty message; in this class only the questions
        // observer dismisses it, when no room has been stored.
        getDialogManager().showDialog(this, "");
        // The provider is keyed to this activity, so a recreated activity gets the existing view
        // model back instead of a new one.
        roomInfoViewModel = new ViewModelProvider(this, new InterviewRoomInfoViewModel.Factory(episodeId))
                .get(InterviewRoomInfoViewModel.class);
        roomInfoViewModel.getRoomInfo().observe(this, info -> {
            // A null room is ignored and roomInfo keeps its previous value.
            if (info == null) {
                return;
            }
            roomInfo = info;
            if (info.interviewJam != null) {
                updateTitle(info.interviewJam.title);
            }
            // Both rows of views are rebuilt from scratch on each delivery, so a repeated value
            // replaces the views instead of duplicating them.
            setupTeacherViews(info);
            setupStudentViews(info);
            onInterviewDataLoaded();
        });
        // Runs on every questions value, and which branch it takes depends on whether the room
        // observer above has already stored roomInfo.
        roomInfoViewModel.getQuestions().observe(this, questions -> {
            if (roomInfo == null) {
                // The room itself failed to load: stay on the cover as the error state.
                getDialogManager().dismissDialog();
            } else if (coverView.getVisibility() != View.VISIBLE) {
                // Applies only once the cover is gone; before that, setupViews sets the button
                // from the same LiveData value when the room is entered.
                setQuestionEnabled(questions != null);
            }
        });
        // Called on every init, so a recreated activity loads again even when the view model
        // already holds data.
        roomInfoViewModel.loadRoomInfo();
    }

    public void setupTeacherViews(InterviewRoomInfo info) {
        teacherVideoArea.removeAllViews();
        fakeTeacherViews.clear();
        // A null list leaves the area empty, because the old views were removed just above.
        if (info.fakeTeacherVideos == null) {
            return;
        }
        for (int i = 0; i < info.fakeTeacherVideos.size(); i++) {
            FakeTeacherView teacherView = new FakeTeacherView(this);
            // Labels start at 1, so the first video is numbered 1.
            teacherView.setNumber(i + 1);
            // Width 0 with weight 1 shares the row equally: with three videos each view gets a
            // third.
            teacherVideoArea.addView(teacherView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            teacherView.loadVideo(info.fakeTeacherVideos.get(i));
            fakeTeacherViews.add(teacherView);
        }
    }

    public void setupStudentViews(InterviewRoomInfo info) {
        studentVideoArea.removeAllViews();
        studentVideoViews.clear();
        if (info.interviewerList == null) {
            return;
        }
        for (InterviewRoomInfo.Interviewer interviewer : info.interviewerList) {
            StudentVideoView videoView = new StudentVideoView(this);
            // roomIndex is shown plus one, so index 0 is labelled 1.
            videoView.setNumber(String.valueOf(interviewer.roomIndex + 1));
            // Each seat starts without time, video or sound; onRoomInfoChanged opens the volume
            // for whoever is speaking.
            videoView.setTimeVisible(false);
            videoView.hideVideo();
            videoView.closeVolume();
            studentVideoArea.addView(videoView);
            studentVideoViews.add(videoView);
        }
    }

    /**
     * Views are wired once the room is entered.
     */
    public void setupViews() {
        // Hiding the cover is what lets the questions observer update the button from then on.
        coverView.setVisibility(View.GONE);
        setQuestionEnabled(roomInfoViewModel.getQuestions().getValue() != null);
        // Each call sets new listeners that replace the earlier ones on the same views.
        questionBtn.setOnClickListener(v -> {
            if (questionPanel.isShowing()) {
                questionPanel.dismiss();
            } else {
                showQuestions();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messageBtn.setOnClickListener(v -> {
            messageRedDotView.setVisibility(View.GONE);
            // Toggles the input area, and the dot is cleared whether the area opens or closes.
            ViewUtils.setVisible(messageInputContainer, messageInputContainer.getVisibility() != View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rootView.setOnClickListener(v -> {
            // Flips the shared flag first, so toggleBars always receives the new state.
            barsShown = !barsShown;
            toggleBars(barsShown);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void showQuestions() {
        // Reads the latest LiveData value on every opening, so the rows are rebuilt each time;
        // with no questions the panel stays hidden.
        MixQuestionWrapper questions = roomInfoViewModel.getQuestions().getValue();
        if (questions == null) {
            return;
        }
        questionPanel.setQuestions(questions);
        questionPanel.show();
    }

    public void setQuestionEnabled(boolean enable) {
        questionBtn.setEnabled(enable);
        // A disabled button stays visible, with its icon faded to 40% opacity.
        questionBtnImage.setAlpha(enable ? 1f : 0.4f);
    }

    /**
     * Marks who of the interviewees is speaking and keeps the own microphone button in step.
     */
    public void onRoomInfoChanged(RoomInfo info) {
        // Without a loaded room or interviewer list, engine updates are ignored.
        if (info == null || roomInfo == null || roomInfo.interviewerList == null) {
            return;
        }
        // Compared below with each interviewer's userId to find the user's own seat.
        long mineId = UserManager.getInstance().getUserIdOrZero();
        boolean mineSpeaking = false;
        // Bounded by both lists, so if their sizes differ the extra entries are skipped instead of
        // throwing.
        for (int i = 0; i < roomInfo.interviewerList.size() && i < studentVideoViews.size(); i++) {
            InterviewRoomInfo.Interviewer interviewer = roomInfo.interviewerList.get(i);
            // The id is narrowed to int for the lookup, so only ids that fit in an int find their
            // speaker.
            Speaker speaker = info.getSpeakerByUid((int) interviewer.userId);
            StudentVideoView videoView = studentVideoViews.get(i);
            // Speaking means listed in the room info with audio open; an interviewer missing from
            // it counts as silent.
            boolean speaking = speaker != null && speaker.isAudioOpen();
            if (speaking && isSpeakerVolumeEnabled()) {
                videoView.openVolume();
            } else {
                videoView.closeVolume();
            }
            if (interviewer.userId == mineId) {
                mineSpeaking = speaking;
            }
        }
        // Also called when the user holds no seat, and then with false.
        updateSelfSpeaking(info, mineSpeaking);
    }

    public void requestPermissions(PermissionCallback callback) {
        // Camera and microphone are asked for in one request, and the callback gets a single
        // granted flag for both.
        PermissionRequest.with(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request(granted -> callback.onCheckDone(granted));
    }

    @Override
    public abstract BaseEngine getEngine();

    @Override
    public void onDestroy() {
        for (FakeTeacherView teacherView : fakeTeacherViews) {
            // Teacher videos are stopped before super.onDestroy runs.
            teacherView.stopVideo();
        }
        super.onDestroy();
        // The callback is removed before the engine is released, and both steps are skipped when
        // there is no engine.
        if (getEngine() != null) {
            getEngine().removeEngineCallback(roomCallback);
            getEngine().release();
        }
    }
}
