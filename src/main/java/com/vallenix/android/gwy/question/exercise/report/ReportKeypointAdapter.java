/*
 * Shows a TreeNodeList as a RecyclerView list whose look depends on each node's type. Types 0 to 2
 * are header-like rows with a tree icon, and types 3 and above are content rows with their own
 * layout. getItemViewType returns the node type, so onCreateViewHolder picks the layout and icon
 * and styles the holder once, and onBindViewHolder fills the text through the two mapper
 * functions. Tapping a row's icon toggles that node in the shared items list and notifies the
 * removed or inserted range. attachToRecyclerView adds a decoration for spacing, dividers and
 * rounded content backgrounds, then sets this adapter.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.graphics.Canvas;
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

import com.vallenix.android.gwy.question.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogFunction;
import unnamed.DimenUtils;
import unnamed.TreeNode;
import unnamed.TreeNodeList;

/**
 * 报告 - 知识点列表 adapter
 *
 * @param <T> Node 数据类型
 */
public class ReportKeypointAdapter<T> extends RecyclerView.Adapter<ReportKeypointAdapter.KeyPointVH> {

    /**
     * These node types also serve as view types. The decoration compares them with <= TYPE_TITLE
     * and >= TYPE_CONTENT, so any value above 3 counts as a content row.
     */
    public static final int TYPE_WITHOUT_LINE = 0;
    public static final int TYPE_WITH_LINE = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_CONTENT = 3;

    /**
     * Turn a node's data into its title and description text; both are applied again on every
     * bind.
     */
    public final ClickLogFunction<T, CharSequence> titleMapper;
    public final ClickLogFunction<T, CharSequence> descMapper;
    /**
     * Toggled in place by icon clicks. The adapter and the decoration both read its getCount and
     * getNode, so each toggle must be followed by the matching notify call.
     */
    public final TreeNodeList<T> items;

    /**
     * @param nodes 所有的数据
     * @param titleMapper 获取标题的方法
     * @param descMapper 获取描述的方法
     */
    public ReportKeypointAdapter(TreeNodeList<T> nodes,
                                 ClickLogFunction<T, CharSequence> titleMapper,
                                 ClickLogFunction<T, CharSequence> descMapper) {
        this.items = nodes;
        this.titleMapper = titleMapper;
        this.descMapper = descMapper;
    }

    @Override
    public int getItemCount() {
        return items.getCount();
    }


    @Override
    public int getItemViewType(int position) {
        // The node type is returned unchanged, so onCreateViewHolder's switch works directly on
        // it.
        TreeNode node = items.getNode(position);
        return node.type;
    }

