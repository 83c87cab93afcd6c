/*
 * Shows selectable items in a vertical grid. setup stores the view-holder factory, selection
 * callback and layout config, then rebuildLayout builds a fresh adapter, a GridLayoutManager with
 * the configured span count and a spacing decoration from the same config. Items arrive later
 * through setData and go to the adapter, and each item view can be forced to a fixed height as it
 * attaches. When setup gets a null config, LayoutConfigBuilder's defaults apply.
 */
package com.vallenix.android.ui.selectable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.DensityUtils2;
import unnamed.SelectableAdapter;
import unnamed.SelectableItem;
import unnamed.ViewHolderFactory;

public class SelectableGroup<T extends SelectableItem> extends RecyclerView {
    public ViewHolderFactory<T> provider;
    public LayoutConfig config;
    public SelectionCallback<T> callback;
    public SelectableAdapter<T> adapter;
    public SpacingItemDecoration itemDecoration;

    public interface SelectionCallback<T extends SelectableItem> {
        /**
         * 点击后是否可以选中; the item holder ignores the click when this answers true, so by default
         * no click is held back.
         */
        default boolean canSelect(T item) {
            return false;
        }
        void onSelected(T selected, List<T> data);
    }

    public SelectableGroup(@NonNull Context context) {
        super(context);
    }

    public SelectableGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs config to be set, as setup ensures. Each call creates a new adapter that is given no
     * items, so data must be passed to setData again.
     */
    public final void rebuildLayout() {
        adapter = new SelectableAdapter<>(callback, config.multiple, config.cancelable, provider);
        setAdapter(adapter);
        setLayoutManager(new GridLayoutManager(getContext(), config.spanCount, VERTICAL, false));
        // The old decoration is removed first so that spacing does not add up on each rebuild.
        if (itemDecoration != null) removeItemDecoration(itemDecoration);
        addItemDecoration(itemDecoration = new SpacingItemDecoration(config.spanCount, config.horizontalSpacing, config.verticalSpacing));
    }
    public void setData(List<T> data) {
        // Ignored before setup, since the adapter exists only after rebuildLayout.
        if (adapter != null) adapter.setItems(data);
    }

    public void setup(@NonNull ViewHolderFactory<T> provider, SelectionCallback<T> callback, LayoutConfig config) {
        this.provider = provider;
        this.callback = callback;
        // A null config gives three columns, single non-cancelable selection, 10dp spacing and the
        // layout's own item height.
        this.config = config == null ? new LayoutConfig.LayoutConfigBuilder().build() : config;
        rebuildLayout();
    }

    public void clearSelection() {
        if (adapter != null) adapter.clearSelection();
    }

    /**
     * A fixed item height from the config is applied to each item as it is attached.
     */
    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // Resizes only when a positive height is configured and differs, so already resized
        // recycled views trigger no extra layout pass.
        if (config != null && config.itemHeight > 0 && child.getLayoutParams() != null
                && child.getLayoutParams().height != config.itemHeight) {
            child.getLayoutParams().height = config.itemHeight;
            child.requestLayout();
        }
    }

    public static class LayoutConfig {
        public final int spanCount;
        public final boolean multiple;
        public final boolean cancelable;
        public final int horizontalSpacing;
        public final int verticalSpacing;
        /**
         * Height of every item in pixels; 0 keeps the item layout's own height.
         */
        public int itemHeight;

        public LayoutConfig(int spanCount, boolean multiple, boolean cancelable, int horizontalSpacing, int verticalSpacing) {
            this.spanCount = spanCount;
            this.multiple = multiple;
            this.cancelable = cancelable;
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        public static final class LayoutConfigBuilder {
            public int spanCount = 3;
            public boolean multiple = false;
            public boolean cancelable = false;
            public int horizontalSpacing = DensityUtils2.dp2px(10.0F);
            public int verticalSpacing = DensityUtils2.dp2px(10.0F);
            public int itemHeight;


            public LayoutConfig build() {
                LayoutConfig config = new LayoutConfig(spanCount, multiple, cancelable, horizontalSpacing, verticalSpacing);
                // itemHeight is copied after construction because the constructor takes no height.
                config.itemHeight = itemHeight;
                return config;
            }

            public LayoutConfigBuilder setItemHeight(int itemHeight) {
                this.itemHeight = itemHeight;
                return this;
            }

            public LayoutConfigBuilder setHorizontalSpacing(int horizontalSpacing) {
                this.horizontalSpacing = horizontalSpacing;
                return this;
            }

            public LayoutConfigBuilder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            public LayoutConfigBuilder setMultiple(boolean multiple) {
                this.multiple = multiple;
                return this;
            }

            public LayoutConfigBuilder setSpanCount(int spanCount) {
                this.spanCount = spanCount;
                return this;
            }

            public LayoutConfigBuilder setVerticalSpacing(int verticalSpacing) {
                this.verticalSpacing = verticalSpacing;
                return this;
            }
        }
    }

    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int spanCount;
        public final int horizontalSpacing;
        public final int verticalSpacing;
        public SpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
            this.spanCount = spanCount;
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
            // With zero or one item, no spacing is added.
            if (count <= 1) return;
            int position = parent.getChildAdapterPosition(view);
            // The bottom gap is dropped only for the last row. For 7 items in 3 columns lineCount
            // is 3: position 6 is in row ceil(7/3)=3 and gets 0, while position 4 is in row 2 and
            // gets verticalSpacing.
            int lineCount = (int) Math.ceil(count * 1f / spanCount);
            outRect.bottom = Math.ceil((position + 1) * 1f / spanCount) == lineCount ? 0 : verticalSpacing;
            // A single column needs no side insets.
            if (spanCount <= 1) return;
            // Each item gets minGap of side inset in total, split so that neighbouring insets add
            // up to the spacing. With spacing 30 and 3 columns minGap is 20, and columns 0, 1, 2
            // get left 0, 10, 20 and right 20, 10, 0, giving 30 between each pair. Integer
            // division can make the gaps slightly smaller.
            int minGap = horizontalSpacing * (spanCount - 1) / spanCount;
            outRect.left = minGap / (spanCount - 1) * (position % spanCount);
            outRect.right = minGap - outRect.left;
        }
    }
}
