/*
 * Sale-center purchase screen for the manual review product, reached through either of two routes.
 * It reuses SaleCentersActivity and changes four things. It supplies a history source that lists
 * the user's past purchases for the inherited tiCourse and opens the home page of the one picked.
 * It forces the center key used when loading sale guides. It builds the pay path, adding the
 * optional source query when one was passed in.
 */
package com.vallenix.android.module.prime_manual.buy;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.prime_manual.history.PrimeManualHistoryItem;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.HistorySource;
import io.reactivex.Observable;
import unnamed.PrimeManualApi;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The first path takes tiCourse from the URL; the second path's last segment is the same key that
 * loadCenter sends.
 */
@Route(value = {"/{tiCourse}/prime_manual/buy", "/sale/guide/center/primeshenlunmanualreview"}, priority = 1)
public class PrimeManualBuyActivity extends SaleCentersActivity {

    // Optional query parameter; when it is null or empty, the pay path is built without a source
    // query.
    @RequestParam
    public String source;

    @Override
    public HistorySource<PrimeManualHistoryItem> getHistoryEntry() {
        // A new source object is built on each call; the base class drives loading, labelling and
        // selection through it.
        return new HistorySource<PrimeManualHistoryItem>() {

            @Override
            @NonNull
            public Observable<List<PrimeManualHistoryItem>> loadHistory() {
                // Unwraps the list from the response envelope so callers receive the plain items.
                return PrimeManualApi.getInstance().listHistory(tiCourse)
                        .map(BaseRsp::getData);
            }

            @Override
            public String getLabel(PrimeManualHistoryItem item) {
                // The visible label is the title of the nested review record.
                return item.getManualReview().getTitle();
            }

            @Override
            public void onSelected(FbActivity activity, PrimeManualHistoryItem item) {
                // Opens the home page for the chosen purchase, passing its id as "id". The outer
                // activity is used as the context rather than the activity argument.
                Router.getInstance().open(PrimeManualBuyActivity.this.getSelf()
                        , new RouteRequest.Builder()
                                .setPath(String.format("/%s/prime_manual/home", tiCourse))
                                .addParam("id", item.getId())
                                .build());
            }

            @Override
            public String getLectureName() {
                return "我的精品人工批改";
            }
        };
    }

    @Override
    public void loadCenter(String source, long centerId, RspObserver<GuideCenter> observer) {
        // The caller's source is ignored, so every center lookup from this screen uses the fixed
        // key.
        super.loadCenter("primeshenlunmanualreview", centerId, observer);
    }

    @Override
    public void showGuides(List<GuideCenter.SaleGuide> saleGuides, String payPath) {
        // The payPath offered by the base class is replaced. With tiCourse "abc" and source "x",
        // guides link to "/abc/prime_manual/pay?source=x".
        if (TextUtils.isEmpty(source)) {
            super.showGuides(saleGuides, String.format("/%s/prime_manual/pay", tiCourse));
        } else {
            super.showGuides(saleGuides, String.format("/%s/prime_manual/pay?source=%s", tiCourse, source));
        }
    }

    @Override
    public String getSourceFallback() {
        // The fallback page receives the current course as its prefix parameter.
        return String.format("https://www.edu-portal.example/depot/qa-center/index.html?type=rgpg&prefix=%s", tiCourse);
    }
}
