/*
 * Lists episode download tasks as DownloadLectureItemView rows and turns taps on a row's action
 * view into pause or resume requests. bindView renders each task with the shared editable flag and
 * attaches one shared click listener. That listener reads the task from the clicked view's tag,
 * checks its status and reports through the DownloadActionListener given at construction, which
 * may be null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.adapter.DownloadLectureItemView;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DownloadLectureAdapter extends BaseListAdapter<EpisodeDownloadTask> {
    public DownloadActionListener listener;
    /**
     * Read at bind time, so a change affects only rows bound afterwards.
     */
    public boolean editable;

    public DownloadLectureAdapter(Context context,
            DownloadActionListener actionListener) {
        super(context);
        this.listener = actionListener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_download_item;
    }

    @Override
    public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
        // Builds a new DownloadLectureItemView from the adapter's context on each call.
        return new DownloadLectureItemView(context);
    }

    @Override
    public void bindView(int position, View view) {
        DownloadLectureItemView downloadItem = (DownloadLectureItemView) view;
        downloadItem.render(getItem(position), editable);
        // One listener instance serves every row and finds the task through the view's tag, so the
        // action view's tag must hold the EpisodeDownloadTask.
        downloadItem.getActionView().setOnClickListener(actionClickListener);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            final EpisodeDownloadTask task = (EpisodeDownloadTask) v.getTag();
            Status status = task.getMeta().getStatus();
            // A running task has its progress set to 0 and is reported as paused; the reset
            // happens even when no listener is set.
            if (status == Status.RUNNING) {
                task.setProgress(0f);
                if (listener != null) {
                    listener.onPause(task.getEpisodeId(), task.getCourseName());
                }
            } else if (status != Status.QUEUED && listener != null) {
                // Queued tasks are left waiting; others are resumed
                listener.onResume(task.getEpisodeId(), task.getCourseName());
            }
            // Tracking runs after the status handling on every click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Both callbacks receive the episode id and course name of the tapped task.
     */
    public interface DownloadActionListener {
        void onResume(long episodeId, String courseName);

        void onPause(long episodeId, String courseName);
    }
}
