/*
 * Turns a tree of input-analysis segments and a tree of score-analysis nodes into one markup
 * string. The constructor flattens both trees to their leaves, keeping only score leaves that
 * carry rules. It then formats the input leaves in order, wrapping segments in emphasis,
 * wavy-underline and floating score tags chosen by the rule types of the score nodes they
 * reference by id. Popup score tags also record their score node in annotatedScores.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import com.vallenix.android.question.common.data.shenlun.report.InputAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AnalysisFormatter extends ViewModel {
    public String userAnswer;
    /**
     * Stays empty when no analysis is given, which lets getDisplayText fall back to the raw
     * answer.
     */
    public String analysisText = "";
    public List<InputAnalysis> inputAnalyses = new ArrayList<>();
    public List<ScoreAnalysis> scoreAnalyses = new ArrayList<>();
    /**
     * Gets one entry per popup tag written, so a score referenced by several segments can appear
     * more than once.
     */
    public List<ScoreAnalysis> annotatedScores = new ArrayList<>();

    public AnalysisFormatter(String userAnswer, QuestionAnalysis analysis) {
        this.userAnswer = userAnswer;
        if (analysis == null) {
            return;
        }
        parseAnalysis(analysis.getInputAnalysis(), analysis.getScoreAnalysis());
    }

    /**
     * Depth-first walk that appends only nodes without children, so inner nodes contribute nothing
     * and leaf order follows the tree's left-to-right order.
     */
    public final void collectInputLeaves(List<InputAnalysis> leaves, InputAnalysis analysis) {
        if (analysis == null) {
            return;
        }
        InputAnalysis[] children = analysis.getChildren();
        if (!CollectionUtils.isEmpty(children)) {
            for (InputAnalysis child : children) {
                collectInputLeaves(leaves, child);
            }
            return;
        }
        leaves.add(analysis);
    }

    public final void collectScoreLeaves(List<ScoreAnalysis> leaves, ScoreAnalysis analysis) {
        if (analysis == null) {
            return;
        }
        ScoreAnalysis[] children = analysis.getChildren();
        if (!CollectionUtils.isEmpty(children)) {
            for (ScoreAnalysis child : children) {
                collectScoreLeaves(leaves, child);
            }
            return;
        }
        // Leaves without rules are dropped; findFirstRule relies on this to read the first rule
        // without a bounds check.
        if (CollectionUtils.isEmpty(analysis.getRules())) {
            return;
        }
        leaves.add(analysis);
    }

    /**
     * Keeps at most one fractional digit and drops a trailing zero, e.g. 3.0 gives "3" and 2.5
     * gives "2.5".
     */
    public final String formatScore(double score) {
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(score);
    }

    public List<ScoreAnalysis> getAnnotatedScores() {
        return annotatedScores;
    }

    public final String formatInputs(final List<InputAnalysis> analyses) {
        final StringBuilder sb = new StringBuilder();
        if (CollectionUtils.isEmpty(analyses)) {
            return sb.toString();
        }
        int i = 0;
        // Toggle for segments with a single underline reference: the first such segment opens a
        // wavy span, the next closes it and gets the score tag, and so on alternately.
        boolean isWavyUnderlineOpenTag = true;
        InputAnalysis last = null;
        while (i < analyses.size()) {
            InputAnalysis current = analyses.get(i);
            i += 1;
            InputAnalysis next = i <= analyses.size() - 1 ? analyses.get(i) : null;
            String content = current.getContent();
            if (CollectionUtils.isEmpty(current.getRefIds())) {
                sb.append(content);
            } else {
                StringBuilder tagBuilder = new StringBuilder();
                // Consecutive emphasised segments share one span. It opens only when the previous
                // segment had none and closes, followed by the score tag, only when the next has
                // none, so A, B, C in a row give one span with the score after C.
                if (hasEmphasisRef(current)) {
                    if (hasEmphasisRef(last)) {
                        tagBuilder.append(content);
                    } else {
                        tagBuilder.append("[em=background:manual]").append(content);
                    }
                    if (!hasEmphasisRef(next)) {
                        tagBuilder.append("[/em]");
                        appendScoreTagForRef(tagBuilder, current, findEmphasisRefId(current));
                    }
                } else {
                    tagBuilder.append(content);
                }
                // Underline tags are inserted around whatever the emphasis step built, so the
                // underline open tag ends up before the emphasis open tag.
                if (hasUnderlineRef(current)) {
                    // 如果有双划线，每个位置单独设置波浪线
                    if (hasDoubleUnderline(current)) {
                        // Two or more underline references make the segment a self-contained span
                        // with its own score tag, independent of the open/close toggle.
                        tagBuilder.insert(0, "[u=underline-style:random_wave,underline-color:#FF430F]");
                        tagBuilder.insert(tagBuilder.toString().length(), "[/u]");
                        appendScoreTagForRef(tagBuilder, current, findUnderlineRefId(current));
                    } else {
                        if (isWavyUnderlineOpenTag) {
                            tagBuilder.insert(0, "[u=underline-style:random_wave,underline-color:#FF430F]");
                            isWavyUnderlineOpenTag = false;
                        } else {
                            tagBuilder.insert(tagBuilder.toString().length(), "[/u]");
                            appendScoreTagForRef(tagBuilder, current, findUnderlineRefId(current));
                            isWavyUnderlineOpenTag = true;
                        }
                    }
                }
                sb.append(tagBuilder);
            }
            last = current;
        }
        return sb.toString();
    }

    /**
     * Returns the first referenced id whose score node's first rule has type 14 or 16, or -1 when
     * none does; unknown ids resolve to type 0 and never match.
     */
    public final int findEmphasisRefId(InputAnalysis analysis) {
        if (analysis == null || CollectionUtils.isEmpty(analysis.getRefIds())) {
            return -1;
        }
        for (int id : analysis.getRefIds()) {
            int type = getRuleType(id);
            if (type == 14 || type == 16) {
                return id;
            }
        }
        return -1;
    }

    /**
     * Same search as findEmphasisRefId, but for rule types 13 or 15.
     */
    public final int findUnderlineRefId(InputAnalysis analysis) {
        if (analysis == null || CollectionUtils.isEmpty(analysis.getRefIds())) {
            return -1;
        }
        for (int id : analysis.getRefIds()) {
            int type = getRuleType(id);
            if (type == 13 || type == 15) {
                return id;
            }
        }
        return -1;
    }

    public final ScoreAnalysis.Rule findFirstRule(final int scoreId) {
        ScoreAnalysis analysis = findScoreById(scoreId);
        return analysis != null ? analysis.getRules()[0] : null;
    }

    public final int getRuleType(int scoreId) {
        ScoreAnalysis.Rule rule = findFirstRule(scoreId);
        return rule != null ? rule.getType() : 0;
    }

    public final boolean hasEmphasisRef(InputAnalysis analysis) {
        return findEmphasisRefId(analysis) != -1;
    }

    public final boolean hasUnderlineRef(InputAnalysis analysis) {
        return findUnderlineRefId(analysis) != -1;
    }

    /**
     * True when any referenced rule has type 15 or 16; such segments show a fixed label instead of
     * a numeric score and get their tag even when the score is zero or below.
     */
    public final boolean hasScoreRef(InputAnalysis analysis) {
        if (analysis == null || CollectionUtils.isEmpty(analysis.getRefIds())) {
            return false;
        }
        for (int id : analysis.getRefIds()) {
            int type = getRuleType(id);
            if (type == 15 || type == 16) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts references of underline types 13 or 15; two or more switch formatInputs to
     * per-segment underline spans.
     */
    public final boolean hasDoubleUnderline(InputAnalysis analysis) {
        if (analysis == null || CollectionUtils.isEmpty(analysis.getRefIds())) {
            return false;
        }
        int underlineCount = 0;
        for (int id : analysis.getRefIds()) {
            int type = getRuleType(id);
            if (type == 13 || type == 15) {
                underlineCount += 1;
            }
        }
        return underlineCount >= 2;
    }

    public final ScoreAnalysis findScoreById(final int scoreId) {
        if (CollectionUtils.isEmpty(scoreAnalyses)) {
            return null;
        }
        for (ScoreAnalysis analysis : scoreAnalyses) {
            if (analysis.getId() == scoreId) {
                return analysis;
            }
        }
        return null;
    }

    /**
     * Falls through in order: formatted markup, raw answer, fixed message. After a non-null
     * analysis has been parsed, analysisText always contains at least the paragraph tags.
     */
    public String getDisplayText() {
        if (!StringUtils2.isEmpty(analysisText)) {
            return analysisText;
        }
        if (!StringUtils2.isEmpty(userAnswer)) {
            return userAnswer;
        }
        return "你没有作答本题";
    }

    /**
     * Appends a floating label at the end of tagBuilder, skipped when the segment has no type 15
     * or 16 reference and the score is zero or below. Segments with such references show a fixed
     * label; others show the score and a fixed suffix, e.g. 2.5 gives "2.5分". A score with a
     * comment gets a popup tag carrying its id.
     */
    public final void appendScoreTag(StringBuilder tagBuilder, InputAnalysis current, ScoreAnalysis score) {
        if (tagBuilder == null || current == null || score == null) {
            return;
        }
        if (!hasScoreRef(current) && score.getScore() <= 0) {
            return;
        }
        String key = "批注";
        if (StringUtils2.isEmpty(score.getComment())) {
            String tag = String.format("[%s=%s:#FF430F]%s[/%s]", "float_", "color_",
                    hasScoreRef(current) ? key : (formatScore(score.getScore()) + "分"), "float_");
            tagBuilder.insert(tagBuilder.toString().length(), tag);
        } else {
            String tag = String.format("[%s=%s:%s,%s:%s]%s[/%s]", "float_",
                    "extra_", score.getId(), "style_", "popup",
                    hasScoreRef(current) ? key : (formatScore(score.getScore()) + "分"), "float_");
            tagBuilder.insert(tagBuilder.toString().length(), tag);
            annotatedScores.add(score);
        }
    }

    public final void appendScoreTagForRef(StringBuilder tagBuilder, InputAnalysis current, int refId) {
        if (refId == -1) {
            return;
        }
        appendScoreTag(tagBuilder, current, findScoreById(refId));
    }

    /**
     * Order matters: score leaves must be collected before formatInputs, since every rule-type
     * lookup searches scoreAnalyses.
     */
    public final void parseAnalysis(InputAnalysis analysis, ScoreAnalysis scoreAnalysis) {
        collectInputLeaves(inputAnalyses, analysis);
        collectScoreLeaves(scoreAnalyses, scoreAnalysis);
        analysisText = formatInputs(inputAnalyses);
        analysisText = "[p]" + analysisText + "[/p]";
    }
}
