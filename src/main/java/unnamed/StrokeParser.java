/*
 * Builds a Stroke from a JSON text. Each field is read under its main name and, if that is
 * missing, under a shorter one, with a default after that. Points can be objects or two-element
 * arrays. The colour can be a number or a string.
 */
package unnamed;

import android.graphics.Color;

import com.vallenix.android.module.video.data.Point;
import com.vallenix.android.module.video.data.Stroke;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one pen stroke from its JSON. Points come either as objects {x, y} or as [x, y] pairs;
 * the colour either as an int or as "#RRGGBB".
 */
public class StrokeParser {

    public static Stroke parse(String json) {
        // The top level must be a JSON object; anything else throws.
        JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
        // The fallback is read before the call, so "page" is only used when "pageNum" is missing
        // or null. If both are missing the default is 0.
        int pageNum = getInt(obj, "pageNum", getInt(obj, "page", 0));
        int lineWidth = getInt(obj, "lineWidth", getInt(obj, "width", 1));
        double lineWidthRatio = obj.has("lineWidthRatio") && !obj.get("lineWidthRatio").isJsonNull()
                ? obj.get("lineWidthRatio").getAsDouble() : 0;
        // The colour is looked for first under "lineColor" and then under "color". If both are
        // missing it is 0, which is fully transparent.
        int lineColor = parseColor(obj.has("lineColor") ? obj.get("lineColor") : obj.get("color"));
        // The stroke type falls back first to "type" and then to TYPE_NORMAL.
        int strokeType = getInt(obj, "strokeType", getInt(obj, "type", Stroke.TYPE_NORMAL));
        List<Point> points = new ArrayList<>();
        JsonElement pointsElement = obj.get("points");
        if (pointsElement != null && pointsElement.isJsonArray()) {
            // Points that are neither objects nor arrays, such as bare numbers, are skipped
            // silently. Any other values in an array after its first two are ignored.
            for (JsonElement p : pointsElement.getAsJsonArray()) {
                if (p.isJsonObject()) {
                    JsonObject po = p.getAsJsonObject();
                    points.add(new Point(po.get("x").getAsFloat(), po.get("y").getAsFloat()));
                } else if (p.isJsonArray()) {
                    JsonArray pa = p.getAsJsonArray();
                    points.add(new Point(pa.get(0).getAsFloat(), pa.get(1).getAsFloat()));
                }
            }
        }
        return new Stroke(pageNum, lineWidth, lineWidthRatio, lineColor, strokeType, points.toArray(new Point[0]));
    }

    private static int getInt(JsonObject obj, String name, int defaultValue) {
        JsonElement e = obj.get(name);
        // A missing value and a JSON null both give the default. A value that is not a number
        // makes getAsInt throw.
        return e == null || e.isJsonNull() ? defaultValue : e.getAsInt();
    }

    private static int parseColor(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            try {
                // Color.parseColor takes "#RRGGBB", "#AARRGGBB" and a few colour names. Any other
                // string throws, and the colour then becomes 0.
                return Color.parseColor(e.getAsString());
            } catch (IllegalArgumentException ex) {
                return 0;
            }
        }
        // A number is used directly as an ARGB int, so 0xFF000000 read in decimal is opaque black.
        return e.getAsInt();
    }
}
