/*
 * Turns one chapter's detail into a flat list of rows for a RecyclerView. The list holds one
 * header row, then, for each section group, a title row followed by that group's section rows.
 * setChapterDetail rebuilds the rows, and each row's type decides which holder is created and
 * bound. Header and section rows read the stored chapterDetail at bind time, so the detail and the
 * rows are always replaced together. Tapping a section row reports a click and opens the analysis
 * route, passing the whole chapter detail and the tapped section's id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.yiliao.R;
import com.vallenix.android.module.yiliao.keypoint.chapter.ChapterDetail;
import com.vallenix.android.module.yiliao.keypoint.common.ReadPosition;
import com.vallenix.android.module.yiliao.keypoint.common.ReadProcess;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row list rebuilt by setChapterDetail. Row types are 1001 for the header, 1002 for a group
     * title and 1003 for a section.
     */
    public List<ListItem> items = new ArrayList<>();

    public ChapterDetail chapterDetail;

    /**
     * One row. For a group title or a section, id and name come from that group or section.
     * readProcess is set only for section rows, and the header row carries id 0 and an empty name.
     */
    public static class ListItem {
        public int type;
        public long id;
        public String name;
        public ReadProcess readProcess;

        public ListItem(int type, long id, String name, ReadProcess readProcess) {
            this.type = type;
            this.id = id;
            this.name = name;
            this.readProcess = readProcess;
        }

        public static String getName(ListItem item) {
            return item.name;
        }

        public static long getId(ListItem item) {
            return item.id;
        }

        public static int getType(ListItem item) {
            return item.type;
        }

        public static ReadProcess getReadProcess(ListItem item) {
            return item.readProcess;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the stored row, so the switch in onCreateViewHolder must
        // know every type that setChapterDetail adds.
        return ListItem.getType(this.items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1001:
                return new ChapterHeaderViewHolder(parent);
            case  1002:
                return new GroupTitleViewHolder(parent);
            case  1003:
                return new SectionViewHolder(parent);
            // An unknown type gets an empty placeholder view. onBindViewHolder matches none of its
            // holder classes for it, so nothing is bound.
            default:
                //防止返回null给recycle view
                View view = new View(parent.getContext());
                return new RecyclerView.ViewHolder(view){
                };
        }
    }

    public static class ChapterHeaderViewHolder extends RecyclerView.ViewHolder {

        public ChapterHeaderViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.yiliao_keypoint_chapter_header_view, parent, false));
        }

        /**
         * A null progress is shown as 0 percent on the progress bar.
         */
        public void bind(String chapterName, ReadProcess readProcess, int sectionCount, int headerTopRight) {
            ViewHelper2 helper = new ViewHelper2(this.itemView);
            helper.setText(R.id.header_name, chapterName);
            helper.setText(R.id.chapter_count, String.format("%s节", sectionCount));

            helper.setImageResource(R.id.header_top_right, headerTopRight);

            ProgressViewHelper.bindProgress(this.itemView.findViewById(R.id.progress_bar_view), readProcess == null ? 0: readProcess.getPercentage());
        }
    }

    public static class GroupTitleViewHolder extends RecyclerView.ViewHolder {

        public GroupTitleViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.yiliao_keypoint_section_group_title, parent, false));
        }

        public void bind(String title) {
            ((TextView) this.itemView.findViewById(R.id.group_title)).setText(title);
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        public SectionViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.yiliao_keypoint_section_item , parent, false));
        }

        /**
         * A status of 2 counts as finished and 1 as unfinished. Any other status, or a null
         * progress, shows neither marker.
         */
        public void bind(ListItem listItem, ReadPosition readPosition, boolean isLearning) {
            boolean isFinished = ListItem.getReadProcess(listItem) != null
                    && ListItem.getReadProcess(listItem).getStatus() == 2;
            boolean isUnfinished = ListItem.getReadProcess(listItem) != null
                    && ListItem.getReadProcess(listItem).getStatus() == 1;

            ViewHelper2 helper = new ViewHelper2(this.itemView);
            helper.setText(R.id.section_name, ListItem.getName(listItem));

            // For the row being learned, the dot is hidden but still takes its space (INVISIBLE),
            // and the last-learning label replaces both progress markers.
            helper.setVisibility(R.id.dot_label, isLearning ? View.INVISIBLE : View.VISIBLE);
            helper.setVisibility(R.id.learning_label, isLearning ? View.VISIBLE: View.INVISIBLE);

            helper.setVisible(R.id.last_learning, isLearning);
            helper.setVisible(R.id.unfinished_text, !isLearning && isUnfinished);
            helper.setVisible(R.id.finish_icon, !isLearning && isFinished);
        }
    }

    /**
     * Image resource id shown at the header's top right. It is fixed when the adapter is built.
     */
    public int headerTopRight;
    public ChapterAdapter(int headerTopRight) {
        this.headerTopRight = headerTopRight;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setChapterDetail(ChapterDetail chapterDetail) {
        this.chapterDetail = chapterDetail;
        // Rows are cleared before every early return. A null detail therefore leaves zero rows,
        // and no header is ever bound against a null chapterDetail.
        this.items.clear();
        if (chapterDetail == null) {
            notifyDataSetChanged();
            return;
        }
        // The header row is added even when there are no groups. For example, groups with 3 and 0
        // sections give 1 + 1 + 3 + 1 = 6 rows.
        this.items.add(new ListItem(1001, 0L, "", null));
        if (CollectionUtils.isEmpty(chapterDetail.getSectionGroups())) {
            notifyDataSetChanged();
            return;
        }
        for (ChapterDetail.SectionGroup sectionGroup : chapterDetail.getSectionGroups()) {
            this.items.add(new ListItem(1002, sectionGroup.getId(), sectionGroup.getName(), null));

            // A group whose sections are null still keeps its title row, just with no section rows
            // after it.
            if (sectionGroup.getSections() == null) {
                continue;
            }
            for (ChapterDetail.Section section : sectionGroup.getSections()) {
                this.items.add(new ListItem(1003, section.getId(), section.getName(), section.getReadProcess()));
            }
        }
        // notifyDataSetChange() 用于通知适配器数据已经更改，并且需要重新绑定和显示新数据。RecyclerView会更新所有可见项的内容。
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header content comes from the chapter-level fields of chapterDetail, not from the header
        // row itself.
        if (holder instanceof ChapterHeaderViewHolder) {
            ((ChapterHeaderViewHolder) holder).bind(
                    this.chapterDetail.getName(),
                    this.chapterDetail.getReadProcess(),
                    this.chapterDetail.getSectionCount(),
                    this.headerTopRight
            );
            return;
        }
        if (holder instanceof GroupTitleViewHolder) {
            ((GroupTitleViewHolder) holder).bind(ListItem.getName(this.items.get(position)));
            return;
        }
        if (holder instanceof SectionViewHolder) {
            final ListItem item = this.items.get(position);
            ReadPosition readPosition = this.chapterDetail.getReadPosition();
            // A row counts as nearest only when the saved read position points at this chapter and
            // at this row's section. For example, a position of chapter 7, section 42 while
            // showing chapter 7 marks only the row with id 42 as learning.
            boolean isNearest = readPosition != null
                    && readPosition.getKeypointChapterId() == this.chapterDetail.getId()
                    && readPosition.getKeypointSectionId() == ListItem.getId(item);
            ((SectionViewHolder) holder).bind(item, readPosition, isNearest);

            // The listener is set again on every bind because holders are recycled. Each lambda
            // captures the row bound at that moment, so a tap opens the section currently on
            // screen.
            holder.itemView.setOnClickListener(view -> {
                Analytics.getInstance().reportClick(view, "MedSubject.click");
                Router router = Router.getInstance();
                Context context = view.getContext();
                RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
                routeRequestBuilder.setPath("/yiliao/keypoint/analysis");
                // 携带额外信息跳转
                routeRequestBuilder.putExtra("chapterDetail", this.chapterDetail);
                routeRequestBuilder.putExtra("initSectionId", ListItem.getId(item));
                routeRequestBuilder.setRequestCode(1997);
                RouteRequest request = routeRequestBuilder.build();
                router.open(context, request);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            return;
        }
    }


}
