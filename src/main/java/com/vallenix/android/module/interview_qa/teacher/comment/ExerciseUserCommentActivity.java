/*
 * Fetches one exercise's comment detail on creation and fills the author avatar, name, score, text
 * and time views from it. A blocking dialog is shown before the request and dismissed in both the
 * data and the API-error callbacks. The views are filled only when the response carries data, so
 * an empty response leaves the layout's defaults.
 */
package com.vallenix.android.module.interview_qa.teacher.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RatingBar;

import unnamed.CorrectionApiProvider;
import unnamed.DateFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageUrlBuilder;
import unnamed.StringUtils2;

@Route("/interview/qa/teacher/exercise_comment/{exerciseId}")
public class ExerciseUserCommentActivity extends BaseActivity {
    @BindView(R.id.comment_score)
    public RatingBar scoreBar;
    @BindView(R.id.comment_time)
    public TextView timeView;
    @BindView(R.id.comment_content)
    public TextView contentView;

    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.user_name)
    public TextView userName;

    /**
     * Matches the {exerciseId} placeholder in the route path and is the id sent to
     * getCommentDetail.
     */
    @PathVariable
    public long exerciseId;

    @Override
    public int getLayoutResId() {
        return R.layout.interview_qa_exercise_user_comment_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialogManager().showDialog(this, "");
        CorrectionApiProvider.getApi().getCommentDetail(exerciseId)
                .subscribe(new ApiObserver<BaseRsp<ExerciseUserComment>>(this) {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(BaseRsp<ExerciseUserComment> rsp) {
                        getDialogManager().dismissDialog();
                        ExerciseUserComment comment = rsp.getData();

                        if (comment == null) {
                            return;
                        }

                        // The avatar URL passes through ImageUrlBuilder, then is drawn cropped to
                        // a circle, with the default avatar as placeholder while loading.
                        Glide.with(avatar).load(ImageUrlBuilder.buildImageUrl(comment.user.getAvatarUrl()))
                                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default)).into(avatar);

                        String name = comment.user.getNickName();
                        // An empty or null nickname falls back to the numeric user id, so a user
                        // with id 1024 and no nickname shows "1024".
                        name = TextUtils.isEmpty(name) ? String.valueOf(comment.user.getId()) : name;
                        userName.setText(name);

                        float score = comment.score;
                        // Only positive scores are applied; a score of 0 or below leaves the
                        // rating bar as the layout set it.
                        if (score > 0) {
                            scoreBar.setScore(score);
                        }

                        // Empty comment text hides the content view with GONE so it takes no
                        // space; otherwise the view is made visible again and filled.
                        if (StringUtils2.isEmpty(comment.comment)) {
                            contentView.setVisibility(View.GONE);
                        } else {
                            contentView.setVisibility(View.VISIBLE);
                            contentView.setText(comment.comment);
                        }
                        // commentTime is the raw long value handed to DateFormatter for display.
                        timeView.setText(
                                DateFormatter.format(comment.commentTime));
                    }
                });
    }

}
