/*
 * Shows a student's recorded answer and lets a teacher attach a correction to one interview
 * question: audio clips, a text comment, up to nine images and, on the last question, a score.
 * Arguments packed by newInstance are read in onCreate. onActivityCreated loads a solution
 * fragment whose layout callback inflates the correction view and calls bindViews, which then
 * calls setupByExerciseStatus to choose a hidden, editable or read-only mode. Picked images and
 * recorded audio come back through onActivityResult, are uploaded, and update the shared fields
 * audioIds, imageIds, imageResourceIds, textComment and scoreText. submitCorrection sends these as
 * sequential save requests and tells the hosting activity through CorrectionStatusListener.
 */
package com.vallenix.android.module.interview_qa.teacher.correction;

import unnamed.CorrectionApiProvider;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.audio.FbAudioView;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.recorder.upload.QqCloudUploader;
import com.vallenix.android.business.recorder.upload.UploadSign;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.base.CorrectionBaseActivity;
import com.vallenix.android.module.interview_qa.base.TeacherCorrectionView;
import com.vallenix.android.module.interview_qa.data.AudioComment;
import com.vallenix.android.module.interview_qa.data.CorrectionResult;
import com.vallenix.android.module.interview_qa.data.ImageMeta;
import com.vallenix.android.module.interview_qa.data.Question;
import com.vallenix.android.module.interview_qa.data.UploadImageSign;
import com.vallenix.android.module.interview_qa.data.UserQuestion;
import com.vallenix.android.module.interview_qa.data.VideoUploadReportData;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.AppContext;
import unnamed.AnswerCardLauncher;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import unnamed.CollectionUtils2;
import unnamed.CorrectionApi;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.RetrofitServiceCache;
import unnamed.RouteRequest;
import unnamed.Router;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UploadTask;
import unnamed.ViewStateHelper;
import unnamed.ViewUtils;

/**
 * Handles back presses from the host so that a full-screen answer video is left first, before the
 * activity acts on back.
 */
public class TeacherCorrectionFragment extends FbFragment implements CorrectionBaseActivity.BackPressHandler {
    /**
     * Passed to ImageAdapter, which stops showing the add slot once this many images are listed.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    /**
     * Checked when the add-audio button is clicked; clips restored from a saved correction count
     * toward it too.
     */
    private static final int MAX_AUDIO_COUNT = 6;
    /**
     * The image picker and the image viewer both return under this code, and both deliver the full
     * resulting image list.
     */
    private static final int REQUEST_CODE_IMAGE = 100;
    private static final int REQUEST_CODE_AUDIO = 101;
    /**
     * Argument keys written by newInstance and read back in onCreate and setupByExerciseStatus.
     */
    private static final String KEY_EXERCISE_ID = "key.exercise.id";
    private static final String KEY_QUESTION_CORRECTION = "key.question.correction";
    private static final String KEY_IS_LAST_QUESTION = "key.is.last.question";
    private static final String KEY_EXERCISE_STATUS = "key.exercise.status";
    private static final String KEY_CORRECTION_TEACHER = "key.correction.teacher";
    private static final String KEY_INNER_SCORE = "key.inner.score";

    public LinearLayout emptyVideoContainer;
    public NestedScrollView scrollView;
    public ViewGroup teacherCorrectionContainer;
    public FbVideoPlayerView videoPlayer;
    public ConstraintLayout correctionContainer;
    public ConstraintLayout correctionEditContainer;
    public LinearLayout saveCorrectionContainer;
    public LinearLayout audioContainer;
    public LinearLayout addAudioButton;
    public EditText commentEdit;
    public RecyclerView imageRecycler;
    public EditText scoreEdit;
    public TextView videoStatus;
    public TextView saveButton;
    public ConstraintLayout scoreContainer;

