/*
 * Shows a flattened, expandable tree of QKeypoint nodes in a RecyclerView and draws tree
 * decoration around the rows. Each row's view type is its node's id, which picks the holder's
 * layout, icon and text style and also drives the decoration's insets, dividers, dashed connectors
 * and tinted group backgrounds. Tapping a row's icon toggles its node in the shared TreeNodeList,
 * and the adapter reports the inserted or removed range. Tapping the rest of the row passes its
 * keypoint to the click listener. attachTo installs decoration and adapter together, and
 * setSelection switches every row into or out of selection display.
 */
package com.vallenix.android.ti.keypointtree;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.LevelListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.QKeypoint;
import com.vallenix.android.ti.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogFunction;
import unnamed.Consumer;
import unnamed.DimenUtils;
import unnamed.KeypointSelection;
import unnamed.PositionMapper;
import unnamed.TreeNode;
import unnamed.TreeNodeList;

public class KeypointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list instance is handed to the decoration in attachTo, so expansions made here are
     * seen on the next draw.
     */
    public final TreeNodeList<QKeypoint> items;
    public final Consumer<QKeypoint> clickListener;
    /**
     * Null until setSelection is called; while null, rows hide the selection icon and show an
     * arrow instead.
     */
    public KeypointSelection selection;

    public KeypointsAdapter(TreeNodeList<QKeypoint> items, Consumer<QKeypoint> clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        toItemIndex(position);
        return items.getNode(position).id;
    }

    public int toAdapterPosition(int index) {
        return index;
    }

    public int toItemIndex(int position) {
        return position;
    }


    /**
     * Removes only the decoration at index 0 before adding a new one, so repeated calls on one
     * RecyclerView do not stack decorations; a decoration added elsewhere at index 0 is removed
     * too.
     */
    public void attachTo(RecyclerView recyclerView) {
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new KeypointDecoration(items, new PositionMapper(this)));
        recyclerView.setAdapter(this);
    }

    public TreeNodeList<QKeypoint> getItems() {
        return items;
    }

    public void setSelection(KeypointSelection selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows with view type -1 or -2 stay as created, with no keypoint binding or click
        // handling.
        if (getItemViewType(position) == -1
                || getItemViewType(position) == -2) {
            return;
        }
        KeyPointVH vh = (KeyPointVH) holder;
        toItemIndex(position);
        TreeNode node = items.getNode(position);
        vh.bindKeypoint(node.getCount(), (QKeypoint) node.value, clickListener, selection);
        // Set on every bind because holders are recycled; without it a row could keep the
        // 180-degree turn of a node shown earlier.
        if (node.getCount() == 2) {
            vh.icon.setRotation(180);
        } else {
            vh.icon.setRotation(0);
        }
        // The listener captures the node bound here, not the position, so it toggles the right
        // node even after rows above it shift.
        vh.icon.setOnClickListener(view -> {
            TreeNodeList.ChangeResult result = items.toggleNode(node);
            // Type 2 means rows were inserted and type 1 that rows were removed, starting at
            // result.position. For example, expanding a node that adds 3 children at position 5
            // calls notifyItemRangeInserted(5, 3), so only those rows animate in. Any other type
            // changes nothing on screen.
            switch (result.type) {
                case 2:
                    toAdapterPosition(result.position);
                    notifyItemRangeInserted(result.position, result.count);
                    vh.icon.animate().rotation(180).setDuration(300).start();
                    break;
                case 1:
                    toAdapterPosition(result.position);
                    notifyItemRangeRemoved(result.position, result.count);
                    vh.icon.animate().rotation(0).setDuration(300).start();
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types 0 to 2 give a holder of that level; every other type, including larger and
        // negative ids, gives a level-3 holder.
        switch (viewType) {
            case 0:
                return new KeyPointVH(parent, 0);
            case 1:
                return new KeyPointVH(parent, 1);
            case 2:
                return new KeyPointVH(parent, 2);
        }
        return new KeyPointVH(parent, 3);
    }


    public static class KeyPointVH extends RecyclerView.ViewHolder {

        public static int nodeDrawableRes(int nodeLevel) {
            switch (nodeLevel) {
                case 0:
                    return R.drawable.tree_node_0;
                case 1:
                    return R.drawable.tree_node_1;
                case 2:
                    return R.drawable.tree_node_2;
            }
            return 0;
        }

        @BindView(R.id.home_keypoint_title)
        public TextView titleView;
        @BindView(R.id.home_keypoint_icon)
        public ImageView icon;
        @BindView(R.id.question_count)
        public TextView questionCount;
        @BindView(R.id.select_status)
        public ImageView selectStatusIcon;

        /**
         * Levels below 3 share one layout, and level 3 or more uses the _3 layout; applyStyle then
         * sets the title style for the level.
         */
        public KeyPointVH(@NonNull ViewGroup parent, int nodeLevel) {
            this(parent, nodeLevel < 3 ? R.layout.ti_keypoint_tree_item : R.layout
                    .ti_keypoint_tree_item_3, nodeDrawableRes(nodeLevel));
            applyStyle(nodeLevel);
        }


        public KeyPointVH(@NonNull ViewGroup parent, @LayoutRes int itemLayoutRes, @DrawableRes int iconRes) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(itemLayoutRes, parent, false));
            // Must run before the icon is set, because ButterKnife.bind is what assigns icon.
            ButterKnife.bind(this, itemView);
            icon.setImageResource(iconRes);
        }

        /**
         * Sets every bound property on each call, so a recycled holder shows nothing of its
         * previous keypoint.
         */
        public void bindKeypoint(int nodeLevel, QKeypoint keypoint, Consumer<QKeypoint> clickListener, KeypointSelection selection) {
            titleView.setText(keypoint.getName());
            questionCount.setText(String.format("%s道", keypoint.getCount()));
            // Only a LevelListDrawable icon gets a level: 3 when nodeLevel is 3, and 1 for any
            // other value.
            if (icon.getDrawable() instanceof LevelListDrawable) {
                if (nodeLevel != 3) {
                    icon.getDrawable().setLevel(1);
                } else {
                    icon.getDrawable().setLevel(3);
                }
            }
            // With a selection, the status icon shows all, part or none selected and the count
            // loses its trailing arrow; without one, the icon is hidden and the arrow shown.
            boolean supportPrinting = selection != null;
            selectStatusIcon.setVisibility(supportPrinting ? View.VISIBLE : View.GONE);
            if (selection == null) {
                selectStatusIcon.setImageResource(R.drawable.item_select_none);
            } else if (selection.isAllSelected(keypoint)) {
                selectStatusIcon.setImageResource(R.drawable.item_select_all);
            } else if (selection.isPartSelected(keypoint)) {
                selectStatusIcon.setImageResource(R.drawable.item_select_part);
            } else {
                selectStatusIcon.setImageResource(R.drawable.item_select_none);
            }
            questionCount.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, supportPrinting ? 0 : R.drawable.arrow_right, 0);
            itemView.setOnClickListener(view -> {
                clickListener.accept(keypoint);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        /**
         * Padding is cleared first so levels 2 and above, which set none, keep no padding from an
         * earlier style. Levels 0 and 1 get sizes 16 and 15 with vertical padding of
         * DimenUtils.toPx(6); deeper levels get 14. setTextSize uses scaled pixels.
         */
        public KeyPointVH applyStyle(int nodeLevel) {
            titleView.setPadding(0, 0, 0, 0);
            switch (nodeLevel) {
                case 0:
                    titleView.setTextSize(16);
                    titleView.setPadding(0, DimenUtils.toPx(6), 0, DimenUtils.toPx(6));
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_dark));
                    break;
                case 1:
                    titleView.setTextSize(15);
                    titleView.setPadding(0, DimenUtils.toPx(6), 0, DimenUtils.toPx(6));
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_dark));
                    break;
                default:
                    titleView.setTextSize(14);
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_black));
                    break;

            }
            return this;
        }

    }

    /**
     * Adds a right inset and top and bottom gaps to runs of rows with id 3 or more, and draws a
     * tinted rounded background behind each run. Also draws a divider under level-0 rows and
     * dashed connectors between same-level rows.
     */
    public static class KeypointDecoration extends RecyclerView.ItemDecoration {
        public final TreeNodeList items;
        public final ClickLogFunction<Integer, Integer> positionMapper;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The paint and bounds are reused on every draw rather than allocated per frame, so each
         * drawing step resets the paint first.
         */
        public final RectF bounds = new RectF();
        public final DashPathEffect dashEffect = new DashPathEffect(new float[]{DimenUtils.toPx(1), DimenUtils.toPx(4)}, 0);

        public KeypointDecoration(TreeNodeList items, ClickLogFunction<Integer, Integer> positionMapper) {
            this.items = items;
            this.positionMapper = positionMapper;
        }

        public final int mapPosition(int position) {
            return positionMapper.apply(position);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only rows with id 3 or more get offsets: a right inset of toPx(15), a top gap when
            // the row above has id 2 or less, and a bottom gap when the row is last or the next
            // row's id is 2 or more.
            int position = mapPosition(parent.getChildAdapterPosition(view));
            if (position >= 0 && position < items.getCount() && items.getNode(position).id >= 3) {
                outRect.right = DimenUtils.toPx(15);
                TreeNode previousSibling = items.getNode(position - 1);
                TreeNode nextSibling = items.getCount() > ++position ? items.getNode(position) : null;
                if (previousSibling.id <= 2) {
                    outRect.top = DimenUtils.toPx(10);
                }
                if (nextSibling == null || nextSibling.id >= 2) {
                    outRect.bottom = DimenUtils.toPx(10);
                }
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            View lastView;
            View groupFirstView;
            TreeNode lastNode;
            groupFirstView = lastView = null;
            lastNode = null;
            for (int index = 0; index < parent.getChildCount(); index++) {
                View child = parent.getChildAt(index);
                // Children are visited in layout order; a mapped position outside the list, such
                // as for a child with no adapter position, is skipped.
                int position = mapPosition(parent.getChildAdapterPosition(child));
                if (position < 0 || position >= items.getCount()) {
                    continue;
                }
                TreeNode node = items.getNode(position);
                if (node.id == 0) {
                    // The last row gets no divider; the 1-pixel line runs from x = toPx(44) to
                    // toPx(15) short of the right edge.
                    if (position < items.getCount() - 1) {
                        paint.reset();
                        paint.setColor(parent.getResources().getColor(R.color.fb_divider_gray));
                        paint.setStrokeWidth(1);
                        c.drawLine(DimenUtils.toPx(44), child.getBottom(), parent.getWidth() - DimenUtils.toPx(15), child.getBottom(), paint);
                    }
                }

                // The first row with id 3 or more opens a group. A later row with a smaller id
                // closes it and draws its background, from the group's first view down to
                // lastView.
                if (groupFirstView == null && node.id >= 3) {
                    groupFirstView = child;
                } else {
                    if (groupFirstView != null && node.id < 3) {
                        // draw rounded background.
                        drawGroupBackground(c, groupFirstView, lastView == null ? groupFirstView : lastView, parent);
                        groupFirstView = null;
                    }
                    // Connectors join only consecutively processed rows with the same id, 1 or 2.
                    // For id 1 the line runs from toPx(46) below the upper row's top to toPx(18)
                    // below the lower row's top; for id 2 the offsets are 37 and 8.
                    if (lastNode != null && lastNode.id == node.id) {
                        if (lastNode.id == 1) {
                            drawConnector(c, lastView, child, DimenUtils.toPx(46), DimenUtils.toPx(18));

                        } else if (lastNode.id == 2) {
                            drawConnector(c, lastView, child, DimenUtils.toPx(37), DimenUtils.toPx(8));
                        }
                    }
                    lastView = child;
                    lastNode = node;
                }
            }
            // A group still open after the last child extends to the bottom of the last child on
            // screen.
            if (groupFirstView != null) {
                drawGroupBackground(c, groupFirstView, null, parent);
            }
        }

        public final void drawGroupBackground(Canvas c, View groupFirstView, View lastView, ViewGroup parent) {
            int top = groupFirstView.getTop();
            if (lastView == null) {
                lastView = parent.getChildAt(parent.getChildCount() - 1);
            }
            // lastView is null here only when the parent has no children; the background then
            // reaches the parent's bottom.
            int bottom = lastView != null ? lastView.getBottom() : parent.getHeight();
            bounds.set(DimenUtils.toPx(15), top, parent.getWidth() - DimenUtils.toPx(15), bottom);
            paint.reset();
            paint.setColor(0x0A3C7CFC);
            paint.setStyle(Paint.Style.FILL);
            // Replaces the color's alpha byte: 0x0A is 10, so a view at full alpha 1.0 keeps 10,
            // while one at 0.5 during an animation drops to 5.
            paint.setAlpha((int) (groupFirstView.getAlpha() * 10));
            c.drawRoundRect(bounds, DimenUtils.toPx(8), DimenUtils.toPx(8), paint);
        }

        public final void drawConnector(Canvas c, View beginView, View endView, int beginXOffset, int endXOffset) {
            paint.reset();
            paint.setColor(0xFFD1D9E0);
            paint.setStrokeWidth(DimenUtils.toPx(1));
            paint.setPathEffect(dashEffect);
            // Opacity follows the upper row's alpha, and both y values include translationY, so
            // the connector tracks rows as they fade and slide during item animations.
            paint.setAlpha((int) (beginView.getAlpha() * 255));
            c.drawLine(
                    DimenUtils.toPxF(24.5f),
                    beginView.getTop() + beginView.getTranslationY() + beginXOffset,
                    DimenUtils.toPxF(24.5f),
                    endView.getTop() + endView.getTranslationY() + endXOffset,
                    paint
            );
        }
    }
}
