/*
 * Turns a question's score-analysis tree into an indented, scrollable list with dashed guide
 * lines, and opens a popup for a row's comment. createView returns a RecyclerView only when the
 * root analysis exists, has children and is marked shown. ScoreAnalysisAdapter then flattens the
 * tree through TreeNodeList, and attachTo installs the indent-and-line decoration, a vertical
 * layout manager and the adapter itself. Rows are bound by VH, or by ScoreVH with a progress bar
 * when the question type is 25. Tapping a row's comment icon opens CommentDialog, which animates
 * its content in after opening and slides it out before closing.
 */
package com.vallenix.android.gwy.question.exercise.report;

import androidx.transition.TransitionManager;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.Transition;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import unnamed.ClickLogFunction;
import unnamed.ContentAnimHelper;
import unnamed.CollectionUtils2;
import unnamed.NumberFormatHelper;
import unnamed.ScreenUtils;
import unnamed.DensityUtils;
import unnamed.ActivityUtils;
import unnamed.TreeCallback;
import unnamed.TreeNode;
import unnamed.TreeNodeList;
import androidx.transition.TransitionListenerAdapter;
import unnamed.ViewFactory;
import unnamed.BaseDialog;
import unnamed.ViewHelper2;
import unnamed.ViewContextUtils;

public class ScoreAnalysisRender extends ViewFactory {
    public final Context context;
    public final QuestionAnalysis questionAnalysis;
    public final ScoreAnalysis scoreAnalysis;

    public ScoreAnalysisRender(Context context, QuestionAnalysis questionAnalysis) {
        this.context = context;
        this.questionAnalysis = questionAnalysis;
        // scoreAnalysis is cached as null when questionAnalysis is null, so createView's first
        // check covers both missing cases.
        this.scoreAnalysis = questionAnalysis != null ? questionAnalysis.getScoreAnalysis() : null;
    }

    @Override
    public View createView() {
        // Returns no view when there is no analysis, the root's child array is empty, or the root
        // is flagged hidden. Only after these checks pass may the adapter constructor read the
        // root and its children without null checks.
        if (scoreAnalysis == null
                || CollectionUtils2.isEmptyArray(scoreAnalysis.getChildren())
                || !scoreAnalysis.isShow()) {
            return null;
        }
        RecyclerView recyclerView = new RecyclerView(context);
        new ScoreAnalysisAdapter(questionAnalysis).attachTo(recyclerView);
        return recyclerView;
    }

