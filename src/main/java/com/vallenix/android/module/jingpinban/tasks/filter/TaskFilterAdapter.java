/*
 * Lists task subjects in a RecyclerView, one row per subject, and keeps track of which single row
 * is selected. The constructor turns the initial subject id into a row index. Each bound row
 * compares its own index with selectedIndex to set its selected and bold look. A tap stores that
 * row's index, redraws every row and then passes the subject to the listener.
 */
package com.vallenix.android.module.jingpinban.tasks.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.TaskSelection;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.Consumer;
import unnamed.ViewUtils;

public class TaskFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<TaskSelection.Subject> subjects;
    /**
     * Holds -1 only until the constructor runs, which replaces it with a lookup result of 0 or
     * more.
     */
    public int selectedIndex = -1;
    public Consumer<TaskSelection.Subject> listener;

    public TaskFilterAdapter(List<TaskSelection.Subject> subjects, long selectedSubjectId,
                             Consumer<TaskSelection.Subject> listener) {
        this.subjects = subjects;
        this.listener = listener;
        selectedIndex = findSubjectIndex(selectedSubjectId);
    }

    @Override
    public int getItemCount() {
        // Every row is a subject, so the count comes straight from the list and the list must not
        // be null.
        return subjects.size();
    }

    /**
     * This is a linear scan by id. When no subject matches, it returns 0. For example, the default
     * id -1 from the filter view selects the first row.
     */
    public final int findSubjectIndex(long subjectId) {
        for (TaskSelection.Subject subject : subjects) {
            if (subject.id == subjectId) {
                return subjects.indexOf(subject);
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type, whatever the
        // viewType.
        SelectSubjectViewHolder subjectViewHolder = ((SelectSubjectViewHolder) holder);
        subjectViewHolder.bind(subjects.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectSubjectViewHolder(parent);
    }

    public class SelectSubjectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.title_container)
        public View titleContainer;

        public SelectSubjectViewHolder(@NonNull ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.jpb_task_filter_item, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(TaskSelection.Subject subject) {
            // The index is looked up by value with indexOf instead of taking the adapter position,
            // so the click handler and the highlight use the same index.
            int subjectIndex = subjects.indexOf(subject);
            title.setText(subject.name);
            titleContainer.setOnClickListener(v -> {
                    selectedIndex = subjectIndex;
                    // A full refresh is needed so the row that was highlighted before is rebound
                    // and loses its selected and bold state.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.accept(subject);
                    }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
            // Selection is checked on every bind, so recycled holders never keep a stale
            // highlight.
            boolean selected = (selectedIndex == subjectIndex);
            title.setSelected(selected);
            title.getPaint().setFakeBoldText(selected);
            titleContainer.setSelected(selected);
        }
    }
}
