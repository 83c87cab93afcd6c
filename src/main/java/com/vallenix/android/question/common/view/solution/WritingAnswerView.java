/*
 * Renders a graded written answer as a vertical stack: the answer text with a numbered, colored
 * badge after each suggested span, the score and teacher comment, and an expandable card that
 * lists every suggestion. updateContent clears the view and rebuilds it. createAnswerView builds
 * the marked text through buildMarkedText, which also fills the list of highlight ranges, and
 * makes a badge tap open a popup that finds the suggestion by badge number. createSuggestionsCard
 * builds one item per suggestion through createSuggestionItem, in the same order, so the card's
 * numbers match the badges. The static typeColors map is shared by every instance.
 */
package com.vallenix.android.question.common.view.solution;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.WritingAnalysis.Suggestion;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.ExpandableCardView;
import com.vallenix.android.ui.PopupMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewUtils;
import unnamed.MoneyFormatter;
import unnamed.DensityUtils;
import unnamed.ActivityUtils;
import unnamed.InlineRenderer;
import unnamed.InlineElement;
import unnamed.CollectionUtils2;
import unnamed.ListUtils;

public class WritingAnswerView extends FbLinearLayout {
    /**
     * Maps a suggestion type to an RGB color with no alpha byte; types 1, 2 and 3 are preset, and
     * buildMarkedText gives any other type the type-3 color.
     */
    public static Map<Integer, Integer> typeColors = new HashMap();
    static {
        typeColors.put(2, 0xff430f);
        typeColors.put(1, 0x3c7cfc);
        typeColors.put(3, 0x4dd5ba);
    }

    public WritingAnswerView(Context context) {
        this(context, null);
    }

    public WritingAnswerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WritingAnswerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Children stack top to bottom: the answer block first, then the suggestion card.
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Expects suggestions sorted by startCharOffset, not overlapping, and inside the text.
     * Unmarked gaps are copied as they are, and the tail after the last span is appended once.
     * Example: "abcdefgh" with one type-1 suggestion at 2..5 gives "[p]ab", then "cde", then a
     * badge numbered 1 on #3c7cfc, then "fgh[/p]". When markList is non-null it gains one MarkInfo
     * per suggestion.
     */
    public static String buildMarkedText(String text, List<Suggestion> suggestionLabels, List<MarkInfo> markList) {
        StringBuffer markedText = new StringBuffer();
        markedText.append("[p]");
        if (ListUtils.isEmpty(suggestionLabels)) {
            markedText.append(text);
        } else {
            int index = 0;
            for (int i = 0; i < suggestionLabels.size(); ++i) {
                Suggestion suggestion = suggestionLabels.get(i);
                // Copies the gap since the previous span; a span that starts where the last one
                // ended adds nothing here.
                if (index < suggestion.startCharOffset) {
                    markedText.append(text.substring(index, suggestion.startCharOffset));
                }
                markedText.append(text.substring(suggestion.startCharOffset, suggestion.endCharOffset));
                // Unboxes the fallback color first, so an unknown type still gets the type-3
                // color.
                int color = typeColors.get(3);
                if (typeColors.containsKey(suggestion.type)) {
                    color = typeColors.get(suggestion.type);
                }
                // The badge id and the visible number are both i+1; the click listener in
                // createAnswerView parses this id back to find the suggestion.
                markedText.append(String.format("[num=id:%s,background-color:#%x]%s[/num]", i + 1, color, i + 1));

                if (markList != null) {
                    MarkInfo markInfo = new MarkInfo(suggestion.startCharOffset, suggestion.endCharOffset);
                    // Puts alpha 0x19 in the empty top byte, so the highlight is a faint tint of
                    // the badge color, e.g. 0x19000000 + 0xff430f = 0x19ff430f.
                    markInfo.color = 0x19000000 + color;
                    markList.add(markInfo);
                }

                // Only the last suggestion appends the rest of the text, and nothing is appended
                // when its span reaches the end.
                if (i == suggestionLabels.size() - 1 && suggestion.endCharOffset < text.length()) {
                    markedText.append(text.substring(suggestion.endCharOffset, text.length()));
                }

                // Moves the cursor to the end of this span, so the next gap starts there.
                index = suggestion.endCharOffset;
            }
        }
        markedText.append("[/p]");
        return markedText.toString();
    }

