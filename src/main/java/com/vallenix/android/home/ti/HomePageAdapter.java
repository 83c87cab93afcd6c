/*
 * Feeds a RecyclerView from a flattened tree of key point nodes, with an optional header card view
 * in the first slot and an optional footer view in the last. When a header exists, adapter
 * positions are one ahead of list positions; toAdapterPosition and toDataPosition convert between
 * them, and the item decoration gets the same mapper to find the node behind each child. Each
 * node's type is used as its view type and picks the row layout, icon and style. Tapping a row's
 * icon toggles the node in the shared list, and the adapter reports the rows that were removed or
 * inserted. The decoration then draws dividers, cards and dashed connectors from the node types.
 */
package com.vallenix.android.home.ti;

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

import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.ti.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogFunction;
import unnamed.DimenUtils;
import unnamed.KeypointListener;
import unnamed.KeypointTree;
import unnamed.TreeNode;
import unnamed.TreeNodeList;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both markers are negative, outside the types 0 to 2 that onCreateViewHolder maps to their
     * own key point styles.
     */
    protected static final int VIEW_TYPE_HEADER = -1;
    private static final int VIEW_TYPE_FOOTER = -2;

    /**
     * This list is shared with KeypointDecoration and changed in place by toggleNode. Item counts
     * and node lookups always read its current state.
     */
    public final TreeNodeList<Keypoint> keypoints;
    public final KeypointActionListener listener;
    public final HomeCardView headerCard;
    public final KeypointListener footerProvider;

    /**
     * headerCard and footerProvider may be null, and each one that is absent removes its slot from
     * the positions.
     */
    public HomePageAdapter(
            KeypointTree<Keypoint> keypoints,
            HomeCardView headerCard,
            KeypointListener footerProvider,
            KeypointActionListener listener) {
        this.keypoints = keypoints;
        this.listener = listener;
        this.headerCard = headerCard;
        this.footerProvider = footerProvider;
    }

    @Override
    public int getItemCount() {
        // Example: 5 visible nodes, a header card whose root view exists and a footer provider
        // give 7 items. The header is counted only under the same condition hasHeader checks.
        int count = keypoints.getCount();
        if (headerCard != null) {
            if (headerCard.getRootView() != null) {
                count++;
            }
        }
        if (footerProvider != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test runs first, so with a header, no nodes and no footer, position 0 is
        // still the header.
        if (position == 0 && hasHeader()) {
            return VIEW_TYPE_HEADER;
        }
        // Example without a header: 3 nodes plus a footer give a count of 4, so position 3 is the
        // footer. Any other position is mapped into the list, and the node's type is returned as
        // the view type.
        if (position == getItemCount() -1 && hasFooter()) {
            return VIEW_TYPE_FOOTER;
        }
        return keypoints.getNode(toDataPosition(position)).type;
    }

    public void attachTo(RecyclerView recyclerView) {
        // Removes only the decoration at index 0 before adding a new one. Calling attachTo again
        // on the same RecyclerView therefore replaces its earlier decoration instead of stacking a
        // second, provided that decoration is at index 0.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // Passing this::toDataPosition lets the decoration apply the same header offset that the
        // adapter uses.
        recyclerView.addItemDecoration(new KeypointDecoration(keypoints, this::toDataPosition));
        recyclerView.setAdapter(this);
    }

    public TreeNodeList<Keypoint> getKeypoints() {
        return keypoints;
    }

    public final boolean hasFooter() {
        return footerProvider != null;
    }

    /**
     * This must stay the same as the header condition in getItemCount, or the positions and the
     * count would disagree by one.
     */
    public final boolean hasHeader() {
        return headerCard != null && headerCard.getRootView() != null;
    }

    /**
     * Example: with a header, list position 0 is adapter position 1; without a header the two are
     * equal.
     */
    public int toAdapterPosition(int dataPosition) {
        return hasHeader() ? dataPosition + 1 : dataPosition;
    }

    /**
     * With a header, adapter position 0 maps to -1, and the footer maps to one past the last node
     * either way. The decoration's range checks skip both.
     */
    public int toDataPosition(int adapterPosition) {
        return hasHeader() ? adapterPosition - 1 : adapterPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header and footer views are fully set up in onCreateViewHolder, so there is nothing
        // to bind for them.
        if (getItemViewType(position) == VIEW_TYPE_HEADER || getItemViewType(position) == VIEW_TYPE_FOOTER) {
            return;
        }
        KeyPointVH vh = (KeyPointVH) holder;
        TreeNode<Keypoint> node = keypoints.getNode(toDataPosition(position));
        // The node type is passed as the action type; bind uses it to choose the icon drawable
        // level.
        vh.bind(node.getType(), node.data, listener);
        // The rotation is reset on every bind so that a recycled holder does not keep the angle of
        // the row it showed before.
        if (node.getType() == 2) {
            vh.icon.setRotation(180);
        } else {
            vh.icon.setRotation(0);
        }
        // The listener captures the node rather than the position, so it still toggles the right
        // node after earlier toggles have shifted rows. The change position is a list position and
        // is shifted past the header before notifying. Result type 1 reports a removed range and
        // turns the icon back to 0. Type 2 reports an inserted range and turns it to 180. Any
        // other type reports nothing.
        vh.icon.setOnClickListener(v -> {
            TreeNodeList.ChangeResult change = keypoints.toggleNode(node);
            switch (change.type) {
                case 1: {
                    notifyItemRangeRemoved(toAdapterPosition(change.position), change.count);
                    vh.icon.animate().rotation(0).setDuration(300).start();
                }
                break;
                case 2: {
                    notifyItemRangeInserted(
                            toAdapterPosition(change.position), change.count);
                    vh.icon.animate().rotation(180).setDuration(300).start();
                }
                break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps the single headerCard root view. A footer is created by
        // footerProvider each time, with layout params that match the parent's width. Types 0 to 2
        // get their own style, and any other type, including 3 and above, gets the type 3 layout
        // and style.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return new RecyclerView.ViewHolder(headerCard.getRootView()) {
                };
            case VIEW_TYPE_FOOTER:
                ViewGroup footer = footerProvider.createFooter();
                footer.setLayoutParams(
                        new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(footer) {
                };
            case 0:
                return new KeyPointVH(parent, 0);
            case 1:
                return new KeyPointVH(parent, 1);
            case 2:
                return new KeyPointVH(parent, 2);
            default:
                return new KeyPointVH(parent, 3);
        }
    }

    /**
     * Paints behind the rows. A divider goes under type 0 rows and a tinted rounded card behind
     * each run of rows of type 3 or more. A dashed connector goes between the row recorded as
     * previous and the current row when both have type 1 or 2. It also adds spacing around the
     * deep rows.
     */
    public static class KeypointDecoration extends RecyclerView.ItemDecoration {
        /**
         * Maps an adapter position to a list position, giving -1 for the header slot.
         */
        public final ClickLogFunction<Integer, Integer> positionMapper;
        public final TreeNodeList<Keypoint> keypoints;
        /**
         * One Paint is shared by every drawing step. Each step resets it first so that the card
         * fill and the dashed stroke do not leak into each other.
         */
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF rect = new RectF();
        /**
         * The dashes are 1dp drawn and 4dp skipped, starting at phase 0.
         */
        public final DashPathEffect dashEffect =
                new DashPathEffect(
                        new float[] {
                            DimenUtils.dp(1), DimenUtils.dp(4)
                        },
                        0);

        public KeypointDecoration(
                TreeNodeList<Keypoint> keypoints, ClickLogFunction<Integer, Integer> positionMapper) {
            this.keypoints = keypoints;
            this.positionMapper = positionMapper;
        }

        /**
         * The card runs from the top of the first deep row to the bottom of the last one. When the
         * run goes on past the visible children, last is null and the card runs to the parent's
         * bottom. It is inset 15dp on each side, with 8dp corners. setAlpha replaces the alpha of
         * the colour just set, so a row at alpha 0.5 gives a card alpha of 5.
         */
        public final void drawCard(Canvas canvas, View first, View last, View parent) {
            int top = first.getTop();
            int bottom = last != null ? last.getBottom() : parent.getHeight();
            rect.set(
                    DimenUtils.dp(15), top, parent.getWidth() - DimenUtils.dp(15), bottom);
            paint.reset();
            paint.setColor(0x0a3c7cfc);
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha((int) (first.getAlpha() * 10));
            canvas.drawRoundRect(rect, DimenUtils.dp(8), DimenUtils.dp(8), paint);
        }

        /**
         * The line stands at x = 24.5dp. Each end is the view's top plus its translationY plus an
         * offset, so the line follows rows that are animating. Its alpha follows the start view,
         * so 0.5 gives 127.
         */
        public final void drawConnector(
                Canvas canvas, View startView, View endView, int startOffset, int endOffset) {
            paint.reset();
            paint.setColor(0xffd1d9e0);
            paint.setStrokeWidth(DimenUtils.dp(1));
            paint.setPathEffect(dashEffect);
            paint.setAlpha((int) (startView.getAlpha() * 255));
            canvas.drawLine(
                    DimenUtils.dpFloat(24.5f),
                    startView.getTop() + startView.getTranslationY() + startOffset,
                    DimenUtils.dpFloat(24.5f),
                    endView.getTop() + endView.getTranslationY() + endOffset,
                    paint);
        }

        public final int mapPosition(int position) {
            return positionMapper.apply(position);
        }

        /**
         * Only rows of type 3 or more get spacing: 10dp above when the previous node has type 2 or
         * less, and 10dp below when there is no next node or it has type 2 or more. Example: for
         * types [1,2,3,3,2], position 2 gets 10dp above and 10dp below (the next node is type 3),
         * and position 3 gets 10dp below only.
         */
        @Override
        public void getItemOffsets(
                @NonNull Rect outRect,
                @NonNull View view,
                @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            position = mapPosition(position);

            // The header (-1) and footer (one past the last node) fall outside this range and get
            // no offsets.
            if (position < 0 || position >= keypoints.getCount()) {
                return;
            }
            TreeNode<Keypoint> node = keypoints.getNode(position);

            if (node.type < 3) {
                return;
            }

            TreeNode<Keypoint> prev = keypoints.getNode(position - 1);
            TreeNode<Keypoint> next = keypoints.getCount() > position + 1 ? keypoints.getNode(position + 1) : null;
            if (prev.type <= 2) {
                outRect.top = DimenUtils.dp(10);
            }
            if (next == null || next.type >= 2) {
                outRect.bottom = DimenUtils.dp(10);
            }
        }

        @Override
        public void onDraw(
                @NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Walks the attached children in layout order and keeps the start of the open deep run
            // (first), the last deep child seen (lastDeep), and the previous node and child used
            // for connectors.
            super.onDraw(c, parent, state);
            TreeNode<Keypoint> prev = null;
            View first = null;
            View prevChild = null;
            View lastDeep = null;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                position = mapPosition(position);
                if (position < 0 || position >= keypoints.getCount()) {
                    continue;
                }
                TreeNode<Keypoint> node = keypoints.getNode(position);
                if (node.type >= 3) {
                    lastDeep = child;
                }
                // The divider runs from 44dp to 15dp short of the right edge, 1 pixel wide, under
                // each type 0 row except the last node in the list.
                if (node.type == 0 && position < keypoints.getCount() - 1) {
                    paint.reset();
                    paint.setColor(parent.getResources().getColor(R.color.fb_divider_gray));
                    paint.setStrokeWidth(1);
                    c.drawLine(
                            DimenUtils.dp(44),
                            child.getBottom(),
                            parent.getWidth() - DimenUtils.dp(15),
                            child.getBottom(),
                            paint);
                }
                // A deep row met with no open run starts a card. That row does not become prev.
                if (first == null && node.type >= 3) {
                    first = child;
                } else {
                    // The first shallower row after a run closes the card at lastDeep.
                    if (first != null && node.type < 3) {
                        // The card ends at the last deep row of the run.
                        drawCard(c, first, lastDeep, parent);
                        first = null;
                    }
                    if (prev != null && prev.type == node.type) {
                        if (prev.type == 1) {
                            // For type 1 the line runs from 46dp below the top of the previous row
                            // to 18dp below the top of the current row; for type 2 it runs from
                            // 37dp to 8dp.
                            drawConnector(c, prevChild, child, DimenUtils.dp(46), DimenUtils.dp(18));
                        } else if (prev.type == 2) {
                            drawConnector(c, prevChild, child, DimenUtils.dp(37), DimenUtils.dp(8));
                        }
                    }
                    prev = node;
                    prevChild = child;
                }
            }
            // A run still open after the last visible child is drawn down to the parent's bottom.
            if (first != null) {
                drawCard(c, first, null, parent);
            }
        }
    }

    /**
     * Holds one key point row's views and the key point last bound to it. The view fields are
     * filled by ButterKnife.bind in the constructor.
     */
    public static class KeyPointVH extends RecyclerView.ViewHolder {
        @BindView(R.id.home_keypoint_title)
        public TextView titleView;
        @BindView(R.id.home_keypoint_icon)
        public ImageView icon;
        @BindView(R.id.home_capacity_progress)
        public DiscreteProgressBar homeCapacityProgress;
        @BindView(R.id.home_text_answer_count)
        public TextView answerCount;
        @BindView(R.id.home_keypoint_text_desc)
        public TextView keypointDesc;
        @BindView(R.id.home_continue_practise)
        public TextView continuePractice;
        @BindView(R.id.home_keypoint_arrow)
        public ImageView actionArrow;

        public Keypoint keypoint;

        /**
         * Types below 3 inflate home_keypoint_item and types 3 and above inflate
         * home_keypoint_item_3. getTreeNodeIcon supplies the icon, and applyStyle then sets the
         * padding and title text for the type.
         */
        public KeyPointVH(@NonNull ViewGroup parent, int viewType) {
            this(
                    parent,
                    viewType < 3 ? R.layout.home_keypoint_item : R.layout.home_keypoint_item_3,
                    getTreeNodeIcon(viewType));
            applyStyle(viewType);
        }

        public KeyPointVH(
                @NonNull ViewGroup parent,
                @LayoutRes int layoutId,
                @DrawableRes int iconRes) {
            // icon is null until ButterKnife.bind runs, so the icon image can only be set after
            // binding.
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            ButterKnife.bind(this, itemView);
            icon.setImageResource(iconRes);
        }

        /**
         * Levels 0 to 2 each get their own drawable; any other level gets 0.
         */
        public static int getTreeNodeIcon(int level) {
            switch (level) {
                case 0: {
                    return R.drawable.tree_node_0;
                }
                case 1: {
                    return R.drawable.tree_node_1;
                }
                case 2: {
                    return R.drawable.tree_node_2;
                }
            }
            return 0;
        }

        /**
         * Levels 0 and 1 get 21dp top and 18dp bottom padding, a dark title, and 16 or 15 text
         * size. Level 2 and every other level get 12dp top and 8dp bottom padding, and a 14 size
         * black title. Left and right padding are left unchanged.
         */
        public KeyPointVH applyStyle(int level) {
            switch (level) {
                case 0: {
                    itemView.setPadding(
                            itemView.getPaddingLeft(), DimenUtils.dp(21),
                            itemView.getPaddingRight(), DimenUtils.dp(18));
                    titleView.setTextSize(16);
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_dark));
                }
                break;
                case 1: {
                    itemView.setPadding(
                            itemView.getPaddingLeft(), DimenUtils.dp(21),
                            itemView.getPaddingRight(), DimenUtils.dp(18));
                    titleView.setTextSize(15);
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_dark));
                }
                break;
                case 2: {
                    itemView.setPadding(
                            itemView.getPaddingLeft(), DimenUtils.dp(12),
                            itemView.getPaddingRight(), DimenUtils.dp(8));
                    titleView.setTextSize(14);
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_black));
                }
                break;
                default: {
                    itemView.setPadding(
                            itemView.getPaddingLeft(), DimenUtils.dp(12),
                            itemView.getPaddingRight(), DimenUtils.dp(8));
                    titleView.setTextSize(14);
                    titleView.setTextColor(itemView.getResources().getColor(R.color.fb_black));
                }
            }
            return this;
        }

        /**
         * Shows the key point's name, drawable level, capacity and answer count, and the
         * description for its request type. It then works out whether a tap starts practice or
         * opens the key point, and sets the continue button.
         */
        public void bind(final int actionType, Keypoint keypoint, KeypointActionListener listener) {
            this.keypoint = keypoint;
            titleView.setText(keypoint.getName());
            // Action type 3 sets drawable level 3 and every other type sets level 1; this applies
            // only when the icon is a LevelListDrawable.
            if (icon.getDrawable() instanceof LevelListDrawable) {
                if (actionType != 3 ) {
                    icon.getDrawable().setLevel(1);
                } else {
                    icon.getDrawable().setLevel(3);
                }
            }

            homeCapacityProgress.setProgress((float) keypoint.getCapacity());
            bindAnswerCount(keypoint);
            // A tap starts practice unless a branch below turns that off: request type 1 always
            // does, and so do giant-only key points.
            boolean start = true;
            boolean openKeypoint = false;
            if (keypoint.getRequestType() == 1) {
                homeCapacityProgress.setVisibility(View.GONE);
                answerCount.setVisibility(View.GONE);
                keypointDesc.setVisibility(View.VISIBLE);

                // The description is the localized question count, with the choice-only tip on a
                // second line when it applies. A choice-only key point sets neither start nor
                // open, so bindClickListener disables its row.
                StringBuilder builder = new StringBuilder();
                String count =
                        itemView.getResources()
                                .getString(R.string.question_count, keypoint.getCount());
                builder.append(count);
                if (keypoint.isChoiceOnly()) {
                    builder.append("\n");
                    builder.append(itemView.getResources()
                            .getString(R.string.tip_keypoint_choice_questions_only));
                }
                keypointDesc.setText(builder);
                openKeypoint = !keypoint.isChoiceOnly();
                start = false;
            } else {
                // For giant-only key points the progress bar is hidden, the giant-only tip is
                // shown, and a tap opens the key point instead of starting practice.
                homeCapacityProgress.setVisibility(keypoint.isGiantOnly() ? View.GONE : View.VISIBLE);
                answerCount.setVisibility(View.VISIBLE);
                if (keypoint.isGiantOnly()) {
                    keypointDesc.setVisibility(View.VISIBLE);
                    keypointDesc.setText(R.string.tip_keypoint_giants_only);
                } else {
                    keypointDesc.setVisibility(View.GONE);
                }
                if (keypoint.isGiantOnly()) {
                    openKeypoint = true;
                    start = false;
                }
            }
            bindClickListener(
                    keypoint,
                    start,
                    openKeypoint,
                    keypoint.getCount() <= 0,
                    listener);
            // A count of zero or less passes noQuestion as true to both the click handlers and the
            // continue button.
            bindContinueButton(listener.canContinue(keypoint), keypoint.getCount() <= 0);
        }

        public Keypoint getKeypoint() {
            return keypoint;
        }

        /**
         * A negative total clears the text. Request type 1 shows only the total, such as "12".
         * Other key points show answered over total, such as "3/12".
         */
        public final void bindAnswerCount(Keypoint keypoint) {
            if (keypoint == null) {
                return;
            }
            int total = keypoint.getCount();
            if (total < 0) {
                answerCount.setText("");
                return;
            }
            String text = null;
            if (keypoint.getRequestType() == 1) {
                text = String.format("%s", total);
            } else {
                text = String.format("%s/%s", keypoint.getAnswerCount(), total);

            }
            answerCount.setText(text);
        }

        /**
         * There are three states. If the key point can continue, a blue continue label and the
         * arrow are shown. If there are no questions, a grey no-question label is shown and the
         * arrow is hidden. Otherwise only the arrow is shown.
         */
        public final void bindContinueButton(boolean canContinue, boolean noQuestion) {
            if (canContinue) {
                continuePractice.setText(R.string.home_keypoint_continue_practise);
                continuePractice.setTextColor(itemView.getResources().getColor(R.color.fb_blue));
                continuePractice.setVisibility(View.VISIBLE);
                actionArrow.setVisibility(View.VISIBLE);
            } else {
                if (noQuestion) {
                    actionArrow.setVisibility(View.GONE);
                    continuePractice.setVisibility(View.VISIBLE);
                    continuePractice.setTextColor(0xffa9afb5);
                    continuePractice.setText(R.string.home_keypoint_no_question);
                } else {
                    actionArrow.setVisibility(View.VISIBLE);
                    continuePractice.setVisibility(View.GONE);
                }
            }
        }

        public final void bindClickListener(
                Keypoint keypoint,
                boolean isStart,
                boolean openKeypoint,
                boolean noQuestion,
                KeypointActionListener listener) {
            // The row is enabled only when exactly one of isStart and openKeypoint is true. When
            // both are false or both are true it is disabled and gets no new listener.
            if (!openKeypoint && !isStart || openKeypoint && isStart) {
                itemView.setEnabled(false);
                return;
            }
            itemView.setEnabled(true);
            itemView.setOnClickListener(
                    v -> {
                        if (isStart) {
                            listener.onStartPractice(keypoint, noQuestion);
                        } else if (openKeypoint) {
                            listener.onOpenKeypoint(keypoint, noQuestion);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
        }
    }

    /**
     * Supplied by the owner of the list. canContinue decides the continue label, and the two
     * callbacks receive noQuestion as true when the key point's count is zero or less.
     */
    public interface KeypointActionListener {
        boolean canContinue(Keypoint keypoint);

        void onOpenKeypoint(Keypoint keypoint, boolean noQuestion);

        void onStartPractice(Keypoint keypoint, boolean noQuestion);
    }
}