    /**
     * Each call adds another decoration to the view, so call this once per RecyclerView.
     */
    public void attachToRecyclerView(RecyclerView view) {
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Reused on every draw pass; its colour and style are set again before each drawing
            // call.
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            final RectF rectF = new RectF();

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The position can be negative for a view with no adapter position, hence the
                // range check.
                int childPosition = parent.getChildAdapterPosition(view);
                if (childPosition < 0 || childPosition >= items.getCount()) {
                    return;
                }
                int type = items.getNode(childPosition).type;
                // Only content rows (type 3 and above) get extra space.
                if (type == TYPE_WITHOUT_LINE || type == TYPE_WITH_LINE || type == TYPE_TITLE) {
                    return;
                }
                // A content row directly after a header row (type 2 or lower) opens a block and
                // gets 10dp of top space.
                TreeNode preNode = items.getNode(childPosition -1);
                // This is null for the last row, which then always closes a block.
                TreeNode postNode =
                        items.getCount() > childPosition + 1 ? items.getNode(childPosition + 1) :
                                null;
                if (preNode.type <= TYPE_TITLE) {
                    outRect.top = DimenUtils.dp2px(10);
                }
                // The block ends at the last row or before a row of type TYPE_TITLE or lower,
                // giving 10dp of bottom space.
                if (postNode == null || postNode.type <= TYPE_TITLE) {
                    outRect.bottom = DimenUtils.dp2px(10);
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                View firstContentNode = null;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View childView = parent.getChildAt(i);
                    int pos = parent.getChildAdapterPosition(childView);
                    if (pos < 0 || pos >= items.getCount()) {
                        continue;
                    }
                    TreeNode node = items.getNode(pos);
                    // The divider runs from 44dp to 15dp short of the right edge at the child's
                    // bottom and is skipped for the final adapter item.
                    if (node.type == TYPE_WITHOUT_LINE && pos < getItemCount() - 1) {
                        paint.setColor(parent.getResources().getColor(R.color.fb_divider_gray));
                        paint.setStrokeWidth(1f);
                        c.drawLine(DimenUtils.dp2px(44), childView.getBottom(),
                                parent.getWidth() - DimenUtils.dp2px(15), childView.getBottom(), paint);
                    } else if (firstContentNode == null && node.type >= TYPE_CONTENT) {
                        firstContentNode = childView;
                    } else if (firstContentNode != null && node.type < TYPE_CONTENT) {
                        // The first non-content child after a run closes it, and the child just
                        // before it is the run's last row.
                        View lastContentNode = parent.getChildAt(i - 1);
                        int top = firstContentNode.getTop() - DimenUtils.dp2px(12);
                        int bottom = lastContentNode.getBottom() + DimenUtils.dp2px(10);
                        rectF.set(DimenUtils.dp2px(15), top,
                                parent.getWidth() - DimenUtils.dp2px(15), bottom);
                        // ARGB colour: alpha 0x0A (10 of 255) over RGB 3C7CFC gives a faint tint.
                        paint.setColor(0x0A3C7CFC);
                        paint.setStyle(Paint.Style.FILL);
                        c.drawRoundRect(rectF, DimenUtils.dp2px(8), DimenUtils.dp2px(8), paint);
                        // Resetting this lets a later run on screen start a new rectangle.
                        firstContentNode = null;
                    }
                }
                // A run still open after the loop ends at the last attached child, for example
                // when content rows continue past the bottom edge.
                if (firstContentNode != null) {
                    View lastContentNode = parent.getChildAt(parent.getChildCount() - 1);
                    int top = firstContentNode.getTop() - DimenUtils.dp2px(12);
                    int bottom = lastContentNode.getBottom() + DimenUtils.dp2px(10);
                    rectF.set(DimenUtils.dp2px(15), top,
                            parent.getWidth() - DimenUtils.dp2px(15), bottom);
                    paint.setColor(0x0A3C7CFC);
                    paint.setStyle(Paint.Style.FILL);
                    c.drawRoundRect(rectF, DimenUtils.dp2px(8), DimenUtils.dp2px(8), paint);
                }
            }
        });
        view.setAdapter(this);
    }

    @Override
    public void onBindViewHolder(@NonNull KeyPointVH holder, int position) {
        // The lambda captures the node, so a click toggles that node object rather than a position
        // that may have shifted.
        TreeNode<T> node = items.getNode(position);
        holder.bind(node.getType(), titleMapper.apply(node.data), descMapper.apply(node.data));
        // Recycled holders must have their rotation reset. Title rows start at 180, the same angle
        // the click handler animates to when a node expands.
        if (node.getType() == TYPE_TITLE) {
            holder.icon.setRotation(180);
        } else {
            holder.icon.setRotation(0);
        }
        holder.icon.setOnClickListener(v -> {
            // Result type 1 removes result.count rows at result.position and turns the icon to 0.
            // Type 2 inserts them and turns it to 180. Any other result changes no rows, and the
            // click is still tracked.
            TreeNodeList.ChangeResult result = items.toggleNode(node);
            switch (result.type) {
                case 1:
                    // collapsed
                    ReportKeypointAdapter.this.notifyItemRangeRemoved(result.position, result.count);
                    holder.icon.animate().rotation(0).setDuration(300).start();
                    break;
                case 2:
                    // expanded
                    ReportKeypointAdapter.this.notifyItemRangeInserted(result.position, result.count);
                    holder.icon.animate().rotation(180).setDuration(300).start();
                    break;
            }
            // The click is reported to Sensors Data analytics after it is handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public KeyPointVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        KeyPointVH holder;
        // Types 0 to 2 share question_report_keypoint and differ only in the tree_node icon. Every
        // other type uses question_report_keypoint_3 and passes 0 as the icon.
        switch (viewType) {
            case TYPE_WITHOUT_LINE:
                holder = new KeyPointVH(parent, R.layout.question_report_keypoint, R.drawable.tree_node_0);
                break;
            case TYPE_WITH_LINE:
                holder = new KeyPointVH(parent, R.layout.question_report_keypoint, R.drawable.tree_node_1);
                break;
            case TYPE_TITLE:
                holder = new KeyPointVH(parent, R.layout.question_report_keypoint, R.drawable.tree_node_2);
                break;
            default:
                holder = new KeyPointVH(parent, R.layout.question_report_keypoint_3, 0);
                break;

        }
        // Styling depends only on the view type, so it runs once here rather than on every bind.
        holder.applyStyle(viewType);
        return holder;
    }

    public static class KeyPointVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView titleView;
        @BindView(R.id.text_desc)
        public TextView titleDesc;
        @BindView(R.id.icon)
        public ImageView icon;

        public KeyPointVH(@NonNull ViewGroup parent, @LayoutRes int layout,
                @DrawableRes int iconResId) {
            // Inflated with attachToRoot false, because the RecyclerView attaches item views
            // itself.
            super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
            // Fills the @BindView fields; this must happen before the icon is used on the next
            // line.
            ButterKnife.bind(this, itemView);
            icon.setImageResource(iconResId);
        }

        public void bind(int type, CharSequence title, CharSequence desc) {
            titleView.setText(title);
            titleDesc.setText(desc);
            // The level is only set when the icon holds a LevelListDrawable. Type 3 gets level 3
            // and every other type gets level 1, so a type 4 row also gets 1.
            if (icon.getDrawable() instanceof LevelListDrawable) {
                if (type != TYPE_CONTENT) {
                    icon.getDrawable().setLevel(1);
                } else {
                    icon.getDrawable().setLevel(3);
                }
            }
        }

        /**
         * Text sizes are in sp. Title rows use 14/12 with 12dp/10dp vertical padding, with-line
         * rows 15/12 and without-line rows 16/12, both with 21dp/20dp. Every other type uses 14/11
         * with 12dp/10dp. Horizontal padding from the layout is kept, and the holder is returned
         * for chaining.
         */
        public KeyPointVH applyStyle(int type) {
            switch (type) {
                case TYPE_TITLE:
                    titleView.setTextSize(14);
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_black));
                    titleDesc.setTextSize(12);
                    itemView.setPadding(itemView.getPaddingLeft(), DimenUtils.dp2px(12), itemView.getPaddingRight(), DimenUtils.dp2px(10));
                    break;
                case TYPE_WITH_LINE:
                    titleView.setTextSize(15);
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_dark));
                    titleDesc.setTextSize(12);
                    itemView.setPadding(itemView.getPaddingLeft(), DimenUtils.dp2px(21), itemView.getPaddingRight(), DimenUtils.dp2px(20));
                    break;
                case TYPE_WITHOUT_LINE:
                    titleView.setTextSize(16);
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_dark));
                    titleDesc.setTextSize(12);
                    itemView.setPadding(itemView.getPaddingLeft(), DimenUtils.dp2px(21), itemView.getPaddingRight(), DimenUtils.dp2px(20));
                    break;
                default:
                    titleView.setTextSize(14);
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_black));
                    titleDesc.setTextSize(11);
                    itemView.setPadding(itemView.getPaddingLeft(), DimenUtils.dp2px(12), itemView.getPaddingRight(), DimenUtils.dp2px(10));
                    break;
            }
            return this;

        }
    }

}
