/*
 * Collects parameters in a LinkedHashMap so the JSON keeps insertion order. toMap copies the
 * entries, turning nested events and lists into plain maps and lists. getHeaders and toString
 * serialize that copy with Gson.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key/value parameters of a user action log. Events merged in with putAll (and its aliases) add
 * their keys to this one, a later key replacing an earlier one; getHeaders gives the JSON body the
 * upload sends.
 */
public class TrackEvent {
    public final Map<String, Object> params = new LinkedHashMap<>();

    public TrackEvent put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public TrackEvent putString(String key, String value) {
        return put(key, value);
    }

    public TrackEvent putNumber(String key, Number value) {
        return put(key, value);
    }

    public TrackEvent putList(String key, List<?> values) {
        return put(key, values);
    }

    public TrackEvent putAll(TrackEvent other) {
        if (other != null) {
            // A key already present keeps its place in the order but takes the other event's
            // value, e.g. a=1 merged with a=2 gives a=2.
            params.putAll(other.params);
        }
        return this;
    }

    public TrackEvent addChild(TrackEvent child) {
        return putAll(child);
    }

    public TrackEvent addSubEvent(TrackEvent subEvent) {
        return putAll(subEvent);
    }

    public TrackEvent attach(TrackEvent other) {
        return putAll(other);
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values are converted so that a nested event serializes as its own keys rather than
            // as a Java object with a params field.
            map.put(entry.getKey(), plain(entry.getValue()));
        }
        return map;
    }

    /**
     * Recurses through lists and events at any depth: put("a", an event holding b=1) yields
     * {"a":{"b":1}}. Any other value passes through unchanged.
     */
    public static Object plain(Object value) {
        if (value instanceof TrackEvent) {
            return ((TrackEvent) value).toMap();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(plain(item));
            }
            return list;
        }
        return value;
    }

    public String getHeaders() {
        return new Gson().toJson(toMap());
    }

    @Override
    public String toString() {
        return getHeaders();
    }
}
