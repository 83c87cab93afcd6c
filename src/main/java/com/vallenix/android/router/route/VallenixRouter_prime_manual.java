/*
 * Lists ten prime_manual routes in a new ArrayList on each routeList call. Every entry uses
 * RouteMeta.Type.ACTIVITY. Two entries pass 1 as the integer argument and the rest pass
 * Integer.MAX_VALUE. Several activities are reachable from more than one path, so moving or
 * renaming an activity means updating each entry that names it.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.prime_manual.buy.PrimeManualBuyActivity;
import com.vallenix.android.module.prime_manual.buy.PrimeManualPayActivity;
import com.vallenix.android.module.prime_manual.home.PrimeManualHomeActivity;
import com.vallenix.android.module.prime_manual.select.PrimeManualSelectActivity;
import com.vallenix.android.module.prime_manual.select.paper.list.PaperListActivity;
import com.vallenix.android.module.prime_manual.select.question.list.QuestionListActivity;
import com.vallenix.android.module.prime_manual.select.search.PrimeManualSearchActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_prime_manual implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();

        list.add(new RouteMeta("/{tiCourse}/prime_manual/pay", Integer.MAX_VALUE, PrimeManualPayActivity.class, RouteMeta.Type.ACTIVITY));
        // The buy path and the sale guide path on the next line both open PrimeManualBuyActivity
        // and both pass 1 instead of Integer.MAX_VALUE. Changing the integer on one of them leaves
        // the other as it is.
        list.add(new RouteMeta("/{tiCourse}/prime_manual/buy", 1, PrimeManualBuyActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/sale/guide/center/primeshenlunmanualreview", 1, PrimeManualBuyActivity.class, RouteMeta.Type.ACTIVITY));
        // The question list and paper list paths use "prime" rather than "prime_manual" as their
        // second segment, although they share the {lectureId} segment with the select and search
        // paths.
        list.add(new RouteMeta("/{tiCourse}/prime/{lectureId}/question/list", Integer.MAX_VALUE, QuestionListActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/prime_manual/{lectureId}/select", Integer.MAX_VALUE, PrimeManualSelectActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/prime_manual/{lectureId}/search", Integer.MAX_VALUE, PrimeManualSearchActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/prime/{lectureId}/paper/list", Integer.MAX_VALUE, PaperListActivity.class, RouteMeta.Type.ACTIVITY));
        // PrimeManualHomeActivity is reached from three paths: with a braced {tiCourse} segment,
        // as "/prime_manual/home", and as "/manualReview".
        list.add(new RouteMeta("/{tiCourse}/prime_manual/home", Integer.MAX_VALUE, PrimeManualHomeActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/prime_manual/home", Integer.MAX_VALUE, PrimeManualHomeActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/manualReview", Integer.MAX_VALUE, PrimeManualHomeActivity.class, RouteMeta.Type.ACTIVITY));

        return list;
    }
}
