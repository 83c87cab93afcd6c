/*
 * Turns a multi-step reading question's material and step data into what its views show. Marks are
 * built from (offset, word) pairs and read back by cutting the material text at the mark's range.
 * This works because the view shows the material in one paragraph with only brackets swapped,
 * which leaves offsets unchanged. Option steps instead reparse the content and delete hidden
 * sentences, counting sentence ends across all nodes. The Answer helpers unwrap per-step answers,
 * read the blanks they store, and turn comma-separated index keys into selections of a StepGroup
 * tree parsed from JSON.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.accessory.MultiStepNestQuestionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ArgumentAnswer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.GroupAnswer;
import com.vallenix.android.question.common.fragment.MultiStepNestQuestionFragment;
import com.vallenix.android.question.common.view.yanyu.StepQuestionView;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Marks and step data of multi-step reading questions. A marked word is kept as (offset in the
 * material text, word); the material is shown as "[p]" + escaped text + "[/p]", so text offsets of
 * the view are offsets in the material.
 */
public class MarkUtils {

    /** Highlight of a mark the user is making. */
    public static final int MARK_COLOR = 0x333C7CFC;

    /**
     * Characters that end a sentence for hideSentences; each occurrence starts a new sentence
     * index.
     */
    public static final String SENTENCE_ENDS = "。！？!?；;";

    /**
     * Mask style puts the highlight under the text, as MarkLayout.drawMarkBackground draws it.
     */
    public static MarkInfo createMarkInfo(int start, int end, int color) {
        MarkInfo markInfo = new MarkInfo(start, end);
        markInfo.color = color;
        markInfo.style = MarkInfo.Style.MASK;
        return markInfo;
    }

    /** The mark over a word of the material; the range is kept inside the material's text. */
    public static MarkInfo createMarkInfo(Material material, Pair<Integer, String> word, int color) {
        // E.g. a 10-character material and the word (8, "abcd") give the range 8..10. A negative
        // offset starts at 0, a null word gives an empty range, and a null material gives 0..0.
        int length = material != null && material.content != null ? material.content.length() : 0;
        int start = Math.max(0, Math.min(word.first, length));
        int end = Math.min(length, start + (word.second != null ? word.second.length() : 0));
        return createMarkInfo(start, end, color);
    }

    /**
     * The word under a mark as (offset, text); null when the mark is outside the material or covers
     * only blanks and punctuation.
     */
    public static Pair<Integer, String> resolveMarkWord(Material material, MarkInfo markInfo) {
        if (material == null || material.content == null || markInfo == null) {
            return null;
        }
        String text = material.content;
        // Reversed, empty or out-of-range marks give null rather than an exception from substring.
        if (markInfo.start < 0 || markInfo.end > text.length() || markInfo.start >= markInfo.end) {
            return null;
        }
        String word = text.substring(markInfo.start, markInfo.end);
        boolean hasWordChar = false;
        for (int i = 0; i < word.length(); i++) {
            // Letters or digits of any script count, so a single Chinese character qualifies while
            // a run of spaces and punctuation does not.
            if (Character.isLetterOrDigit(word.charAt(i))) {
                hasWordChar = true;
                break;
            }
        }
        return hasWordChar ? new Pair<Integer, String>(markInfo.start, word) : null;
    }

    /** Brackets become full-width ones of the same length, so plain text is not read as tags. */
    public static String escapeUbb(String text) {
        if (text == null) {
            return "";
        }
        // Each bracket is swapped for one full-width character, so text length and offsets stay
        // the same.
        return text.replace('[', '［').replace(']', '］');
    }

    /**
     * Drops the sentences at the given indexes (counted over the whole document, a sentence ends
     * with 。！？; and the like) from the document's text.
     */
    public static UbbDocument applyHiddenSentences(UbbDocument document, List<Integer> hiddenIndexes) {
        if (document == null || CollectionUtils2.isEmpty(hiddenIndexes)) {
            return document;
        }
        Set<Integer> hidden = new HashSet<>(hiddenIndexes);
        // The counter is a one-element array so that the recursive calls share and advance one
        // count across all nodes.
        int[] sentence = new int[]{0};
        for (UbbNode node : document.getNodes()) {
            hideSentences(node, hidden, sentence);
        }
        return document;
    }

