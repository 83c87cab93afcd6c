/*
 * List adapter for Episode items that renders each row as an EpisodeListItemView. Each row is
 * bound with the course name, display mode, a status looked up by episode id, a last-row flag and
 * the action listener. Status comes from an optional StatusProvider and falls back to
 * Status.UNKNOWN. An optional funcBar view is inserted as header index 0, ahead of the base
 * class's headers, which shift by one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.adapter.EpisodeListItemView;
import com.vallenix.taskqueue.request.Status;

public class EpisodeListAdapter extends BaseListAdapter<Episode> {
    public interface StatusProvider {
        Status getStatus(long id);
    }

    public String courseName;
    public StatusProvider statusProvider;
    public EpisodeListItemView.EpisodeActionListener listener;
    /**
     * Passed to each row on bind; the two-argument constructor sets it to 1, and setListType
     * overwrites it with the list type.
     */
    public int displayMode;
    /**
     * 1 wait list, 2 replays.
     */
    public int listType;
    /**
     * Shown above all other headers and kept when they are removed.
     */
    public View funcBar;

    public EpisodeListAdapter(Context context, String courseName) {
        this(context, courseName, 1);
    }

    public EpisodeListAdapter(Context context, String courseName, int displayMode) {
        super(context);
        this.courseName = courseName;
        this.displayMode = displayMode;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.episode_item_view;
    }

    @Override
    public View createView(LayoutInflater inflater, View itemView, ViewGroup parent) {
        // Builds a new row view from the stored context on every call.
        return new EpisodeListItemView(context);
    }

    @Override
    public void bindView(int position, View itemView) {
        Episode episode = getItem(position);
        Status status = getStatus(episode.getId());
        // Marks the final position; for example, with getCount() of 5 only position 4 is latest.
        boolean latest = position == getCount() - 1;
        ((EpisodeListItemView) itemView).bindData(courseName, episode, displayMode, status, latest, listener);
    }

    public final Status getStatus(long id) {
        if (statusProvider == null) {
            return Status.UNKNOWN;
        }
        return statusProvider.getStatus(id);
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setStatusProvider(StatusProvider statusProvider) {
        this.statusProvider = statusProvider;
    }

    public void setListener(EpisodeListItemView.EpisodeActionListener listener) {
        this.listener = listener;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
        this.displayMode = listType;
    }

    public void setFuncBar(View funcBar) {
        this.funcBar = funcBar;
    }

    @Override
    public int getHeaderCount() {
        return super.getHeaderCount() + (funcBar != null ? 1 : 0);
    }

    @Override
    public View getHeaderView(int index) {
        if (funcBar != null) {
            // Example: with funcBar set and two base headers, the header count is 3 and index 2
            // maps to base index 1.
            return index == 0 ? funcBar : super.getHeaderView(index - 1);
        }
        return super.getHeaderView(index);
    }
}
