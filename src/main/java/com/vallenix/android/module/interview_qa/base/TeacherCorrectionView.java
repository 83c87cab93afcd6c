/*
 * Fills a shared correction layout from a question's teacher correction and the teacher's profile.
 * The constructor inflates the layout into the given root and binds the public view fields, so it
 * must run before bindCorrection touches any of them. bindCorrection then decides section by
 * section what to show: the teacher header, the correction time, one row per audio comment, the
 * text comment and a grid of image comments. ImageAdapter draws each image URL as a square,
 * rounded, center-cropped thumbnail and opens an image viewer route at the tapped index.
 */
package com.vallenix.android.module.interview_qa.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.audio.FbAudioView;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.data.CorrectionResult;
import com.vallenix.android.module.interview_qa.data.ImageMeta;
import com.vallenix.android.module.interview_qa.data.UserQuestion;
import com.vallenix.android.pickimage.Image;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageUrlBuilder;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.TimeFormatUtils;
import unnamed.ViewStateHelper;

public class TeacherCorrectionView {
    @BindView(R.id.teacher_container)
    public ConstraintLayout teacherContainer;
    @BindView(R.id.teacher_avatar)
    public ImageView teacherAvatarView;
    @BindView(R.id.teacher_name)
    public TextView teacherName;
    @BindView(R.id.teacher_desc)
    public TextView teacherDescView;

    @BindView(R.id.correct_time)
    public TextView correctTimeView;
    @BindView(R.id.audio_container)
    public LinearLayout audioContainer;

    @BindView(R.id.correction_comment)
    public TextView correctionCommentView;

    @BindView(R.id.images_recycler)
    public RecyclerView imagesRecycler;

    @BindView(R.id.correction_content_container)
    public ConstraintLayout correctionContentContainer;

    /**
     * Kept for inflating audio rows and building the grid layout manager during bindCorrection.
     */
    public Context context;

    public TeacherCorrectionView(Context context, ViewGroup rootView) {
        this.context = context;
        // Passing rootView as the parent attaches the inflated layout to it, so ButterKnife can
        // then find every bound id under rootView.
        LayoutInflater.from(context).inflate(R.layout.interview_qa_correction_common_content_view, rootView);
        ButterKnife.bind(this, rootView);
    }

