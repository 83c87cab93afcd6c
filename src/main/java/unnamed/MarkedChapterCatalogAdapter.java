/*
 * Shows one chapter's marked knowledge points as a RecyclerView list. The constructor flattens the
 * chapter into ListItem rows once. getItemViewType reports each row's type, onCreateViewHolder
 * inflates a layout for that type, and onBindViewHolder fills it. Taps on the close icon and on
 * section rows all go to the single callback, which gets Long.MIN_VALUE for close and a section id
 * otherwise. The chapter field is read again at bind time for the header's name and count, while
 * items holds every other value shown.
 */
package unnamed;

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

// 已标记考点章节适配器
public class MarkedChapterCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item types used throughout: 1001 chapter header, 1002 group title, 1003 marked section, 1004
     * the section matching the sectionId given to the constructor.
     */
    public MarkedChapterDetail chapter;
    /**
     * May be null or replaced after construction; each tap reads the field as it is at that
     * moment.
     */
    public ValueConsumer<Long> callback;

    /**
     * type is one of 1001 to 1004. The header row carries id 0, an empty name and count 0. count
     * is read only for 1003 rows.
     */
    public static class ListItem {
        public int type;
        public long id;
        public String name;
        public int count;

        public ListItem(int type, long id, String name, int count) {
            this.type = type;
            this.id = id;
            this.name = name;
            this.count = count;
        }

        public static String getName(ListItem item) {
            return item.name;
        }

        public static int getCount(ListItem item) {
            return item.count;
        }

        public static long getId(ListItem item) {
            return item.id;
        }

        public static int getType(ListItem item) {
            return item.type;
        }

    }

    /**
     * Filled only by the constructor, and its index is the adapter position. Nothing in this class
     * calls a notify method, so any outside edit must be followed by the caller's own notify.
     */
    public List<ListItem> items = new ArrayList<>();

    /**
     * Builds the flat list once. Later changes to chapter do not rebuild it. A null chapter gives
     * an empty list, and a chapter with no groups gives the header alone. Every section whose id
     * equals sectionId becomes a 1004 row, duplicates included.
     */
    public MarkedChapterCatalogAdapter(MarkedChapterDetail chapter, long sectionId, ValueConsumer<Long> callback) {
        this.chapter = chapter;
        this.callback = callback;

        items.clear();

        if (chapter == null) {
            return;
        }

        // 第一条插入已标记考点章节抬头
        items.add(new ListItem(1001, 0, "", 0));

        if (CollectionUtils.isEmpty(chapter.getSectionGroupMarks())) {
            return;
        }

        // Rows keep the chapter's order, with each group title followed directly by its sections,
        // so a group whose sections are null shows its title alone.
        for (MarkedChapterDetail.MarkedSectionGroup group : chapter.getSectionGroupMarks()) {
            // 节组
            items.add(new ListItem(1002, group.getId(), group.getName(), 0));

            if (group.getSections() == null) {
                continue;
            }

            // Example: with sectionId 7, sections 5 and 7 become a 1003 row and a 1004 row. A
            // sectionId absent from the chapter leaves every section as 1003.
            for (MarkedChapterDetail.MarkedSection section : group.getSections()) {
                // 已标记考点
                // 判断是不是当前位置
                items.add(new ListItem(section.getId() == sectionId ? 1004 : 1003, section.getId(), section.getName(), section.getMarkCount()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item type, so onCreateViewHolder and onBindViewHolder must switch
        // on the same constants.
        return ListItem.getType(items.get(position));
    }

    /**
     * With no callback set, taps on sections do nothing.
     */
    public final void dispatchSectionSelected(long sectionId) {
        if (this.callback != null) {
            this.callback.accept(sectionId);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A new ViewHelper2 wraps itemView on every bind; nothing is cached in the holder.
        ViewHelper2 helper = new ViewHelper2(holder.itemView);

        ListItem item = items.get(position);
        switch (ListItem.getType(item)) {
            case 1001: {
                // 已标记考点抬头
                helper.setText(R.id.header_name, this.chapter.getName());
                // The header shows the chapter's own mark count, not a sum of the 1003 rows'
                // counts.
                helper.setText(R.id.marked_count, String.valueOf(this.chapter.getMarkCount()));
                // The analytics tracking call runs on a close tap even when no callback is set.
                helper.setOnClickListener(R.id.close_icon, v -> {
                    if (this.callback != null) {
                        // Long.MIN_VALUE tells the callback that the close icon was tapped rather
                        // than a section.
                        this.callback.accept(Long.MIN_VALUE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            }
            case 1002: {
                // 组标题
                helper.setText(R.id.group_title, ListItem.getName(item));
                break;
            }
            case 1003: {
                // 已标记考点
                helper.setText(R.id.section_name, ListItem.getName(item));
                helper.setText(R.id.marked_count, String.valueOf(ListItem.getCount(item)));

                // 点击事件
                holder.itemView.setOnClickListener(v -> {
                    // The listener captures this bind's item, so a recycled view reports the id of
                    // the row it now shows.
                    dispatchSectionSelected(ListItem.getId(item));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            }
            case 1004: {
                // 已标记考点
                // 当前位置
                helper.setText(R.id.section_name, ListItem.getName(item));
                // INVISIBLE rather than GONE keeps the dot's space in the row layout.
                helper.setVisibility(R.id.dot_label, View.INVISIBLE);
                // Every 1004 bind sets the learning label, learning text, unfinished text and
                // finish icon explicitly, so a recycled 1004 view cannot keep another row's
                // visibility state.
                helper.setVisible(R.id.learning_label, true);
                helper.setVisible(R.id.last_learning, true);
                helper.setVisible(R.id.unfinished_text, false);
                helper.setVisible(R.id.finish_icon, false);
                helper.setText(R.id.last_learning, holder.itemView.getResources().getString(R.string.yiliao_keypoint_analysis_learning));
                // 点击事件
                holder.itemView.setOnClickListener(v -> {
                    dispatchSectionSelected(ListItem.getId(item));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            }
            default:
                break;
        }

        // 底部多给一些间距
        if (position == getItemCount() - 1) {
            // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast holds for item
            // views laid out by the RecyclerView.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams();
            // Applies only when binding the final position; with 10 rows, that is position 9.
            // dp2px turns the 15 dp into pixels.
            layoutParams.bottomMargin = DensityUtils.dp2px(15f);
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclasses. Layouts are
        // inflated with attachToRoot false so the RecyclerView attaches them itself.
        switch (viewType) {
            case 1001: {
                // 已标记考点抬头
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yiliao_keypoint_analysis_catalog_marked_header, parent, false)) {};
            }
            case 1002: {
                // 组标题
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yiliao_keypoint_section_group_title, parent, false)) {};
            }
            case 1003: {
                // 已标记考点
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yiliao_keypoint_marked_section_item, parent, false)) {};
            }
            // A 1004 row uses the general section item layout rather than the marked-section one,
            // which is why its bind sets the learning views.
            case 1004: {
                // 已标记考点
                // 当前位置
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yiliao_keypoint_section_item, parent, false)) {};
            }
            default: {
                break;
            }
        }

        // Unknown types get a blank view, and onBindViewHolder's default branch leaves it empty.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }
}
