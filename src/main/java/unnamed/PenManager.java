/*
 * Stores the known pens as one JSON string in preferences and parses it again on every query, so
 * reads always reflect the last save. savePen replaces a matching entry, writes the list back and
 * then notifies listeners. The current pen is chosen by latest connect time, not by its place in
 * the list. The singleton is created lazily on the first getInstance call.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.smartpen.manager.Pen;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The pens this phone has connected to, kept in preferences by MAC address. The current (paired)
 * pen is the one connected most recently.
 */
public class PenManager {
    public static final String PREFS = "smartpen";
    public static final String KEY_PENS = "pens";

    public static PenManager instance;

    public interface PenListener {
        void onPenUpdated(Pen pen);

        void onPenRemoved(String mac);
    }

    /**
     * A copy-on-write list, so a listener may be added while savePen is iterating without
     * disturbing that loop.
     */
    public List<PenListener> listeners = new CopyOnWriteArrayList<>();

    public static PenManager getInstance() {
        if (instance == null) {
            synchronized (PenManager.class) {
                if (instance == null) {
                    instance = new PenManager();
                }
            }
        }
        return instance;
    }

    public void addListener(PenListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public List<Pen> getPens() {
        String json = SharedPrefs.getString(PREFS, KEY_PENS, null);
        // If the key is missing, the JSON can't be parsed or it parses to null, the result is an
        // empty list. Callers always get a list they can modify.
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<Pen> pens = GsonProvider.fromJson(json, new TypeToken<List<Pen>>() {
            }.getType());
            return pens != null ? pens : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public Pen getPen(String mac) {
        if (mac == null) {
            return null;
        }
        for (Pen pen : getPens()) {
            if (mac.equals(pen.macAddress)) {
                return pen;
            }
        }
        return null;
    }

    public void savePen(Pen pen) {
        if (pen == null || pen.macAddress == null) {
            return;
        }
        List<Pen> pens = getPens();
        // Removes any entry that Pen.equals matches, then appends the pen. A saved pen therefore
        // moves to the end of the stored list.
        pens.remove(pen);
        pens.add(pen);
        SharedPrefs.putString(PREFS, KEY_PENS, GsonProvider.toJson(pens));
        // Listeners run on the calling thread, after the preferences write.
        for (PenListener listener : listeners) {
            listener.onPenUpdated(pen);
        }
    }

    public static Pen getCurrentPen() {
        Pen current = null;
        for (Pen pen : getInstance().getPens()) {
            // The comparison is strict, so a tie keeps the earlier pen. With times 5, 9, 9 the
            // first 9 wins. With no stored pens the result is null.
            if (current == null || pen.latestConnectTime > current.latestConnectTime) {
                current = pen;
            }
        }
        return current;
    }

    public static Pen getPairedPen() {
        return getCurrentPen();
    }

    // the pen connected right now, if any
    public static Pen getConnectedPen() {
        return CurrentPenManager.getInstance().getCurrentPen();
    }
}