    public ImageAdapter imageAdapter;
    public long exerciseId;
    public UserQuestion userQuestion;
    public boolean isLastQuestion = false;
    /**
     * Media ids of the attached audio clips, appended in the order the rows are added; joined with
     * commas when saved.
     */
    public List<String> audioIds = new ArrayList<>();
    /**
     * Number of audio rows currently in audioContainer; it names new rows and enforces
     * MAX_AUDIO_COUNT.
     */
    public int audioCount = 0;
    public String textComment = "";
    /**
     * Maps an image path (a local file or the URL of an already saved image) to its server
     * resource id; a path present here counts as uploaded in filterNewImages.
     */
    public HashMap<String, String> imageResourceIds = new HashMap<>();
    // 需要保存的图片资源id
    public List<String> imageIds = new ArrayList<>();
    public String scoreText = "";
    /**
     * Set when a score already exists (innerScore > 0) or once the score save returns true; after
     * that submitCorrection no longer sends the score.
     */
    public boolean scoreSubmitted = false;
    /**
     * Holds the latest recording between onActivityResult and the upload callback, which reads it
     * to build the playable row; the duration is in whole seconds.
     */
    public String audioFilePath;
    public int audioDuration;
    /**
     * Set in onAttach from the host activity; told the question id and whether it now has a
     * correction.
     */
    public CorrectionStatusListener listener;
    /**
     * Created lazily by showTeacherCorrection and cleared in onDestroyView, so a recreated view
     * hierarchy gets a new one.
     */
    public TeacherCorrectionView correctionView;

    /**
     * Puts every input into the arguments bundle so it is still present after the fragment is
     * recreated; innerScore above zero marks a score as already saved.
     */
    public static TeacherCorrectionFragment newInstance(int exerciseStatus, long exerciseId, float innerScore,
            boolean isLastQuestion, Teacher teacher, UserQuestion userQuestion) {
        TeacherCorrectionFragment fragment = new TeacherCorrectionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_EXERCISE_ID, exerciseId);
        bundle.putFloat(KEY_INNER_SCORE, innerScore);
        bundle.putInt(KEY_EXERCISE_STATUS, exerciseStatus);
        bundle.putBoolean(KEY_IS_LAST_QUESTION, isLastQuestion);
        bundle.putParcelable(KEY_CORRECTION_TEACHER, teacher);
        bundle.putParcelable(KEY_QUESTION_CORRECTION, userQuestion);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Walks answer, then media, then URL, and returns null if any link is missing or the URL is
     * empty, so callers need only an emptiness check.
     */
    public String getAnswerVideoUrl(UserQuestion userQuestion) {
        boolean notEmpty = userQuestion.getUserQuestionAnswer() != null
                && userQuestion.getUserQuestionAnswer().getAnswerMedia() != null
                && !TextUtils.isEmpty(userQuestion.getUserQuestionAnswer()
                .getAnswerMedia().getUrl());
        return notEmpty ? userQuestion.getUserQuestionAnswer()
                .getAnswerMedia()
                .getUrl() : null;
    }

    /**
     * Runs from the solution fragment's layout callback on the freshly inflated correction view,
     * after onCreate has set userQuestion.
     */
    public final void bindViews(View root) {
        scrollView = (NestedScrollView) root.findViewById(R.id.scroll_view);
        scrollView.setNestedScrollingEnabled(false);
        videoPlayer = (FbVideoPlayerView) root.findViewById(R.id.video);
        emptyVideoContainer = (LinearLayout) root.findViewById(R.id.empty_video_container);
        correctionContainer = (ConstraintLayout) root.findViewById(R.id.correction_container);
        teacherCorrectionContainer = (ViewGroup) root.findViewById(R.id.teacher_correction_container);
        correctionEditContainer = (ConstraintLayout) root.findViewById(R.id.correction_edit_container);
        saveCorrectionContainer = (LinearLayout) root.findViewById(R.id.save_correction_container);
        saveButton = (TextView) root.findViewById(R.id.save_btn);
        videoStatus = (TextView) root.findViewById(R.id.video_status);
        audioContainer = (LinearLayout) root.findViewById(R.id.correction_audio_container);
        addAudioButton = (LinearLayout) root.findViewById(R.id.add_audio);
        commentEdit = (EditText) root.findViewById(R.id.comment);
        imageRecycler = (RecyclerView) root.findViewById(R.id.image_recycler);
        scoreEdit = (EditText) root.findViewById(R.id.score_edit);
        scoreContainer = (ConstraintLayout) root.findViewById(R.id.homework_score_container);
        // 设置视频相关
        String answerVideoUrl = getAnswerVideoUrl(userQuestion);

        if (TextUtils.isEmpty(answerVideoUrl)) {
            emptyVideoContainer.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            emptyVideoContainer.setVisibility(View.GONE);

            // The answer plays from the start; the cover comes from a fixed drawable rather than
            // from the video itself.
            FbVideoPlayerView.VideoSource videoSource = new FbVideoPlayerView.VideoSource("", answerVideoUrl);
            videoSource.setStartPosition(0);
            videoSource.setSize(640, 480);
            videoPlayer.setVideo(videoSource, null);
            videoPlayer.setScaleType(2);
            Glide.with(this)
                    .load(R.drawable.interview_qa_student_video_cover)
                    .into(videoPlayer.getCoverView());
        }

        // Runs last because every mode reads or changes the views bound above.
        setupByExerciseStatus();
    }

