/*
 * Hosts the history list as a HistoryFragment in the layout's container, passing the lecture id
 * from the route as the fragment's argument. BaseHistoryFragment calls fetchPage with an offset, a
 * count and an output list. fetchPage runs ExerciseHistoryApi, waits for its result, appends the
 * exercises it received and returns the server's cursor.
 */
package com.vallenix.android.smallClass.activity;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smallClass.R;
import com.vallenix.android.smallClass.api.ExerciseHistoryApi;

import java.util.List;

/**
 * The exercises done in one small-class lecture, newest first, paged by the server's cursor.
 */
@Route("/{kePrefix}/lecture/{lectureId}/smallclass/exercise/history")
public class ExerciseHistoryActivity extends BaseActivity {

    @PathVariable
    public String kePrefix;

    @PathVariable
    public long lectureId;

    @Override
    public int getLayoutResId() {
        return R.layout.smallclass_exercise_history_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.smallclass_titlebar)).setTitle("练习记录");
        // Runs only on first creation; after a restore the fragment manager brings the fragment
        // back itself, and adding another would put a second copy in the container.
        if (savedInstanceState == null) {
            HistoryFragment fragment = new HistoryFragment();
            Bundle args = new Bundle();
            args.putLong("lectureId", lectureId);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.smallclass_exercise_history_container, fragment)
                    .commit();
        }
    }

    public static class HistoryFragment extends BaseHistoryFragment {

        @Override
        public int fetchPage(int offset, int count, List<Exercise> outData) throws ApiException {
            // Without arguments, the lecture id falls back to 0.
            long lectureId = getArguments() != null ? getArguments().getLong("lectureId") : 0;
            // The course prefix sent is CourseManager's current prefix.
            ExerciseHistoryApi.ApiResult result = new ExerciseHistoryApi(CourseManager.getInstance().getCurrentPrefix(),
                    lectureId, offset, count).execute(getFbActivity());
            if (result == null) {
                // A null result is reported as an ApiException, which fetchPage passes on to its
                // caller.
                throw new ApiException();
            }
            if (result.datas != null) {
                for (ExerciseHistoryApi.ExerciseWrapper wrapper : result.datas) {
                    // Wrappers without an exercise are skipped, so a page can add fewer items than
                    // the number of wrappers returned.
                    if (wrapper.exercise != null) {
                        outData.add(wrapper.exercise);
                    }
                }
            }
            // The value returned is the server's cursor, not the number of items added.
            return result.cursor;
        }
    }
}
