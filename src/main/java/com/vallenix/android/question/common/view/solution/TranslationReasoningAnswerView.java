/*
 * Shows the user's answer and the correct answer to a translation-reasoning question as two
 * horizontal rows of SVG cards built from the same accessory. Card positions map to SVG paths,
 * main SVGs first and then filling SVGs. BlankAnswers splits a flat blank array into rows of
 * optionCount entries, one row per filling card. ReasoningAdapter parses each card's cached SVG
 * when it binds and renders it with labels and answer states taken from BlankAnswers. bindAnswers
 * starts the SVG load and refreshes both adapters when it completes, because cards whose files are
 * not cached yet bind without a renderer.
 */
package com.vallenix.android.question.common.view.solution;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.accessory.TranslationReasoningSVGAccessory;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.graphics.AnswerState;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.AttachAwareSvgLoader;
import unnamed.DensityUtils;
import unnamed.FileUtils3;
import unnamed.ClickLogFunction;
import unnamed.SvgCache;
import unnamed.SvgResource;
import unnamed.PositionedText;
import unnamed.SvgTextStyle;
import unnamed.SvgDocumentRender;
import unnamed.SymmetryLineUtils;
import unnamed.TaskListener;
import unnamed.ThrowableHolder;

public class TranslationReasoningAnswerView extends FbFrameLayout {

    /**
     * Loads the accessory's SVG files for this view; bindAnswers waits on it before rebinding the
     * cards.
     */
    public final AttachAwareSvgLoader loader = new AttachAwareSvgLoader(this);

    public TranslationReasoningAnswerView(Context context) {
        super(context);
    }