    /**
     * True if there is any audio, a non-empty text comment or any image; a typed score counts only
     * on the last question. A score alone on any other question gives false.
     */
    public final boolean hasCorrectionContent() {
        return audioCount > 0 || !TextUtils.isEmpty(textComment) || imageIds.size() > 0 || isLastQuestion && !TextUtils.isEmpty(scoreText);
    }

    /**
     * bindViews is only called from this callback, so with no question no correction view is
     * inflated or bound.
     */
    public void loadSolutionFragment() {
        Question question = userQuestion.getInterviewQuestion();
        if (question != null) {
            BaseSolutionFragment solutionFragment = TeacherSolutionFragment.newInstance(question.getTikuPrefix(), question.getTikuQuestionId());
            solutionFragment.setLayoutCallback(v -> {
                View root = View.inflate(getContext(), R.layout.interview_qa_teacher_correction_view, null);
                bindViews(root);
                v.addView(root);
            });
            AnswerCardLauncher.showFragment(getChildFragmentManager(), solutionFragment, R.id.question, 0, false);
        }
    }

    /**
     * Reads status, teacher and stored score from the arguments. Statuses -10, 0, 1, 2 and 5 show
     * the not-uploaded notice and hide editing, 3 gives the editable form, 4 shows the saved
     * correction read-only. Without arguments the status stays -100 and falls to the default
     * branch.
     */
    public final void setupByExerciseStatus() {
        int exerciseStatus = -100;
        Teacher teacher = null;
        float innerScore = 0;
        if (getArguments() != null) {
            exerciseStatus = getArguments().getInt(KEY_EXERCISE_STATUS);
            teacher = getArguments().getParcelable(KEY_CORRECTION_TEACHER);
            innerScore = getArguments().getFloat(KEY_INNER_SCORE);
        }
        // A stored score means the score was already saved, so submitCorrection skips it.
        if (innerScore > 0) {
            scoreSubmitted = true;
        }
        switch (exerciseStatus) {
            case -10:
            case 0:
            case 1:
            case 2:
            case 5:
                // 界面顶部提示状态
                videoStatus.setText(getString(R.string.interview_qa_video_not_upload));
                // 中间批改区域
                correctionContainer.setVisibility(View.GONE);
                correctionEditContainer.setVisibility(View.GONE);
                // 最后一题评分部分
                scoreContainer.setVisibility(View.GONE);
                // 保存批改按钮区域
                saveCorrectionContainer.setVisibility(View.GONE);
                break;
            case 3:
                // 中间批改区域
                correctionContainer.setVisibility(View.GONE);
                correctionEditContainer.setVisibility(View.VISIBLE);
                // 老师点评
                List<Image> allImages = new ArrayList<>();
                // 老师批注
                CorrectionResult correctionResult = userQuestion.getTeacherQuestionCorrection();
                // Prefills the form from a correction saved earlier, when there is one.
                if (correctionResult != null) {
                    restoreAudioComments(correctionResult.getAudioComments());
                    textComment = correctionResult.getTextComment();
                    // The text is set before the TextWatcher is attached further down, so this
                    // does not trigger updateSubmitButton; textComment is already assigned above.
                    commentEdit.setText(textComment);
                    List<ImageMeta> allImageComments = correctionResult.getImageComments();
                    if (!CollectionUtils2.isEmpty(allImageComments)) {
                        for (ImageMeta imageMeta : allImageComments) {
                            Image item = new Image();
                            item.setPath(imageMeta.getUrl());
                            allImages.add(item);
                            // Saved images are keyed by their URL, so filterNewImages treats them
                            // as uploaded and updateImageList keeps their ids.
                            imageResourceIds.put(imageMeta.getUrl(), imageMeta.getRecourseId());
                            imageIds.add(imageMeta.getRecourseId());
                        }
                    }
                    // innerScore defaults to 0, so only a given score (innerScore > 0) is shown here.
                    // The else branch further down also sets the score text whenever innerScore >
                    // 0.
                    if (isLastQuestion && innerScore > 0) {
                        scoreText = String.valueOf(innerScore);
                        scoreEdit.setText(scoreText);
                    }
                    // Stricter than the save button: on the last question a missing score disables
                    // it even with other content. Example: last question, a text comment and no
                    // score gives false.
                    boolean enable = hasCorrectionContent() && !(isLastQuestion && TextUtils.isEmpty(scoreText));
                    if (listener != null) {
                        listener.onStatusChanged(userQuestion.getQuestionId(), enable);
                    }
                }
                // At the limit only a toast is shown; otherwise the recorder opens with the next
                // title, e.g. audioCount 2 gives "音频3", and its result returns under
                // REQUEST_CODE_AUDIO.
                addAudioButton.setOnClickListener(v -> {
                    if (audioCount >= MAX_AUDIO_COUNT) {
                        ToastUtils.toast(getString(R.string.interview_qa_max_audio_count_limit_tip));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    Router router = Router.getInstance();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.path("/mnms/audio/record");
                    builder.param("title", String.format("音频%s", audioCount + 1));
                    builder.transition(com.vallenix.android.common.R.anim.activity_in_bottom_up,
                            com.vallenix.android.common.R.anim.view_out_top_down);
                    builder.requestCode(REQUEST_CODE_AUDIO);
                    router.open(this, builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                commentEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        textComment = editable.toString();
                        updateSubmitButton();
                    }
                });


                // Three-column grid with a 6 dp gap to the right of and below each cell.
                imageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
                imageRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.right = ViewStateHelper.toDp(6);
                        outRect.bottom = ViewStateHelper.toDp(6);
                    }
                });
                // The adapter starts with the prefilled list and adds the add slot itself.
                imageAdapter = new ImageAdapter(allImages, MAX_IMAGE_COUNT);
                imageRecycler.setAdapter(imageAdapter);

