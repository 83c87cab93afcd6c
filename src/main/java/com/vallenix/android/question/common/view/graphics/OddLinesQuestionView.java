/*
 * Shows an SVG figure whose line segments can be tapped to select them, and colours each segment
 * by its answer state. load turns comma-separated choice strings into id sets. loadQuestion stores
 * those sets and either renders a cached SVG file at once or downloads it first. renderSvg builds
 * a render whose state function reads selectedSet and correctSet on each call. When a correct set
 * is given, the view is read-only; otherwise taps toggle ids in selectedSet and report the joined
 * set through the answer callback.
 */
package com.vallenix.android.question.common.view.graphics;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.question.common.R;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import unnamed.AttachAwareSvgLoader;
import unnamed.AnswerStateRender;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.FileUtils3;
import unnamed.LineDrawer;
import unnamed.ShapeFactory;
import unnamed.StringUtils2;
import unnamed.SvgCache;
import unnamed.SvgResource;
import unnamed.SvgRender;
import unnamed.SymmetryLineUtils;
import unnamed.TaskListener;
import unnamed.ThrowableHolder;

public class OddLinesQuestionView extends FbFrameLayout {
    /**
     * Used both to split and to join choice strings; its toString form also serves as the split
     * regex, and a comma means only itself there.
     */
    public static final Character SEPARATOR = ',';
    public final AttachAwareSvgLoader svgLoader = new AttachAwareSvgLoader(this);
    public SVGView svgView;
    /**
     * Ids of the tapped segments. After loadQuestion it is never null, so the state and click code
     * call contains on it directly.
     */
    public Set<String> selectedSet;
    /**
     * Null or empty means no answer is being reviewed; non-empty switches the view to read-only
     * grading.
     */
    public Set<String> correctSet;
    public Consumer<Answer> answerCallback;

    public OddLinesQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.question_odd_lines_question_view, this, true);
        svgView = findViewById(R.id.odd_svg_view);
    }

    public final Set<String> parseChoice(ChoiceAnswer answer) {
        // A null answer or an empty choice yields null rather than an empty set. For example,
        // "3,7" gives the set {"3", "7"}.
        String[] selected = answer == null || TextUtils.isEmpty(answer.getChoice())
                ? null
                : answer.getChoice().split(SEPARATOR.toString());
        if (CollectionUtils2.isEmpty(selected)) {
            return null;
        }
        Set<String> set = new HashSet<>();
        for (String s : selected) {
            set.add(String.valueOf(s));
        }
        return set;
    }

    public void load(String path, ChoiceAnswer answer, ChoiceAnswer correctAnswer) {
        loadQuestion(path, parseChoice(answer), parseChoice(correctAnswer));
    }

    public void loadQuestion(String path, Set<String> selected, Set<String> correct) {
        // The caller's set is kept as is, so later taps change that same set object; a null
        // selection gets a fresh empty set.
        this.selectedSet = selected == null ? new HashSet<>() : selected;
        this.correctSet = correct;
        File dst = SvgCache.cacheFileFor(path);
        // Read-only exactly when a non-empty correct set is given.
        boolean readOnly = !CollectionUtils2.isEmpty(correct);
        if (FileUtils3.isFileExists(dst)) {
            renderSvg(dst, readOnly);
        } else {
            // dst and readOnly are captured so that the finished download renders the same cache
            // file. On failure nothing is rendered and the caller is not told.
            svgLoader.loadText(path, new TaskListener() {
                @Override
                public void onComplete() {
                    renderSvg(dst, readOnly);
                }

                @Override
                public void onResult(ThrowableHolder cause) {
                    // ignore
                }
            });
        }
    }

    public final void renderSvg(File file, boolean readOnly) {
        SvgResource document = SvgCache.parseSvg(file);
        AnswerStateRender render = new AnswerStateRender(
                document,
                new LineDrawer(DensityUtils.dipToPx(12f), ShapeFactory::createShape),
                node -> {
                    // The state is worked out per node from its blank id. Without a correct set,
                    // only selected or unselected is possible. With one, for example selected
                    // {a,b} and correct {b,c}: a is incorrect, b is correct, c is a miss, and any
                    // other id is unselected.
                    String id = SymmetryLineUtils.getBlankId(node, document.getDocument());
                    if (CollectionUtils2.isEmpty(correctSet)) {
                        if (CollectionUtils2.isEmpty(selectedSet)) {
                            return AnswerState.unselected;
                        } else {
                            return selectedSet.contains(id) ? AnswerState.selected : AnswerState.unselected;
                        }
                    }

                    if (selectedSet.contains(id)) {
                        return correctSet.contains(id) ? AnswerState.correct : AnswerState.incorrect;
                    } else {
                        return correctSet.contains(id) ? AnswerState.miss : AnswerState.unselected;
                    }
                });
        svgView.setSvgRender(render);
        // Interactivity is turned off in review mode, which is whenever a correct set was given.
        svgView.setInteractive(!readOnly);
        render.setOnCellClick((svgNode, svgCell) -> {
            String id = SymmetryLineUtils.getBlankId(svgNode, document.getDocument());
            // Nodes without a blank id are not answer segments and are ignored.
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // Each tap toggles: tapping a selected id removes it, and tapping it again adds it
            // back.
            if (selectedSet.contains(id)) {
                selectedSet.remove(id);
            } else {
                selectedSet.add(id);
            }
            if (answerCallback != null) {
                // Ids are joined in HashSet iteration order, not tap order, and an emptied set
                // still sends an answer.
                ChoiceAnswer answer = new ChoiceAnswer(StringUtils2.join(selectedSet, SEPARATOR.toString()));
                answerCallback.accept(answer);
            }
        });
    }


    public void setOnAnswerChangeCallback(Consumer<Answer> callback) {
        this.answerCallback = callback;
    }

    public OddLinesQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OddLinesQuestionView(Context context) {
        super(context);
    }
}