    /**
     * Strips every trailing '\n' by recursion, e.g. "a\n\n" becomes "a\n" and then "a". The input
     * must hold at least one non-newline character, because an empty string reaches charAt(-1),
     * which throws.
     */
    public static String trimTrailingNewline(String str) {
        int length = str.length();
        if (str.charAt(length - 1) == '\n') {
            return trimTrailingNewline(str.substring(0, length - 1));
        }
        return str;
    }

    /**
     * Removes the old children first, so a repeated call replaces the content instead of adding to
     * it.
     */
    public void updateContent(final WritingAnswer writingAnswer, WritingAnalysis writingAnalysis) {
        removeAllViews();

        int margin = DensityUtils.dp2px(15.0f);
        // 作答
        addView(createAnswerView(writingAnswer, writingAnalysis));
        // 详细点评
        List<Suggestion> suggestionLabels = writingAnalysis == null ? null : writingAnalysis.suggestionLabels;
        // The card is added only when the analysis has suggestions, and sits 15dp below the answer
        // block.
        if (!ListUtils.isEmpty(suggestionLabels)) {
            View suggestions = createSuggestionsCard(writingAnalysis);
            addView(suggestions);
            ViewUtils.setMargins(suggestions, 0, margin, 0, 0);
        }
    }

    /**
     * Returns the empty-state view when there is no answer text. When writingAnalysis is null, the
     * answer shows without marks and the score area is hidden.
     */
    public View createAnswerView(WritingAnswer writingAnswer, final WritingAnalysis writingAnalysis) {
        // A null answer becomes "", which leads to the empty-state branch.
        String answer = writingAnswer != null ? writingAnswer.getAnswer() : "";

        View content;
        if (CollectionUtils2.isEmptyString(answer)) {
            content = LayoutInflater.from(getContext()).inflate(R.layout.solution_writing_empty, null);
            ((TextView) content).setText("没有作答");
        } else {
            content = LayoutInflater.from(getContext()).inflate(R.layout.solution_writing_answer, null);
            final UbbView answerView = ((UbbView) content.findViewById(R.id.solution_writing_answer));
            answerView.setTextColor(getResources().getColor(R.color.fb_black));
            List<MarkInfo> markList = new ArrayList<>();
            // buildMarkedText fills markList, which is handed to the view after the markup is set.
            String markedText = buildMarkedText(answer, writingAnalysis == null ? null : writingAnalysis.suggestionLabels, markList);
            answerView.setUbb(markedText);
            answerView.setMarkList(markList);

            // Tapping a numbered mark shows that suggestion in a popup
            answerView.setElementClickListener((element, top, bottom) -> {
                // Only badge elements are handled; returning false lets other taps fall through.
                if (element instanceof InlineRenderer) {
                    // The element id is the 1-based badge number written by buildMarkedText.
                    // the tag value "id:N,background-color:#..." is read as one entry, so the id is the part before the comma
                    int labelIndex = Integer.valueOf(((InlineElement) element.getOwner()).getAttribute("id").split(",")[0].trim());
                    TextView tipView = new TextView(getContext());
                    tipView.setTextColor(Color.WHITE);
                    tipView.setTextSize(16);
                    // The id is 1-based, so subtract 1. writingAnalysis is non-null here because
                    // badges exist only when its suggestionLabels list is non-empty.
                    Suggestion suggestion = writingAnalysis.suggestionLabels.get(labelIndex - 1);
                    String text = String.format("%s：%s", suggestion.title, suggestion.suggestion);
                    SpannableString span = new SpannableString(text);
                    // The bold range covers the title and the full-width colon that follows it,
                    // which is why it ends at title length + 1.
                    span.setSpan(new StyleSpan(Typeface.BOLD), 0, suggestion.title.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tipView.setText(span);

                    PopupMenu popupMenu = new PopupMenu(ActivityUtils.getActivityFromView(WritingAnswerView.this));
                    popupMenu.setContentView(tipView);
                    popupMenu.setColor(0xe51f272f);
                    // Anchors the popup to the screen rectangles of the tapped badge.
                    popupMenu.showAt(answerView.getElementRects(element));
                    return true;
                }
                return false;
            });

            TextView scoreView = (TextView) content.findViewById(R.id.solution_writing_score_mine);
            TextView fullScoreView = (TextView) content.findViewById(R.id.solution_writing_score_total);
            if (writingAnalysis == null) {
                content.findViewById(R.id.solution_writing_score_area).setVisibility(View.GONE);
            } else {
                // Both values are floored to whole numbers, e.g. a score of 87.6 shows "87" and a
                // full mark of 100.0 shows "/100分".
                scoreView.setText("" + (int) Math.floor(writingAnalysis.score));
                fullScoreView.setText(String.format("/%s分", (int) Math.floor(writingAnalysis.fullMark)));
            }

            View commentTipView = content.findViewById(R.id.solution_writing_comment_tip);
            TextView commentView = (TextView) content.findViewById(R.id.solution_writing_comment);
            String comment = writingAnalysis == null ? null : writingAnalysis.comment;
            // The comment heading and the comment text are hidden or shown together.
            if (CollectionUtils2.isEmptyString(comment)) {
                commentTipView.setVisibility(View.GONE);
                commentView.setVisibility(View.GONE);
            } else {
                commentTipView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.VISIBLE);
                commentView.setText(comment);
            }
        }
        return content;
    }