    /**
     * Holder for both item rows and leaf rows; the two layouts differ in whether they hold the
     * leaf background, which is why bgView may be null and bind branches on it.
     */
    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.score_analysis_name)
        public TextView name;
        @BindView(R.id.score_analysis_comment)
        public View comment;
        @BindView(R.id.score_analysis_score)
        public TextView score;
        @Nullable
        @BindView(R.id.solution_score_analysis_leaf_bg)
        public RoundCornerShadowLayout bgView;

        public VH(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Styles the name by depth: depth 0 is bold, depths 0 and 1 are dark at 16sp, and deeper
         * rows are dark at 15sp in the leaf layout or black at 14sp otherwise. For example, a
         * depth-2 leaf row gets normal weight, the dark color and 15sp.
         */
        public void bind(TreeNode<ScoreAnalysis> node) {
            if (node.depth < 1) {
                name.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                name.setTypeface(Typeface.DEFAULT);
            }
            if (node.depth < 2) {
                name.setTextColor(itemView.getResources().getColor(R.color.fb_dark));
                name.setTextSize(16);
            } else {
                name.setTextColor(itemView.getResources().getColor(bgView != null ? R.color.fb_dark : R.color.fb_black));
                name.setTextSize(bgView != null ? 15 : 14);
            }
            ScoreAnalysis current = node.data;
            name.setText(current.getName());
            // Shows the score as spans, e.g. 8/10 with 8 in bold yellow and "/10" in gray at 0.875
            // of the text size; both numbers pass through formatDouble first.
            score.setText(
                    new SpanUtils()
                            .append(NumberFormatHelper.formatDouble(current.getScore()))
                            .setForegroundColor(itemView.getResources().getColor(R.color.fb_yellow))
                            .setBold()
                            .append("/")
                            .setForegroundColor(itemView.getResources().getColor(R.color.fb_manatee))
                            .setFontProportion(0.875f)
                            .append(NumberFormatHelper.formatDouble(current.getFullMark()))
                            .setForegroundColor(itemView.getResources().getColor(R.color.fb_manatee))
                            .setFontProportion(0.875f)
                            .create()
            );
            // The listener is set only for rows that have a comment. A recycled holder may keep an
            // older listener, but its comment view is then GONE and cannot be tapped.
            if (CollectionUtils2.isEmptyText(current.getComment())) {
                comment.setVisibility(View.GONE);
            } else {
                comment.setVisibility(View.VISIBLE);
                comment.setOnClickListener(v -> {
                    // The row view is passed as anchor so the dialog can find the activity that
                    // hosts it.
                    CommentDialog.showComment(itemView, node.data);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            // Only the leaf layout has a background view; it uses the empty color when the node
            // has no comment, so rows with comments stand out.
            if (bgView != null) {
                bgView.setBgColor(itemView.getResources().getColor(CollectionUtils2.isEmptyText(current.getComment()) ? R.color.solution_score_analysis_leaf_empty_bg : R.color.solution_score_analysis_leaf_bg));
            }
        }
    }

    /**
     * Holder used for every row when the question type is 25. It inflates its own layout and shows
     * the score as a five-step bar instead of text.
     */
    public static class ScoreVH extends RecyclerView.ViewHolder {
        @BindView(R.id.score_analysis_name)
        public TextView name;
        @BindView(R.id.score_analysis_comment)
        public View comment;
        @BindView(R.id.score_analysis_score)
        public DiscreteProgressBar score;
        @BindView(R.id.solution_score_analysis_leaf_bg)
        public RoundCornerShadowLayout bgView;

        public ScoreVH(@androidx.annotation.NonNull ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.solution_score_analysis_banana, viewGroup, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Unlike VH.bind, this applies no typeface, color or size by depth, so all levels look the
         * same apart from the indent.
         */
        public void bind(TreeNode<ScoreAnalysis> node) {
            ScoreAnalysis current = node.data;
            name.setText(current.getName());

            if (CollectionUtils2.isEmptyText(current.getComment())) {
                comment.setVisibility(View.GONE);
            } else {
                comment.setVisibility(View.VISIBLE);
                comment.setOnClickListener(v -> {
                    CommentDialog.showComment(itemView, node.data);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            // Same rule as in VH: the empty background color marks nodes without a comment.
            bgView.setBgColor(itemView.getResources().getColor(
                    CollectionUtils2.isEmptyText(current.getComment())
                            ? R.color.solution_score_analysis_leaf_empty_bg
                            : R.color.solution_score_analysis_leaf_bg
            ));

            // Scales the score onto 0 to 5 in double math before the cast: 6 of 10 gives 6 * 5.0 /
            // 10 = 3.0 steps.
            score.setMaxProgress(5);
            score.setProgress(
                    (float) (current.getScore() * 5.0 / current.getFullMark())
            );
        }
    }

    /**
     * Shows the flattened score tree. nodes holds the row order and each node's depth, which the
     * holders, getItemViewType and the decoration all read by adapter position.
     */
    public static class ScoreAnalysisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final TreeNodeList<ScoreAnalysis> nodes;
        public final QuestionAnalysis questionAnalysis;

        public ScoreAnalysisAdapter(QuestionAnalysis phase) {
            this.questionAnalysis = phase;
            final ScoreAnalysis root = phase.getScoreAnalysis();
            // The callback reports only children flagged shown, so hidden branches never become
            // rows below the top level.
            this.nodes = new TreeNodeList<>(new TreeCallback<ScoreAnalysis>() {
                @Override
                public List<ScoreAnalysis> getChildren(ScoreAnalysis parent) {
                    return childrenOf(parent);
                }

                @Override
                public boolean hasChildren(ScoreAnalysis parent) {
                    return CollectionUtils2.isNotEmpty(getChildren(parent));
                }
            });
            // The top level is taken from the root's child array as is, without the isShow filter
            // used for deeper levels.
            nodes.setData(Arrays.asList(root.getChildren()));
            // getCount is read on every pass, so if expandNode inserts children after their
            // parent, they are reached later in this loop and expanded too, opening the whole tree
            // at once.
            for (int i = 0; i < nodes.getCount(); i++) {
                nodes.expandNode(nodes.getNode(i));
            }
        }

        /**
         * Collects, in array order, the children whose isShow is true. When isEmptyArray reports
         * the array empty, the result is an empty list rather than null.
         */
        public static List<ScoreAnalysis> listShownChildren(ScoreAnalysis parent) {
            List<ScoreAnalysis> list = new LinkedList<>();
            if (!CollectionUtils2.isEmptyArray(parent.getChildren())) {
                for (ScoreAnalysis child : parent.getChildren()) {
                    if (child.isShow()) {
                        list.add(child);
                    }
                }
            }
            return list;
        }

        /**
         * Raw-typed wrapper that the TreeNodeList callback uses to get a node's shown children.
         */
        public static List childrenOf(ScoreAnalysis reportScore) {
            return listShownChildren(reportScore);
        }

        @Override
        public int getItemCount() {
            return nodes.getCount();
        }

        /**
         * Type 25 questions use -2 for every row. Otherwise a row with shown children gets the
         * default type from super, and a row without any gets -1 as a leaf. The decoration also
         * calls this, to give leaf rows extra spacing.
         */
        @Override
        public int getItemViewType(int position) {
            if (questionAnalysis.getQuestionType() == 25) {
                return -2;
            }
            List<ScoreAnalysis> children = listShownChildren(nodes.getNode(position).data);
            return CollectionUtils2.isNotEmpty(children) ? super.getItemViewType(position) : -1;
        }

        @androidx.annotation.NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            // -2 builds a ScoreVH, -1 a VH on the leaf layout, and any other type a VH on the item
            // layout, which may lack the leaf background.
            switch (viewType) {
                case -2:
                    return new ScoreVH(parent);
                case -1:
                    return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.solution_score_analysis_leaf, parent, false));
            }
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.solution_score_analysis_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
            TreeNode<ScoreAnalysis> node = nodes.getNode(position);
            // A holder of any other class is left unbound.
            if (holder instanceof VH) {
                ((VH) holder).bind(node);
            } else if (holder instanceof ScoreVH) {
                ((ScoreVH) holder).bind(node);
            }
        }

        /**
         * Each call adds another decoration before setting a vertical linear layout manager and
         * this adapter, so one call per RecyclerView gives one set of lines and dots.
         */
        public void attachTo(RecyclerView recyclerView) {
            float strokeWidth = DensityUtils.dp2px(1.5f);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(recyclerView.getResources().getColor(R.color.solution_score_analysis_dash));
            paint.setStrokeWidth(strokeWidth);
            // Dashes are 1dp drawn and 4dp gap, starting at phase 0; the 1.5dp stroke width
            // applies to both lines and dots.
            final DashPathEffect pathEffect = new DashPathEffect(new float[]{DensityUtils.dp2px(1.0f), DensityUtils.dp2px(4f)}, 0);
            // Maps a depth to the x of its guide column. Depth 1 gives 8dp and depth 2 gives 25dp,
            // so each column falls inside the 18dp-per-level indent from getItemOffsets.
            ClickLogFunction<Integer, Integer> columnX = new ClickLogFunction<Integer, Integer>() {
                @Override
                public Integer apply(Integer depth) {
                    return DensityUtils.dp2px(depth * 17 - 9);
                }
            };
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    TreeNode<ScoreAnalysis> node = nodes.getNode(position);
                    // Indents each row by 18dp per depth level: depth 0 has no indent and depth 2
                    // has 36dp.
                    outRect.left = DensityUtils.dp2px(node.depth * 18);
                    // Leaf rows get 6dp of space above and below.
                    if (getItemViewType(position) == -1) {
                        outRect.top = DensityUtils.dp2px(6);
                        outRect.bottom = DensityUtils.dp2px(6);
                    }
                }

                @Override
                public void onDraw(@androidx.annotation.NonNull Canvas c, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    // Walks the visible rows bottom-up and draws a dashed line from each row up to its deeper siblings.
                    Stack<Pair<View, Integer>> stack = new Stack<>();
                    // Entries still on the stack when this loop ends get no line, e.g. rows whose
                    // parent has scrolled off the top.
                    for (int index = parent.getChildCount() - 1; index >= 0; index--) {
                        View child = parent.getChildAt(index);
                        int position = parent.getChildAdapterPosition(child);
                        // Children without an adapter position, such as rows being animated out,
                        // are skipped in both passes.
                        if (position < 0) {
                            continue;
                        }
                        TreeNode<ScoreAnalysis> node = nodes.getNode(position);
                        if (stack.isEmpty()) {
                            stack.push(new Pair<>(child, node.depth));
                            continue;
                        }
                        // The stack keeps one row per depth, the lowest one seen. A row at the
                        // same depth as the top is not pushed, so a column's line ends at its
                        // bottom-most sibling, and a deeper row is pushed on top.
                        while (!stack.isEmpty()) {
                            Pair<View, Integer> peek = stack.peek();
                            if (node.depth == peek.second) {
                                break;
                            } else if (node.depth > peek.second) {
                                stack.push(new Pair<>(child, node.depth));
                                break;
                            }
                            // A shallower row closes every deeper entry. Each popped row gets a
                            // line in its own depth column, from 10dp below this row's bottom to
                            // the popped row's center. For example, with depths 0,1,1,0 from the
                            // top, the stack becomes [0] then [0,1], the second 1 is skipped, and
                            // the top 0 pops the 1 and draws at columnX(1) down to the lower
                            // depth-1 row.
                            stack.pop();
                            int depth = peek.second;
                            View toView = peek.first;
                            paint.setStyle(Paint.Style.FILL);
                            paint.setPathEffect(pathEffect);
                            int fromY = child.getBottom() + DensityUtils.dp2px(10);
                            float toY = (toView.getTop() + toView.getBottom()) / 2f;
                            // Lines are drawn only downward; none is drawn when the target center
                            // lies at or above the start point.
                            if (toY > fromY) {
                                int x = columnX.apply(depth);
                                c.drawLine(x, fromY, x, toY, paint);
                            }
                        }
                    }
                    // Draws a dot in front of every non-root row.
                    for (int index = 0; index < parent.getChildCount(); index++) {
                        View child = parent.getChildAt(index);
                        int position = parent.getChildAdapterPosition(child);
                        if (position < 0) {
                            continue;
                        }
                        TreeNode<ScoreAnalysis> node = nodes.getNode(position);
                        // The dot uses the same columnX as that depth's line, is vertically
                        // centered on the row with a 3dp radius, and is drawn after all lines so
                        // it sits on top of them.
                        if (node.depth > 0) {
                            paint.setStyle(Paint.Style.FILL_AND_STROKE);
                            float toY = (child.getTop() + child.getBottom()) / 2f;
                            c.drawCircle(columnX.apply(node.depth), toY, DensityUtils.dp2px(3), paint);
                        }
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(this);
        }
    }

    /**
     * Popup showing one analysis node's comment as UBB text, with a transparent dialog style.
     */
    public static class CommentDialog extends BaseDialog {
        @BindView(R.id.comment)
        public UbbView ubbView;
        @BindView(R.id.content_group)
        public ConstraintLayout contentGroup;
        @BindView(R.id.content_container)
        public ViewGroup sceneRoot;

        public final ScoreAnalysis analysis;

        public CommentDialog(@androidx.annotation.NonNull Context context, DialogManager manager, ScoreAnalysis analysis) {
            super(context, manager, null, R.style.Dialog_Transparent);
            this.analysis = analysis;
        }

        /**
         * Does nothing unless the anchor's activity is a BaseActivity, which supplies the dialog
         * manager, and its context is still valid; otherwise the tap is ignored silently.
         */
        public static void showComment(View anchor, ScoreAnalysis analysis) {
            Activity activity = ActivityUtils.getActivityFromView(anchor);
            if (!(activity instanceof BaseActivity)) {
                return;
            }
            if (!ViewContextUtils.isContextValid(activity)) {
                return;
            }
            new CommentDialog(activity, ((BaseActivity) activity).getDialogManager(), analysis).show();
        }

        /**
         * Hides the content with a 250ms slide toward the bottom edge and calls the real dismiss
         * only when that transition ends, so the window stays until the content is gone. The close
         * button goes through here too.
         */
        @Override
        public void dismiss() {
            Slide hidden = new Slide();
            hidden.setDuration(250);
            hidden.setSlideEdge(Gravity.BOTTOM);
            hidden.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(@androidx.annotation.NonNull Transition transition) {
                    super.onTransitionEnd(transition);
                    CommentDialog.super.dismiss();
                }
            });
            // The delayed transition must start before the visibility change so that hiding
            // contentGroup is animated.
            TransitionManager.beginDelayedTransition(sceneRoot, hidden);
            contentGroup.setVisibility(View.GONE);

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getWindow() != null) {
                getWindow().setWindowAnimations(R.style.InputDialog);
            }
            setContentView(R.layout.solution_answer_score_comment);
            // Binding follows setContentView, because the required lookups search the views just
            // set and the fields are read right below.
            ButterKnife.bind(this, this);
            ubbView.setUbb(analysis.getComment());
            // The close view calls the overridden dismiss so closing is animated. The comment
            // container is then capped at screen height minus 150dp.
            new ViewHelper2(getWindow().getDecorView())
                    .setOnClickListener(R.id.close, v -> {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
            ((ConstraintLayout.LayoutParams) findViewById(R.id.comment_container).getLayoutParams())
                    .matchConstraintMaxHeight = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(150f);
            // The entrance animation is posted to sceneRoot's queue 100ms after creation.
            sceneRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ContentAnimHelper.animateContent(sceneRoot, contentGroup, ubbView);
                }
            }, 100);
        }

    }
}
