/*
 * Builds and sends analytics events for a sale content detail screen and measures how long
 * elements stay visible. Each event starts from buildSaleParams, which reads price, title and
 * availability from a SaleInfo and the course key from the launching Intent. ViewTimeTracker, a
 * ViewModel held per owner, accumulates visible time per element, and trackContentViewTime drains
 * that time by id and reports it in seconds.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.vallenix.android.business.salecenter.ContentSPUFragment;
import com.vallenix.android.business.salecenter.ContentSPUViewModel;
import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.business.salecenter.data.SaleInfo;
import com.vallenix.android.business.sales_view.SalesElement;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SaleTrackingHelper {


    /**
     * Keeps visibility time per element in a ViewModel, so every caller passing the same owner
     * shares it. Callers pair startElement and pauseElement as elements appear and disappear, and
     * takeElapsedForPosition drains the total.
     */
    public static class ViewTimeTracker extends ViewModel {
        /**
         * Holds the last position each element was started at; entries are overwritten but never
         * removed, so an element counts only toward its latest position.
         */
        public final Map<SalesElement, Integer> elementPositions = new HashMap<>();
        // [0]: accumulated visible time, [1]: start of the current visible span (0 while paused)
        public final Map<SalesElement, long[]> elementTimes = new HashMap<>();

        @NonNull
        public static ViewTimeTracker obtainFor(ViewModelStoreOwner viewModelStore) {
            // If the provider or the ViewModel cannot be created, a fresh tracker is returned that
            // no other caller shares, so time recorded in it is lost and a take on it returns 0.
            try {
                ViewModelProvider factoryHolder = new ViewModelProvider(viewModelStore);
                return factoryHolder.get(ViewTimeTracker.class);
            } catch (Exception e) {
                return new ViewTimeTracker();
            }
        }

        /**
         * Sums only the banked time in slot [0] for elements last started at this position and
         * removes their time entries, so each span is reported once. A span still running is not
         * added unless it was paused first. Two elements at position 3 holding 1200 ms and 800 ms
         * give 2000, and an immediate second call gives 0.
         */
        public long takeElapsedForPosition(int position) {
            long sum = 0;
            for (SalesElement element : elementPositions.keySet()) {
                int p = elementPositions.get(element);
                if (p != position) {
                    continue;
                }
                long[] pauseAndStart = elementTimes.get(element);
                if (pauseAndStart == null) {
                    continue;
                }
                sum += pauseAndStart[0];
                elementTimes.remove(element);
            }
            return sum;
        }

        /**
         * Banks the running span and marks the element paused: started at 10000 and paused at
         * 13500 adds 3500 ms. Unknown elements are ignored, and a second pause adds nothing
         * because the start is already 0.
         */
        public void pauseElement(SalesElement element) {
            long[] pauseAndStart = elementTimes.get(element);
            if (pauseAndStart == null) {
                return;
            }
            if (pauseAndStart[1] > 0) {
                pauseAndStart[0] += SystemClock.elapsedRealtime() - pauseAndStart[1];
            }
            pauseAndStart[1] = 0;
        }

        /**
         * Records the position, replacing any earlier one, then begins a span. For an element
         * already tracked, a span still running is banked first, so two starts with no pause
         * between them lose no time. elapsedRealtime counts from boot, so a real start is positive
         * and 0 can mark the paused state.
         */
        public void startElement(int position, SalesElement element) {
            elementPositions.put(element, position);
            long[] pauseAndStart = elementTimes.get(element);
            if (pauseAndStart == null) {
                pauseAndStart = new long[2];
                Arrays.fill(pauseAndStart, 0);
                pauseAndStart[1] = SystemClock.elapsedRealtime();
                elementTimes.put(element, pauseAndStart);
            } else {
                long now = SystemClock.elapsedRealtime();
                if (pauseAndStart[1] > 0) {
                    pauseAndStart[0] += now - pauseAndStart[1];
                }
                pauseAndStart[1] = now;
            }
        }

    }


    /**
     * The name goes out as operation_type, through trackEvent.
     */
    public static void trackElementShow(String name, FullGuideCenter.SaleGuide saleGuide, ContentSPUDetail detail, Activity activity,
                                        Map<String, String> extras, String source) {
        trackEvent("fb_content_detail_elementshow", name, saleGuide, detail, activity, extras, source);
    }

    public static void trackOperation(String name, FullGuideCenter.SaleGuide saleGuide, ContentSPUDetail detail, Activity activity,
                                      Map<String, String> extras, String source) {
        trackEvent("fb_content_detail_operation", name, saleGuide, detail, activity, extras, source);
    }

    /**
     * Picks the subject in this order: the detail's chosen product, with choose_producttype taken
     * from whether the user chose it, then the detail itself, then the guide's sale center. With
     * none of them, nothing is sent and the extras are dropped.
     */
    public static void trackEvent(String event, String name, FullGuideCenter.SaleGuide saleGuide, ContentSPUDetail detail, Activity activity,
                                  Map<String, String> extras, String source) {
        EventBuilder eventBuilder = null;
        Intent intent = activity != null ? activity.getIntent() : null;
        String fbSource;
        // fb_source stays empty for any other activity, including a null one.
        if (activity instanceof SaleCentersActivity) {
            fbSource = ((SaleCentersActivity) activity).getSource();
        } else {
            fbSource = "";
        }
        if (detail != null && detail.getChosenContent() != null) {
            Product product = detail.getChosenContent();
            eventBuilder = buildSaleParams(product, intent, source);
            eventBuilder.putNumber("content_id", product.getProductId());
            eventBuilder.putString("choose_producttype", String.valueOf(detail.isHasUserChosenContent()));
        } else if (detail != null) {
            eventBuilder = buildSaleParams(detail, intent, source);
            eventBuilder.putNumber("content_id", detail.getId());
            eventBuilder.putString("choose_producttype", "false");
        } else if (saleGuide != null && saleGuide.getSaleCenter() != null) {
            eventBuilder = buildSaleParams(saleGuide.getSaleCenter(), intent, source);
            eventBuilder.putNumber("content_id", saleGuide.getSaleCenter().getId());
            eventBuilder.putString("choose_producttype", "false");
        }
        if (eventBuilder != null) {
            // Extras go in after the base sale fields, and operation_type, ke_course and fb_source
            // go in after the extras.
            if (extras != null) {
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    eventBuilder.putString(entry.getKey(), entry.getValue());
                }
            }
            String ke = "";
            if (intent != null) {
                // Uses the tiCourse extra when present and falls back to tikuPrefix; the result is
                // null when neither extra exists.
                String key = intent.getStringExtra("tiCourse") == null ? "tikuPrefix" : "tiCourse";
                ke = intent.getStringExtra(key);
            }
            eventBuilder.putString("operation_type", name);
            eventBuilder.putString("ke_course", ke);
            eventBuilder.putString("fb_source", fbSource);
            eventBuilder.sendAndRecycleLocal(event);
        }
    }

    /**
     * Starts a builder with the Intent's extras, then adds course, content type, sale status,
     * title, list price and pay price, and returns it so the caller can add its own fields before
     * sending.
     */
    public static EventBuilder buildSaleParams(SaleInfo saleInfo, Intent intent, String source) {
        // Only the second element of the pair is used, cast to String, as the sale status.
        Pair availability = SaleTextFormatter.getSaleAvailability(saleInfo);
        String ke = "";
        if (intent != null) {
            String key = intent.getStringExtra("tiCourse") == null ? "tikuPrefix" : "tiCourse";
            ke = intent.getStringExtra(key);
        }
        EventBuilder eventBuilder = EventBuilder.obtain();
        eventBuilder.putIntentExtras(intent);
        eventBuilder.putString("ke_course", ke);
        eventBuilder.putString("content_type", source);
        eventBuilder.putString("goods_sale_status", (String) availability.second);
        eventBuilder.putString("content_title", saleInfo.getTitle());
        eventBuilder.putNumber("content_original_price", saleInfo.getPrice());
        eventBuilder.putNumber("content_current_price", saleInfo.getPayPrice());
        return eventBuilder;
    }

    /**
     * The three view-timing calls report a page, a click and a stay event, all under the same
     * view-time event name.
     */
    public static void startViewTiming() {
        EventBuilder.reportPageEvent("fb_content_detail_viewtime");
    }

    public static void pauseViewTiming() {
        EventBuilder.reportClickEvent("fb_content_detail_viewtime");
    }

    public static void stopViewTiming() {
        EventBuilder.reportStayEvent("fb_content_detail_viewtime");
    }

    /**
     * Returns early when the guide, its sale center or the fragment's activity is missing.
     * Otherwise the detail comes from the fragment's view model, and the event carries the
     * detail's price range or, without a detail, the sale center's.
     */
    public static void trackContentViewTime(FullGuideCenter.SaleGuide saleGuide, ContentSPUFragment fragment, String source) {
        if (saleGuide == null) {
            return;
        }
        GuideCenter.SaleCenter saleCenter = saleGuide.getSaleCenter();
        if (saleCenter == null) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        SaleContent content;
        ContentSPUViewModel viewModel = fragment.getViewModel();
        if (viewModel != null) {
            // Takes only the current value; a null value, like a missing view model, falls back to
            // the sale center.
            content = viewModel.loadContents(true).getValue();
        } else {
            content = null;
        }
        ContentSPUDetail detail = content == null ? null : content.getContentSPUDetail();
        // result unused; this clears the time tracked under the sale center id
        ViewTimeTracker.obtainFor(fragment).takeElapsedForPosition(saleCenter.getId());
        // The guide id serves as the tracked position, so this drains the time banked for elements
        // started at that id.
        long stay = ViewTimeTracker.obtainFor(fragment).takeElapsedForPosition(saleGuide.getId());
        // Truncates to whole seconds, so 2999 ms reports 2.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(stay);
        Intent intent = activity.getIntent();
        if (detail != null) {
            EventBuilder builder = buildSaleParams(detail, intent, source);
            builder.putNumber("content_id", detail.getId());
            builder.putString("is_range_price", String.valueOf(true));
            builder.putNumber("content_price_rangefloor", detail.getFloorPrice());
            builder.putNumber("content_price_rangetop", detail.getTopPrice());
            builder.putNumber("top_vedio_play_time", seconds);
            builder.sendAndRecycle("fb_content_detail_viewtime");
        } else {
            EventBuilder builder = buildSaleParams(saleCenter, intent, source);
            builder.putNumber("content_id", saleCenter.getId());
            builder.putString("is_range_price", String.valueOf(true));
            builder.putNumber("content_price_rangefloor", saleCenter.getFloorPrice());
            builder.putNumber("content_price_rangetop", saleCenter.getTopPrice());
            builder.putNumber("top_vedio_play_time", seconds);
            builder.sendAndRecycle("fb_content_detail_viewtime");
        }
    }

    /**
     * Chooses the subject like trackEvent, but uses the chosen product only when the user actually
     * chose it. A product reports a single price, while a detail or a sale center reports its
     * floor and top prices as a range. With all three missing nothing is sent, and a null activity
     * only means there are no Intent fields.
     */
    public static void trackContentDetail(GuideCenter.SaleCenter saleCenter, ContentSPUDetail detail, Activity activity, String source) {
        Intent intent = activity != null ? activity.getIntent() : null;
        if (detail != null && detail.isHasUserChosenContent() && detail.getChosenContent() != null) {
            Product product = detail.getChosenContent();
            EventBuilder builder = buildSaleParams(product, intent, source);
            builder.putNumber("content_id", product.getProductId());
            builder.putString("is_range_price", String.valueOf(false));
            builder.sendAndRecycleLocal("fb_content_detail");
        } else if (detail != null) {
            EventBuilder builder = buildSaleParams(detail, intent, source);
            builder.putNumber("content_id", detail.getId());
            builder.putString("is_range_price", String.valueOf(true));
            builder.putNumber("content_price_rangefloor", detail.getFloorPrice());
            builder.putNumber("content_price_rangetop", detail.getTopPrice());
            builder.sendAndRecycleLocal("fb_content_detail");
        } else if (saleCenter != null) {
            EventBuilder builder = buildSaleParams(saleCenter, intent, source);
            builder.putNumber("content_id", saleCenter.getId());
            builder.putString("is_range_price", String.valueOf(true));
            builder.putNumber("content_price_rangefloor", saleCenter.getFloorPrice());
            builder.putNumber("content_price_rangetop", saleCenter.getTopPrice());
            builder.sendAndRecycleLocal("fb_content_detail");
        }
    }
}
