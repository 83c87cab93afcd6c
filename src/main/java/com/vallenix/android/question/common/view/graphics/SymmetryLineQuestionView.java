/*
 * Question view where the user draws symmetry lines over an SVG figure, or where a graded answer
 * is shown with each line coloured by its result. showAnswer turns an answer into lines plus a
 * line-to-state map. loadContent renders the figure from the cache or after a download, and then
 * sets up the line overlay. setupLineView wires the add and delete buttons and the selection
 * callback, and notifyAnswerChange reports each change as a SymmetryLineAnswer. While a line is
 * selected, scrolling and paging in every enclosing FbScrollView and FbViewPager are turned off.
 */
package com.vallenix.android.question.common.view.graphics;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewParent;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.SymmetryLineAnswer;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.graphics.symmetry.SymmetryLineView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.FbScrollView;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AnswerLineDecoration;
import unnamed.AttachAwareSvgLoader;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.FileUtils3;
import unnamed.LineDrawer;
import unnamed.SvgCache;
import unnamed.SvgDocument;
import unnamed.SvgElementFactory;
import unnamed.SvgNode;
import unnamed.SvgRender;
import unnamed.CanvasMatrix;
import unnamed.SvgRenderUtils;
import unnamed.SvgResource;
import unnamed.SymmetryLine;
import unnamed.SymmetryLineGuide;
import unnamed.SymmetryLineUtils;
import unnamed.TaskListener;
import unnamed.ThrowableHolder;
import unnamed.ViewHelper2;

public class SymmetryLineQuestionView extends FbFrameLayout {
    public Consumer<Answer> answerCallback;
    public final AttachAwareSvgLoader svgLoader = new AttachAwareSvgLoader(this);

