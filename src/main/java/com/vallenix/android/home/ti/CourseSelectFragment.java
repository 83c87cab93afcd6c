/*
 * Shows a non-cancelable dialog listing courses, with the currently selected course highlighted,
 * and switches the current course through CourseManager when a different one is tapped. Callers
 * pack the course list and selected id with buildArguments. onDialogCreated reads both back, fills
 * the adapter and wires the list clicks, so it relies on those arguments and on courseListView
 * already being bound. The inner adapter reads the fragment's selectedCourseId to mark the
 * matching row activated. Closing without a choice goes through the root or close view, which also
 * sends a local cancel broadcast.
 */
package com.vallenix.android.home.ti;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.Course;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.common.R;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.StatisticsLogger;
import unnamed.BaseListAdapter;

public class CourseSelectFragment extends FbDialogFragment {

    @BindView(R.id.course_list)
    public ListView courseListView;

    public CourseAdapter adapter;
    public int selectedCourseId;

    public static Bundle buildArguments(List<CourseWithConfig> courses, int selectedCourseId) {
        Bundle args = new Bundle();
        // putParcelableArrayList takes an ArrayList, so the incoming List is copied into one
        // first.
        ArrayList<CourseWithConfig> wrappers = new ArrayList<>();
        for (CourseWithConfig course : courses) {
            wrappers.add(course);
        }
        args.putParcelableArrayList("courses", wrappers);
        args.putInt("selected.course.id", selectedCourseId);
        return args;
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);

        // If the arguments lack this key, getInt returns 0, and 0 then counts as the selected id.
        selectedCourseId = getArguments().getInt("selected.course.id");
        adapter = new CourseAdapter(getActivity());
        ArrayList<CourseWithConfig> wrappers = getArguments().getParcelableArrayList("courses");
        adapter.setItems(wrappers);
        courseListView.setAdapter(adapter);
        courseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                CourseWithConfig wrapper = adapter.getItem(position);
                int newCourseId = wrapper.getId();
                // Tapping the already selected course only closes the dialog and logs the tap; no
                // change event is sent and CourseManager is left alone. For example, with 3
                // selected, tapping id 3 ends here while tapping id 5 falls through to the change
                // below.
                if (selectedCourseId == newCourseId) {
                    dismiss();
                    StatisticsLogger.trackWithId(10012502L, "course", wrapper.getName());
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                StatisticsLogger.getInstance().onEvent(getActivity(), "fb_home_course_change");
                // A negative id still logs the change event and closes the dialog, but leaves the
                // current course unchanged.
                if (newCourseId >= 0) {
                    CourseManager.getInstance().setCurrentCourse(newCourseId);
                }
                dismiss();

                StatisticsLogger.trackWithId(10012502L, "course", wrapper.getName());
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Fb_Dialog);
        View courseSelectView =
                LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_course_select_menu, null);
        dialog.setContentView(courseSelectView);
        // Back press and outside touches do not cancel the dialog; it closes through a row tap or
        // the listener below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Shared by the root container and the close button: it dismisses, sends the cancel action
        // as a local broadcast and logs the tap.
        View.OnClickListener dismissListeners = v -> {
            dialog.dismiss();
            AppContextHolder.getInstance().sendLocalBroadcast(new Intent("home.course.select.cancel"));
            StatisticsLogger.trackWithId(10012503L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        dialog.findViewById(R.id.container_root).setOnClickListener(dismissListeners);
        dialog.findViewById(R.id.close).setOnClickListener(dismissListeners);

        return dialog;
    }

    public class CourseAdapter extends BaseListAdapter<CourseWithConfig> {
        public CourseAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(int position, View view) {
            // The cast assumes the item layout's root view is a TextView.
            TextView textView = (TextView) view;
            textView.setText(getItem(position).getName());
            Course course = getItem(position);
            // The activated state marks only the row whose id equals the fragment's
            // selectedCourseId.
            if (selectedCourseId == course.getId()) {
                view.setActivated(true);
            } else {
                view.setActivated(false);
            }
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.home_course_item_view;
        }

        @Override
        public View createView(LayoutInflater inflater, View view, ViewGroup parent) {
            return inflater.inflate(R.layout.home_course_item_view, parent, false);
        }
    }
}
