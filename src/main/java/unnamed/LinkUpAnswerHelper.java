/*
 * Connects a link-up question's accessory to a LinkUpView. LinkState numbers left items 0 to
 * leftCount-1 and right items from leftCount onward. Stored answers are turned into links within
 * that numbering. render shows either an interactive state that reports each change as a new
 * Answer, or a disabled view that draws result lines. Accessory type 116 switches all three
 * resolver fields: how an answer detail finds its left item, how a right index becomes stored
 * text, and which item adapter is built.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextUtils;

import com.vallenix.android.business.question.data.accessory.LinkUpAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.business.question.data.answer.EnumAnswer;
import com.vallenix.android.question.common.view.linkup.LinkUpView;

import java.util.List;
import java.util.function.BiFunction;

public class LinkUpAnswerHelper {
    public final ClickLogFunction<AnswerSet.AnswerDetail, Integer> keyResolver;
    public final BiFunction<List<String>, Integer, String> valueResolver;
    public final BiFunction<LinkUpView.LinkState, Boolean, LinkUpView.ItemAdapter> stateFactory;
    public final LinkUpView view;
    public final LinkUpAccessory accessory;
    public final int leftCount;
    public final int rightCount;

    public LinkUpAnswerHelper(LinkUpView view, LinkUpAccessory accessory) {
        this.view = view;
        this.accessory = accessory;
        this.leftCount = accessory.getLeftElements().size();
        this.rightCount = accessory.getRightElements().size();

        // -1表示没有id
        keyResolver = accessory.getType() == 116 ? (AnswerSet.AnswerDetail answer) -> {
            // For type 116 the key itself is the left position; for example, "2" gives 2. An empty
            // or non-digit key gives -1, and a digit string beyond int range makes parseInt throw.
            // Other types look the key up in the left elements, so an unknown key also yields -1.
            if (TextUtils.isEmpty(answer.getKey()) || !TextUtils.isDigitsOnly(answer.getKey())) return -1;
            return Integer.parseInt(answer.getKey());
        } : (AnswerSet.AnswerDetail answer) -> accessory.getLeftElements().indexOf(answer.getKey());

        // Type 116 stores the index as text, so 3 becomes "3". Other types return the list
        // element, or null when the index falls outside the list.
        valueResolver = accessory.getType() == 116 ? (list, index) -> String.valueOf(index) : (list, index) -> index >= 0 && index < list.size() ? list.get(index) : null;

        // A disabled view gets a Simple style built from leftCount alone, while an interactive one
        // reads linked counts live from the state. The adapter class depends only on the accessory
        // type.
        stateFactory = (state, disabled) -> {
            LinkUpStyle style;
            if (disabled) {
                style = new LinkUpStyle.Simple(leftCount);
            } else {
                style = new LinkUpStyle(leftCount, state::getLinkedCount);
            }

            if (accessory.getType() == 116)
                return new LinkUpViewAdapter(accessory, style);
            return new LinkUpButtonAdapter(accessory, style);
        };
    }

    public static void markAnswers(LinkUpView.LinkState linkState,
                                   List<AnswerSet.AnswerDetail> answerDetails,
                                   int leftOffset,
                                   int rightCount,
                                   ClickLogFunction<AnswerSet.AnswerDetail, Integer> keyResolver) {
        for (AnswerSet.AnswerDetail answerDetail : answerDetails) {
            // A negative left position, meaning no resolvable key, skips the detail.
            int leftPosition = keyResolver.apply(answerDetail);
            if (leftPosition < 0) continue;
            if (!(answerDetail.getAnswer() instanceof EnumAnswer)) continue;

            // Each blank holds one right-side index, so a single left item may link to several
            // right items.
            String[] blanks = ((EnumAnswer) answerDetail.getAnswer()).getBlanks();
            if (CollectionUtils2.isEmptyArray(blanks)) continue;

            for (String blank : blanks) {
                if (TextUtils.isEmpty(blank) || !TextUtils.isDigitsOnly(blank)) continue;
                int rightIndex = Integer.parseInt(blank);
                // Indices past the right side are dropped. Digit-only blanks cannot be negative,
                // so no lower check is needed.
                if (rightIndex >= rightCount) continue;
                // Shifts into combined numbering; for example, with leftOffset 3, blank "1" links
                // to position 4.
                rightIndex += leftOffset;
                linkState.link(leftPosition, rightIndex);
            }
        }
    }

    public final LinkUpView.LinkState createState(AnswerSet answerSet) {
        LinkUpView.LinkState linkState;
        // If either side is empty, a zero-sized state is used and any answers are ignored.
        if (leftCount > 0 && rightCount > 0) {
            linkState = new LinkUpView.LinkState(leftCount + rightCount, leftCount);
            // A null set or an empty detail list leaves the state without links.
            if (answerSet != null && !CollectionUtils2.isEmpty(answerSet.getAnswerDetails()))
                markAnswers(linkState, answerSet.getAnswerDetails(), leftCount, rightCount, keyResolver);
        } else {
            linkState = new LinkUpView.LinkState(0, 0);
        }

        return linkState;
    }

    public final void render(AnswerSet answers,
                             AnswerSet result,
                             Consumer<Answer> answerConsumer) {
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(DensityUtils.dp(1f));
        LinkUpView.LinkState state = createState(answers);
        LinkUpView.LineRenderer linePainter;
        LinkUpView.ItemAdapter innerAdapter;
        boolean disabled;
        // Result mode: the user's answers fill the state and are shown as items, while lines come
        // from a second state built from the result. No listener is set, so nothing is reported.
        if (result != null) {
            disabled = true;
            linePainter = new LinkUpLinePainter(createState(result), linePaint);
            innerAdapter = stateFactory.apply(state, true);
        } else {
            disabled = false;
            LinkUpInteractivePainter painter = new LinkUpInteractivePainter(linePaint);
            // In input mode each change in links is turned back into an Answer through the left
            // elements and valueResolver. It is passed on only when a consumer was given.
            state.setListener(answerList -> {
                if (answerConsumer != null) {
                    answerConsumer.accept(AnswerSet.buildAnswer(answerList, accessory.getLeftElements(), valueResolver));
                }
            });
            innerAdapter = stateFactory.apply(state, false);
            linePainter = painter;
        }

        view.setData(state, linePainter, innerAdapter);
        // The view is enabled only in input mode.
        view.setEnabled(!disabled);
    }

    public void renderResult(AnswerSet answers, AnswerSet result) {
        render(answers, result, null);
    }

    public void renderForInput(AnswerSet answers, Consumer<Answer> answerConsumer) {
        render(answers, null, answerConsumer);
    }

}