    public TranslationReasoningAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslationReasoningAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        super.initLayout(context, inflater, attributeSet);
        inflater.inflate(R.layout.solution_traslation_reasoning, this, true);
    }

    public void bindAnswers(TranslationReasoningSVGAccessory accessory,
                            @Nullable BlankFillingAnswer userAnswer,
                            BlankFillingAnswer correctAnswer) {
        RecyclerView userRecyclerView = findViewById(R.id.user_answers);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Every card after the first gets a 15dp left gap; the first sits flush with the row's
        // start.
        userRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = DensityUtils.dp2px(15);
                }
            }
        });
        // With no user answer, an all-null array the length of the correct blanks is used. Labels
        // on filling cards then come out empty, and rows are judged incorrect wherever a correct
        // blank is non-null.
        BlankAnswers userAnswers = new BlankAnswers(userAnswer == null ? new String[correctAnswer.getBlanks().length] : userAnswer.getBlanks(), accessory);
        final BlankAnswers correctAnswers = new BlankAnswers(correctAnswer.getBlanks(), accessory);
        // The user adapter gets both answer sets, so it labels cards with the user's blanks and
        // judges them against the correct ones.
        final ReasoningAdapter userAdapter = new ReasoningAdapter(accessory, correctAnswers, userAnswers);
        userRecyclerView.setAdapter(userAdapter);

        RecyclerView correctRecyclerView = findViewById(R.id.correct_answers);
        correctRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        correctRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = DensityUtils.dp2px(15);
                }
            }
        });
        // With no user answers this adapter labels cards from the correct blanks and leaves every
        // card unselected and enabled.
        final ReasoningAdapter correctAdapter = new ReasoningAdapter(accessory, correctAnswers, null);
        correctRecyclerView.setAdapter(correctAdapter);
        // Only completion is acted on: onComplete rebinds both lists, so cards that returned early
        // for a missing file are parsed and rendered now.
        loader.loadSvgs(accessory, new TaskListener() {
            @Override
            public void onResult(ThrowableHolder throwableHolder) {

            }

            @Override
            public void onComplete() {
                userAdapter.notifyDataSetChanged();
                correctAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adapter for one row of cards. It is shared by both rows, and whether userAnswers is null
     * decides how labels and states are computed.
     */
    public static class ReasoningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final TranslationReasoningSVGAccessory accessory;
        public final BlankAnswers correctAnswers;
        public final BlankAnswers userAnswers;
        /**
         * Parsed SVG documents keyed by card position. They are filled lazily on bind and never
         * removed, so each is parsed once per adapter.
         */
        public final Map<Integer, SvgResource> svgRenderers = new HashMap<>();

        public ReasoningAdapter(TranslationReasoningSVGAccessory accessory,
                         BlankAnswers correctAnswers,
                         @Nullable BlankAnswers userAnswers) {
            this.accessory = accessory;
            this.correctAnswers = correctAnswers;
            this.userAnswers = userAnswers;
        }

        /**
         * Positions below the main count index the main SVGs; the rest index the filling SVGs.
         * With 2 main and 3 filling SVGs, position 1 is main index 1 and position 3 is filling
         * index 1.
         */
        public final String getSvgPath(int position) {
            if (position < accessory.getMainSvgs().size()) {
                return accessory.getMainSvgs().get(position);
            } else {
                return accessory.getFillingSvgs().get(position - accessory.getMainSvgs().size());
            }
        }

        @Override
        public int getItemCount() {
            return accessory.getMainSvgs().size() + accessory.getFillingSvgs().size();
        }

        @androidx.annotation.NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.question_reasoning_item, parent, false);
            itemView.setBackgroundResource(R.drawable.solution_reasoning_item);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the item
            // view.
            return new RecyclerView.ViewHolder(itemView) {};
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
            SVGView svgView = holder.itemView.findViewById(R.id.reasoning_item_svg);
            // Parsed documents are cached per position, and the renderer is set on every bind so a
            // recycled holder always shows its current position.
            SvgResource svgDocument = svgRenderers.get(position);
            // Text elements with no blank id keep their own text. Elements tied to a blank are
            // relabeled with the slot numbers that chose that blank, taken from the user's blanks
            // if present and otherwise from the correct ones. On main cards buildLabel hands back
            // the element's own text.
            ClickLogFunction<PositionedText, String> labeler = svgElement -> {
                SvgResource document = svgRenderers.get(position);
                String blankId = document == null ? null :
                        SymmetryLineUtils.getBlankId(svgElement, document.getRootNode());
                if (TextUtils.isEmpty(blankId)) {
                    return svgElement.getText();
                } else {
                    if (userAnswers == null) {
                        return correctAnswers.buildLabel(position, blankId, svgElement.getText());
                    } else {
                        return userAnswers.buildLabel(position, blankId, svgElement.getText());
                    }
                }
            };
            // A card whose SVG file is not cached yet gets no renderer on this bind. The rebind
            // triggered when loading completes fills it in.
            if (svgDocument == null) {
                File file = SvgCache.cacheFileFor(getSvgPath(position));
                if (!FileUtils3.isFileExists(file)) {
                    return;
                }
                svgDocument = SvgCache.parseSvg(file);
                svgRenderers.put(position, svgDocument);
            }
                // Only filling cards in the user row get colored states. An element tied to a
                // blank is correct when the user's and the correct slot numbers for that blank
                // match (for example, both "1 3") and incorrect otherwise. Every other element is
                // unselected.
                svgView.setSvgRender(new SvgDocumentRender(svgDocument, new SvgTextStyle(DensityUtils.sp2px(12), labeler),
                        svgElement -> {
                    if (userAnswers != null && position >= userAnswers.getMainCount()) {
                        SvgResource document = svgRenderers.get(position);
                        String blankId = document == null ? null :
                                SymmetryLineUtils.getBlankId(svgElement, document.getRootNode());
                        if (TextUtils.isEmpty(blankId)) {
                            return AnswerState.unselected;
                        }
                        String correctText = correctAnswers.buildLabel(position, blankId, null);
                        String userText = userAnswers.buildLabel(position, blankId, null);
                        return TextUtils.equals(correctText, userText) ? AnswerState.correct : AnswerState.incorrect;
                    }
                    return AnswerState.unselected;
                }));

            // Main cards and every card in the correct row are unselected and enabled. In the user
            // row, a filling card whose whole row matches is selected, and a mismatching one is
            // disabled.
            if (userAnswers == null) {
                holder.itemView.setSelected(false);
                holder.itemView.setEnabled(true);
            } else  {
                if (position < userAnswers.getMainCount()) {
                    holder.itemView.setSelected(false);
                    holder.itemView.setEnabled(true);
                } else if (userAnswers.isCorrect(correctAnswers, position)){
                    // A correct row is selected and enabled.
                    holder.itemView.setSelected(true);
                    holder.itemView.setEnabled(true);
                } else {
                    holder.itemView.setSelected(false);
                    holder.itemView.setEnabled(false);
                }
            }
        }
    }

    /**
     * Flat blank array in which filling row r owns indexes r*optionCount up to (r+1)*optionCount.
     * mainCount turns card positions into rows by skipping the main cards.
     */
    public static class BlankAnswers {
        public final String[] blanks;
        public final int optionCount;
        public final int mainCount;

        public BlankAnswers(String[] blanks, TranslationReasoningSVGAccessory accessory) {
            this.blanks = blanks;
            this.optionCount = accessory.getOptionCount();
            this.mainCount = accessory.getMainSvgs().size();
        }

        public int getMainCount() {
            return mainCount;
        }

        // Lists the 1-based slots of this item's row whose answer equals blankId
        public String buildLabel(int position, String blankId, String defaultLabel) {
            // Main cards keep defaultLabel unchanged.
            if (position < mainCount) {
                return defaultLabel;
            } else {
                // With mainCount 2 and optionCount 3, position 3 is row 1 and covers indexes 3 to
                // 5. If blanks[3] and blanks[5] equal blankId, the label is "1 3". The loop also
                // stops at the array's end.
                int row = position - mainCount;
                StringBuilder builder = new StringBuilder();
                for (int i = row * optionCount; i < blanks.length && i < (row + 1) * optionCount; i++) {
                    if (TextUtils.equals(blankId, blanks[i])) {
                        builder.append((i % optionCount) + 1).append(" ");
                    }
                }
                // Removes the trailing space; with no match the result is the empty string.
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        }

        /**
         * Main cards always count as correct. A filling card is wrong when either blank array is
         * null.
         */
        public boolean isCorrect(BlankAnswers correctAnswers, int position) {
            if (position < mainCount) {
                return true;
            } else if (correctAnswers.blanks == null || blanks == null) {
                return false;
            }
            int row = position - mainCount;
            // Checks the row's indexes only up to the correct array's length, failing where the
            // user array is shorter or differs. For example, with optionCount 3, correct
            // {"a","b","c"} and user {"a","b","d"}, row 0 fails at index 2.
            for (int i = row * optionCount;i < (row + 1) * optionCount; i++) {
                if (i >= correctAnswers.blanks.length) {
                    break;
                }
                if (i >= blanks.length || !TextUtils.equals(correctAnswers.blanks[i], blanks[i])) {
                    return false;
                }
            }
            return true;
        }
    }
}
