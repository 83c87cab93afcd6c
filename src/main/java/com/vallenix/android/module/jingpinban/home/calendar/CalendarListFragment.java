/*
 * Shows one syllabus phase as a day-by-day list of study tasks. newInstance stores a lecture id
 * and a phase in the arguments, onCreate reads them back, and onCreateView binds the views and
 * creates the adapter. onActivityCreated then, with the views already in place, fetches a fresh
 * copy of the phase from SyllabusApi, and showPhase flattens it into header, subject title and
 * task rows. A failed request puts the error message in the hint view, and tapping a day either
 * opens it through the host activity or shows a no-task toast.
 */
package com.vallenix.android.module.jingpinban.home.calendar;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.home.JPBHomeActivity;
import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.NameCache;
import unnamed.StatisticsLogger;
import unnamed.SyllabusApi;
import unnamed.ToastUtils;

public class CalendarListFragment extends Fragment {
    public CalendarListAdapter adapter;
    public View rootView;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.hint)
    public TextView hint;

    /**
     * Both are read from the arguments in onCreate; the phase only seeds the request in
     * onActivityCreated and is never rendered itself.
     */
    public long userLectureId;
    public Syllabus.Phase phase;

    public static void applyPhase(CalendarListFragment fragment, Syllabus.Phase phase) {
        fragment.showPhase(phase);
    }

    public static CalendarListFragment newInstance(long userLectureId, Syllabus.Phase phase) {
        CalendarListFragment fragment = new CalendarListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("user_lecture_id", userLectureId);
        bundle.putSerializable("phase", phase);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a phase from the arguments no request is made, leaving the list empty and the
        // hint untouched.
        if (phase == null) {
            return;
        }
        SyllabusApi.getInstance().getPhase(userLectureId, phase.getId()).subscribe(new ApiObserverNew<BaseRsp<Syllabus.Phase>>() {

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                hint.setVisibility(View.VISIBLE);
                hint.setText(e.getMessage());
            }

            @Override
            public void onData(BaseRsp<Syllabus.Phase> phaseBaseRsp) {
                // A response with null data reaches showPhase, which then only reveals the hint.
                applyPhase(CalendarListFragment.this, phaseBaseRsp.getData());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userLectureId = getArguments().getLong("user_lecture_id");
            phase = (Syllabus.Phase) getArguments().getSerializable("phase");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, but the views are rebound and a new
        // adapter is built on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.jpb_study_calendar_list_fragment, container, false);
        }
        ButterKnife.bind(this, rootView);
        adapter = (new CalendarListAdapter()).setListener(new CalendarListAdapter.OnTaskSetClickListener() {
            @Override
            public void onTaskSetClick(Syllabus.TaskSet taskSet) {
                // Null or zero-task days, the same ones the adapter dims, get a toast instead of
                // being opened.
                if (taskSet == null || taskSet.getTotalCount() <= 0) {
                    ToastUtils.show("当天暂无学习任务");
                } else {
                    // Outside JPBHomeActivity a valid day opens nothing.
                    if (requireActivity() instanceof JPBHomeActivity) {
                        ((JPBHomeActivity) requireActivity()).openTaskSet(taskSet);
                    }
                }
                // Logged on every click, whether or not a day was opened.
                StatisticsLogger.trackWithId(60010072L, "course", NameCache.getInstance().getName(userLectureId));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return rootView;
    }

    public final void showPhase(@Nullable Syllabus.Phase phase) {
        if (phase != null) {
            Pair<Long, Long> dateRange = new Pair<>(phase.getStartDayTime(), phase.getEndDayTime());
            List<Object> list = new ArrayList<>();
            list.add(dateRange);
            // With no subjects the list keeps only the date header and the hint is shown.
            if (CollectionUtils.isNotEmpty(phase.getSubjects())) {
                for (Syllabus.Subject subject :  phase.getSubjects()) {
                    list.add(subject.getTitle());
                    // Each title is followed by its own tasks: subjects A with two tasks and B
                    // with one give [range, A, t1, t2, B, t3], which the adapter types as 0, 1, 2,
                    // 2, 1, 2.
                    list.addAll(subject.getTasks());
                }
            } else {
                hint.setVisibility(View.VISIBLE);
            }
            adapter.setItems(list);
        } else {
            hint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These four overrides call super first and then report the lifecycle event to the Sensors
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
