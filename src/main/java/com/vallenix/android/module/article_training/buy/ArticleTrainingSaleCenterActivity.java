/*
 * Sale-center screen for article training that plugs course-specific behaviour into the base
 * sale-center screen. A history source lists the user's trainings, filtered by course when
 * tiCourse is set, labels them by title and opens the training home for the one picked. The page
 * name sent to the center load is fixed to the article-training page. Guides are aimed at the pay
 * route, so a purchase continues in the pay screen and then returns to home.
 */
package com.vallenix.android.module.article_training.buy;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.article_training.home.data.ArticleTrainingSummary;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.Route;

import java.util.HashMap;
import java.util.List;

import unnamed.HistorySource;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.TrainingRepository;
import unnamed.StringUtils;

@Route("/sale/guide/center/articletraining")
public class ArticleTrainingSaleCenterActivity extends SaleCentersActivity {

    @Override
    public HistorySource<ArticleTrainingSummary> getHistoryEntry() {
        return new HistorySource<ArticleTrainingSummary>() {
            @NonNull
            @Override
            public Observable<List<ArticleTrainingSummary>> loadHistory() {
                HashMap<String, String> data = new HashMap<>();
                // An empty course leaves tikuPrefix out of the request entirely rather than
                // sending an empty value.
                if (!StringUtils.isEmpty(tiCourse)) {
                    data.put("tikuPrefix", tiCourse);
                }
                // The response wrapper is unwrapped to its data list before it reaches the history
                // list.
                return TrainingRepository.api()
                        .listTrainings(data).map(BaseRsp::getData);
            }

            @Override
            public String getLabel(ArticleTrainingSummary item) {
                return item.getTitle();
            }

            @Override
            public void onSelected(FbActivity activity, ArticleTrainingSummary item) {
                Router router = Router.getInstance();
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.path("/articleTraining/home");
                // Only the training id is passed, so the home screen falls back to its own default
                // course value.
                builder.param("userTrainingId", item.getId());
                builder.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                router.open(getSelf(), builder.build());
            }

            @Override
            public String getLectureName() {
                // Fixed heading for the history entry.
                return "我的作文精训";
            }
        };
    }

    @Override
    public void loadCenter(String pageName, long userId, RspObserver<GuideCenter> observer) {
        // The page name passed in is ignored; the center is always loaded for the article-training
        // page.
        super.loadCenter("articletraining", userId, observer);
    }

    @Override
    public void showGuides(List<GuideCenter.SaleGuide> guides, String pageName) {
        // Guides are pointed at the pay route carrying tiCourse, so a successful payment can
        // reopen home for that course. Without a known course the parameter is left out.
        super.showGuides(guides, StringUtils.isEmpty(tiCourse) ? "/articleTraining/pay"
                : String.format("/articleTraining/pay?tiCourse=%s", tiCourse));
    }
}