    public void bindCorrection(UserQuestion question, Teacher teacher) {
        CorrectionResult correction = question.getTeacherQuestionCorrection();
        // With neither a correction nor a teacher there is nothing to show, so both sections are
        // hidden and nothing else is touched.
        if (correction == null && teacher == null) {
            teacherContainer.setVisibility(View.GONE);
            correctionContentContainer.setVisibility(View.GONE);
            return;
        }

        if (teacher != null) {
            teacherContainer.setVisibility(View.VISIBLE);
            Glide.with(teacherAvatarView)
                    .load(ImageUrlBuilder.buildImageUrl(teacher.getAvatar()))
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                    .into(teacherAvatarView);

            // The lambda captures this teacher, so a tap opens the home path of the teacher bound
            // most recently.
            teacherAvatarView.setOnClickListener(v -> {
                Router.getInstance().openPath(v.getContext(), "/ke/teacher/home/" + teacher.getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            teacherName.setText(teacher.getName());
            teacherDescView.setText(teacher.getBrief());

            // A teacher without a correction shows only the header, and the early return keeps the
            // code below from reading the null correction.
            if (correction == null) {
                correctTimeView.setVisibility(View.GONE);
                correctionContentContainer.setVisibility(View.GONE);
                return;
            } else {
                correctTimeView.setVisibility(View.VISIBLE);
            }

        }

        // Reached only with a non-null correction, either alone or with a teacher, so the getters
        // below are never called on null.
        correctTimeView.setText(TimeFormatUtils.formatDateTime(correction.getCorrectTime()));
        correctionContentContainer.setVisibility(View.VISIBLE);

        if (CollectionUtils.isEmpty(correction.getAudioComments())) {
            audioContainer.setVisibility(View.GONE);
        } else {
            audioContainer.setVisibility(View.VISIBLE);
            // Each audio comment gets its own inflated row, labelled from 1 upward (the first is
            // index 0 plus 1), with the delete button hidden and the player given that comment's
            // URL and duration.
            for (int i = 0; i < correction.getAudioComments().size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.interview_qa_item_edit_audio, null);
                TextView audioName = view.findViewById(R.id.audio_name);
                audioName.setText(String.format("音频%s", i + 1));
                view.findViewById(R.id.delete_btn).setVisibility(View.GONE);
                MediaMeta mediaMeta = correction.getAudioComments().get(i);
                FbAudioView fbAudioView = view.findViewById(R.id.play_audio_view);
                fbAudioView.setAudio(mediaMeta.getUrl(), mediaMeta.getDuration());

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every row, the first included, gets a 20-unit top margin converted through
                // ViewStateHelper.toDp.
                params.setMargins(0, ViewStateHelper.toDp(20), 0, 0);
                audioContainer.addView(view, params);
            }
        }


        correctionCommentView.setText(correction.getTextComment());

        if (CollectionUtils.isEmpty(correction.getImageComments())) {
            imagesRecycler.setVisibility(View.GONE);
        } else {
            imagesRecycler.setVisibility(View.VISIBLE);
            int size = correction.getImageComments().size();
            // Column count depends on the image count: 1 image gives one column, 4 give a 2×2
            // grid, and any other count uses three columns (5 images make rows of 3 and 2).
            int span = 3;
            if (size == 1) {
                span = 1;
            } else if(size == 4) {
                span = 2;
            }
            imagesRecycler.setLayoutManager(new GridLayoutManager(context, span, RecyclerView.VERTICAL, false));
            // A single image is drawn at 166dp square and any larger set at 80dp, converted to
            // pixels before it reaches the adapter.
            imagesRecycler.setAdapter(new ImageAdapter(correction.getImageComments(), DensityUtils.dpToPx(size == 1 ? 166.0f : 80.0f)));
            // Each item gets 6 units of space on its right and bottom edges, which separates cells
            // in both directions.
            imagesRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = ViewStateHelper.toDp(6);
                    outRect.bottom = ViewStateHelper.toDp(6);
                }
            });
        }
    }

    /**
     * Grid adapter for correction image comments; one holder per URL, each holder a bare
     * ImageView.
     */
    public static class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * imageUrls and images are filled in the same loop, so index i in each refers to the same
         * image.
         */
        public List<String> imageUrls = new ArrayList<>();
        public List<Image> images = new ArrayList<>();
        /**
         * Side length of each square cell in pixels.
         */
        public int itemSize;

        /**
         * Each ImageMeta adds its URL to imageUrls for loading and an Image whose path is that
         * same URL to images for the viewer.
         */
        public ImageAdapter(List<ImageMeta> imageMetas, int itemSize) {
            for (ImageMeta imageMeta : imageMetas) {
                imageUrls.add(imageMeta.getUrl());
                Image image = new Image();
                image.setPath(imageMeta.getUrl());
                images.add(image);
            }
            this.itemSize = itemSize;
        }
        @Override
        public int getItemCount() {
            return CollectionUtils.isEmpty(imageUrls) ? 0 : imageUrls.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder adds no fields; size and content are set on each bind.
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
            };
        }

        /**
         * Opens the image viewer route with the tapped index as its starting position, the whole
         * image list, and "save" as the action parameter.
         */
        public final void openImageViewer(int position, View v, List<Image> images) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/moment/images/view");
            builder.param("initIndex", position);
            builder.param("images", images);
            builder.param("action", "save");
            RouteRequest request = builder.build();
            Router.getInstance().open(v.getContext(), request);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(imageView)
                    .load(imageUrls.get(position))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.interview_qa_correction_place_holder)
                            .error(R.drawable.interview_qa_correction_place_holder)
                            .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(5.0f))))
                    .into(imageView);
            // Applied on every bind so that each recycled view is given the square itemSize.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));

            // The listener captures the position at bind time and hands the full list to
            // openImageViewer.
            holder.itemView.setOnClickListener(v -> {
                openImageViewer(position, v, images);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }
}
