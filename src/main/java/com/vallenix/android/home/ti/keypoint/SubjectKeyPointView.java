/*
 * Binds a card's keypoint list to a RecyclerView through a HomePageAdapter and turns taps on
 * keypoints into navigation. bindKeypoints snapshots the card, its selected course and the last
 * unfinished exercise for that course, builds the adapter on the first call and only swaps data
 * afterwards, then reports success to the result consumer. The listener reads those snapshots at
 * tap time to choose a question list, the keypoint solution, continuing the unfinished exercise or
 * creating a new one, and logs entry and click statistics.
 */
package com.vallenix.android.home.ti.keypoint;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.home.ti.HomeCardView;
import com.vallenix.android.home.ti.HomePageAdapter;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.question.common.CreateExerciseApi;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.ti.R;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.QuestionBankApiUrls;
import unnamed.AppContext;
import unnamed.Consumer;
import unnamed.ExerciseRouteUrls;
import unnamed.ExerciseSettings;
import unnamed.KeypointListener;
import unnamed.KeypointTree;
import unnamed.KeypointView;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.StatisticsLogger;
import unnamed.TreeConfig;
import unnamed.ViewStateHelper;

public class SubjectKeyPointView implements KeypointView {

    public Card card;
    public final RecyclerView recyclerView;
    public final KeypointListener adapterCallback;
    public HomePageAdapter adapter = null;
    public Consumer<Boolean> resultConsumer;
    /**
     * Taken from the card at each bind; only the first bind uses it, in the tree cache key.
     */
    public int currentCourse;
    /**
     * Last unfinished exercise for the bound course prefix, or null when the card has none.
     */
    public BriefExerciseInfo briefExerciseInfo;

    public SubjectKeyPointView(final RecyclerView recyclerView, KeypointListener adapterCallback, Consumer<Boolean> resultConsumer) {
        this.recyclerView = recyclerView;
        this.adapterCallback = adapterCallback;
        this.resultConsumer = resultConsumer;
    }

    @Override
    public void bindKeypoints(List<Keypoint> keypoints, Card card, HomeCardView cardView) {
        // A null list is ignored: no state changes and the result consumer is not called.
        if (keypoints == null) {
            return;
        }
        this.card = card;
        this.currentCourse = card.getCurrentCourse();
        this.briefExerciseInfo = card.coursePrefixToLastUnfinishedExercise.get(card.getCurrentCoursePrefix());
        // After the first bind the adapter and tree are reused, so the cache key stays the one
        // built from the first card's prefix, course and quiz.
        if (adapter != null) {
            adapter.getKeypoints().setData(keypoints);
            adapter.notifyDataSetChanged();
        } else {
            // buildCacheKey reads this.card, which is why card is assigned above first.
            KeypointTree keypointTree = new KeypointTree<>(
                    TreeConfig.buildTreeCacheKeyWithSuffix(buildCacheKey(),
                            currentCourse,
                            card.getQuizId()));
            keypointTree.setData(keypoints);
            adapter = new HomePageAdapter(keypointTree, cardView, adapterCallback, keypointListener);
            adapter.attachTo(recyclerView);
        }
        if (resultConsumer != null) {
            resultConsumer.accept(true);
        }
    }

    /**
     * E.g. a course set prefix of "abc" yields "home_keypoint_abc".
     */
    public final String buildCacheKey() {
        return "home_keypoint_" + card.getCourseSetPrefix();
    }

