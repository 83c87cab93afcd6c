/*
 * Shows the pdpg keypoint tree. It fetches three things at once on the io scheduler: the last
 * unfinished shenlun exercise, the keypoint categories and the const data. It zips them into one
 * map and, on the main thread, passes them to an EssayPdpgKeyPointView through a Card built on the
 * spot. When an exercise started with request code 18 comes back with RESULT_OK and data, the
 * whole load runs again so the tree and its resume state refresh.
 */
package com.vallenix.android.home.ti.keypoint.shenlun;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.keypoint.BriefExerciseInfo;
import com.vallenix.android.home.ti.keypoint.essay.EssayPdpgConstData;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BriefExerciseApis;
import unnamed.MainThreadScheduler;
import unnamed.PdpgUrls;
import com.google.gson.reflect.TypeToken;
import unnamed.BlockingApiClient;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

@Route("/essay/pdpg/keypoint")
public class EssayPdpgKeyPointActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tree_view_list)
    public RecyclerView treeViewList;

    public EssayPdpgKeyPointView keypointView;

    /**
     * Wraps a blocking request for the const-data URL in an Observable through BlockingApiClient,
     * with the response parsed into EssayPdpgConstData.
     */
    public static Observable<EssayPdpgConstData> loadConstData() {
        return BlockingApiClient.<EssayPdpgConstData>create(() -> BlockingApiClient.request(PdpgUrls.getConstDataUrl(),
                null,
                EssayPdpgConstData.class,
                false));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.essay_pdpg_keypoint_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 18 is the request code used by every exercise route the view opens. Any other code,
        // result or null data goes to the base handler.
        if (requestCode == 18) {
            if (resultCode == RESULT_OK && data != null) {
                loadKeypointData();
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("片段批改");
        // The view is built once, with no listener. Later loads reuse it, so its adapter is kept
        // and only its data is refreshed.
        keypointView = new EssayPdpgKeyPointView(this, treeViewList, null);
        loadKeypointData();
    }

    public final void loadKeypointData() {
        // zip waits until all three sources have emitted and combines them into one value. If any
        // source fails, the combined stream ends with that error and onData is not called.
        Observable.zip(loadBriefExerciseInfo(), loadKeypoints(), loadConstData(), (rsp, list, data) -> {
            // The values go into a map keyed by string, so onData must use the same keys and
            // casts. The brief info is unwrapped from its TiRsp here.
            Map<String, Object> map = new HashMap<>();
            map.put("briefExerciseInfo", rsp.getData());
            map.put("keypoints", list);
            map.put("constData", data);
            return map;
        }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<Map<String, Object>>(this) {
                    @Override
                    public void onData(Map<String, Object> data) {
                        // make a fake card
                        Card card = new Card();
                        CourseSet courseSet = new CourseSet();
                        courseSet.setPrefix("shenlun");
                        Quiz quiz = new Quiz();
                        card.favoriteQuiz = new FavoriteQuiz(courseSet, quiz, null, null);
                        // The brief info is stored under the card's current prefix, which is the
                        // key bindKeypoints uses to read it back.
                        card.coursePrefixToLastUnfinishedExercise.put(card.getCurrentCoursePrefix(),
                                (BriefExerciseInfo) data.get("briefExerciseInfo"));
                        card.essayPdpgConstData = (EssayPdpgConstData) data.get("constData");
                        // The cast holds because the keypoints entry always comes from
                        // loadKeypoints.
                        keypointView.bindKeypoints((List<Keypoint>) data.get("keypoints"), card, null);
                    }
                });
    }

    public final Observable<TiRsp<BriefExerciseInfo>> loadBriefExerciseInfo() {
        // Requests the last unfinished shenlun exercise. Its keypoint ids later decide which rows
        // can resume instead of starting fresh.
        return BriefExerciseApis.getApi().fetchLastUnfinished("shenlun", BriefExerciseApis.buildParams("shenlun", 0));
    }

    /**
     * The TypeToken keeps the generic List<Keypoint> type so the categories response parses into
     * keypoints.
     */
    public final Observable<List<Keypoint>> loadKeypoints() {
        return BlockingApiClient.<List<Keypoint>>create(() -> BlockingApiClient.request(
                PdpgUrls.getCategoriesUrl(),
                null,
                new TypeToken<List<Keypoint>>() {}.getType(),
                false));
    }
}