    public static void hideSentences(UbbNode node, Set<Integer> hidden, int[] sentence) {
        if (node.text != null) {
            StringBuilder kept = new StringBuilder();
            for (int i = 0; i < node.text.length(); i++) {
                char c = node.text.charAt(i);
                // The check comes before the counter moves, so a sentence's closing punctuation is
                // dropped with it. E.g. A。B。C with hidden {1} keeps A。C.
                if (!hidden.contains(sentence[0])) {
                    kept.append(c);
                }
                if (SENTENCE_ENDS.indexOf(c) >= 0) {
                    sentence[0]++;
                }
            }
            // A node's own text is handled before its children, which fixes the sentence order.
            node.text = kept.toString();
        }
        if (node instanceof BlockContainer) {
            for (UbbNode child : ((BlockContainer) node).getChildren()) {
                hideSentences(child, hidden, sentence);
            }
        }
    }

    public static void setHiddenSentences(UbbView ubbView, String content, List<Integer> hiddenIndexes) {
        // Parses afresh on each call, so sentences hidden by an earlier call do not carry over.
        UbbDocument document = applyHiddenSentences(new UbbParser().parse(content), hiddenIndexes);
        ubbView.setUbb(document, new UbbClickListener(ubbView));
        // Option steps show no marks, so marks left from an earlier step on a reused view are
        // cleared.
        ubbView.getMarkList().clear();
    }

    /**
     * The material view for one step: sentences hidden for the option steps, the step's marks for
     * the marking steps (1009, 1012), which alone can be selected. ubbView is reused when given.
     */
    public static UbbView createUbbView(Context context, UbbView ubbView, Material material,
                                        MultiStepNestQuestionFragment.AnswerState2 answerState, int position) {
        if (ubbView == null) {
            ubbView = UbbViewFactory.createUbbView(context);
        }
        String content = material != null ? material.content : null;
        // An out-of-range position or a missing accessory falls back to the plain material, which
        // cannot be selected.
        MultiStepNestQuestionAccessory.Step step = answerState != null && answerState.accessory != null
                && position >= 0 && position < answerState.accessory.getStepReadings().size()
                ? answerState.getStep(position) : null;
        if (step == null) {
            ubbView.setUbb("[p]" + escapeUbb(content) + "[/p]");
            ubbView.setSelectable(false);
            return ubbView;
        }
        switch (step.getStepType()) {
            case 1009:
            case 1012: {
                ubbView.setUbb("[p]" + escapeUbb(content) + "[/p]");
                List<MarkInfo> marks = new ArrayList<>();
                // Each saved item is clamped into the material by createMarkInfo, so stale offsets
                // cannot run past the text.
                for (GroupAnswer.MarkedItem item : answerState.getMarkedItems(position)) {
                    marks.add(createMarkInfo(material, new Pair<Integer, String>(item.getIndex(), item.getWord()), MARK_COLOR));
                }
                ubbView.setMarkList(marks);
                break;
            }
            default:
                setHiddenSentences(ubbView, content, step.getHiddenSentenceIndexes());
                break;
        }
        // The answer state decides selectability for every step type.
        ubbView.setSelectable(answerState.isMarkable(position));
        return ubbView;
    }

    /** The answer of one step: the step's entry of an ArgumentAnswer, or the answer itself. */
    public static Answer getStepAnswer(Answer answer, int stepPosition) {
        if (answer instanceof ArgumentAnswer) {
            List<Answer> answers = ((ArgumentAnswer) answer).getAnswers();
            // A missing entry for the step gives null, which getFillPair treats as no fill.
            return answers != null && stepPosition >= 0 && stepPosition < answers.size() ? answers.get(stepPosition) : null;
        }
        return answer;
    }

    /** The (offset, word) filled in at a marking step, stored as blanks [offset, word]. */
    public static Pair<Integer, String> getFillPair(Answer answer, int stepPosition) {
        Answer stepAnswer = getStepAnswer(answer, stepPosition);
        if (!(stepAnswer instanceof BlankFillingAnswer)) {
            return null;
        }
        String[] blanks = ((BlankFillingAnswer) stepAnswer).getBlanks();
        if (blanks == null || blanks.length != 2 || TextUtils.isEmpty(blanks[1])) {
            return null;
        }
        // A missing or non-numeric offset falls back to 0, e.g. the blanks ["x", "word"] give (0,
        // word).
        int index = !TextUtils.isEmpty(blanks[0]) && TextUtils.isDigitsOnly(blanks[0]) ? Integer.parseInt(blanks[0]) : 0;
        return new Pair<Integer, String>(index, blanks[1]);
    }

