/*
 * Holds the forward and like handlers of a lecture. Each takes the lecture and returns a Boolean,
 * and both are fixed at construction.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Lecture;

/**
 * Actions of a lecture card's action row: forwarding and liking the lecture.
 */
public class LectureActionCallbacks {
    public final ResultFunction<Lecture, Boolean> onForward;
    public final ResultFunction<Lecture, Boolean> onLike;

    public LectureActionCallbacks(ResultFunction<Lecture, Boolean> onForward, ResultFunction<Lecture, Boolean> onLike) {
        this.onForward = onForward;
        this.onLike = onLike;
    }
}
