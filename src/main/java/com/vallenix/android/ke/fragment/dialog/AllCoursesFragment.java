/*
 * Shows every course as a tappable row in a scrolling list built in code, highlights the current
 * course, and reports a tap to the listener. newInstance packs the courses, the current course and
 * the header flag into the arguments; onCreate unpacks them into fields, and onCreateView builds
 * the rows from those fields. The listener is a plain field and is not kept in the arguments, so
 * it has to be set again after the fragment is recreated.
 */
package com.vallenix.android.ke.fragment.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallenix.android.ke.data.LectureCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部课程：列出所有课程，点选一个课程后交给监听者。
 */
public class AllCoursesFragment extends Fragment {

    public interface Listener {
        /**
         * orderChanged tells the listener whether the course order changed; the rows here always
         * pass false.
         */
        void onCourseSelected(List<LectureCourse> courses, LectureCourse course, boolean orderChanged);
    }

    public ArrayList<LectureCourse> courses;
    public LectureCourse currentCourse;
    public boolean headerCollapsed;
    public Listener listener;

    public static AllCoursesFragment newInstance(List<LectureCourse> courses, LectureCourse currentCourse, boolean headerCollapsed) {
        Bundle args = new Bundle();
        // A null list is stored as an empty one, so the arguments always hold a list; the copy is
        // needed because putParcelableArrayList takes an ArrayList.
        args.putParcelableArrayList("courses", courses != null ? new ArrayList<>(courses) : new ArrayList<>());
        args.putParcelable("current", currentCourse);
        args.putBoolean("headerCollapsed", headerCollapsed);
        AllCoursesFragment fragment = new AllCoursesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            courses = args.getParcelableArrayList("courses");
            currentCourse = args.getParcelable("current");
            headerCollapsed = args.getBoolean("headerCollapsed");
        }
        // Covers missing arguments, so the loop in onCreateView never meets a null list.
        if (courses == null) {
            courses = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.setBackgroundColor(Color.WHITE);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        // Converts 16 dp to pixels for the screen density, for example 32 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (LectureCourse course : courses) {
            TextView item = new TextView(inflater.getContext());
            item.setText(course.getName());
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding, padding);
            // Courses are matched by id, not by reference, because the current course and the list
            // are unpacked from separate arguments into separate objects.
            boolean selected = currentCourse != null && currentCourse.getId() == course.getId();
            // The first color marks the current course and the second marks all others.
            item.setTextColor(selected ? 0xFFFF6D25 : 0xFF3C464F);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    // Reads the listener at click time, so a listener set after the rows are built
                    // still gets the tap; with no listener the tap does nothing.
                    listener.onCourseSelected(courses, course, false);
                }
            });
            list.addView(item);
        }
        return scrollView;
    }
}
