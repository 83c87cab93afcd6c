/*
 * Holds two Lecture predicates that return Boolean. Builder sets either one through chained calls,
 * and build passes on whatever was set, leaving an unset one null. How the two are applied is up
 * to the code that reads the fields.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Lecture;

public class LectureFilter {

    public final ResultFunction<Lecture, Boolean> firstFilter;
    public final ResultFunction<Lecture, Boolean> secondFilter;

    public LectureFilter(ResultFunction<Lecture, Boolean> firstFilter, ResultFunction<Lecture, Boolean> secondFilter) {
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
    }

    public static class Builder {
        public ResultFunction<Lecture, Boolean> firstFilter;
        public ResultFunction<Lecture, Boolean> secondFilter;

        public LectureFilter build() {
            return new LectureFilter(firstFilter, secondFilter);
        }

        public Builder setSecondFilter(ResultFunction<Lecture, Boolean> secondFilter) {
            this.secondFilter = secondFilter;
            return this;
        }

        public Builder setFirstFilter(final ResultFunction<Lecture, Boolean> firstFilter) {
            this.firstFilter = firstFilter;
            return this;
        }
    }
}