    /**
     * The words marked at the step before stepIndex (answer is that step's answer), joined with
     * "、"; "" when nothing is marked.
     */
    public static String getSelectedText(List<MultiStepNestQuestionAccessory.Step> steps, Answer answer, int stepIndex) {
        // For a blank answer the (offset, word) pair is read at stepIndex - 1 and only the word is
        // kept.
        if (answer instanceof BlankFillingAnswer) {
            Pair<Integer, String> pair = getFillPair(answer, stepIndex - 1);
            return pair != null ? pair.second : "";
        }
        if (answer instanceof GroupAnswer && ((GroupAnswer) answer).getAnswers() != null) {
            StringBuilder sb = new StringBuilder();
            // Empty words are skipped so separators never double, e.g. the words A, empty and B
            // join as A、B.
            for (GroupAnswer.MarkedItem item : ((GroupAnswer) answer).getAnswers()) {
                if (TextUtils.isEmpty(item.getWord())) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(item.getWord());
            }
            return sb.toString();
        }
        return "";
    }

    public static String getMarkedWord(List<MultiStepNestQuestionAccessory.Step> steps, Answer answer, int position) {
        return getSelectedText(steps, answer, position);
    }

    /**
     * The option tree of a step (its content is the tree as JSON), with the options the user
     * chose selected level by level. The answer holds one key per level, e.g. "0,2".
     */
    public static StepQuestionView.StepGroup buildStepData(MultiStepNestQuestionAccessory.Step step, Answer userAnswer, Answer correctAnswer) {
        return buildStepGroup(step, userAnswer, correctAnswer);
    }

    public static StepQuestionView.StepGroup buildStepGroup(MultiStepNestQuestionAccessory.Step step, Answer userAnswer, Answer correctAnswer) {
        StepQuestionView.StepGroup root = null;
        try {
            // Content that is not valid JSON for the tree makes Gson throw, and null or empty
            // content gives null; either way the content is then shown as a plain title.
            root = GsonProvider.getGson().fromJson(step.getStepContent(), StepQuestionView.StepGroup.class);
        } catch (RuntimeException e) {
            root = null;
        }
        if (root == null) {
            root = new StepQuestionView.StepGroup();
            root.title = step.getStepContent();
        }
        String[] selected = getBlanks(userAnswer);
        StepQuestionView.StepGroup group = root;
        // Level i's key sets the current group's selection, then the walk moves to the group that
        // selection leads to. It stops when the keys run out or there is no next group. E.g. the
        // keys 0 and 2 select option 0 at the root and option 2 one level down.
        for (int i = 0; selected != null && i < selected.length && group != null; i++) {
            group.selectedIndexes.clear();
            group.selectedIndexes.addAll(parseIndexes(selected[i]));
            group = group.nextBySelected();
        }
        String[] correct = getBlanks(correctAnswer);
        group = root;
        // The correct answer is walked separately, following the correct choices, so the two paths
        // can diverge.
        for (int i = 0; correct != null && i < correct.length && group != null; i++) {
            group.correctIndexes.clear();
            group.correctIndexes.addAll(parseIndexes(correct[i]));
            group = group.nextByCorrect();
        }
        return root;
    }

    public static boolean isAnswerDifferent(Answer userAnswer, Answer correctAnswer) {
        // Arrays.equals compares blank by blank; two answers that are not blank answers both give
        // null and count as equal.
        return !Arrays.equals(getBlanks(userAnswer), getBlanks(correctAnswer));
    }

    public static String[] getBlanks(Answer answer) {
        return answer instanceof BlankFillingAnswer ? ((BlankFillingAnswer) answer).getBlanks() : null;
    }

    public static List<Integer> parseIndexes(String key) {
        List<Integer> indexes = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            return indexes;
        }
        // Non-numeric parts are skipped, e.g. "1, x,3" gives [1, 3].
        for (String part : key.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty() && TextUtils.isDigitsOnly(trimmed)) {
                indexes.add(Integer.parseInt(trimmed));
            }
        }
        return indexes;
    }
}
