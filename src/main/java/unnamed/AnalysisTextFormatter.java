/*
 * Turns a question's analysis trees into one tagged display string for an answer. The constructor
 * flattens the score tree and then the input tree into leaf lists, and buildFormattedText walks
 * the input leaves in order. Each input's reference ids are looked up among the score leaves, and
 * the first rule type of the chosen score decides the input's markup. Inputs with rule type 3 to 7
 * get colored emphasis, and inputs with type 1 or 2 get underlines. A score suffix or diagnose
 * tags may follow. getDisplayAnswer then prefers this text, then the raw answer, then a fixed
 * message.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import android.content.res.Resources;
import android.graphics.Color;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.shenlun.report.Diagnose;
import com.vallenix.android.question.common.data.shenlun.report.InputAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AnalysisTextFormatter extends ViewModel {
    /**
     * Input leaves in depth-first order; the formatted text follows this order.
     */
    public List<InputAnalysis> inputAnalyses = new ArrayList();
    public final Resources resources2;
    /**
     * Score leaves that have at least one rule; every id lookup searches only this list.
     */
    public List<ScoreAnalysis> scoreAnalyses = new ArrayList();
    public String rawAnswer;
    /**
     * Stays empty when no analysis is given or no text was built, so getDisplayAnswer falls back
     * to rawAnswer.
     */
    public String formattedText = "";
    /**
     * Switches inputs from colored emphasis and score suffixes to diagnose tags from
     * DiagnoseUtils.
     */
    public boolean isType25Question;

    public AnalysisTextFormatter(String answer, QuestionAnalysis questionAnalysis, Resources resources) {
        rawAnswer = answer;
        resources2 = resources;

        // With no analysis both lists stay empty and formattedText stays "", so only the raw
        // answer or the fallback message can be shown.
        if (questionAnalysis == null) {
            return;
        }
        isType25Question = questionAnalysis.getQuestionType() == 25;

        initialize(questionAnalysis.getInputAnalysis(), questionAnalysis.getScoreAnalysis());
    }

    /**
     * Appends leaves in depth-first order, so the inputs stay in reading order; a node whose
     * children CollectionUtils reports empty counts as a leaf, and null nodes are skipped.
     */
    public final void collectInputLeaves(List<InputAnalysis> resultList, InputAnalysis analysis) {
        if (analysis == null) {
            return;
        }

        InputAnalysis[] children = analysis.getChildren();
        if (!CollectionUtils.isEmptyArray(children)) {
            for (InputAnalysis child : children) {
                collectInputLeaves(resultList, child);
            }
        } else {
            resultList.add(analysis);
        }
    }

    public final void collectScoreLeaves(List<ScoreAnalysis> resultList, ScoreAnalysis scoreAnalysis) {
        if (scoreAnalysis == null) {
            return;
        }

        ScoreAnalysis[] children = scoreAnalysis.getChildren();
        if (!CollectionUtils.isEmptyArray(children)) {
            for (ScoreAnalysis child : children) {
                collectScoreLeaves(resultList, child);
            }
        } else {
            // Leaves without rules are dropped, which lets getRuleType read getRules()[0] without
            // a length check.
            if (CollectionUtils.isEmptyArray(scoreAnalysis.getRules())) {
                return;
            }
            resultList.add(scoreAnalysis);
        }
    }

    /**
     * Keeps at most one decimal and drops a trailing zero: 3.0 gives "3" and 1.26 gives "1.3".
     */
    public final String formatScore(double score) {
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(score);
    }

    public final String buildFormattedText(List<InputAnalysis> inputList) {
        StringBuilder stringBuilder = new StringBuilder();

        if (CollectionUtils.isEmpty(inputList)) {
            return stringBuilder.toString();
        }

        for (int i = 0; i < inputList.size(); i++) {
            InputAnalysis currentInput = inputList.get(i);
            InputAnalysis nextInput = null;
            if (i + 1 <= inputList.size() - 1) {
                nextInput = inputList.get(i + 1);
            }

            String text = currentInput.getContent();
            if (!CollectionUtils.isEmpty(currentInput.getRefIds())) {
                StringBuilder tmpRelistBuilder = new StringBuilder();
                // Keeps only the RGB channels as a lowercase hex string, so alpha is lost: an int
                // color 0xFF112233 becomes "#112233".
                int intColor = resources2.getColor(R.color.fb_red);
                String strColor = String.format("#%02x%02x%02x", Color.red(intColor), Color.green(intColor), Color.blue(intColor));

                // The highlight check comes first; types 3 to 7 and types 1 or 2 never overlap, so
                // at most one branch applies.
                if (isHighlightRule(currentInput)) {
                    if (!isType25Question) {
                        tmpRelistBuilder.append("[em=color:" + strColor + "]");
                        tmpRelistBuilder.append(text);
                        tmpRelistBuilder.append("[/em]");

                        // Only the first reference id decides the score suffix, and a score of
                        // zero or less adds no suffix.
                        ScoreAnalysis markedScoreAnalysis = findScoreById(currentInput.getRefIds()[0]);
                        if (markedScoreAnalysis != null && markedScoreAnalysis.getScore() > 0) {
                            // Produces e.g. "[float_=color_:#112233]3分[/float_]" after the
                            // emphasized text.
                            tmpRelistBuilder.append(String.format("[%s=%s:" + strColor + "]%s分[/%s]", "float_", "color_", formatScore(markedScoreAnalysis.getScore()), "float_"));
                        }
                    } else {
                        tmpRelistBuilder.append(text);

                        List<ScoreAnalysis> analysisList = findScoresByIds(currentInput.getRefIds());
                        List<Diagnose> diagnoses = DiagnoseUtils.collectDiagnoses(analysisList);
                        if (!CollectionUtils.isEmpty(diagnoses)) {
                            tmpRelistBuilder.append(DiagnoseUtils.buildTags(diagnoses, currentInput.getRefIds()));
                        }
                    }
                } else if (isUnderlinedInput(currentInput)) {
                    // Uses the same primary score that made isUnderlinedInput true, so its id
                    // groups inputs into one underline.
                    ScoreAnalysis analysis = getScoreForInput(currentInput);
                    long theScoreId = analysis.getId();

                    // an underline spans all underlined inputs that refer to the same score
                    boolean underlineStart = true;
                    // Only the earliest underlined input with this score id opens the tag. For
                    // inputs A, B, C where A and C share score id 7 and B is plain, A opens [u]
                    // and C closes it, so B's text is underlined too.
                    for (int j = 0; j < i; j++) {
                        InputAnalysis tmp;
                        if (isUnderlinedInput((tmp = inputList.get(j))) && (analysis = getScoreForInput(tmp)) != null && analysis.getId() == theScoreId) {
                            underlineStart = false;
                            break;
                        }
                    }
                    boolean underlineEnd = true;
                    // Only the last input of the group closes the underline and adds the score
                    // suffix or diagnose tags, so these appear once per group.
                    for (int j = i + 1; j < inputList.size(); j++) {
                        InputAnalysis tmp;
                        if (isUnderlinedInput((tmp = inputList.get(j))) && (analysis = getScoreForInput(tmp)) != null && analysis.getId() == theScoreId) {
                            underlineEnd = false;
                            break;
                        }
                    }

                    if (underlineStart) {
                        tmpRelistBuilder.append("[u=underline-style:smart_round]");
                    }
                    if (!isType25Question) {
                        tmpRelistBuilder.append("[em=color:" + strColor + "]");
                    }
                    tmpRelistBuilder.append(text);
                    if (!isType25Question) {
                        tmpRelistBuilder.append("[/em]");
                    }
                    if (underlineEnd) {
                        tmpRelistBuilder.append("[/u]");
                        analysis = getScoreForInput(currentInput);
                        if (!isType25Question && analysis != null && analysis.getScore() > 0) {
                            tmpRelistBuilder.append(String.format("[%s=%s:" + strColor + "]%s分[/%s]", "float_", "color_", formatScore(analysis.getScore()), "float_"));
                        }
                        if (isType25Question) {
                            List<ScoreAnalysis> scores = findScoresByIds(currentInput.getRefIds());
                            List<Diagnose> diagnoses = DiagnoseUtils.collectDiagnoses(scores);
                            if (!CollectionUtils.isEmpty(diagnoses)) {
                                tmpRelistBuilder.append(DiagnoseUtils.buildTags(diagnoses, currentInput.getRefIds()));
                            }
                        }
                    }
                } else {
                    tmpRelistBuilder.append(text);
                }

                stringBuilder.append(tmpRelistBuilder);
            } else {
                stringBuilder.append(text);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Returns null when the input has no reference ids; otherwise returns the first referenced
     * score that DiagnoseUtils accepts, or the first reference found.
     */
    public final ScoreAnalysis getScoreForInput(InputAnalysis input) {
        if (input == null || CollectionUtils.isEmpty(input.getRefIds())) {
            return null;
        }

        List<ScoreAnalysis> refs = findScoresByIds(input.getRefIds());
        return pickPrimaryScore(refs);
    }

    /**
     * A valid entry wins at once; if none is valid the first entry is kept, so only an empty or
     * null list gives null.
     */
    public final ScoreAnalysis pickPrimaryScore(List<ScoreAnalysis> refs) {
        if (CollectionUtils.isEmpty(refs)) {
            return null;
        }
        ScoreAnalysis result = null;
        for (ScoreAnalysis cur : refs) {
            if (result == null) {
                result = cur;
            }
            if (DiagnoseUtils.isValid(cur)) {
                result = cur;
                break;
            }
        }
        return result;
    }

    /**
     * Returns 0 when the id is not a score leaf or the first rule is null; leaves always have a
     * rule array with at least one entry.
     */
    public final int getRuleType(int scoreId) {
        ScoreAnalysis score = findScoreById(scoreId);
        if (score == null) {
            return 0;
        }

        ScoreAnalysis.Rule rule = score.getRules()[0];
        if (rule == null) {
            return 0;
        }

        return rule.getType();
    }

    /**
     * Linear search over the score leaves; the first leaf with a matching id wins.
     */
    public final ScoreAnalysis findScoreById(int scoreId) {
        if (CollectionUtils.isEmpty(scoreAnalyses)) {
            return null;
        }

        for (ScoreAnalysis score : scoreAnalyses) {
            if (score.getId() == scoreId) {
                return score;
            }
        }

        return null;
    }

    /**
     * Results follow the order of scoreAnalyses, not of refids, so the primary-score choice
     * depends on tree order; an id repeated in refids adds its score twice.
     */
    public List<ScoreAnalysis> findScoresByIds(int[] refids) {
        if (CollectionUtils.isEmpty(refids) || CollectionUtils.isEmpty(scoreAnalyses)) {
            return null;
        }

        List<ScoreAnalysis> resultList = new ArrayList<>();
        for (ScoreAnalysis score : scoreAnalyses) {
            for (int raw : refids) {
                if (raw == score.getId()) {
                    resultList.add(score);
                }
            }
        }

        return resultList;
    }

    /**
     * The tagged text wins over the raw answer; the fixed message appears only when both are
     * empty.
     */
    public String getDisplayAnswer() {
        if (!StringUtils2.isEmpty(formattedText)) {
            return formattedText;
        }

        if (!StringUtils2.isEmpty(rawAnswer)) {
            return rawAnswer;
        }

        return "你没有作答本题";
    }

    public final boolean isRuleType1Or2(InputAnalysis input) {
        if (input == null) {
            return false;
        }

        List<ScoreAnalysis> refs = findScoresByIds(input.getRefIds());
        ScoreAnalysis primaryScore = pickPrimaryScore(refs);
        if (primaryScore == null) {
            return false;
        }

        // The id comes back as a long and is cast to int for the lookup.
        int type = getRuleType((int) primaryScore.getId());
        return type == 1 || type == 2;
    }

    public final boolean isHighlightRule(InputAnalysis input) {
        if (input == null) {
            return false;
        }

        List<ScoreAnalysis> refs = findScoresByIds(input.getRefIds());
        ScoreAnalysis primaryScore = pickPrimaryScore(refs);
        if (primaryScore == null) {
            return false;
        }

        int type = getRuleType((int) primaryScore.getId());

        return type == 3 || type == 4 || type == 5 || type == 6 || type == 7;
    }

    /**
     * For type 25 questions a type 1 or 2 input is underlined only when DiagnoseUtils finds a
     * valid analysis among its references.
     */
    public final boolean isUnderlinedInput(InputAnalysis input) {
        if (isRuleType1Or2(input)) {
            if(isType25Question){
                List<ScoreAnalysis> refs = findScoresByIds(input.getRefIds());
                return DiagnoseUtils.hasValidAnalysis(refs);
            }
            return true;
        }
        return false;
    }

    /**
     * Scores must be collected first because buildFormattedText looks up every reference in
     * scoreAnalyses; the [p] wrapper is added only to non-empty text so an empty result still
     * falls back.
     */
    public final void initialize(InputAnalysis inputAnalysis, ScoreAnalysis scoreAnalysis) {
        collectScoreLeaves(scoreAnalyses, scoreAnalysis);
        collectInputLeaves(inputAnalyses, inputAnalysis);
        formattedText = buildFormattedText(inputAnalyses);
        if (!StringUtils2.isEmpty(formattedText)) {
            formattedText = "[p]" + formattedText + "[/p]";
        }
    }
}
