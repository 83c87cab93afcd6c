/*
 * Lazily created singleton that turns the stored font size step into a scale factor and tells
 * registered pages when the step changes.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's own text size setting (AppPreferences font size: 0 is normal, each step is 10% more),
 * and the pages that follow it.
 */
public class FontScaleManager {
    public static FontScaleManager instance;
    /**
     * Copy-on-write, so a listener may remove itself inside onFontScaleChanged without breaking
     * the loop.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static FontScaleManager getInstance() {
        if (instance == null) {
            synchronized (FontScaleManager.class) {
                if (instance == null) {
                    instance = new FontScaleManager();
                }
            }
        }
        return instance;
    }

    public float getFontScale() {
        // Step 2 gives 1.0 + 2 × 0.1 = 1.2; step 0 gives 1.0.
        return 1.0f + AppPreferences.getInstance().getFontSize() * 0.1f;
    }

    public void setFontSize(int fontSize) {
        // Saved before notifying, so a listener calling getFontScale sees the new value; listeners
        // receive the step, not the factor.
        AppPreferences.getInstance().setFontSize(fontSize);
        for (Listener listener : listeners) {
            listener.onFontScaleChanged(fontSize);
        }
    }

    public void addListener(Listener listener) {
        // Adding the same listener twice is ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public interface Listener {
        void onFontScaleChanged(int fontScale);
    }
}
