/*
 * Renders a student's answer for one question in the analysis view, into a FrameLayout inflated
 * once in the constructor. createView picks a branch from userAnswer.isReview. An unreviewed
 * answer shows the answer image, either rebuilt from smart pen page data or downloaded from
 * pureAnswerImageUrl. A reviewed answer loads the grading teacher and shows the teacher header
 * with marks drawn by ManualMarkComponent. Both branches fill the view asynchronously and return
 * the container at once, and saveMarkImage later hands whichever image was loaded to
 * ManualMarkDialogHelper.
 */
package com.vallenix.android.essay.prime_manual.analysis.smartpen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseSmartpenEditPage;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.prime_manual.report.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.MainThreadScheduler;
import io.reactivex.disposables.Disposable;
import unnamed.PageBitmapLoader;
import unnamed.ManualMarkDialogHelper;
import unnamed.ContentRender;
import unnamed.MoneyFormatter;
import unnamed.TimeUtils2;
import unnamed.AppContextHolder;
import io.reactivex.schedulers.Schedulers;
import unnamed.ViewHelper2;
import unnamed.CollectionUtils2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import unnamed.ImageUrlBuilder;
import unnamed.TeacherApi;

public class ManualMarkAnalysisRender extends ContentRender {
    public FrameLayout container;
    public String tiCourse;
    public LifecycleOwner lifecycleOwner;
    public PrimeManualUserAnswer userAnswer;
    public QuestionAnalysis analysis;
    public Teacher teacher;
    public List<PageAreaInfo> pageAreas;
    /**
     * Only the page bitmap load is tracked here. It is disposed when createView starts a new load
     * and when the lifecycle owner is destroyed.
     */
    public Disposable loadDisposable;
    public ManualMarkComponent markComponent;
    public ManualMarkDialogHelper smartPenView;
    /**
     * Set when an unreviewed answer image arrives. saveMarkImage uses it, so it stays null until
     * loading succeeds.
     */
    public Bitmap image;

    public ManualMarkAnalysisRender(Context context, LifecycleOwner lifecycleOwner, String tiCourse, PrimeManualUserAnswer userAnswer, QuestionAnalysis analysis, List<PageAreaInfo> pageAreas) {
        this.lifecycleOwner = lifecycleOwner;
        this.tiCourse = tiCourse;
        this.userAnswer = userAnswer;
        this.analysis = analysis;
        this.pageAreas = pageAreas;

        // The layout is inflated only here, so repeated createView calls refill and return the
        // same container.
        container = new FrameLayout(context);
        ViewUtils.inflateView(container, R.layout.essay_solution_answer_smartpen);
        // The cast requires the activity obtained from the context to be an FbActivity; otherwise
        // it throws ClassCastException.
        Activity activity = ActivityUtils.getActivityFromContext(context);
        smartPenView = new ManualMarkDialogHelper((FbActivity) activity);

    }


    @Override
    public View createView() {
        ViewHelper2 helper = new ViewHelper2(container);
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) helper.findView(R.id.solution_answer_image);
        if (!userAnswer.isReview()) {
            if (CollectionUtils2.isEmpty(userAnswer.pureAnswerImageUrl)) {
                // Dispose a load left from an earlier createView call, so that two results cannot
                // both write into the image view.
                if (loadDisposable != null) {
                    loadDisposable.dispose();
                }
                lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner owner) {
                        if (loadDisposable != null) {
                            loadDisposable.dispose();
                        }
                    }
                });
                // The key combines the course, exercise and question ids. It is passed to
                // PageBitmapLoader together with the page areas filtered for this question.
                String pageKey = EssayExerciseSmartpenEditPage.buildKey(tiCourse, userAnswer.getExerciseId(), userAnswer.getQuestionId());
                loadDisposable = PageBitmapLoader.load(PageAreaInfo.filter(pageAreas, userAnswer.getQuestionId(), 2), pageKey, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribe(bitmap -> {
                            // On success, show the image view and hide the mark container. Errors
                            // are only printed, and the layout then keeps its inflated state.
                            image = bitmap;
                            imageView.setImage(ImageSource.cachedBitmap(bitmap));
                            helper.setVisible(R.id.solution_answer_image, true);
                            helper.setVisible(R.id.solution_answer_mark_image_container, false);

                        }, throwable -> throwable.printStackTrace());
            } else {
                Glide.with(imageView).asBitmap().load(userAnswer.pureAnswerImageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // If the owner was already destroyed when the bitmap arrives, the
                                // bitmap is neither kept nor shown.
                                if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                                    return;
                                }
                                image = bitmap;
                                AppContextHolder.getInstance().runOnUiThread(() -> {
                                    imageView.setImage(ImageSource.cachedBitmap(bitmap));
                                    helper.setVisible(R.id.solution_answer_image, true);
                                    helper.setVisible(R.id.solution_answer_mark_image_container, false);
                                });
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        } else {
            TeacherApi.getInstance().getTeacher(userAnswer.getTeacherId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiObserverNew<BaseRsp<Teacher>>(lifecycleOwner) {
                        @Override
                        public void onData(BaseRsp<Teacher> data) {
                            // getDataWhenSuccess can throw ApiRspContentException. The catch
                            // passes it to handleError instead of filling the header.
                            try {
                                teacher = data.getDataWhenSuccess();
                                // Fills the teacher header: the avatar with a default drawable,
                                // the name, the analysis score, the preset score after a slash and
                                // the creation time after a graded-at label. It then makes the
                                // header visible.
                                helper.setImageUrl(R.id.teacher_avatar,
                                        ImageUrlBuilder.buildImageUrl(teacher.getAvatar()), R.drawable.user_avatar_default, true)
                                        .setText(R.id.teacher_name, teacher.getName())
                                        .setText(R.id.score, MoneyFormatter.formatDouble(analysis.score, 1))
                                        .setText(R.id.full_score, "/" + MoneyFormatter.formatDouble(analysis.dPresetScore, 1))
                                        .setText(R.id.create_time, "批改于 " + TimeUtils2.formatDateTime(userAnswer.getCreateTime()))
                                        .setVisible(R.id.teacher_container, true);

                                // The mark component is built only once the teacher is known,
                                // since showMarks takes both the answer and the teacher.
                                // markComponent stays null until then, which saveMarkImage checks.
                                markComponent = new ManualMarkComponent(lifecycleOwner, (FrameLayout) helper.findView(R.id.solution_answer_mark_image_container));
                                markComponent.showMarks(userAnswer, teacher);
                                helper.setVisible(R.id.solution_answer_image, false);
                                helper.setVisible(R.id.solution_answer_mark_image_container, true);
                            } catch (ApiRspContentException e) {
                                e.printStackTrace();
                                handleError(e);
                            }
                        }
                    });
        }
        return container;
    }

    public void saveMarkImage() {
        // Does nothing until the matching load has finished: image for unreviewed answers, or
        // markComponent and its markedBitmap for reviewed ones.
        if (!userAnswer.isReview()) {
            if (image != null) {
                smartPenView.showImage(image);
            }
        } else {
            if (markComponent != null && markComponent.markedBitmap != null) {
                // Passes the marked bitmap to the dialog helper, together with the teacher, the
                // answer's mark data and the component's mark rectangles.
                smartPenView.showMarkedImage(markComponent.markedBitmap, teacher, userAnswer.getMarkData(), markComponent.markRects);
            }
        }
    }
}
