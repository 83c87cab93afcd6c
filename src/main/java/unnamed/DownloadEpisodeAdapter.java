/*
 * Lists an episode's download tasks as DownloadLectureItemView rows built in code. bindView
 * renders each task and wires its action view to the listener. The listener chooses pause or start
 * from the task's status at click time, and taps on completed tasks do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.ke.ui.adapter.DownloadLectureItemView;
import com.vallenix.taskqueue.request.Status;

/**
 * Downloading and downloaded episodes of one course. The status icon of a row pauses a running or
 * queued download and starts any other unfinished one.
 */
public class DownloadEpisodeAdapter extends BaseListAdapter<EpisodeDownloadTask> {

    public interface OnDownloadActionListener {
        void onStartClick(long episodeId, String coursePrefix);

        void onPauseClick(long episodeId, String coursePrefix);
    }

    public final OnDownloadActionListener listener;
    public boolean editMode;

    public DownloadEpisodeAdapter(Context context, OnDownloadActionListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Only stores the flag; nothing is redrawn here, so rows show it when next bound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getItemLayoutId() {
        // 0 because createView builds the row view in code instead of inflating a layout.
        return 0;
    }

    @Override
    public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
        return new DownloadLectureItemView(context);
    }

    @Override
    public void bindView(int position, View itemView) {
        EpisodeDownloadTask task = getItem(position);
        DownloadLectureItemView view = (DownloadLectureItemView) itemView;
        view.render(task, editMode);
        View actionView = view.getActionView();
        // Rows without an action view get no click handling.
        if (actionView == null) {
            return;
        }
        actionView.setOnClickListener(v -> {
            // Status is read when the row is tapped, not when it is bound, so the choice follows
            // the task's latest state.
            Status status = task.getStatus();
            if (status == Status.COMPLETED) {
                return;
            }
            if (status == Status.RUNNING || status == Status.QUEUED) {
                listener.onPauseClick(task.getEpisodeId(), task.getCourseName());
            } else {
                // Any state other than completed, running or queued, including null, starts the
                // download. The course name is passed as coursePrefix.
                listener.onStartClick(task.getEpisodeId(), task.getCourseName());
            }
        });
    }
}
