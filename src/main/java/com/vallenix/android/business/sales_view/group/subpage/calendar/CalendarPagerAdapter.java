/*
 * Supplies one ViewPager page per syllabus phase, titled by the phase title, each holding its own
 * vertical list backed by a fresh CalendarListAdapter. A page's phase details are looked up in
 * phaseCache by phase id and fetched from the API with the calendar id only on a miss. Fetched
 * results, including the empty sentinel for null data, are cached, so recreating a page skips the
 * request. populate then flattens the phase into the row order the list adapter expects.
 */
package com.vallenix.android.business.sales_view.group.subpage.calendar;

import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.JamAnalysisApiFactory;
import androidx.viewpager.widget.PagerAdapter;

public class CalendarPagerAdapter extends PagerAdapter {

    /**
     * Shared sentinel for a response without data; populate recognises it by identity, so a
     * separately created Phase with no fields set is not treated as empty.
     */
    public static final Syllabus.Phase EMPTY_PHASE = new Syllabus.Phase();
    public static Syllabus.Phase getEmptyPhase() {
        return EMPTY_PHASE;
    }


    public final List<Syllabus.Phase> phases;
    public final long calendarId;
    /**
     * Keyed by phase id; failed loads are never stored, so a page recreated after an error
     * requests again.
     */
    public final HashMap<Long, Syllabus.Phase> phaseCache = new HashMap<>();

    public CalendarPagerAdapter(long calendarId, List<Syllabus.Phase> phases) {
        this.calendarId = calendarId;
        this.phases = phases;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return phases.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return phases.get(position).getTitle();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.sales_study_calendar_list_fragment, container, false);
        final RecyclerView recyclerView = view.findViewById(R.id.recycler);
        CalendarListAdapter adapter = new CalendarListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        TextView hint = view.findViewById(R.id.hint);
        // Hidden up front and shown only for the empty sentinel, a phase without subjects, or a
        // load error.
        hint.setVisibility(View.GONE);

        Syllabus.Phase phase = phaseCache.get(phases.get(position).getId());
        if (phase != null) {
            populate(recyclerView, hint, phase);
        } else {
            JamAnalysisApiFactory.createJamAnalysisApi()
                    .getPhase(calendarId, phases.get(position).getId())
                    .subscribe(new ApiObserverNew<BaseRsp<Syllabus.Phase>>() {
                        @Override
                        public void onData(BaseRsp<Syllabus.Phase> phaseBaseRsp) {
                            // A null payload is cached as EMPTY_PHASE, so the empty hint comes
                            // back from the cache without refetching.
                            Syllabus.Phase phase1 = phaseBaseRsp.getData() == null ? getEmptyPhase(): phaseBaseRsp.getData();
                            phaseCache.put(phases.get(position).getId(), phase1);
                            populate(recyclerView, hint, phase1);
                        }

                        @Override
                        public void handleError(Throwable e) {
                            hint.setVisibility(View.VISIBLE);
                            hint.setText(e.getMessage());
                        }
                    });
        }

        container.addView(view);
        return view;
    }

    public final void populate(RecyclerView recyclerView, TextView hint, Syllabus.Phase phase1) {
        if (phase1 == EMPTY_PHASE) {
            hint.setVisibility(View.VISIBLE);
            return;
        }
        // The range row always comes first, even when the phase has no subjects, so a subject-less
        // phase still shows its date header alongside the hint.
        Pair<Long, Long> range = new Pair<>(phase1.getStartDayTime(), phase1.getEndDayTime());
        List<Object> intoList = new ArrayList<>();
        intoList.add(range);

        if (CollectionUtils2.isNotEmpty(phase1.getSubjects())) {
            for (Syllabus.Subject subject : phase1.getSubjects()) {
                // A subject with two tasks contributes three entries: its title string, then both
                // TaskSet objects, which CalendarListAdapter renders as a title row and two task
                // rows.
                intoList.add(subject.getTitle());
                intoList.addAll(subject.getTasks());
            }
        } else {
            hint.setVisibility(View.VISIBLE);
        }

        // Reads the adapter back off the view rather than holding on to the one created in
        // instantiateItem.
        if (recyclerView.getAdapter() != null) {
            ((CalendarListAdapter)recyclerView.getAdapter()).setItems(intoList);
        }
    }
}
