/*
 * Drives one action button in a video page's external function area, switching it between opening
 * an exercise and opening that exercise's report, plus an optional group-rank entry that fetches a
 * ranking and shows it in a panel. init must run first, because it stores the activity and
 * inflates the entry view that every bind and hide method writes into. The current exercise is
 * shared through an activity-scoped view model: bindPracticeAction sets it, and bindReportAction
 * and hideAction clear it. Navigation goes through the router, with route paths built from the
 * tiku value and the exercise id.
 */
package com.vallenix.android.module.video.ketang.helper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.ketang.statistics.GroupRank;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.KetangGroupRankView;
import unnamed.LiveGroupHelper;
import unnamed.MainThreadScheduler;
import unnamed.RouteRequest;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import unnamed.Router;
import unnamed.EventBuilder;
import io.reactivex.schedulers.Schedulers;
import unnamed.ModuleApiServiceFactory;
import unnamed.ViewHelper2;
import unnamed.GroupRankApis;
import unnamed.VideoPage;
import unnamed.Consumer;

/**
 * 扩展按钮，练习和报告
 */
public class KeTangExerciseActionHelper {

    /**
     * Wraps the inflated entry view; it stays null until init runs, so no bind or hide method may
     * be called before init.
     */
    public ViewHelper2 entryHolder;
    /**
     * Created on the first rank result and reused afterwards, so later loads rebind this same view
     * even if a different container is passed in.
     */
    public KetangGroupRankView rankView;

    public boolean groupRankEnabled;
    /**
     * Records whether the last bound exercise has episode sheet type 2, so updateGroupRankEntry
     * can re-show the entry only for exercises that support it.
     */
    public boolean hasGroupRank;

    public FbActivity activity;

    /**
     * Held by the caller as well; handed to LiveGroupHelper.checkAndRun when a live-group exercise
     * starts automatically.
     */
    public final AtomicReference<Dialog> dialogRef;

    public KeTangExerciseActionHelper(AtomicReference<Dialog> dialogRef) {
        this.dialogRef = dialogRef;
    }

    /**
     * Inflates with attachToRoot false and then adds the view explicitly; the action starts
     * invisible until one of the bind methods shows it.
     */
    public void init(FbActivity activity, VideoPage.Host liveFragment, boolean groupRankEnabled) {
        this.activity = activity;
        this.groupRankEnabled = groupRankEnabled;

        ViewGroup externalFuncContainer = liveFragment.getExternalFuncContainer();
        View entryView;
        entryView = LayoutInflater.from(activity).inflate(R.layout.ketang_video_exercise_entry, liveFragment.getExternalFuncContainer(), false);

        externalFuncContainer.addView(entryView);
        entryHolder = new ViewHelper2(entryView);
        entryHolder.setVisibility(R.id.action, View.INVISIBLE);
    }

