/*
 * Static helpers that send sale-center analytics events. trackCenterEntry stores session
 * parameters, sends an entry event and registers a lifecycle observer that sends a duration event
 * when the activity is destroyed. trackTabSelection sends events each time a tab is selected.
 * trackingConfigs links URL patterns to event ids. trackPrimarySource and trackSecondarySource
 * send the first or the second id of the first config that matches the URL.
 */
package com.vallenix.android.business.salecenter;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.CollectionUtils2;
import unnamed.LifecycleStateObserver;
import unnamed.SessionParams;
import unnamed.StatisticsLogger;

public class SaleCenterStatisticsUtil {
    public static void trackCenterEntry(FragmentActivity activity, final String bizName,
                                        final String tiCourse, final int selectedGuideId) {
        // Empty names are not written, so any earlier session values stay in place; guide_id is
        // written on every call.
        if (!TextUtils.isEmpty(bizName)) {
            SessionParams.put("biz_name", bizName);
        }
        if (!TextUtils.isEmpty(tiCourse)) {
            SessionParams.put("tiku_prefix", tiCourse);
        }
        SessionParams.put("guide_id", selectedGuideId);
        StatisticsLogger.trackWithId(60010079L, "course", tiCourse, "itemtype", bizName);

        // elapsedRealtime is monotonic, so the reported time runs from this call to destroy and is
        // not affected by wall-clock changes. For example, entry at 5000 ms and destroy at 65000
        // ms reports 60000.
        final long startTime = SystemClock.elapsedRealtime();
        activity.getLifecycle().addObserver((LifecycleStateObserver) (lifecycleOwner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                StatisticsLogger.trackWithId(
                        60010080L, "course", tiCourse, "itemtype", bizName,
                        "time", SystemClock.elapsedRealtime() - startTime);
            }
        });

    }

    public static void trackTabSelection(final TabLayout tabLayout,
                                         final String bizName,
                                         final String tiCourse,
                                         final List<GuideCenter.SaleGuide> guides) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The click event is sent only when the tab position has a matching guide, while
                // the course event is sent for every selection. For example, selecting tab 3 with
                // two guides sends only the course event.
                if (CollectionUtils2.isNotEmpty(guides) && guides.size() > tab.getPosition()) {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("biz_name", bizName);
                    properties.put("tiku_prefix", tiCourse);
                    properties.put("guide_id", guides.get(tab.getPosition()).getId());
                    Analytics.getInstance().sendClickEvent(tabLayout, "lecture.guidcenter.tab", properties);
                }
                StatisticsLogger.trackWithId(60010081L, "course", tiCourse);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Links a URL pattern to the event ids sent by the two source-tracking methods.
     */
    public static class TrackingConfig {
        public final String pathPrefix;
        public final String keyword;
        public final long firstEventId;
        public final long secondEventId;

        /**
         * A URL matches if it starts with the path prefix or contains the keyword anywhere; a null
         * or empty URL never matches. For example, "/studyroom/a" matches by prefix and
         * "x?p=primeshuati" matches by keyword.
         */
        public boolean matches(String url) {
            if (TextUtils.isEmpty(url)) return false;
            return url.startsWith(pathPrefix) || url.contains(keyword);
        }

        private TrackingConfig(String pathPrefix, String keyword,
                               long firstEventId, long secondEventId,
                               long thirdEventId, long fourthEventId) {
            this.pathPrefix = pathPrefix;
            this.keyword = keyword;
            this.firstEventId = firstEventId;
            this.secondEventId = secondEventId;
        }
    }

    /**
     * Order matters here, because the tracking methods stop at the first match: a URL that fits
     * two entries uses the earlier one.
     */
    public static List<TrackingConfig> trackingConfigs = new LinkedList<TrackingConfig>() {
        {

            add(new TrackingConfig("/jingpinban", "primelecture",
                    10060022L, 10060023L,
                    10060024L, 10060025L));
            add(new TrackingConfig("/studyroom", "primestudyroom",
                    10060006L, 10060007L,
                    10060008L, 10060009L));
            add(new TrackingConfig("/shenlun/prime_manual", "primeshenlunmanualreview",
                    10060010L, 10060011L,
                    10060012L, 10060013L));
            add(new TrackingConfig("/shuatiban", "primeshuati",
                    10060014L, 10060015L,
                    10060016L, 10060017L));
            add(new TrackingConfig("/mkds/jamAnalysis", "primejamanalysis",
                    10060018L, 10060019L,
                    10060020L, 10060021L));
        }
    };

    public static String getSourceFromIntent(Activity activity) {
        // Returns null when the activity or its intent is missing, or when the extra is absent.
        return activity == null || activity.getIntent() == null ? null :
                activity.getIntent().getStringExtra("source");
    }

    /**
     * String.valueOf turns a null source into the text "null" instead of failing. Nothing is sent
     * when no config matches.
     */
    public static void trackSecondarySource(String url, String source) {
        for (TrackingConfig config: trackingConfigs) {
            if (config.matches(url)) {
                StatisticsLogger.trackWithId(config.secondEventId, "source", String.valueOf(source));
                break;
            }
        }
    }

    public static void trackPrimarySource(String url, String source) {
        for (TrackingConfig config: trackingConfigs) {
            if (config.matches(url)) {
                StatisticsLogger.trackWithId(config.firstEventId, "source", String.valueOf(source));
                break;
            }
        }
    }

}
