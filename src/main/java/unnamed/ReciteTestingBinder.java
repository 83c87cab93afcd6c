/*
 * bind resets the answer state, collects the visible blanks, focuses the first one and installs
 * two voice callbacks. The text callback checks each recognized piece against the current blank's
 * accepted answers. The finish callback marks the blank wrong when an utterance ended without any
 * match, and the shared matched flag links the two. userAnswers.size() always gives the index of
 * the blank still to answer. focus moves the anchor under a blank once it is laid out, and match
 * and normalize do the comparison.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.vallenix.android.module.recite.keypoints.ReciteViewModel;
import com.vallenix.android.module.recite.keypoints.SoundManager;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Testing mode of a key point page: the blanks are answered in order by voice. The blank to answer
 * is focused and marked by the anchor view; a recognized piece holding one of its accepted answers
 * fills it as correct, a released utterance without one marks it wrong. When every blank is
 * answered the key point counts as remembered.
 */
public class ReciteTestingBinder {
    public final SoundManager soundManager;
    public final VoiceInputHelper voiceInput;

    public ReciteTestingBinder(SoundManager soundManager, VoiceInputHelper voiceInput) {
        this.soundManager = soundManager;
        this.voiceInput = voiceInput;
    }

    public void bind(UbbView ubbView, ReciteViewModel model, View anchor, VoiceCallback callback) {
        final AnswerState state = model.getAnswerState();
        state.userAnswers.clear();
        // Blanks are kept in the order forEachVisibleBlank visits them, and blank i is checked
        // against state.answers.get(i).
        final List<BlankBlock> blanks = new ArrayList<>();
        ReciteBlankUtils.forEachVisibleBlank(ubbView, p -> {
            BlankInputNode node = (BlankInputNode) p.second.getOwner();
            // Restores the saved owner and the idle style, so a rebind starts every blank fresh.
            node.setOwner(node.getSavedOwner());
            node.setStyle(BlankStyle.IDLE);
            blanks.add(p.second);
        });
        focus(ubbView, blanks, 0, anchor);

        // A one-element array, so the lambdas can write it. A match sets it, and the finish
        // callback reads and clears it.
        final boolean[] matched = new boolean[1];
        voiceInput.setCallbacks(text -> {
            int index = state.userAnswers.size();
            if (index >= blanks.size()) {
                // Once every blank is answered, further text is accepted and ignored.
                return true;
            }
            // A blank without an entry in answers gets null, and so it never matches.
            String answer = match(index < state.answers.size() ? state.answers.get(index) : null, text);
            if (answer == null) {
                // Returning false reports no match for this piece; the finish callback decides
                // whether the blank turns wrong.
                return false;
            }
            matched[0] = true;
            BlankInputNode node = blanks.get(index).getNode();
            node.setAnswer(answer);
            node.setStyle(BlankStyle.CORRECT);
            state.userAnswers.add(answer);
            soundManager.playCorrect();
            // For example, with 3 blanks the third match makes the size 3, so the anchor hides and
            // the key point is remembered. Earlier matches move the focus to index + 1.
            if (state.userAnswers.size() >= blanks.size()) {
                anchor.setVisibility(View.GONE);
                model.remember();
            } else {
                focus(ubbView, blanks, index + 1, anchor);
            }
            ubbView.requestLayout();
            ubbView.invalidate();
            return true;
        }, callback);
        voiceInput.setFinishCallback(done -> {
            int index = state.userAnswers.size();
            // The blank turns wrong only when nothing matched during this utterance, a blank is
            // still open, and some text was recognized. Silence changes nothing.
            if (!matched[0] && index < blanks.size() && voiceInput.resultBuffer.length() > 0) {
                blanks.get(index).getNode().setStyle(BlankStyle.WRONG);
                soundManager.playError();
                ubbView.invalidate();
            }
            // Cleared every time, so each utterance starts unmatched.
            matched[0] = false;
        });
    }

    public static void focus(UbbView ubbView, List<BlankBlock> blanks, int index, View anchor) {
        // Past the last blank there is nothing to mark, so only the anchor is hidden.
        if (index >= blanks.size()) {
            anchor.setVisibility(View.GONE);
            return;
        }
        final BlankBlock block = blanks.get(index);
        block.getNode().setStyle(BlankStyle.FOCUS);
        ubbView.invalidate();
        // Posted so the blank has been laid out and has its rects.
        ubbView.post(() -> {
            Rect rect = ReciteBlankUtils.findWidestRect(block);
            if (rect == null) {
                anchor.setVisibility(View.GONE);
                return;
            }
            // The rect is in ubbView's coordinates, so adding ubbView's X and Y moves it into the
            // parent's coordinates. The anchor is placed at the rect's bottom-left.
            anchor.setX(ubbView.getX() + rect.left);
            anchor.setY(ubbView.getY() + rect.bottom);
            anchor.setVisibility(View.VISIBLE);
        });
    }

    /**
     * The accepted answer found in the recognized text, punctuation and spaces ignored; null if
     * none.
     */
    public static String match(List<String> accepted, String text) {
        if (accepted == null || text == null) {
            return null;
        }
        // Punctuation, symbols and whitespace are removed and the rest is lowercased. For example,
        // "It's Hello World." becomes "itshelloworld", which contains the answer "hello world"
        // once normalized to "helloworld".
        String said = normalize(text);
        for (String answer : accepted) {
            if (answer == null) {
                continue;
            }
            String expected = normalize(answer);
            // An empty expected string is skipped, because contains("") is always true and would
            // accept any text. The first accepted answer in list order wins.
            if (!expected.isEmpty() && said.contains(expected)) {
                return answer;
            }
        }
        return null;
    }

    public static String normalize(String text) {
        return text.replaceAll("[\\p{P}\\p{S}\\s]", "").toLowerCase();
    }
}