    /**
     * Returns null when there is no analysis or no suggestion. updateContent checks the list
     * before calling, so it never adds a null view.
     */
    public final View createSuggestionsCard(WritingAnalysis writingAnalysis) {
        if (CollectionUtils2.isNull(writingAnalysis)) {
            return null;
        }
        if (ListUtils.isEmpty(writingAnalysis.suggestionLabels)) {
            return null;
        }
        ExpandableCardView cardView = new ExpandableCardView(getContext());
        int margin = DensityUtils.dp2px(15.0f);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Items are numbered i+1 to match the badges in the answer text, and each sits 15dp below
        // the previous one.
        for (int i = 0; i < writingAnalysis.suggestionLabels.size(); ++i) {
            View suggestionView = createSuggestionItem(i, writingAnalysis.suggestionLabels.get(i));
            content.addView(suggestionView);
            ViewUtils.setMargins(suggestionView, 0, margin, 0, 0);
        }
        cardView.setContent(content);
        cardView.setTitle("详细点评");
        // Called after both content and title are set, so the card lays out with both.
        cardView.refresh();
        return cardView;
    }

    public final View createSuggestionItem(int index, Suggestion suggestion) {
        View suggestionItemView = LayoutInflater.from(getContext()).inflate(R.layout.solution_writing_suggestion_item, null);
        // Gives titles such as "1. title", matching the badge numbering.
        String title = String.format("%s. %s", String.valueOf(index + 1), suggestion.title);
        ((TextView) suggestionItemView.findViewById(R.id.solution_writting_suggestion_item_title)).setText(title);

        TextView suggestionTextView = ((TextView) suggestionItemView.findViewById(R.id.solution_writting_suggestion_item_suggestion));
        // Visibility is set in both branches, and each optional text is hidden when empty.
        if (CollectionUtils2.isEmptyString(suggestion.suggestion)) {
            suggestionTextView.setVisibility(View.GONE);
        } else {
            suggestionTextView.setVisibility(View.VISIBLE);
            suggestionTextView.setText(suggestion.suggestion);
        }

        TextView explainsTextView = ((TextView) suggestionItemView.findViewById(R.id.solution_writting_suggestion_item_explain));
        if (CollectionUtils2.isEmptyString(suggestion.explains)) {
            explainsTextView.setVisibility(View.GONE);
        } else {
            explainsTextView.setVisibility(View.VISIBLE);
            // Trailing newlines are stripped so the item does not end in a blank line.
            explainsTextView.setText(trimTrailingNewline(suggestion.explains));
        }

        return suggestionItemView;
    }

}