    public SymmetryLineQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.question_symmetry_line_view, this);
    }

    // 逐级向外设置所有外层滚动容器是否可滚动
    public final void setScrollEnabled(ViewParent parent, boolean enabled) {
        // Walks up from the given parent to the root. Both instanceof tests are false for null, so
        // the null check can come after them, and the recursion ends once getParent returns null.
        if (parent instanceof FbScrollView) {
            ((FbScrollView) parent).setScrollable(enabled);
        }
        if (parent instanceof FbViewPager) {
            ((FbViewPager) parent).setPagingEnabled(enabled);
        }
        if (parent == null) {
            return;
        }
        setScrollEnabled(parent.getParent(), enabled);
    }

    public void showAnswer(String url, SymmetryLineAnswer answer) {
        // With no answer, the view is empty and editable: there are no lines and no states.
        if (answer == null) {
            loadContent(url, null, null);
            return;
        }
        List<SymmetryLine> lines = new LinkedList<>();
        Map<SymmetryLine, AnswerState> map = new HashMap<>();
        // All graded lines go into one map. If the same normalized line appears in more than one
        // list, the later call wins, so wrong overrides missed, and missed overrides matched.
        markLines(map, AnswerState.correct, answer.getMatched());
        markLines(map, AnswerState.miss, answer.getMissed());
        markLines(map, AnswerState.incorrect, answer.getWrong());
        // Any graded line means review mode, and answerable_group is hidden. Otherwise the user's
        // own lines are drawn again without states, so they stay editable.
        if (CollectionUtils2.isNotEmpty(map)) {
            lines.addAll(map.keySet());
            findViewById(R.id.answerable_group).setVisibility(GONE);
        } else if (CollectionUtils2.isNotEmpty(answer.getLines())) {
            for (SymmetryLineAnswer.Line l : answer.getLines()) {
                lines.add(SymmetryLineUtils.toNormalizedLine(l));
            }
        }
        SymmetryLineGuide.showSymmetryLineGuide(getContext(), findViewById(R.id.add_line));
        loadContent(url, lines, map);
    }

    public void loadContent(String url, List<SymmetryLine> lines, Map<SymmetryLine, AnswerState> stateMap) {
        SVGView svgView = findViewById(R.id.svg_view);
        File dst = SvgCache.cacheFileFor(url);
        if (FileUtils3.isFileExists(dst)) {
            renderSvg(svgView, dst);
        } else {
            svgLoader.loadText(url, new TaskListener() {
                @Override
                public void onComplete() {
                    renderSvg(svgView, dst);
                }

                @Override
                public void onResult(ThrowableHolder cause) {
                    // ignore
                }
            });
        }
        // This runs right away, even when the figure is still downloading, so the line overlay is
        // set up before the SVG appears.
        setupLineView(
                lines,
                stateMap
        );
    }

    public final void setupLineView(List<SymmetryLine> lines, Map<SymmetryLine, AnswerState> states) {
        SymmetryLineView view = findViewById(R.id.symmetry_view);
        AnswerLineDecoration render = new AnswerLineDecoration(
                selected -> {
                    setScrollEnabled(this, !selected);
                    if (!selected) {
                        notifyAnswerChange(view.getLines());
                    }
                },
                line -> {
                    // A line missing from the state map draws as unselected, and so does every
                    // line when no map is given.
                    if (CollectionUtils2.isEmpty(states) || !states.containsKey(line)) {
                        return AnswerState.unselected;
                    } else {
                        return states.get(line);
                    }
                });
        if (CollectionUtils2.isNotEmpty(lines)) {
            for (SymmetryLine l : lines) {
                // Existing lines are added with false, unlike the true passed for a new line from
                // the add button.
                render.addLine(l, false);
            }
        }
        // Line editing is enabled only when there is no state map, that is, outside review mode.
        render.setEnabled(CollectionUtils2.isEmpty(states));
        view.setLineRender(render);
        ViewHelper2 helper = new ViewHelper2(this);
        helper.setOnClick(R.id.delete_line, v -> {
            view.popLine();
            notifyAnswerChange(view.getLines());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClick(R.id.add_line, v -> {
            SymmetryLine line = new SymmetryLine();
            // A new line starts as a diagonal from (0.3, 0) to (0, 0.3).
            line.a.set(.3f, 0f);
            line.b.set(0f, .3f);
            view.addLine(line, true);
            SymmetryLineGuide.showSymmetryLineAnswerGuide(getContext(), findViewById(R.id.symmetry_view));
            notifyAnswerChange(view.getLines());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void renderSvg(SVGView svgView, File dst) {
        SvgResource document = SvgCache.parseSvg(dst);
        // The figure itself is never interactive; all editing happens in the symmetry_view
        // overlay.
        svgView.setSvgRender(new LineRender(document, new LineDrawer(DensityUtils.dipToPx(22f), null)));
        svgView.setInteractive(false);
    }

    public final void notifyAnswerChange(List<SymmetryLine> lines) {
        if (answerCallback == null) {
            return;
        }
        SymmetryLineAnswer answer = new SymmetryLineAnswer();
        // An empty list of lines yields an empty answer list, so deleting the last line still
        // reports an answer.
        List<SymmetryLineAnswer.Line> list = CollectionUtils2.isEmpty(lines) ? Collections.emptyList() : new LinkedList<>();
        for (SymmetryLine l : lines) {
            list.add(SymmetryLineUtils.toLine(l));
        }
        answer.setLines(list);
        answer.setType(212);
        answerCallback.accept(answer);
    }

    public void setOnAnswerChangeCallback(Consumer<Answer> callback) {
        this.answerCallback = callback;
    }

    public SymmetryLineQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SymmetryLineQuestionView(Context context) {
        super(context);
    }


    /**
     * Draws the figure by handing each document element to a LineDrawer. The view transform is
     * applied to the drawer as well, so the lines land in the same space as the SVG.
     */
    public static class LineRender extends SvgRender {
        public final LineDrawer lineDrawer;

        public LineRender(SvgResource document, LineDrawer lineDrawer) {
            super(document);
            this.lineDrawer = lineDrawer;
        }

        @Override
        public void prepareDraw(Matrix matrix, Rect bounds, float vw, float vh) {
            SvgRenderUtils.applyTransform(this, matrix, bounds, vw, vh);
            this.lineDrawer.transform(matrix);
        }

        @Override
        public void drawNode(CanvasMatrix canvas, SvgDocument document, SvgNode node, SvgElementFactory factory) {
            // The node argument is not used: each call draws every element of the document.
            for (SvgNode n : document.getElements()) {
                lineDrawer.draw(canvas, factory, n);
            }
        }
    }

    /**
     * Converts each answer line to normalized form and records it with the given state. A null or
     * empty collection leaves the map unchanged.
     */
    public static void markLines(Map<SymmetryLine, AnswerState> target,
                                 AnswerState state,
                                 Collection<SymmetryLineAnswer.Line> collection) {
        if (CollectionUtils2.isNotEmpty(collection)) {
            for (SymmetryLineAnswer.Line l : collection) {
                target.put(SymmetryLineUtils.toNormalizedLine(l), state);
            }
        }
    }
}
