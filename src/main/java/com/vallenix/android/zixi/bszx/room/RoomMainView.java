/*
 * Builds the study room's main screen and routes live-engine and mic events into its views. The
 * constructor inflates the layout, binds the fields, and sets up the student avatar strip and the
 * message area. It then observes the lesson data twice: once to create the teacher's video, the
 * PPT component and the room video callback, and once to show the teacher's name and avatar. It
 * also serves as the button view for ConsentPresenter and as the speaker listener for
 * MicCallbackBinder. At most one AudioVolumeComponent runs at a time, and it follows the current
 * speaker.
 */
package com.vallenix.android.zixi.bszx.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.view.AudioVolumeView;
import com.vallenix.android.zixi.bszx.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ConsentPresenter;
import unnamed.DimenUtils;
import unnamed.UserAvatarHelper;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MicCallbackBinder;
import unnamed.RoomMessageView;
import unnamed.RoomVideoCallback;
import unnamed.StudentAvatarStrip;

/**
 * 房间主体视图
 */
public class RoomMainView implements ConsentPresenter.MicActionView, MicCallbackBinder.MicEventListener {
    private LifecycleOwner lifecycleOwner;
    private View rootView;
    /**
     * Supplies the Live engine and the lesson LiveData that the child components need.
     */
    private RoomPresenter presenter;

    private ConsentPresenter micActionController;
    /**
     * The volume meter for the current speaker; it is stopped and replaced when the speaker
     * changes, and cleared when the queue ends.
     */
    private AudioVolumeComponent audioVolumeComponent;
    /**
     * Holds the VideoComponent created for the most recent lesson emission.
     */
    public VideoComponent videoComponent;

    @BindView(R.id.mic_action_btn)
    public TextView micActionBtn;
    @BindView(R.id.room_teacher_area)
    public Group teacherArea;
    @BindView(R.id.room_teacher_name)
    public TextView teacherNameView;
    @BindView(R.id.room_teacher_avatar)
    public ImageView teacherAvatarView;
    @BindView(R.id.mic_user_area)
    public Group micArea;
    @BindView(R.id.mic_user_name)
    public TextView micNameView;
    @BindView(R.id.mic_user_volume)
    public AudioVolumeView micVolumeView;
    @BindView(R.id.room_lesson_not_start)
    public TextView lessonStateView;

    public RoomMainView(final LifecycleOwner lifecycleOwner,final FbActivity activity, RoomPresenter presenter) {
        this.lifecycleOwner = lifecycleOwner;
        this.presenter = presenter;

        LayoutInflater layoutInflater = LayoutInflater.from(activity.getBaseContext());
        // Inflating with a null parent leaves the view detached, and the caller attaches it
        // through getRootView.
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.bszx_room_main_view, null);
        ButterKnife.bind(this, rootView);

        // These children are not stored, since they receive the lifecycle owner and work through
        // their own observers.
        new StudentAvatarStrip(rootView.findViewById(R.id.room_student_container), lifecycleOwner, presenter.lessonLiveData);
        new RoomMessageView(
                lifecycleOwner,
                activity,
                presenter,
                rootView.findViewById(R.id.room_message_container),
                rootView.findViewById(R.id.room_message_input_container));

        Live live = presenter.getLive();
        // Each lesson emission creates a new video component, PPT component and room video
        // callback for that lesson's teacher.
        presenter.lessonLiveData.observe(lifecycleOwner, (lesson) -> {
            long teacherId = lesson.studyRoom.getTeacher().getUserId();
            VideoComponent videoComponent =
                    new VideoComponent(lifecycleOwner, rootView.findViewById(R.id.room_big_video), live, teacherId);
            ViewGroup pptContainer = rootView.findViewById(R.id.ppt_container);
            PptComponent pptComponent = new PptComponent(lifecycleOwner, pptContainer, live, lesson.episode);
            // The callback gets the PPT container and the teacher id, so it can react to room
            // video events for that teacher.
            live.addEngineCallback(new RoomVideoCallback(this, teacherId, pptContainer));

            this.videoComponent = videoComponent;
        });
        presenter.lessonLiveData.observe(lifecycleOwner, (lesson) -> {
            Teacher teacher = lesson.getStudyRoom().getTeacher();
            teacherNameView.setText(teacher.getName());
            // The avatar URL is requested at 24dp for both width and height, converted to pixels.
            UserAvatarHelper.loadAvatarUrl(teacher.getAvatarUrl(DimenUtils.dpToPx(24), DimenUtils.dpToPx(24)), teacherAvatarView);
            teacherArea.setVisibility(View.VISIBLE);
        });

        // The controller calls updateMicActionButton on this view, and the button's click handlers
        // call back into it.
        micActionController = new ConsentPresenter(activity, live, this);
        new MicCallbackBinder(live, this);
    }

    @Override
    public void updateMicActionButton(int actionType) {
        // Action type 10 shows the request button, types 11 and 12 share the cancel button, and
        // any other value hides the button.
        switch (actionType) {
            case 10:
                micActionBtn.setText("申请发言");
                // The click listener is reset on every update, so one click runs either the
                // request or the cancel action, not both.
                micActionBtn.setOnClickListener(view -> {
                    micActionController.requestMediaPermissions();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                micActionBtn.setVisibility(View.VISIBLE);
                break;
            case 11:
            case 12:
                micActionBtn.setOnClickListener(view -> {
                    micActionController.cancelMicOrQueue();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                micActionBtn.setText("退出发言");
                micActionBtn.setVisibility(View.VISIBLE);
                break;
            default:
                micActionBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearSpeaker() {
        micArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSpeaker(long userId, String nickname) {
        micNameView.setText(nickname);

        // The previous meter is stopped before a new one is created, so two speakers are never
        // metered at once.
        if (audioVolumeComponent != null) {
            audioVolumeComponent.stopVolume();
        }

        audioVolumeComponent = new AudioVolumeComponent(lifecycleOwner, micVolumeView, presenter.getLive(), userId);
        audioVolumeComponent.startVolume();
    }

    @Override
    public void onQueueEnded() {
        // Hides the speaker area and drops the meter, so the next showSpeaker starts a new one.
        micArea.setVisibility(View.GONE);
        if (audioVolumeComponent != null) {
            audioVolumeComponent.stopVolume();
            audioVolumeComponent = null;
        }
    }

    public View getRootView() {
        return rootView;
    }
}
