/*
 * Binds lecture rows for a ListView from an in-memory list that callers edit through the add, pin,
 * remove and clear methods. None of these notify the view, so callers call notifyDataSetChanged
 * after editing. Row taps, the pin toggle and hide go to the Listener. Swipe rows are tracked so
 * they can be closed together, and in single mode binding a row closes the tracked ones first.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's lectures of one course, pinned ones first. Each row swipes open to pin (or unpin) and
 * hide the lecture.
 */
public class MyLectureListAdapter extends BaseAdapter {

    public interface Listener {
        void onItemClick(Lecture lecture);

        void onPin(Lecture lecture);

        void onUnpin(Lecture lecture);

        void onMoreClick(Lecture lecture);

        void onHide(Lecture lecture);
    }

    public final Activity activity;
    public final String coursePrefix;
    public final Listener listener;
    /**
     * Backing data in display order; getItemId uses each lecture's own id.
     */
    public final List<Lecture> lectures = new ArrayList<>();
    /**
     * Swipe layouts bound since the last close; closeAllItems closes them with animation and then
     * empties the set.
     */
    public final Set<SwipeLayout> openItems = new HashSet<>();
    /**
     * Positions passed to markGuideShown; as a set, marking the same position twice keeps one
     * entry.
     */
    public final Set<Integer> guideShown = new HashSet<>();
    /**
     * Single, the default, closes every tracked row each time a row is bound; any other mode only
     * collects rows.
     */
    public Attributes.Mode mode = Attributes.Mode.Single;

    public MyLectureListAdapter(Activity activity, String coursePrefix, Listener listener) {
        this.activity = activity;
        this.coursePrefix = coursePrefix;
        this.listener = listener;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    public void addLectures(List<Lecture> list) {
        if (list != null) {
            lectures.addAll(list);
        }
    }

    /**
     * A newly pinned lecture goes to the top.
     */
    public void addPinnedLecture(Lecture lecture) {
        // Index 0 places it above every other row, pinned or not.
        lectures.add(0, lecture);
    }

    public void removeLecture(Lecture lecture) {
        // Removes only the first lecture equal to the given one.
        lectures.remove(lecture);
    }

    public void clearLectures() {
        lectures.clear();
    }

    /**
     * The row at this position has had its swipe guide shown.
     */
    public void markGuideShown(int position) {
        guideShown.add(position);
    }

    public void closeAllItems() {
        for (SwipeLayout item : openItems) {
            item.close(true);
        }
        openItems.clear();
    }

    @Override
    public int getCount() {
        return lectures.size();
    }

    @Override
    public Lecture getItem(int position) {
        return lectures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given, so every text, visibility and listener below is set
        // again on each bind to avoid showing the previous lecture's state.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.my_lecture_adapter_item, parent, false);
        Lecture lecture = getItem(position);
        ((TextView) view.findViewById(R.id.lectureTitle)).setText(lecture.getTitle());
        ((TextView) view.findViewById(R.id.lectureCountDownTime)).setText(lecture.getBrief());
        ((TextView) view.findViewById(R.id.teacher_name1)).setText(teacherNames(lecture));
        view.findViewById(R.id.pinned_sign).setVisibility(lecture.isPinned() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.content_container).setOnClickListener(v -> listener.onItemClick(lecture));
        view.findViewById(R.id.stick_to_top_icon).setOnClickListener(v -> {
            // The pin state is read at click time, so the same icon unpins a pinned lecture and
            // pins an unpinned one.
            if (lecture.isPinned()) {
                listener.onUnpin(lecture);
            } else {
                listener.onPin(lecture);
            }
        });
        view.findViewById(R.id.hide_lecture_icon).setOnClickListener(v -> listener.onHide(lecture));
        // Only swipe rows are tracked; in single mode the tracked rows are closed first, then this
        // row joins the set.
        if (view instanceof SwipeLayout) {
            if (mode == Attributes.Mode.Single) {
                closeAllItems();
            }
            openItems.add((SwipeLayout) view);
        }
        return view;
    }

    /**
     * Joins teacher names with the Chinese enumeration comma, so teachers A and B give "A、B"; a
     * null or empty teacher list gives an empty string.
     */
    public static String teacherNames(Lecture lecture) {
        StringBuilder names = new StringBuilder();
        if (lecture.getTeachers() != null) {
            for (Teacher teacher : lecture.getTeachers()) {
                names.append(names.length() == 0 ? "" : "、").append(teacher.getName());
            }
        }
        return names.toString();
    }
}
