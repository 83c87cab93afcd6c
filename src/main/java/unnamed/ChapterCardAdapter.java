/*
 * Adapter for chapter cards that shows either all chapters or marked chapters. The marked flag
 * picks the list, and setChapters and setMarkedChapters set it before refreshing the whole list.
 * Each card takes one of six backgrounds by position modulo 6. A tap routes to the chapter detail
 * page with the matching top background, the chapter name and whether the card came from the
 * marked list. The fragment field is copied into each holder on bind. In the all-chapters list,
 * mode picks which click event is reported, and read progress drives the progress bar or the
 * finished label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.yiliao.R;
import com.vallenix.android.module.yiliao.keypoint.common.ReadProcess;
import com.vallenix.android.module.yiliao.keypoint.home.ChaptersAll;
import com.vallenix.android.module.yiliao.keypoint.home.ChaptersMarked;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChapterCardAdapter extends RecyclerView.Adapter<ChapterCardAdapter.ChapterCardViewHolder> {

    /**
     * Card backgrounds indexed by position % 6. TOP_BG_RES_IDS is read with the same index, so
     * both arrays need the same length and order.
     */
    public static final int[] CARD_BG_RES_IDS = new int[] {
            R.drawable.yiliao_keypoint_chapter_card_bg_1,
            R.drawable.yiliao_keypoint_chapter_card_bg_2,
            R.drawable.yiliao_keypoint_chapter_card_bg_3,
            R.drawable.yiliao_keypoint_chapter_card_bg_4,
            R.drawable.yiliao_keypoint_chapter_card_bg_5,
            R.drawable.yiliao_keypoint_chapter_card_bg_6,
    };

    /**
     * Top backgrounds passed to the detail page, paired by index with CARD_BG_RES_IDS.
     */
    public static final int[] TOP_BG_RES_IDS = new int[] {
            R.drawable.yiliao_keypoint_chapter_top_bg_1,
            R.drawable.yiliao_keypoint_chapter_top_bg_2,
            R.drawable.yiliao_keypoint_chapter_top_bg_3,
            R.drawable.yiliao_keypoint_chapter_top_bg_4,
            R.drawable.yiliao_keypoint_chapter_top_bg_5,
            R.drawable.yiliao_keypoint_chapter_top_bg_6,
    };

    public List<ChaptersAll.Chapter> chapters = new ArrayList<>();
    public List<ChaptersMarked.MarkedChapter> markedChapters = new ArrayList<>();
    /**
     * Selects which list backs the adapter. getItemCount and onBindViewHolder both read it, so it
     * follows whichever setter ran last.
     */
    public boolean marked = false;
    /**
     * Passed to bindChapter to choose the analytics event: 0 and 1 each send their own event, and
     * other values send none.
     */
    public int mode;

    public static int[] cardBgResIds() {
        return CARD_BG_RES_IDS;
    }

    public static int[] topBgResIds() {
        return TOP_BG_RES_IDS;
    }

    public FbFragment fragment;

    public ChapterCardAdapter() {
    }

    @Override
    public int getItemCount() {
        return marked ? markedChapters.size() : chapters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterCardViewHolder holder, int position) {
        if (marked) {
            // position % 6 wraps into the six backgrounds, so position 7 uses index 1, the second
            // drawable.
            holder.bindMarkedChapter(markedChapters.get(position), position % 6);
            // Set on every bind because holders are reused across positions and the public
            // fragment field can change.
            holder.setFragment(this.fragment);
        } else {
            holder.bindChapter(chapters.get(position), position % 6, mode);
            holder.setFragment(this.fragment);
        }

    }

    @Override
    @NonNull
    public ChapterCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChapterCardViewHolder(parent);
    }

    public void setChapters(List<ChaptersAll.Chapter> chapters, int mode) {
        this.marked = false;
        // The incoming list is copied into the adapter's own list, so later changes to the
        // caller's list are not shown until it is set again.
        this.chapters.clear();
        this.chapters.addAll(chapters);
        this.mode = mode;
        // A full refresh is needed because the marked flag may switch the backing list and so the
        // item count.
        notifyDataSetChanged();
    }

    public void setMarkedChapters(List<ChaptersMarked.MarkedChapter> markedChapters) {
        this.marked = true;
        this.markedChapters.clear();
        this.markedChapters.addAll(markedChapters);
        notifyDataSetChanged();
    }

    public static class ChapterCardViewHolder extends RecyclerView.ViewHolder {

        public FbFragment fragment;

        public ChapterCardViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.yiliao_keypoint_chapter_card_item, parent, false));
        }

        /**
         * Here position is already the 0 to 5 background index, not the adapter position.
         */
        public void bindChapter(ChaptersAll.Chapter chapter, int position, int mode) {
            ReadProcess readProcess = chapter.getReadProcess();
            // Status 1 shows the progress bar and status 2 the finished label. A null readProcess
            // or any other status hides both.
            boolean reading = readProcess != null && readProcess.getStatus() == 1;
            boolean finished = readProcess != null && readProcess.getStatus() == 2;

            ViewHelper2 vh = new ViewHelper2(itemView);
            vh.setBackground(R.id.card, cardBgResIds()[position]);
            vh.setText(R.id.chapter_name, chapter.getName());
            vh.setVisibility(R.id.marked_area, View.GONE);
            vh.setVisible(R.id.progress_bar_view, reading);
            vh.setVisible(R.id.finished_text, finished);

            // A missing readProcess counts as 0 percent.
            ProgressViewHelper.bindProgress(itemView.findViewById(R.id.progress_bar_view), readProcess == null ? 0 : readProcess.getPercentage());

            itemView.setOnClickListener(v -> {
                if (mode == 0) {
                    Analytics.getInstance().sendClickEvent(v, "MedHandouts.subject", Collections.singletonMap("keypoint_id", chapter.getId()));
                } else if (mode == 1) {
                    Analytics.getInstance().sendClickEvent(v, "yixue.recite.click", Collections.singletonMap("keypoint_id", chapter.getId()));
                }

                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .uri(String.format("/yiliao/chapter/detail/%s", chapter.getId()))
                        .addParam("topBgResId", ChapterCardAdapter.topBgResIds()[position])
                        .addParam("isMarked", false)
                        .addParam("chapterName", chapter.getName())
                        .requestCode(1999).build();

                // With a fragment set, the route opens from it, otherwise from the view's context.
                // Request code 1999 is sent either way.
                if (fragment != null) {
                    Router.getInstance().openFromFragment(fragment, request);
                } else {
                    Router.getInstance().open(v.getContext(), request);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bindMarkedChapter(ChaptersMarked.MarkedChapter chapter, int position) {
            ViewHelper2 vh = new ViewHelper2(itemView);
            // Marked cards hide the progress and finished views and show the mark count instead.
            // Their click always opens from the view's context.
            vh.setBackground(R.id.card, ChapterCardAdapter.cardBgResIds()[position]);
            vh.setVisibility(R.id.progress_bar_view, View.GONE);
            vh.setVisibility(R.id.finished_text, View.GONE);
            vh.setVisibility(R.id.marked_area, View.VISIBLE);
            vh.setText(R.id.chapter_name, chapter.getName());
            vh.setText(R.id.marked_count, String.valueOf(chapter.getMarkCount()));

            itemView.setOnClickListener(v -> {
                Router.getInstance().open(v.getContext(),
                        new RouteRequest.RouteRequestBuilder()
                                .uri(String.format("/yiliao/chapter/detail/%s", chapter.getId()))
                                .addParam("topBgResId", ChapterCardAdapter.topBgResIds()[position])
                                .addParam("isMarked", true)
                                .addParam("chapterName", chapter.getName())
                                .requestCode(1999).build());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void setFragment(FbFragment fragment) {
            this.fragment = fragment;
        }
    }
}