                scoreContainer.setVisibility(isLastQuestion ? View.VISIBLE : View.GONE);

                // The score field is editable only when no score is stored; otherwise it shows the
                // stored value disabled, and scoreText is filled so the missing-score check in
                // submitCorrection passes.
                if (innerScore <= 0) {
                    scoreEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            scoreText = editable.toString();
                            updateSubmitButton();
                        }
                    });
                } else {
                    scoreEdit.setText(String.valueOf(innerScore));
                    scoreEdit.setEnabled(false);
                    scoreText = String.valueOf(innerScore);
                }

                saveButton.setVisibility(View.VISIBLE);
                // Sets the initial enabled state from whatever was prefilled.
                updateSubmitButton();

                saveButton.setOnClickListener(v -> {
                    submitCorrection();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Posted with a delay instead of run now, so the scroll happens after this setup
                // has returned.
                scrollView.postDelayed(() -> scrollView.scrollTo(0, 0), 100);
                break;
            case 4:
                // 中间批改区域
                correctionContainer.setVisibility(View.VISIBLE);
                correctionEditContainer.setVisibility(View.GONE);
                // 上面这两个容器是互斥的
                showTeacherCorrection(teacher);

                // 最后一题评分部分
                scoreContainer.setVisibility(View.GONE);
                // 保存批改按钮区域
                saveCorrectionContainer.setVisibility(View.GONE);
                // Adds 15 dp of top padding in the read-only mode only.
                scrollView.setPadding(0, ViewStateHelper.toDp(15), 0, 0);
                break;

            // Any other status leaves the views as inflated.
            default:
        }
    }

    /**
     * Unlike the listener check in setupByExerciseStatus, a missing score on the last question
     * does not disable the button; submitCorrection rejects that case when clicked.
     */
    public final void updateSubmitButton() {
        boolean enable = hasCorrectionContent();
        saveButton.setEnabled(enable);
    }

    public final void showTeacherCorrection(Teacher teacher) {
        // Reuses one view per view hierarchy so repeated calls rebind rather than build again.
        if (correctionView == null) {
            correctionView = new TeacherCorrectionView(getContext(), teacherCorrectionContainer);
        }
        correctionView.bindCorrection(userQuestion, teacher);
    }

    public final void restoreAudioComments(List<AudioComment> audioComments) {
        // The container becomes visible when the list is empty and is hidden otherwise. Each
        // addAudioItem call then makes it visible again. The loop is skipped when the list is
        // null.
        audioContainer.setVisibility(CollectionUtils2.isEmpty(audioComments) ? View.VISIBLE : View.GONE);
        if (audioComments != null) {
            for (AudioComment audioComment : audioComments) {
                // Each call raises audioCount and appends the id, so restored clips are included
                // in the save and in the six-clip limit.
                addAudioItem(audioComment.getUploadMediaId(), audioComment.getUrl(), audioComment.getDuration());
            }
        }
    }

    /**
     * Inflates one audio row named after its position, wires its delete button and adds it to
     * audioContainer, then refreshes the save button.
     */
    public final void addAudioItem(String mediaId, String url, long duration) {
        audioContainer.setVisibility(View.VISIBLE);
        View audioView = View.inflate(AppContext.get(), R.layout.interview_qa_item_edit_audio, null);
        TextView audioName = (TextView) audioView.findViewById(R.id.audio_name);
        audioName.setText(String.format("音频%s", audioCount + 1));
        ImageView deleteButton = (ImageView) audioView.findViewById(R.id.delete_btn);
        // The lambda keeps this row's mediaId; remove drops the first equal id. The remaining rows
        // are renamed by index so names stay consecutive: deleting the second of three renames the
        // old third to "音频2".
        deleteButton.setOnClickListener(v -> {
            audioContainer.removeView(audioView);
            audioCount--;
            audioIds.remove(mediaId);
            if (audioCount <= 0) {
                audioContainer.setVisibility(View.GONE);
            }
            for (int index = 0; index < audioContainer.getChildCount(); index++) {
                TextView nameText = (TextView) audioContainer.getChildAt(index).findViewById(R.id.audio_name);
                nameText.setText(String.format("音频%s", index + 1));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        FbAudioView fbAudioView = (FbAudioView) audioView.findViewById(R.id.play_audio_view);
        fbAudioView.setAudio(url, duration);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, ViewStateHelper.toDp(20), 0, 0);
        audioContainer.addView(audioView, params);
        // Count and ids are updated only after the row is in the container, keeping them equal to
        // the row count.
        audioCount++;
        audioIds.add(mediaId);
        updateSubmitButton();
    }

    @Override
    public boolean handleBackPress() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return true;
        }
        return false;
    }

    /**
     * Lists the picked images and, while fewer than maxCount are shown, one trailing slot that
     * opens the picker.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        public List<Image> images;
        public int maxCount;

        public ImageAdapter(List<Image> images, int maxCount) {
            this.images = images;
            this.maxCount = maxCount;
        }

        @Override
        public int getItemCount() {
            // Example with maxCount 9: four images give five items (four images plus the add
            // slot); nine images give nine items and no add slot.
            return images.size() >= maxCount ? images.size() : images.size() + 1;
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder imageViewHolder, int position) {
            // The only position at or past the list size is the trailing add slot.
            boolean isImageEmpty = position >= images.size();
            if (isImageEmpty) {
                imageViewHolder.correctionImage.setVisibility(View.GONE);
                imageViewHolder.addImageButton.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.correctionImage.setVisibility(View.VISIBLE);
                imageViewHolder.addImageButton.setVisibility(View.GONE);
                RequestOptions requestOptions =
                        new RequestOptions()
                                .placeholder(R.drawable.interview_qa_correction_place_holder)
                                .error(R.drawable.interview_qa_correction_place_holder)
                                .transform(new CenterCrop(),
                                        new RoundedCorners(DensityUtils.dp(5.0F)));
                Glide.with(imageViewHolder.correctionImage)
                        .load(images.get(position).getPath())
                        .apply(requestOptions)
                        .into(imageViewHolder.correctionImage);
                // Tapping an image opens the viewer with delete enabled, starting at the tapped
                // image.
                imageViewHolder.correctionImage.setOnClickListener(v -> {
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.path("/moment/images/view");
                    builder.requestCode(REQUEST_CODE_IMAGE);
                    // The image viewer is opened for a result, so its result comes back to
                    // onActivityResult here.
                    builder.param("initIndex", position);
                    builder.param("images", images);
                    builder.param("action", "delete");
                    RouteRequest request = builder.build();
                    Router router = Router.getInstance();
                    router.open(TeacherCorrectionFragment.this, request);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            return new ImageViewHolder(layoutInflater.inflate(R.layout.interview_qa_item_add_correction_image, viewGroup, false));
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView correctionImage;
            public LinearLayout addImageButton;

            public ImageViewHolder(@NonNull View view) {
                super(view);
                correctionImage = (ImageView) view.findViewById(R.id.correction_image);
                addImageButton = (LinearLayout) view.findViewById(R.id.add_image);
                // The listener is set once per holder but reads images when clicked, so the picker
                // always gets the adapter's current list and returns the full new selection.
                addImageButton.setOnClickListener(v -> {
                    RouteRequest request = new RouteRequest.RouteRequestBuilder()
                            .path("/moment/images/pick")
                            .requestCode(REQUEST_CODE_IMAGE)
                            .param("images", images)
                            .build();
                    Router router = Router.getInstance();
                    router.open(TeacherCorrectionFragment.this, request);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        /**
         * Only swaps the list; the caller must notify the adapter, as updateImageList does.
         */
        public void setImages(List<Image> images) {
            this.images = images;
        }
    }

    /**
     * Applies the list returned by the picker or viewer. A null list is treated as empty, meaning
     * every image was removed.
     */
    public final void updateImageList(List<Image> allImages) {
        if (allImages == null) {
            allImages = new ArrayList<>();
        }
        imageAdapter.setImages(allImages);
        imageAdapter.notifyDataSetChanged();
        // Rebuilt from imageResourceIds in display order, so removed images drop out of the next
        // save. Example: [a, b, c] with b deleted gives [id(a), id(c)].
        imageIds.clear();
        for (Image image : allImages) {
            imageIds.add(imageResourceIds.get(image.getPath()));
        }
        updateSubmitButton();
    }

    /**
     * Asks for one upload URL per new image. The loading dialog is dismissed on empty data or on
     * an API exception. When the code is not 1, it is dismissed and a toast is shown.
     */
    public final void requestUploadSigns(List<Image> allImages, List<Image> newImages) {
        // On the success path the dialog stays open and uploadImageFiles dismisses it after the
        // uploads finish.
        lifecycleManager.showDialog(BaseActivity.LoadingDataDialog.class);
        RetrofitServiceCache.getDefault().getService(CorrectionApiProvider.getBaseUrl(),
                CorrectionApi.class)
                .getQuestionCorrectionImageUploadUrls(exerciseId, userQuestion.getQuestionId(), newImages.size())
                .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<List<UploadImageSign>>>(this) {
                    @Override
                    public void onData(BaseRsp<List<UploadImageSign>> rsp) {
                        if (rsp.getCode() != 1) {
                            lifecycleManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
                            ToastUtils.toast(rsp.getMsg());
                            return;
                        }
                        if (!CollectionUtils2.isEmpty(rsp.getData())) {
                            uploadImageFiles(allImages, newImages, rsp.getData());
                        } else {
                            lifecycleManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
                            ToastUtils.toast("上传失败");
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        lifecycleManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
                        ToastUtils.toast("上传失败");
                    }
                });
    }

    /**
     * Pairs the i-th new image with the i-th returned sign, so both lists must be in the same
     * order; signs past the number of new images are not used.
     */
    public final void uploadImageFiles(List<Image> allImages, List<Image> newImages, List<UploadImageSign> uploadImageSigns) {
        List<UploadTask> uploadTasks = new ArrayList<>();
        for (int i = 0; i < newImages.size(); i++) {
            File file = new File(newImages.get(i).getPath());
            UploadTask task = new UploadTask(uploadImageSigns.get(i).getResourceUploadUrl());
            task.setFile(file);
            uploadTasks.add(task);
        }
        // Uploads run one after another on an IO thread; the callable returns true once the loop
        // finishes, and anything thrown ends in onError.
        Observable.fromCallable(() -> {
            for (UploadTask task : uploadTasks) {
                task.upload(null);
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        lifecycleManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
                        ToastUtils.toast(success ? "上传成功" : "上传失败");
                        if (success) {
                            // Records path-to-resource-id only after a successful run, so these
                            // images count as uploaded next time and their ids enter imageIds
                            // through updateImageList.
                            for (int i = 0; i < newImages.size(); i++) {
                                imageResourceIds.put(newImages.get(i).getPath(), uploadImageSigns.get(i).getResourceId());
                            }
                            updateImageList(allImages);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        lifecycleManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
                        ToastUtils.toast("上传失败");
                    }
                });
    }

    /**
     * Keeps images whose path has no resource id yet, that is, newly picked local files; saved and
     * already uploaded images are left out.
     */
    public final List<Image> filterNewImages(List<Image> allImages) {
        List<Image> newImages = new ArrayList<>();
        for (Image image : allImages) {
            if (!imageResourceIds.containsKey(image.getPath())) {
                newImages.add(image);
            }
        }
        return newImages;
    }

    /**
     * Audio, text and images are always saved together, even when empty, so cleared fields
     * overwrite the server copy. The score is added only on the last question, and only while it
     * has not been saved yet. A score that is not a number is rejected with a toast.
     */
    public final void submitCorrection() {
        // On the last question nothing is sent until a score is entered.
        if (isLastQuestion && TextUtils.isEmpty(scoreText)) {
            ViewStateHelper.toast("还未填写评分");
            return;
        }
        List<Observable<BaseRsp<Boolean>>> requestObservers = new ArrayList<>();
        CorrectionApi service = RetrofitServiceCache.getDefault().getService(CorrectionApiProvider.getBaseUrl(),
                CorrectionApi.class);
        requestObservers.add(service.saveQuestionCorrectionAudio(exerciseId, userQuestion.getQuestionId(), StringUtils2.join(audioIds.toArray(), ",")));
        requestObservers.add(service.saveQuestionCorrectionText(exerciseId, userQuestion.getQuestionId(), textComment));
        requestObservers.add(service.saveQuestionCorrectionImages(exerciseId, userQuestion.getQuestionId(), StringUtils2.join(imageIds, ",")));
        // Fixed before subscribing so the response handler knows whether a score request was
        // appended at the end.
        boolean sendScore = isLastQuestion && !scoreSubmitted;
        if (sendScore) {
            float score;
            try {
                // Example: "8.5" parses to 8.5; "abc" shows a toast and returns before the dialog
                // opens, so none of the prepared requests are sent.
                score = Float.valueOf(scoreText);
            } catch (NumberFormatException e) {
                ViewStateHelper.toast("评分格式不正确");
                return;
            }
            requestObservers.add(service.saveCorrectionInnerComment(score, exerciseId));
        }

        lifecycleManager.showDialog(BaseActivity.LoadingDataDialog.class);
        // concat subscribes to the requests one at a time in list order, so responses arrive as
        // audio, text, images and then the score if present.
        Observable.concat(requestObservers).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<Boolean>>(getActivity()) {
                    private int received = 0;
                    private boolean reported = false;

                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        // Counted before the code check, so received matches the request's
                        // position even after a failed response.
                        received++;
                        if (rsp.getCode() != 1) {
                            ToastUtils.toast(rsp.getMsg());
                            return;
                        }
                        if (rsp.getData()) {
                            // The score request is the last one; only its true result sets
                            // scoreSubmitted, which keeps later saves from sending the score again.
                            if (sendScore && received == requestObservers.size()) {
                                scoreSubmitted = true;
                            }
                            // The success toast and the status change are given once per save.
                            if (reported) {
                                return;
                            }
                            reported = true;
                            ToastUtils.toast(getActivity().getString(R.string.save_succ));
                            if (listener != null) {
                                listener.onStatusChanged(userQuestion.getQuestionId(), true);
                            }
                        } else {
                            ToastUtils.toast(getActivity().getString(R.string.submit_failed));
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.toast(getActivity().getString(R.string.submit_failed));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the loading dialog shown before subscribing.
                        lifecycleManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
                    }
                });
    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.interview_qa_teacher_correction_fragment, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a TeacherCorrectionActivity; any other context makes this cast throw.
        listener = (TeacherCorrectionActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before loadSolutionFragment and bindViews, which both need userQuestion and the
        // other fields read here.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            exerciseId = getArguments().getLong(KEY_EXERCISE_ID);
            userQuestion = getArguments().getParcelable(KEY_QUESTION_CORRECTION);
            isLastQuestion = getArguments().getBoolean(KEY_IS_LAST_QUESTION, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The solution fragment is added here; its layout callback is where the correction views
        // get bound.
        loadSolutionFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so a rebuilt hierarchy does not reuse a view tied to the old
        // container.
        correctionView = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are cancelled or carry no data are ignored, and for them super is not
        // called either.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                // The picker and the viewer both return the complete image list under the Image
                // class name. New images are uploaded first; otherwise, e.g. after a deletion, the
                // list is applied directly.
                Object resultValue = data.getSerializableExtra(Image.class.getName());
                List<Image> allImages = (List<Image>) resultValue;
                List<Image> newImages = filterNewImages(allImages);
                if (!CollectionUtils2.isEmpty(newImages)) {
                    requestUploadSigns(allImages, newImages);
                } else {
                    updateImageList(allImages);
                }
            } else if (requestCode == REQUEST_CODE_AUDIO) {
                long recordDuration = data.getLongExtra("audio.record.time", 0L);
                // Recordings under 1000 ms are rejected; longer ones are converted to whole
                // seconds, e.g. 2500 ms gives 2.
                if (recordDuration < 1000L) {
                    ToastUtils.toast("录音时间过短");
                } else {
                    audioFilePath = data.getStringExtra("audio.record.file.path");
                    audioDuration = (int) (recordDuration / 1000L);

                    lifecycleManager.showDialog(BaseActivity.LoadingDataDialog.class);

                    long questionId = userQuestion.getQuestionId();
                    CorrectionApi correctionApi = RetrofitServiceCache.getDefault().getService(CorrectionApiProvider.getBaseUrl(),
                            CorrectionApi.class);
                    // The sign request is handed to the uploader as an observable rather than
                    // subscribed here.
                    Observable<BaseRsp<UploadSign>> observable = correctionApi.getCorrectionMediaUploadSign(exerciseId,
                            questionId, false);

                    QqCloudUploader.getInstance().uploadWithSign(observable, audioFilePath,
                            new QqCloudUploader.UploadListener() {
                                @Override
                                public void onStart(String fileId) {
                                    QqCloudUploader.UploadListener.super.onStart(fileId);
                                }

                                @Override
                                public void onSuccess(String mediaId, String url) {
                                    lifecycleManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
                                    // The row plays the local file, while mediaId is what gets
                                    // saved with the correction.
                                    addAudioItem(mediaId, "file://" + audioFilePath, audioDuration);
                                    CorrectionApi uploadApi = RetrofitServiceCache.getDefault().getService(CorrectionApiProvider.getBaseUrl(),
                                            CorrectionApi.class);
                                    Observable<BaseRsp<String>> stuff = uploadApi
                                            .saveMediaResult(new VideoUploadReportData(exerciseId, questionId, mediaId, url));
                                    // Reports the uploaded media to the server; both the response
                                    // and any error are ignored, so the added row stays either
                                    // way.
                                    stuff.observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(booleanBaseRsp -> {

                                    }, throwable -> {
                                    });
                                }

                                @Override
                                public void onProgress(String fileId, long progress, long total) {
                                    QqCloudUploader.UploadListener.super.onProgress(fileId, progress, total);
                                }

                                @Override
                                public void onFail(String error) {
                                    lifecycleManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
                                    ToastUtils.toast("添加音频失败");
                                }
                            });
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public interface CorrectionStatusListener {
        /**
         * Called with userQuestion.getQuestionId(); hasCorrection tells whether the question now
         * has a correction the host can accept.
         */
        void onStatusChanged(int correctionId, boolean hasCorrection);
    }
}
