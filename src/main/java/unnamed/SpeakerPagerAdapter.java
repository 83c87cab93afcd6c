/*
 * Groups speakers into pages of PAGE_SIZE for a RecyclerView. Each page is one view holder, which
 * gets the engine and its slice of speakers. setEngine and setSpeakers replace their state and
 * redraw every page.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_jams.leader_less.kao_chang.KaoChangStudentVideosViewHolder;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.BaseEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the students' videos in the exam room, four speakers a page.
 */
public class SpeakerPagerAdapter extends RecyclerView.Adapter<KaoChangStudentVideosViewHolder> {
    public static final int PAGE_SIZE = 4;

    public BaseEngine engine;
    public final List<Speaker> speakers = new ArrayList<>();

    public void setEngine(BaseEngine engine) {
        this.engine = engine;
        notifyDataSetChanged();
    }

    public void setSpeakers(List<Speaker> speakers) {
        // Copies into the adapter's own list, so later changes to the caller's list don't reach
        // the pages; null just clears it.
        this.speakers.clear();
        if (speakers != null) {
            this.speakers.addAll(speakers);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KaoChangStudentVideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KaoChangStudentVideosViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull KaoChangStudentVideosViewHolder holder, int position) {
        int start = position * PAGE_SIZE;
        int end = Math.min(start + PAGE_SIZE, speakers.size());
        // The slice is copied because subList is a view of speakers, which setSpeakers clears.
        holder.update(engine, new ArrayList<>(speakers.subList(start, end)));
    }

    @Override
    public int getItemCount() {
        // Ceiling division: 9 speakers give (9 + 3) / 4 = 3 pages, the last holding only the
        // speaker at index 8; no speakers give 0 pages.
        return (speakers.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }
}
