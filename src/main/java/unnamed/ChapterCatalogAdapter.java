/*
 * Flattens a chapter into a list of typed rows in the constructor. The row type then picks the
 * layout in onCreateViewHolder and the binding in onBindViewHolder. The list is built once and
 * does not follow later changes to chapter. Taps on sections and on the header's close icon both
 * go through dispatchSectionSelected, and each tap is also reported to the Sensors tracking
 * helper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.yiliao.R;
import com.vallenix.android.module.yiliao.keypoint.chapter.ChapterDetail;
import com.vallenix.android.module.yiliao.keypoint.common.ReadProcess;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalog of one chapter in the analysis page: a header with the chapter and a close icon, then
 * each section group and its sections; the section being read is marked as learning. A tap hands
 * the section id to the callback, the close icon hands Long.MIN_VALUE.
 */
public class ChapterCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 1001 header, 1002 group title, 1003 section, 1004 the section being read
    public static class ListItem {
        public int type;
        /**
         * Group or section id, and 0 for the header.
         */
        public long id;
        public String name;
        /**
         * Only section rows carry a read process. It is null for the header and group rows.
         */
        public ReadProcess readProcess;

        public ListItem(int type, long id, String name, ReadProcess readProcess) {
            this.type = type;
            this.id = id;
            this.name = name;
            this.readProcess = readProcess;
        }
    }

    public ChapterDetail chapter;
    public ValueConsumer<Long> callback;
    public List<ListItem> items = new ArrayList<>();

    public ChapterCatalogAdapter(ChapterDetail chapter, long sectionId, ValueConsumer<Long> callback) {
        this.chapter = chapter;
        this.callback = callback;
        // A null chapter leaves the list empty, so onBindViewHolder never calls getName on a null
        // chapter.
        if (chapter == null) {
            return;
        }
        // The header is added even when there are no groups, so a chapter without sections still
        // shows its name and close icon.
        items.add(new ListItem(1001, 0, "", null));
        if (CollectionUtils.isEmpty(chapter.getSectionGroups())) {
            return;
        }
        for (ChapterDetail.SectionGroup group : chapter.getSectionGroups()) {
            items.add(new ListItem(1002, group.getId(), group.getName(), null));
            if (group.getSections() == null) {
                continue;
            }
            for (ChapterDetail.Section section : group.getSections()) {
                // Only sections whose id equals sectionId become 1004. If no id matches, no row is
                // marked as learning.
                items.add(new ListItem(section.getId() == sectionId ? 1004 : 1003, section.getId(),
                        section.getName(), section.getReadProcess()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the row type makes RecyclerView keep holders per type, which
        // onCreateViewHolder maps to layouts.
        return items.get(position).type;
    }

    /**
     * The single exit for taps. With a null callback, a tap only gets tracked.
     */
    public final void dispatchSectionSelected(long sectionId) {
        if (callback != null) {
            callback.accept(sectionId);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHelper2 helper = new ViewHelper2(holder.itemView);
        ListItem item = items.get(position);
        switch (item.type) {
            case 1001:
                helper.setText(R.id.header_name, chapter.getName());
                helper.setText(R.id.chapter_count, String.format("%s节", chapter.getSectionCount()));
                helper.setOnClickListener(R.id.close_icon, v -> {
                    // Long.MIN_VALUE is the close signal, so a receiver must check for it before
                    // treating the value as a section id.
                    dispatchSectionSelected(Long.MIN_VALUE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 1002:
                helper.setText(R.id.group_title, item.name);
                break;
            case 1003:
            case 1004: {
                boolean isLearning = item.type == 1004;
                // Status 2 counts as finished and 1 as unfinished. Any other status, or no read
                // process, shows neither marker.
                boolean isFinished = item.readProcess != null && item.readProcess.getStatus() == 2;
                boolean isUnfinished = item.readProcess != null && item.readProcess.getStatus() == 1;
                helper.setText(R.id.section_name, item.name);
                // INVISIBLE rather than GONE keeps the space of both labels, so swapping between
                // them does not shift the row.
                helper.setVisibility(R.id.dot_label, isLearning ? View.INVISIBLE : View.VISIBLE);
                helper.setVisibility(R.id.learning_label, isLearning ? View.VISIBLE : View.INVISIBLE);
                helper.setVisible(R.id.last_learning, isLearning);
                // The learning row hides both progress markers. For example, a finished section
                // that is being read shows only the learning label.
                helper.setVisible(R.id.unfinished_text, !isLearning && isUnfinished);
                helper.setVisible(R.id.finish_icon, !isLearning && isFinished);
                if (isLearning) {
                    helper.setText(R.id.last_learning, holder.itemView.getResources().getString(R.string.yiliao_keypoint_analysis_learning));
                }
                // The listener is set again on every bind because holders are reused for other
                // sections.
                holder.itemView.setOnClickListener(v -> {
                    dispatchSectionSelected(item.id);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case 1001:
                layout = R.layout.yiliao_keypoint_analysis_catalog_header;
                break;
            case 1002:
                layout = R.layout.yiliao_keypoint_section_group_title;
                break;
            case 1003:
            case 1004:
                layout = R.layout.yiliao_keypoint_section_item;
                break;
            default:
                // Unknown types get an empty plain view, and onBindViewHolder leaves such rows
                // untouched.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {};
    }
}