    public void bindPracticeAction(final boolean live, final String tiku, final KeTangExercise exercise, final ViewGroup groupRankContainer, final long lessonId, final long courseId, final int courseType, final long classId, boolean whetherAutoStartExercise) {
        ExerciseViewModel2 viewModel = getViewModel();
        viewModel.setExercise(exercise);

        // isFinished is passed as the view-mode flag, so a finished exercise reopens read-only
        // instead of as a new attempt.
        Consumer<Context> exerciseOpen = context -> openExercise(context, tiku, exercise.getTikuExerciseId(), exercise.isFinished(), lessonId);

        entryHolder.setVisibility(R.id.action, View.VISIBLE)
                .setText(R.id.text, "练习")
                .setImageResource(R.id.icon, R.drawable.ketang_question_video_exercise_step)
                .setOnClickListener(R.id.action, v -> {
                    exerciseOpen.accept(v.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        // Hidden before rebinding so that a rank panel left from an earlier exercise does not stay
        // on screen.
        if (groupRankContainer != null) {
            groupRankContainer.setVisibility(View.GONE);
        }
        bindGroupRankEntry(live, groupRankContainer, tiku, exercise, lessonId, courseId, courseType, classId);
        // With a live group, auto-start is gated by LiveGroupHelper.checkAndRun; without one, the
        // exercise opens at once using the button's context. When whetherAutoStartExercise is
        // false, nothing opens until the user taps.
        if (exercise.getLiveGroup() != null && whetherAutoStartExercise) {
            LiveGroupHelper.checkAndRun(activity, exercise, () -> {
                exerciseOpen.accept(activity);
            }, dialogRef);
        } else if (whetherAutoStartExercise) {
            exerciseOpen.accept(entryHolder.getView(R.id.action).getContext());
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout.
     */
    public void hideAction() {
        entryHolder.setVisibility(R.id.action, View.INVISIBLE);
        getViewModel().setExercise(null);
    }

    public void bindReportAction(final boolean live, final String tiku, final KeTangExercise exercise, final ViewGroup groupRankContainer, final long lessonId, final long courseId, final int courseType, final long classId) {
        // A reported exercise is no longer pending, so the shared view model is cleared.
        getViewModel().setExercise(null);

        entryHolder.setVisibility(R.id.action, View.VISIBLE)
                .setText(R.id.text, "报告")
                .setImageResource(R.id.icon, R.drawable.ketang_question_video_report_step)
                .setOnClickListener(R.id.action, v -> {
                    openSolution(v.getContext(), tiku, exercise.getTikuExerciseId());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        bindGroupRankEntry(live, groupRankContainer, tiku, exercise, lessonId, courseId, courseType, classId);
        // Visibility is read after binding the entry. The rank loads automatically 2000 ms later,
        // and only if the container is still visible then, so hiding it in the meantime skips the
        // request.
        if (groupRankContainer != null && groupRankContainer.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(() -> {
                if (groupRankContainer.getVisibility() == View.VISIBLE) {
                    loadGroupRank(groupRankContainer, tiku, lessonId, courseId, courseType, classId);
                }
            }, 2000L);
        }
    }

    /**
     * The rank panel is laid out for portrait; turning to landscape closes it.
     */
    public void updateOrientation(boolean landscape) {
        if (landscape && rankView != null) {
            rankView.hideContainer();
        }
    }

    /**
     * The entry shows only when both flags hold. For example, enabled true but a last exercise
     * whose sheet type is not 2 leaves it hidden.
     */
    public void updateGroupRankEntry(boolean groupRankEnabled) {
        this.groupRankEnabled = groupRankEnabled;
        if (groupRankEnabled && hasGroupRank) {
            entryHolder.setVisible(R.id.group_rank_entry, true);
        } else {
            entryHolder.setVisible(R.id.group_rank_entry, false);
        }
    }

    public final void bindGroupRankEntry(final boolean live, final ViewGroup groupRankContainer,
                                    final String tiku, KeTangExercise exercise, final long lessonId,
                                    final long courseId, final int courseType, final long classId) {
        // Only sheet type 2 gets a rank entry. Its visibility follows groupRankEnabled at bind
        // time, but hasGroupRank is set regardless, so a later updateGroupRankEntry(true) can
        // reveal it.
        if (exercise.getEpisodeSheetType() == 2) {
            entryHolder.setVisible(R.id.group_rank_entry, groupRankEnabled);
            entryHolder.setOnClickListener(R.id.group_rank_entry, v -> {
                // A tap loads the rank and sends a click event carrying the episode id and the
                // live flag as the string "true" or "false".
                loadGroupRank(groupRankContainer, tiku, lessonId, courseId, courseType, classId);
                EventBuilder builder = EventBuilder.obtain();
                builder.putNumber("episode_id", lessonId);
                builder.putString("is_live", String.valueOf(live));
                builder.sendAndRecycleLocal("fb_member_group_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            hasGroupRank = true;
        } else {
            entryHolder.setVisible(R.id.group_rank_entry, false);
            hasGroupRank = false;
        }
    }

    public final void loadGroupRank(final ViewGroup groupRankContainer, final String tiku, long lessonId, long courseId, int courseType, long classId) {
        // The request runs on the io scheduler and delivers on the main thread, because both
        // outcomes touch views.
        GroupRankApis.api().getGroupRank(tiku, lessonId, courseId, courseType, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseApiObserver<BaseRsp<GroupRank>>() {
                    @Override
                    public void onErrorResult(int errorCode, Throwable t) {
                        // On failure a null rank is bound, leaving KetangGroupRankView to decide
                        // what an empty result looks like.
                        updateGroupRank(groupRankContainer, null);
                    }

                    @Override
                    public void onResult(BaseRsp<GroupRank> groupRankBaseRsp) {
                        updateGroupRank(groupRankContainer, groupRankBaseRsp.getData());
                    }
                });
    }

    public final void updateGroupRank(final ViewGroup groupRankContainer, final GroupRank groupRank) {
        if (rankView == null) {
            rankView = new KetangGroupRankView(groupRankContainer);
        }
        rankView.bindRank(groupRank);
    }

    public final ExerciseViewModel2 getViewModel() {
        return obtainViewModel(activity);
    }

    /**
     * Scoped to the activity, so every call with the same activity returns one shared instance and
     * therefore one exercise; the custom factory builds it the first time.
     */
    public static ExerciseViewModel2 obtainViewModel(FragmentActivity activity) {
        return new ViewModelProvider(activity, new ExerciseViewModel2.ExerciseViewModelFactory()).get(ExerciseViewModel2.class);
    }

    /**
     * Builds the path from tiku and exerciseId; for example, tiku "abc" and id 42 give
     * "/ketang/abc/exercise/42". CLEAR_TOP brings back an existing instance of the target instead
     * of stacking another.
     */
    public static void openExercise(Context context, String tiku, long exerciseId, boolean viewMode, long lessonId) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                .setUrl(String.format(Locale.CHINESE, "/ketang/%s/exercise/%d", tiku, exerciseId))
                .addParam("downloadEnable", false)
                .addParam("isViewMode", viewMode)
                .addParam("episodeId", lessonId)
                .setRequestCode(526)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        RouteRequest request = builder.build();
        Router.getInstance().open(context, request);
    }

    /**
     * For any tiku other than "shenlun" the solution route opens immediately. For "shenlun" the
     * exercise is fetched first, and its sheet decides between the solution route and the analysis
     * route.
     */
    public static void openSolution(final Context context, final String tiku, final long exerciseId) {
        final Runnable openRoute = () -> {
            // For example, tiku "abc" and id 42 give "/abc/exercise/42/solution"; the route also
            // asks for the solution to be hidden.
            final String solutionUrl = String.format("/%s/exercise/%s/solution", tiku, exerciseId);
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                    .addParam("hideSolution", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setUrl(solutionUrl);
            RouteRequest request = builder.build();
            Router.getInstance().open(context, request);
        };
        if (!TextUtils.equals(tiku, "shenlun")) {
            openRoute.run();
        } else {
            ModuleApiServiceFactory.getService(tiku)
                    .getExercise(exerciseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseApiObserver<Exercise>() {
                        @Override
                        public void onResult(Exercise exercise) {
                            // An exercise without a sheet cannot be checked for its type, so it
                            // falls back to the solution route.
                            if (exercise.getSheet() == null) {
                                openRoute.run();
                                return;
                            }
                            // sheets of type 176 open the analysis page instead of the solution
                            if (exercise.getSheet().getType() != 176) {
                                openRoute.run();
                            } else {
                                Router.getInstance().open(context, new RouteRequest.RouteRequestBuilder()
                                        .setUrl(String.format("/%s/analysis", tiku))
                                        .addParam("exerciseId", exerciseId)
                                        .build());
                            }
                        }
                    });
        }
    }

    /**
     * Holds only the exercise reference, which survives configuration changes as long as the
     * activity's view model store does.
     */
    public static class ExerciseViewModel2 extends ViewModel {
        public KeTangExercise exercise;

        public KeTangExercise getExercise() {
            return exercise;
        }

        public void setExercise(KeTangExercise exercise) {
            this.exercise = exercise;
        }

        public static class ExerciseViewModelFactory implements ViewModelProvider.Factory {
            /**
             * The private constructor limits creation to code inside KeTangExerciseActionHelper,
             * here obtainViewModel.
             */
            private ExerciseViewModelFactory() {
            }

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
                // The cast is unchecked: whatever class is requested receives an
                // ExerciseViewModel2, which matches because obtainViewModel only ever asks for
                // that class.
                return (T) new ExerciseViewModel2();
            }
        }
    }
}
