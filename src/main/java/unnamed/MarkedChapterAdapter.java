/*
 * Turns a marked chapter into a flat list of rows: one header row, then a title row for each
 * section group followed by one row for each of its sections. setMarkedChapter rebuilds that list
 * and refreshes the whole view, and each row's type code picks its layout and its binding. The
 * chapter object is kept and shared by header binding and section clicks. A tap on a section row
 * opens an analysis route with the whole chapter and the tapped section's id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.yiliao.R;
import com.vallenix.android.module.yiliao.keypoint.chapter.marked.MarkedChapterDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MarkedChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MarkedItem> items;
    public MarkedChapterDetail markedChapter;
    /**
     * This is passed unchanged as the visibility value of the header's top-right view.
     */
    public int headerTopRightFlag;

    public MarkedChapterAdapter(int headerTopRightFlag) {
        this.items = new ArrayList<>();
        this.headerTopRightFlag = headerTopRightFlag;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return MarkedItem.getType(items.get(position));
    }

    public void setMarkedChapter(MarkedChapterDetail markedChapter) {
        this.markedChapter = markedChapter;
        this.items.clear();
        // Null clears the rows; this and the empty-group return below both tell the list
        // before returning.
        if (markedChapter == null) {
            notifyDataSetChanged();
            return;
        }
        // The header row carries no data of its own. It is bound from markedChapter, which is
        // always non-null whenever this row exists.
        this.items.add(new MarkedItem(MarkedItem.MARKED_CHAPTER, 0, "", 0));
        if (CollectionUtils.isEmpty(markedChapter.getSectionGroupMarks())) {
            notifyDataSetChanged();
            return;
        }
        for (MarkedChapterDetail.MarkedSectionGroup group : markedChapter.getSectionGroupMarks()) {
            // Example: two groups with 3 and 1 sections give 1 + 2 + 4 = 7 rows. A group with null
            // sections adds only its title row.
            this.items.add(new MarkedItem(MarkedItem.MARKED_SECTION_GROUP, group.getId(), group.getName(), 0));
            if (group.getSections() == null) {
                continue;
            }
            for (MarkedChapterDetail.MarkedSection section : group.getSections()) {
                this.items.add(new MarkedItem(MarkedItem.MARKED_SECTION, section.getId(), section.getName(), section.getMarkCount()));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHelper2 helper = new ViewHelper2(holder.itemView);
        final MarkedItem item = items.get(position);
        switch (MarkedItem.getType(item)) {
            case MarkedItem.MARKED_CHAPTER:
                // Safe to dereference only because a header row is added only after a null chapter
                // has returned early.
                helper.setText(R.id.header_name, markedChapter.getName());
                helper.setText(R.id.marked_count, String.valueOf(markedChapter.getMarkCount()));
                helper.setVisibility(R.id.header_top_right, headerTopRightFlag);
                break;
            case MarkedItem.MARKED_SECTION_GROUP:
                helper.setText(R.id.group_title, MarkedItem.getName(item));
                break;
            case MarkedItem.MARKED_SECTION:
                helper.setText(R.id.section_name, MarkedItem.getName(item));
                helper.setText(R.id.marked_count, String.valueOf(MarkedItem.getMarkCount(item)));
                // Only section rows get a click listener. RecyclerView recycles holders by view
                // type, so header and group views never receive this listener.
                holder.itemView.setOnClickListener(v -> {
                    Router router = Router.getInstance();
                    Context context = v.getContext();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/yiliao/keypoint/analysis");
                    // The full chapter and the section id are passed together so the opened screen
                    // starts at the tapped section. The result comes back under request code 1997.
                    builder.addParam("markedChapterDetail", markedChapter);
                    builder.addParam("initSectionId", MarkedItem.getId(item));
                    builder.setRequestCode(1997);
                    router.open(context, builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case MarkedItem.MARKED_CHAPTER:
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yiliao_keypoint_marked_chapter_header_view, parent, false)){};
            case MarkedItem.MARKED_SECTION_GROUP:
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yiliao_keypoint_section_group_title, parent, false)){};
            case MarkedItem.MARKED_SECTION:
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yiliao_keypoint_marked_section_item, parent, false)){};
            default:
                // Any type other than the three codes gets an empty placeholder view.
                return new RecyclerView.ViewHolder(new View(parent.getContext())){};
        }
    }

    /**
     * One flattened row. The id and name come from a group or a section, and markCount is set only
     * for section rows (0 otherwise).
     */
    public static class MarkedItem {

        private static final int MARKED_CHAPTER = 1001;
        private static final int MARKED_SECTION_GROUP = 1002;
        private static final int MARKED_SECTION = 1003;

        public int type;
        public String name;
        public int markCount;
        public long id;

        public MarkedItem(int type, long id, String name, int markCount) {
            this.type = type;
            this.id = id;
            this.name = name;
            this.markCount = markCount;
        }
        public static int getType(MarkedItem item) {
            return item.type;
        }
        public static String getName(MarkedItem item) {
            return item.name;
        }
        public static int getMarkCount(MarkedItem item) {
            return item.markCount;
        }

        public static long getId(MarkedItem item) {
            return item.id;
        }
    }
}
