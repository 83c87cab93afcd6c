/*
 * Shows Selectable choices as a centred grid in a RecyclerView, with an optional header for the
 * current selection and, for city lists with no selection, letter-range sections. attachTo picks
 * the cell type and column count from the option count and name lengths, builds the flat item list
 * with buildItems, and installs the adapter plus an ItemDecoration that positions cells.
 * buildItems pads every group with the shared filler so each group starts a new grid row, and the
 * decoration's column arithmetic relies on that. Taps on any item carrying a Selectable go to the
 * supplied consumer.
 */
package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.subject.City;
import com.vallenix.android.module.account.subject.Selectable;
import com.vallenix.android.module.account.subject.Subject;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubjectGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared filler added by padToMultiple; its null payload gives it a blank view and no click
     * listener.
     */
    public static final GridItem EMPTY_ITEM = new GridItem(6, null);
    /**
     * Held as passed in, not copied.
     */
    public final List<GridItem> items;
    public final Consumer<Selectable> onItemClick;

    // Types: 1-3 option cells, 4 selected header, 5 letter section, 6 filler, 7 bottom space
    public static class GridItem {
        /**
         * One of the codes listed above; getItemViewType returns it directly, so it also picks the
         * holder.
         */
        public final int type;
        /**
         * A Selectable for cells and the selection header, a String for section headers, and null
         * for fillers and the bottom space.
         */
        public final Object payload;

        public GridItem(int type, Object payload) {
            this.type = type;
            this.payload = payload;
        }

        /**
         * Read at call time, so the shown state is the Selectable's field when the item is bound.
         */
        public final boolean isSelected() {
            return payload instanceof Selectable && ((Selectable) payload).selected;
        }

        public final String label() {
            // Gives empty text for items without a payload.
            return payload != null ? payload.toString() : "";
        }
    }

    public SubjectGridAdapter(List<GridItem> items, Consumer<Selectable> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    public static SubjectGridAdapter attachTo(
            RecyclerView recyclerView,
            Selectable selected,
            List<Selectable> options,
            Consumer<Selectable> onItemClick) {
        // Returns null without touching the view when there is nothing to show.
        if (recyclerView == null || CollectionUtils.isEmpty(options)) {
            return null;
        }
        int cellType;
        int columns;
        int cellWidth;
        // Up to 5 options get one column of large type 3 cells. More options get 3 columns of
        // small type 1 cells, switched to 2 columns of medium type 2 cells if any name is longer
        // than 6 characters; e.g. 8 short names give 3 columns, but one 7-character name among
        // them gives 2.
        if (options.size() <= 5) {
            cellType = 3;
            columns = 1;
            cellWidth = SubjectItemHolder.largeWidth();
        } else {
            cellType = 1;
            columns = 3;
            cellWidth = SubjectItemHolder.smallWidth();
            // The loop does not stop at the first long name, but once switched, the values stay at
            // the medium settings.
            for (Selectable option : options) {
                if (option.getName().length() > 6) {
                    cellType = 2;
                    columns = 2;
                    cellWidth = SubjectItemHolder.mediumWidth();
                }
            }
        }
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columns));
        // The column count given here must equal the layout manager's span count, so the padding
        // from buildItems lines up with grid rows.
        recyclerView.setAdapter(new SubjectGridAdapter(buildItems(options, selected, cellType, columns), onItemClick));
        // Effectively final copies that the anonymous decoration can capture.
        int finalColumns = columns;
        int finalCellWidth = cellWidth;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() == null) return;
                int spacing = DensityUtils.dp(17);
                int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
                int columnWidth = screenWidth / finalColumns;
                // Centres the whole block by halving the screen width left after all cells and the
                // gaps between them; e.g. 1080 px wide with 3 cells of 300 px and 51 px spacing
                // gives (1080 - 900 - 102) / 2 = 39.
                int margin = (screenWidth - finalCellWidth * finalColumns - (finalColumns - 1) * spacing) / 2;
                int position = parent.getChildAdapterPosition(view);
                int itemType = parent.getAdapter().getItemViewType(position);
                if (itemType == 1 || itemType == 2 || itemType == 3) {
                    // The column can be taken from the position only because buildItems pads each
                    // earlier group to full rows.
                    int col = position % finalColumns;
                    // Each span starts at col * columnWidth, so this puts the cell's left edge at
                    // margin + col * (cellWidth + spacing); with the numbers above, column 1 gets
                    // 39 + (351 - 360) = 30 and lands at 360 + 30 = 390 = 39 + 351.
                    outRect.left = margin + col * (finalCellWidth + spacing - columnWidth);
                    // Cells in the first row get 45 dp above them, and later rows get 20 dp.
                    outRect.top = DensityUtils.dp(position < finalColumns ? 45 : 20);
                } else if (itemType == 4) {
                    // With a single column of large cells, the selection header moves 45 dp
                    // further left.
                    if (finalColumns == 1) {
                        margin -= DensityUtils.dp(45);
                    }
                    outRect.left = margin;
                    outRect.top = DensityUtils.dp(25);
                    outRect.bottom = DensityUtils.dp(10);
                } else if (itemType == 5) {
                    outRect.left = margin;
                    outRect.top = DensityUtils.dp(25);
                    // The negative bottom offset pulls the following row up toward the section
                    // label.
                    outRect.bottom = DensityUtils.dp(-5);
                }
            }
        });
        // Returns the adapter just set, so the caller can use refreshSelection later.
        return (SubjectGridAdapter) recyclerView.getAdapter();
    }

    public static List<GridItem> buildItems(List<Selectable> options, Selectable selected, int cellType, int columns) {
        List<GridItem> result = new ArrayList<>();
        // Needs a non-empty list, which attachTo ensures; the first element's class decides the
        // layout for all options.
        if (options.get(0) instanceof Subject) {
            if (selected != null) {
                result.add(new GridItem(4, selected));
            }
            // Padding after the header and again after the options keeps each group on whole rows;
            // e.g. 3 columns with a header and 7 options give 1 + 2 fillers + 7 + 2 fillers, then
            // the bottom space, for 13 items.
            padToMultiple(result, columns);
            for (Selectable option : options) {
                result.add(new GridItem(cellType, option));
            }
            padToMultiple(result, columns);
        } else if (options.get(0) instanceof City) {
            if (selected != null) {
                result.add(new GridItem(4, selected));
                padToMultiple(result, columns);
                for (Selectable option : options) {
                    result.add(new GridItem(cellType, option));
                }
                padToMultiple(result, columns);
            } else {
                // Sorts the caller's list in place by the options' natural ordering.
                Collections.sort(options);
                String[] ranges = new String[]{"[A-G]", "[H-Q]", "[R-Z]"};
                String[] rangeLabels = new String[]{"A - G", "H - Q", "R - Z"};
                List<List<GridItem>> grouped = new ArrayList<>();
                for (int i = 0; i < ranges.length; i++) {
                    grouped.add(new ArrayList<>());
                }
                for (Selectable option : options) {
                    // An initial that is not a single upper-case letter in one of the three ranges
                    // matches none of them, and that option is left out of the grid.
                    String letter = ProvinceInitialUtils.getProvinceInitial(option.getName());
                    GridItem item = new GridItem(cellType, option);
                    for (int i = 0; i < ranges.length; i++) {
                        if (letter.matches(ranges[i])) {
                            grouped.get(i).add(item);
                        }
                    }
                }
                // Every range gets a section header, even when no option falls in it.
                for (int i = 0; i < ranges.length; i++) {
                    result.add(new GridItem(5, rangeLabels[i]));
                    padToMultiple(result, columns);
                    result.addAll(grouped.get(i));
                    padToMultiple(result, columns);
                }
            }
        }
        // Always added last; when the first option is neither a Subject nor a City, it is the only
        // item.
        result.add(new GridItem(7, null));
        return result;
    }

    public static void padToMultiple(List<GridItem> list, int columns) {
        // Columns must be positive; with one column nothing is ever added.
        while (list.size() % columns != 0) {
            list.add(EMPTY_ITEM);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    public void refreshSelection(Selectable target) {
        // Matches by object identity and only rebinds, so the caller must change the Selectable's
        // selected field first. A null target matches every filler and the bottom space.
        for (int i = 0; i < items.size(); i++) {
            if (target == items.get(i).payload) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridItem item = items.get(position);
        // Every Selectable payload gets the listener, so tapping the selection header also reports
        // the selected item. The consumer runs before the analytics helper.
        if (item.payload instanceof Selectable) {
            holder.itemView.setOnClickListener(v -> {
                onItemClick.accept((Selectable) item.payload);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        int type = getItemViewType(position);
        if (type == 1 || type == 2 || type == 3) {
            SubjectItemHolder.bind((SubjectItemHolder) holder, item.label(), item.isSelected(), getItemViewType(position));
        } else if (type == 4) {
            SubHeaderHolder.bindText((SubHeaderHolder) holder, item.label());
        } else if (type == 5) {
            SectionHeaderHolder.bindText((SectionHeaderHolder) holder, item.label());
        } else if (type == 7) {
            // The bottom space is a blank view set to 130 dp tall.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(130)));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1 || viewType == 2 || viewType == 3) {
            return new SubjectItemHolder(parent);
        } else if (viewType == 4) {
            return new SubHeaderHolder(parent);
        } else if (viewType == 5) {
            return new SectionHeaderHolder(parent);
        }
        // Fillers and the bottom space use a plain empty View.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    public static class SectionHeaderHolder extends RecyclerView.ViewHolder {
        public SectionHeaderHolder(@NonNull ViewGroup parent) {
            // Built in code rather than inflated, so all of its styling comes from setText.
            super(new TextView(parent.getContext()));
        }

        public static void bindText(SectionHeaderHolder holder, String text) {
            holder.setText(text);
        }

        public final void setText(String text) {
            TextView view = (TextView) itemView;
            view.setText(text);
            view.setTextColor(-5129519);
            view.setTextSize(13);
            // Match-parent width so the section label spans the whole row.
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public static class SubHeaderHolder extends RecyclerView.ViewHolder {
        public static void bindText(SubHeaderHolder holder, String text) {
            holder.setText(text);
        }

        public final void setText(String text) {
            // Looks up the text view again on every bind.
            TextView view = itemView.findViewById(R.id.item_text);
            view.setText(text);
        }

        public SubHeaderHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.account_subject_sub_header_item, parent, false));
        }
    }

    public static class SubjectItemHolder extends RecyclerView.ViewHolder {
        /**
         * Pixel widths computed once when the class loads; attachTo uses the same values for the
         * decoration's spacing, so they must match what bindItem applies.
         */
        public static final int SMALL_WIDTH = DensityUtils.dp(100);
        public static final int MEDIUM_WIDTH = DensityUtils.dp(159);
        public static final int LARGE_WIDTH = DensityUtils.dp(245);

        public SubjectItemHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_subject_item, parent, false));
        }

        public static void bind(SubjectItemHolder holder, String label, boolean selected, int itemType) {
            holder.bindItem(label, selected, itemType);
        }

        public static int smallWidth() {
            return SMALL_WIDTH;
        }

        public static int mediumWidth() {
            return MEDIUM_WIDTH;
        }

        public static int largeWidth() {
            return LARGE_WIDTH;
        }

        public final void bindItem(String label, boolean selected, int type) {
            // The root of the inflated layout must be a RoundCornerShadowLayout for this cast.
            RoundCornerShadowLayout view = (RoundCornerShadowLayout) itemView;
            TextView text = view.findViewById(R.id.item_text);
            text.setSelected(selected);
            text.setText(label);
            // Edits the params produced by inflating against the parent, then applies them again.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Small cells are one line and 37 dp tall; medium and large cells allow two lines at
            // 50 dp, with a larger corner radius.
            if (type == 1) {
                params.width = SMALL_WIDTH;
                params.height = DensityUtils.dp(37);
                text.setMaxLines(1);
                text.setTextSize(13);
                view.setRadius(DensityUtils.dp(20));
            } else if (type == 2 || type == 3) {
                params.width = type == 3 ? LARGE_WIDTH : MEDIUM_WIDTH;
                params.height = DensityUtils.dp(50);
                text.setMaxLines(2);
                text.setTextSize(14);
                view.setRadius(DensityUtils.dp(25));
            }
            view.setLayoutParams(params);
        }
    }
}
