/*
 * Holds the callback for a hidden item's row. It is built either directly or through the builder,
 * whose onMenuClick becomes feedbackConsumer.
 */
package unnamed;

import com.vallenix.android.moment.invisible.Invisible;

/**
 * Actions of a row showing an item that is no longer visible; feedbackConsumer opens its menu.
 */
public class InvisibleActions {
    public final Consumer<Invisible> feedbackConsumer;

    public InvisibleActions(Consumer<Invisible> feedbackConsumer) {
        this.feedbackConsumer = feedbackConsumer;
    }

    public static class InvisibleActionsBuilder {
        public Consumer<Invisible> onMenuClick;

        public InvisibleActionsBuilder setOnMenuClick(Consumer<Invisible> onMenuClick) {
            this.onMenuClick = onMenuClick;
            return this;
        }

        public InvisibleActions build() {
            // An unset onMenuClick is passed through as null, so callers must check
            // feedbackConsumer before using it.
            return new InvisibleActions(onMenuClick);
        }
    }
}
