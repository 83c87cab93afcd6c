/*
 * Combines red-dot producers into one dot. Each added producer observes this manager, so a
 * producer's change calls onRedDotChanged, which forwards to every listener. hasRedDot polls the
 * producers for readiness.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins several red-dot producers into one dot: it shows when any producer is ready, and the
 * listeners hear of every change.
 */
public class RedDotManager implements RedDotCallback {
    public final LifecycleOwner owner;
    public final List<BaseRequestTask> producers = new ArrayList<>();
    public final List<RedDotCallback> listeners = new ArrayList<>();

    public RedDotManager(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void addProducer(BaseRequestTask producer) {
        // Producers are kept once each, so a producer is never observed twice; listeners, by
        // contrast, are not deduplicated.
        if (producer != null && !producers.contains(producer)) {
            producers.add(producer);
            producer.observe(this);
        }
    }

    public void addListener(RedDotCallback listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Returns false when there are no producers.
     */
    public boolean hasRedDot() {
        for (BaseRequestTask producer : producers) {
            if (producer.isReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRedDotChanged() {
        // Iterates a copy so a listener may add listeners while being notified; a listener added
        // twice is called twice.
        for (RedDotCallback listener : new ArrayList<>(listeners)) {
            listener.onRedDotChanged();
        }
    }
}
