/*
 * Shows the module cards of one day plan within a phase subject page. On activity creation it
 * reads its ids from the arguments and attaches to the activity-scoped VIPLectureHomeViewModel. It
 * then fetches the phase for the given lecture, phase, subject and day plan, and turns each module
 * of the selected day plan into a VIPLecturePhaseModuleCardView. Expanded module types are stored
 * per dayPlanId in the view model's id map, so each card's expanded state carries over to
 * fragments recreated in the same activity. Results for request codes 2, 3 or 4 reload the phase.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.home.VIPLectureHomeViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.VIPLectureApi;
import unnamed.ViewModelProviders;

public class VIPLecturePhaseDayPlanFragment extends FbFragment {
    @BindView(R.id.modules_container)
    public ViewGroup modulesContainer;
    @BindView(R.id.empty_container)
    public ViewGroup emptyContainer;

    public String keCourse;
    public long lectureId;
    public long phaseId;
    public long subjectId;
    public long dayPlanId;

    public VIPLectureHomeViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Missing arguments fall back to "gwy" and zero ids; getArguments itself must be non-null
        // or this throws.
        keCourse = getArguments().getString("ke_course", "gwy");
        lectureId = getArguments().getLong("lecture_id", 0);
        phaseId = getArguments().getLong("phase_id", 0);
        subjectId = getArguments().getLong("subject_id", 0);
        dayPlanId = getArguments().getLong("day_plan_id", 0);

        // Must run before loadPhase, because the response path reads the view model through
        // getCheckedTypes.
        initViewModel();

        loadPhase();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vip_lecture_phase_day_plan_fragment, container, false);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.ofActivity(getFbActivity()).get(VIPLectureHomeViewModel.class);
    }
    
    private void loadPhase() {
        VIPLectureApi.getInstance().getPhase(lectureId, phaseId, subjectId, dayPlanId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<VIPLecturePhase>() {
                    @Override
                    public void onFailure(BaseRsp<VIPLecturePhase> rsp) {
                        super.onFailure(rsp);
                        // Only the empty view is shown; the modules container keeps whatever
                        // visibility and cards it had.
                        emptyContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRspData(@NonNull VIPLecturePhase data) {
                        showPhase(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        emptyContainer.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showPhase(VIPLecturePhase phase) {
        // Made visible before the emptiness check, so an empty day plan shows the empty view
        // alongside an empty container.
        modulesContainer.setVisibility(View.VISIBLE);

        if (phase.getSelectedDayPlan() == null
                || CollectionUtils.isEmpty(phase.getSelectedDayPlan().getDayPlanModules())) {
            emptyContainer.setVisibility(View.VISIBLE);
            return;
        }

        addModuleCards(phase.getSelectedDayPlan());
        emptyContainer.setVisibility(View.GONE);
    }

    private void addModuleCards(VIPLecturePhase.DayPlan dayPlan) {
        // Cards are rebuilt from scratch on every load, so a reload after onActivityResult does
        // not duplicate them.
        modulesContainer.removeAllViews();
        // Read once to set each card's starting state. The listeners read the map again on every
        // toggle, so they see changes made through other cards.
        List<Integer> checkedTypes = getCheckedTypes();
        for (VIPLecturePhase.DayPlanModule dayPlanModule : dayPlan.getDayPlanModules()) {
            VIPLecturePhaseModuleCardView moduleCardView = new VIPLecturePhaseModuleCardView(getActivity());
            moduleCardView.bind(keCourse, lectureId, dayPlanModule, new VIPLecturePhaseModuleCardView.ExpandListener() {
                @Override
                public void onExpand(int type) {
                    // This can be the list stored in the map itself, so add changes it in place;
                    // saveCheckedTypes then stores it again under the same key.
                    List<Integer> checkedTypes = getCheckedTypes();
                    if (!checkedTypes.contains(type)) {
                        checkedTypes.add(type);
                    }
                    saveCheckedTypes(checkedTypes);
                }

                @Override
                public void onCollapse(int type) {
                    List<Integer> checkedTypes = getCheckedTypes();
                    if (checkedTypes.contains(type)) {
                        // The cast selects remove(Object). With remove(int), type 2 would instead
                        // drop the third entry, or throw if there are fewer than three.
                        checkedTypes.remove((Integer) type);
                    }
                    saveCheckedTypes(checkedTypes);
                }
            }, checkedTypes.contains(dayPlanModule.getType()));
            modulesContainer.addView(moduleCardView);
        }
    }

    /**
     * Returns the stored list, not a copy, or a new empty list when there is no map or no entry
     * for dayPlanId. All fragments started without a day_plan_id share key 0.
     */
    private List<Integer> getCheckedTypes() {
        Map<Long, List<Integer>> checkedTypesMap = viewModel.getIdMapData().getValue();
        if (checkedTypesMap == null) {
            return new ArrayList<>();
        }
        if (checkedTypesMap.containsKey(dayPlanId)) {
            return checkedTypesMap.get(dayPlanId);
        }
        return new ArrayList<>();
    }

    /**
     * Creates the map when none exists yet, then writes it back as the view model's value so the
     * entry persists.
     */
    private void saveCheckedTypes(List<Integer> types) {
        Map<Long, List<Integer>> checkedTypesMap = viewModel.getIdMapData().getValue();
        if (checkedTypesMap == null) {
            checkedTypesMap = new HashMap<>();
        }
        checkedTypesMap.put(dayPlanId, types);
        viewModel.getIdMapData().setValue(checkedTypesMap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 2, 3 and 4 refetch the phase; any other result is ignored.
        if (requestCode == 2 || requestCode == 3 || requestCode == 4) {
            loadPhase();
        }
    }
}
