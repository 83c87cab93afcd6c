package com.vallenix.android.gwy.question.practice;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.R;

import java.util.List;

/**
 * The page after the last question of a browse or solution pager: a title and two buttons, one
 * leading back (to the exercise history or home) and one going through the questions again.
 */
public class ReturnFragment extends FbFragment {

    /** The host of the pager that ends with this page. */
    public interface BackRefreshListener {
        String getTiCourse();

        /** The first button: leave the questions. */
        void onBack();

        /** The second button: go through the questions again. */
        void refresh();
    }

    public static final String HISTORY_ACTIVITY = "com.vallenix.android.ti.exercise.history.ExerciseHistoryActivity";

    public static ReturnFragment newInstance(String title, String backText, String refreshText) {
        ReturnFragment fragment = new ReturnFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("back.text", backText);
        args.putString("refresh.text", refreshText);
        fragment.setArguments(args);
        return fragment;
    }

    /** Whether the exercise history screen is below this one in the task. */
    public static boolean hasHistoryActivity() {
        return findHistoryActivity() != null;
    }

    public static Activity findHistoryActivity() {
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            if (HISTORY_ACTIVITY.equals(activity.getClass().getName())) {
                return activity;
            }
        }
        return null;
    }

    /** Closes the screens above the exercise history; nothing when there is no history screen. */
    public static void finishToHistory() {
        Activity history = findHistoryActivity();
        if (history != null) {
            ActivityUtils.finishToActivity(history, false);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_return_fragment, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.return_title)).setText(args.getString("title"));
        TextView back = view.findViewById(R.id.return_back);
        back.setText(args.getString("back.text"));
        back.setOnClickListener(v -> {
            if (getActivity() instanceof BackRefreshListener) {
                ((BackRefreshListener) getActivity()).onBack();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView refresh = view.findViewById(R.id.return_refresh);
        refresh.setText(args.getString("refresh.text"));
        refresh.setOnClickListener(v -> {
            if (getActivity() instanceof BackRefreshListener) {
                ((BackRefreshListener) getActivity()).refresh();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }
}
