/*
 * Wraps a value with a view type and a position for a list. Subclasses fix the view type at 20 for
 * chapters and at 30 for both Long items, so viewType alone does not tell gated items from
 * selectable ones.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Chapter;

public class TypedItem<T> {
    public final int viewType;
    public final T value;
    public final int position;

    /**
     * Stores all three as given; position is whatever index the caller passes and is not checked
     * against any list.
     */
    public TypedItem(int viewType, T value, int position) {
        this.viewType = viewType;
        this.value = value;
        this.position = position;
    }

    public static class ChapterItem extends TypedItem<Chapter> {
        public ChapterItem(Chapter chapter, int position) {
            super(20, chapter, position);
        }
    }

    public static class GatedLongItem extends TypedItem<Long> {
        public final String title;
        /**
         * Each predicate is applied to this item's own value on every can* call, so results follow
         * whatever state the functions read.
         */
        public final Function<Long, Boolean> enterCheck;
        public final Function<Long, Boolean> showCheck;
        public final Function<Long, Boolean> exitCheck;

        public GatedLongItem(Long value,
                             int position,
                             String title,
                             Function<Long, Boolean> enterCheck,
                             Function<Long, Boolean> showCheck,
                             Function<Long, Boolean> exitCheck) {
            super(30, value, position);
            this.title = title;
            this.enterCheck = enterCheck;
            this.showCheck = showCheck;
            this.exitCheck = exitCheck;
        }

        public boolean canEnter() {
            // A null predicate, or a null Boolean result when it is unboxed, throws.
            return enterCheck.apply(value);
        }

        public boolean canExit() {
            return exitCheck.apply(value);
        }

        public boolean canShow() {
            return showCheck.apply(value);
        }
    }

    public static class SelectableLongItem extends TypedItem<Long> {
        public final String title;
        public final boolean enabled;
        public final float weight;
        public final int count;
        /**
         * Marked non-null; the shorter constructor fills it with a function that returns false for
         * every value.
         */
        @NonNull public final Function<Long, Boolean> filter;

        public SelectableLongItem(Long value, int position, String title,
                                  boolean enabled, float weight, int count) {
            this(value, position, title, enabled, weight, count, v -> false);
        }

        public SelectableLongItem(Long value, int position, String title,
                                  boolean enabled, float weight, int count,
                                  Function<Long, Boolean> filter) {
            super(30, value, position);
            this.title = title;
            this.enabled = enabled;
            this.weight = weight;
            this.count = count;
            this.filter = filter;
        }
    }
}
