/*
 * Displays the teacher's review of a user's answer. It has an optional teacher header with avatar,
 * name, brief and update time, a text block with the score and an optional remark, and a
 * three-column grid of review images. showReview hides everything but the no-review text when
 * there is neither a review image nor review text. Tapping a review image opens the shared viewer
 * at that index with the save action.
 */
package com.vallenix.android.essay.feature.manual.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.pickimage.Image;
import com.joooonho.SelectableRoundedImageView;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageUrlBuilder;
import unnamed.AnswerImageGridAdapter;
import unnamed.CollectionUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils2;
import unnamed.TimeUtils2;

/**
 * DESC: 显示图片点评，图片可浏览
 */
public class EssayMyImageReviewView extends FbLinearLayout {

    @BindView(R.id.no_review)
    public TextView noReviewView;
    @BindView(R.id.review)
    public TextView reviewView;
    @BindView(R.id.teacher_container)
    public ViewGroup teacherContainer;
    @BindView(R.id.teacher_avatar)
    public SelectableRoundedImageView teacherAvatarView;
    @BindView(R.id.teacher_name)
    public TextView teacherNameView;
    @BindView(R.id.teacher_brief)
    public TextView teacherBriefView;
    @BindView(R.id.update_time)
    public TextView updateTimeView;
    @BindView(R.id.my_images_review)
    public RecyclerView myImagesReviewView;

    public AnswerImageGridAdapter imageAdapter;

    public EssayMyImageReviewView(Context context) {
        super(context);
    }

    public EssayMyImageReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EssayMyImageReviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.essay_manual_my_review_view, this, true);
        ButterKnife.bind(this);
    }

    public void showReview(ManualUserAnswer answer, Teacher teacher) {
        // && binds tighter than ||, so this reads: no answer, or no review images and blank review
        // text together. An answer with only text or only images still shows.
        if (answer == null
                || CollectionUtils.isEmpty(answer.getReviews()) && StringUtils2.isBlank(answer.getReviewText())) {
            noReviewView.setVisibility(VISIBLE);
            teacherContainer.setVisibility(GONE);
            reviewView.setVisibility(GONE);
            myImagesReviewView.setVisibility(GONE);
            return;
        }
        // Without a teacher the whole header is hidden, including the update time, which is only
        // filled in on this branch.
        if (teacher != null) {
            // Glide ties the request to the avatar view's lifecycle; the default avatar shows
            // while loading and when the URL built from the teacher's avatar fails to load.
            Glide.with(teacherAvatarView)
                    .load(ImageUrlBuilder.buildImageUrl(teacher.getAvatar()))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.user_avatar_default)
                            .error(R.drawable.user_avatar_default))
                    .into(teacherAvatarView);
            teacherNameView.setText(teacher.getName());
            teacherBriefView.setText(teacher.getBrief());
            updateTimeView.setText(TimeUtils2.formatDateTime(answer.getUpdateTime()));
        } else {
            teacherContainer.setVisibility(GONE);
        }
        // Allows at most one decimal place: a score of 8.0 shows as 8, and 7.56 shows as 7.6.
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        String item1 = String.format("得分：%s", decimalFormat.format(answer.getScore()));
        String item2 = "";
        if (!StringUtils2.isBlank(answer.getReviewText())) {
            // With a non-blank remark the text has two lines, score then remark; otherwise only
            // the score line appears, even for a review that has images only.
            item2 = String.format("\n评语：%s", answer.getReviewText());
        }
        String review = String.format("%s%s", item1, item2);
        reviewView.setText(review);

        // Review images are rebuilt from their stored id, URL and thumbnail only; the grid is
        // hidden when there are none, as in a text-only review.
        if (!CollectionUtils.isEmpty(answer.getReviews())) {
            List<Image> images = new LinkedList<>();
            for (int i = 0; i < answer.getReviews().size(); i++) {
                ManualUserAnswer.ImageAnswer imageAnswer = answer.getReviews().get(i);
                Image image = new Image();
                image.setId(imageAnswer.getId());
                image.setPath(imageAnswer.getUrl());
                image.setThumbnail(imageAnswer.getThumbnail());
                images.add(image);
            }
            myImagesReviewView.setLayoutManager(new GridLayoutManager(getContext(), 3,
                    RecyclerView.VERTICAL, false));
            // Uses the same viewer route, save action and request code as the answer view.
            imageAdapter = new AnswerImageGridAdapter(images, (images1, index) -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/moment/images/view");
                builder.param("initIndex", index);
                builder.param("images", images1);
                builder.param("action", "save");
                builder.requestCode(1902);
                RouteRequest routeRequest = builder.build();
                Router.getInstance().navigate(getContext(), routeRequest);
            }, 4);
            myImagesReviewView.setAdapter(imageAdapter);
        } else {
            myImagesReviewView.setVisibility(GONE);
        }
    }
}