    /**
     * Created with the other fields before the constructor body runs, so it exists before the
     * first bind; it reads card and briefExerciseInfo at call time, seeing the latest bind.
     */
    public HomePageAdapter.KeypointActionListener keypointListener = new HomePageAdapter.KeypointActionListener() {

        @Override
        public boolean canContinue(Keypoint keypoint) {
            // True only when the keypoint is in the last unfinished exercise; a null keypointIds
            // array gives false.
            if (briefExerciseInfo != null) {
                // E.g. keypoint ids 4 and 9 with keypoint 9 give true; a null briefExerciseInfo
                // also gives false.
                int[] keypointIds = briefExerciseInfo.getKeypointIds();
                for (int i = 0; keypointIds != null && i < keypointIds.length; i++) {
                    if (keypointIds[i] == keypoint.getId()) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onStartPractice(Keypoint keypoint, boolean isOutOfRange) {
            // 考点带练习入口类型时，打开题目列表
            if (keypoint.getKeypointType() > 0) {
                // This branch takes the prefix from CourseManager, while the other routes use the
                // card's current course prefix. The name is URL-encoded, so "a b" becomes "a+b".
                String coursePrefix = CourseManager.getInstance().getCurrentPrefix();
                Router.getInstance().openUrl(AppContext.get(), String.format("/%s/keypoint/%s/question/list?title=%s", coursePrefix, keypoint.getId(), URLEncoder.encode(keypoint.getName())));
            } else {
                if (isOutOfRange) {
                    showOutOfRangeTip();
                } else {
                    // canContinue returning true guarantees briefExerciseInfo is non-null for
                    // openLatestExercise.
                    if (canContinue(keypoint)) {
                        openLatestExercise();
                    } else {
                        openExerciseCreate(getRecyclerView().getContext(), card.getCurrentCoursePrefix(), keypoint, 2);
                        logExerciseEntry();
                    }
                }
            }
            // The click event is sent after every branch, including the out-of-range toast.
            Map<String, Object> data = new HashMap<>();
            data.put("keypoint_id", keypoint.getId());
            Analytics.getInstance().sendClickEvent(getRecyclerView(), "practice.click", data);
        }

        @Override
        public void onOpenKeypoint(Keypoint keypoint, boolean isOutOfRange) {
            if (isOutOfRange) {
                showOutOfRangeTip();
            } else {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // E.g. prefix "p" and keypoint 42 give "/p/keypoint/42/solution"; the title is a
                // string resource formatted with the keypoint name.
                builder.setPath(String.format("/%s/keypoint/%s/solution", card.getCurrentCoursePrefix(), keypoint.getId()));
                builder.addParam("title", AppContext.get().getString(R.string.giant_solution_title, keypoint.getName()));
                RouteRequest request = builder.build();
                Router.getInstance().open(AppContext.get(), request);
            }
        }

        private void showOutOfRangeTip() {
            ViewStateHelper.toast(AppContext.get(), R.string.tip_cant_exercise_for_outof_range);
        }

        private void openExercise(Context context, String coursePrefix, long exerciseId, int from) {
            // Mode 0 opens the normal page, any other mode the recite page, e.g. "/p/exercise/100"
            // versus "/p/exercise/recite/100".
            if (ExerciseSettings.getMode() == 0) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath(String.format("/%s/exercise/%s", coursePrefix, exerciseId));
                builder.addParam("from", from);
                RouteRequest request = builder.build();
                Router.getInstance().open(context, request);
            } else {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath(String.format("/%s/exercise/recite/%s", coursePrefix, exerciseId));
                builder.addParam("from", from);
                RouteRequest request = builder.build();
                Router.getInstance().open(context, request);
            }
        }

        private void openExerciseCreate(Context context, String coursePrefix, Keypoint keypoint, int from) {
            // The same mode switch as openExercise picks the create path and the second form
            // argument; the question count comes from the exercise settings.
            if (ExerciseSettings.getMode() == 0) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath(String.format("/%s/exercise/create", coursePrefix));
                builder.addParam("createForm", CreateExerciseApi.CreateExerciseForm.genKeypointForm(keypoint.getId(), 3, ExerciseSettings.getQuestionCount()));
                builder.addParam("from", from);
                RouteRequest request = builder.build();
                Router.getInstance().open(context, request);
            } else {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath(String.format("/%s/exercise/recite/create", coursePrefix));
                builder.addParam("createForm", CreateExerciseApi.CreateExerciseForm.genKeypointForm(keypoint.getId(), 151, ExerciseSettings.getQuestionCount()));
                builder.addParam("from", from);
                RouteRequest request = builder.build();
                Router.getInstance().open(context, request);
            }
        }

        private void openLatestExercise() {
            final String courseSetPrefix = SubjectKeyPointView.this.card.getCurrentCoursePrefix();
            // The exercise is fetched first so the route can follow its sheet type; the base URL
            // is chosen by the current course prefix.
            RetrofitServiceCache.getDefault()
                    .getService(QuestionBankApiUrls.getBaseUrl(courseSetPrefix), QuestionApi.class)
                    .getExercise(briefExerciseInfo.getExerciseId())
                    .subscribe(new BaseObserver<Exercise>() {
                        @Override
                        public void onData(@NonNull Exercise exercise) {
                            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                            builder.setPath(ExerciseRouteUrls.exerciseUrl(courseSetPrefix, exercise.getId(), exercise.getSheet().getType()));
                            builder.addParam("from", 2);
                            Router.getInstance().open(SubjectKeyPointView.this.recyclerView.getContext(), builder.build());
                        }

                        // On failure the exercise still opens by id, with the settings mode
                        // choosing the route instead of the sheet type.
                        @Override
                        public void onErrorResult(int code, Throwable error) {
                            // 获取失败时按练习 id 直接打开
                            openExercise(getRecyclerView().getContext(), courseSetPrefix, briefExerciseInfo.getExerciseId(), 2);
                        }
                    });
            // Logged right after subscribing, without waiting for the fetch, so the entry counts
            // whichever callback runs.
            logExerciseEntry();
        }

        private void logExerciseEntry() {
            // Without a bound card the event is tracked without the title attribute.
            if (SubjectKeyPointView.this.card == null) {
                StatisticsLogger.trackWithId(10011500L);
            } else {
                StatisticsLogger.trackWithId(10011500L, "目标考试类别", SubjectKeyPointView.this.card.genCardTitle());
            }
        }


    };

    private RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
