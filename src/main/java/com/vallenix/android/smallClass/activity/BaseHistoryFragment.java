/*
 * Shows a paged list of exercises that a subclass fetches 20 at a time, and opens the tapped
 * exercise. loadPage runs fetchPage on an AsyncTask and keeps the returned offset for the next
 * loadMore. On the main thread it appends the results to the ExerciseAdapter, clears the list
 * first after a successful load at offset 0, and switches between the empty, error and list
 * states. onActivityCreated loads the first page, onRefresh restarts from zero and onDestroy
 * cancels any running task; setupViews must have created the adapter before a load finishes.
 */
package com.vallenix.android.smallClass.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.ke.fragment.BaseListFragment;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.smallClass.ExerciseItemView;
import com.vallenix.android.smallClass.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.ExerciseRouter;
import unnamed.ViewStateHelper;

public abstract class BaseHistoryFragment extends BaseListFragment {
    public ExerciseAdapter adapter;
    public AsyncTask<Void, Integer, Integer> loadTask;
    /**
     * This is the offset to request next; the value fetchPage returns replaces it after each
     * successful page.
     */
    public int offset = 0;

    /**
     * Implementations add up to count items to outData and return the offset for the following
     * page; either exception sends loadPage down its failure path.
     */
    public abstract int fetchPage(int offset, int count, List<Exercise> outData) throws ApiException, RequestAbortedException;

    @Override
    public void loadMore() {
        super.loadMore();
        loadPage(offset);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        offset = 0;
        loadPage(offset);
    }

    public final void loadPage(final int offset) {
         // Only one load runs at a time. A cancelled AsyncTask gets onCancelled instead of
         // onPostExecute, so its results never reach the adapter.
         if (loadTask != null) {
             loadTask.cancel(true);
         }
         loadTask = new AsyncTask<Void, Integer, Integer>() {
            public List<Exercise> results = new ArrayList<>();

            @Override
            public Integer doInBackground(Void... voids) {
                try {
                    // This runs on the background thread and writes the fragment's field; the
                    // parameter offset shadows that field and keeps the value this page was
                    // requested with.
                    BaseHistoryFragment.this.offset = fetchPage(offset, 20, results);
                    return BaseHistoryFragment.this.offset;
                } catch (RequestAbortedException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
                // The value -99 marks failure, and onPostExecute compares against it, so a
                // fetchPage that returned -99 would be read as an error.
                return -99;
            }

            @Override
            public void onPostExecute(Integer result) {
                // On failure with nothing listed yet, the wrapper shows an error text and the
                // method stops. With items already listed, only a toast appears and the empty
                // results fall through.
                if (-99 == result) {
                    if (adapter.getCount() == 0) {
                        ViewStateHelper.showEmpty(pullRefreshWrapper, "网络错误");
                        return;
                    } else {
                        ViewStateHelper.toast("网络错误");
                    }
                }
                // A page shorter than 20, including the empty one after a failure, is passed as
                // true; a full page is passed as false.
                if (results.size() < 20) {
                    finishLoading(true);
                } else {
                    finishLoading(false);
                }
                // Only a successful first-page load replaces the list, so a failed refresh keeps
                // the old items on screen.
                if (offset == 0 && -99 != result) {
                    adapter.clearItems();
                }
                adapter.appendItems(results);
                if (adapter.getCount() == 0) {
                    ViewStateHelper.showEmpty(pullRefreshContainer, getEmptyText());
                } else {
                    ViewStateHelper.clearTip(pullRefreshContainer);
                    adapter.notifyDataSetChanged();
                    // onPageLoaded is posted 100 ms later on the main thread instead of being
                    // called here, so it runs after this callback and the adapter notification
                    // have finished.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onPageLoaded();
                        }
                    }, 100);
                }
            }
        };
         loadTask.execute();
    }

    public String getEmptyText() {
        return "还没有开始练习" ;
    }

    /**
     * This hook is empty by default and is called only when the list holds at least one item.
     */
    public void onPageLoaded() {

    }

    @Override
    public void setupViews() {
        super.setupViews();
        listView.setDivider(getResources().getDrawable(R.color.divider_gray));
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Exercise exercise = (Exercise) adapterView.getItemAtPosition(position);
                // The from value depends on the sheet type: 2 gives 13, 1 gives 14 and 23 gives
                // 18, while a missing sheet or any other type gives 6.
                int from;
                if (exercise.getSheet() == null) {
                    from = 6;
                } else if (exercise.getSheet().getType() == 2) {
                    from = 13;
                } else if (exercise.getSheet().getType() == 1) {
                    from = 14;
                } else if (exercise.getSheet().getType() == 23) {
                    from = 18;
                } else {
                    from = 6;
                }
                int courseId = CourseManager.getInstance().getCurrentCourseId();
                String coursePrefix = CourseManager.getInstance().getCoursePrefixById(courseId);
                // A submitted exercise of sheet type 25 opens without a from value, other
                // submitted ones open their report, and unsubmitted ones reopen the exercise
                // itself.
                if (exercise.isSubmitted()) {
                    if (exercise.getSheet() != null && exercise.getSheet().getType() == 25) {
                        ExerciseRouter.openSubmittedExercise(getActivity(), coursePrefix, courseId, exercise.getId());
                    } else {
                        ExerciseRouter.openExerciseReport(getFbActivity(), coursePrefix, courseId, exercise.getId(), from);
                    }
                } else {
                    ExerciseRouter.openExercise(getFbActivity(), coursePrefix, courseId, exercise.getId(), from);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        adapter = new ExerciseAdapter(getContext());
        // The list starts empty so that getCount is 0 before the first page arrives, which the
        // completion code relies on.
        adapter.setItems(new ArrayList<Exercise>());
        listView.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadPage(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public class ExerciseAdapter extends BaseListAdapter<Exercise> {
        /**
         * This is the height in pixels of the row at position 0, updated on each of its layouts,
         * and 0 until that row has been laid out.
         */
        public int firstItemHeight = 0;
        public ExerciseAdapter(Context context) {
            super(context);
        }

        public int getFirstItemHeight() {
            return firstItemHeight;
        }

        @Override
        public void bindView(final int position, View convertView) {
            ExerciseItemView v = (ExerciseItemView) convertView;
            v.bindExercise(getItem(position));
            // A listener is added on every bind, and it records the height only when that bind was
            // for position 0.
            v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (position == 0) {
                        firstItemHeight = bottom - top;
                    }
                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            // Rows are built in code as ExerciseItemView, which bindView casts convertView to, so
            // the layout id below is 0.
            return new ExerciseItemView(BaseHistoryFragment.this.getContext());
        }

        @Override
        public int getItemLayoutId() {
            return 0;
        }
    }
}
