/*
 * Builds analytics events with EventBuilder. trackExposure records the page, the goods id and
 * content type, and any extra arguments under the given event name. trackSlide records a guide
 * slide as manual or auto.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.ke.data.Goods;

import java.util.Map;

/**
 * Events of goods cards in course lists.
 */
public final class GoodsTracker {

    private GoodsTracker() {
    }

    /**
     * goods must not be null; args may be null.
     */
    public static void trackExposure(Context context, String fromPage, Goods goods, String eventName, Map<String, Object> args) {
        EventBuilder builder = EventBuilder.obtain()
                .putString("from_page", fromPage)
                .putNumber("product_id", goods.getId())
                .putNumber("content_type", goods.getContentType());
        if (args != null) {
            for (Map.Entry<String, Object> entry : args.entrySet()) {
                Object value = entry.getValue();
                // Numbers keep their numeric type, any other non-null value is sent as its string,
                // and null values are skipped.
                if (value instanceof Number) {
                    builder.putNumber(entry.getKey(), (Number) value);
                } else if (value != null) {
                    builder.putString(entry.getKey(), String.valueOf(value));
                }
            }
        }
        builder.sendAndRecycleLocal(eventName);
    }

    /**
     * A guide slide came into view; dragging tells a user's swipe from an automatic page change.
     */
    public static void trackSlide(Context context, String fromPage, boolean dragging) {
        EventBuilder.obtain()
                .putString("from_page", fromPage)
                .putString("slide_type", dragging ? "manual" : "auto")
                .sendAndRecycleLocal("fb_courselist_guide_slide");
    }
}
