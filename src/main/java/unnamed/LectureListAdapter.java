/*
 * Backs a swipeable list of lectures. Tapping a row's surface opens the lecture, and icons
 * revealed by swiping toggle its pinned and hidden state. Each toggle changes the Lecture object
 * in place, then tells the listener, then logs analytics. addLectures, prependLecture and
 * removeLecture change the list without notifying, so callers must call notifyDataSetChanged
 * afterwards; clearLectures notifies by itself.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.adapter.MyLectureItemView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LectureListAdapter extends BaseSwipeAdapter {
    public Activity activity;
    public List<Lecture> lectures;
    public LectureActionListener listener;
    /**
     * Passed to every row's bindLecture and logged each time a row is filled.
     */
    public String source;

    public LectureListAdapter(Activity activity, String source, LectureActionListener listener) {
        this.activity = activity;
        this.lectures = new ArrayList<>();
        this.listener = listener;
        this.source = source;

    }

    /**
     * The pin and hide callbacks are called after the Lecture's flag has already been changed, so
     * the listener sees the new state.
     */
    public interface LectureActionListener {
        void onLectureClick(Lecture lecture);

        void onLecturePinned(Lecture lecture);

        void onLectureUnpinned(Lecture lecture);

        void onLectureUnhidden(Lecture lecture);

        void onLectureHidden(Lecture lecture);
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        return new MyLectureItemView(activity);
    }

    @Override
    public void fillValues(final int position, View view) {

        ((MyLectureItemView) view).bindLecture(getItem(position), source);
        // Every position uses the same swipe layout id, so each row finds its SwipeLayout the same
        // way.
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        // The listener is null-checked here. The pin and hide handlers below call it directly, so
        // they need a non-null listener.
        swipeLayout.getSurfaceView().setOnClickListener(v -> {
            if (listener != null) {
                listener.onLectureClick(getItem(position));
            }
            Analytics.getInstance().reportClick(view, "coursecord.slide");
            LectureLogger.logEvent(activity, LectureLogger.COURSE_ITEM);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Worked example: a pinned lecture is tapped, pinned becomes false, onLectureUnpinned is
        // called, and eventUnpin is logged because the log reads the updated flag.
        view.findViewById(R.id.stick_to_top_icon).setOnClickListener(v -> {
            // position is the one captured when the row was bound. The list must be rebound after
            // it changes, or the handler acts on whatever lecture is now at that position.
            if (getItem(position).isPinned()) {
                getItem(position).setPinned(false);
                listener.onLectureUnpinned(getItem(position));
            } else {
                getItem(position).setPinned(true);
                listener.onLecturePinned(getItem(position));
            }
            Analytics.getInstance().reportClick(view.findViewById(R.id.stick_to_top_icon), "toppingcourse");
            LectureLogger.logEvent(activity, getItem(position).isPinned() ? LectureLogger.eventPin : LectureLogger.eventUnpin);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same toggle pattern as pinning: the hidden flag flips first, then the listener and the
        // log follow the new value.
        view.findViewById(R.id.hide_lecture_icon).setOnClickListener(v -> {
            if (getItem(position).isHidden()) {
                getItem(position).setHidden(false);
                listener.onLectureUnhidden(getItem(position));
            } else {
                getItem(position).setHidden(true);
                listener.onLectureHidden(getItem(position));
            }
            Analytics.getInstance().reportClick(view.findViewById(R.id.hide_lecture_icon), "hide.button");
            LectureLogger.logEvent(activity, getItem(position).isHidden() ? LectureLogger.eventHide : LectureLogger.eventUnhide);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Runs every time a row is filled, including when a recycled view is rebound.
        LectureLogger.logAction(view.getContext(), LectureLogger.COURSE_ITEM, source);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }


    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when lectures are inserted or removed.
        return position;
    }

    @Override
    public int getCount() {
        if (lectures == null) {
            return 0;
        }
        return lectures.size();
    }

    @Override
    public Lecture getItem(int position) {
        return lectures.get(position);
    }

    /**
     * Appends at the end of the list.
     */
    public void addLectures(List<Lecture> lectures) {
        this.lectures.addAll(lectures);
    }

    /**
     * Inserts at the top, shifting every other lecture down by one.
     */
    public void prependLecture(Lecture lecture) {
        this.lectures.add(0, lecture);
    }

    public void removeLecture(Lecture lecture) {
        // Removes the first element equal to the lecture under its equals method.
        this.lectures.remove(lecture);
    }

    public void clearLectures() {
        lectures.clear();
        notifyDataSetChanged();
    }

}
