/*
 * Shows paragraph titles as a horizontal row of labels above one text view that displays the
 * chosen paragraph's content. setParagraphs rebuilds the layout, creates a ParagraphLabelAdapter
 * over the list, sends the adapter's label clicks to the text view and shows the first paragraph.
 * Each LabelViewHolder remembers its adapter, position and content from the latest bind. A click
 * therefore reports that content, stores the position as the adapter's selectedIndex and redraws
 * all labels, so only the clicked one carries the selected style.
 */
package com.vallenix.android.question.common.view.solution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.ExerciseAnalysis;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.Consumer;
import unnamed.DimenUtils;

public class CompositionAnalysisView extends FbLinearLayout {
    public CompositionAnalysisView(Context context) {
        this(context, null);
    }

    public CompositionAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositionAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views inflated by setParagraphs stack top to bottom.
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setParagraphs(List<ExerciseAnalysis.ParagraphDetail> paragraphs) {
        // Clearing first lets setParagraphs run again without adding a second copy of the layout.
        // The previous adapter and its selection are dropped with it.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.solution_composition_analysis, this, true);
        TextView contentView = findViewById(R.id.viewContent);
        RecyclerView labelsView = findViewById(R.id.viewLabels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelsView.setLayoutManager(layoutManager);
        // A new adapter starts with selectedIndex 0, which matches the first paragraph's content
        // shown below.
        ParagraphLabelAdapter adapter = new ParagraphLabelAdapter(paragraphs);
        // The method reference makes a label click replace the text with that label's paragraph
        // content.
        adapter.onLabelClick = contentView::setText;
        labelsView.setAdapter(adapter);
        // For a null or empty list the adapter reports zero items, and the text view keeps the
        // text the layout gives it.
        if (paragraphs != null && paragraphs.size() > 0) {
            contentView.setText(paragraphs.get(0).content);
        }
    }

    /**
     * Holder for one paragraph label. Being static, it reaches the adapter only through the field
     * set in bind.
     */
    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public TextView label;
        /**
         * The click listener reads adapter, position and content at click time, so a recycled
         * holder reports the paragraph it was last bound to.
         */
        public ParagraphLabelAdapter adapter;
        public int position;
        public String content;

        public LabelViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.solution_composition_analysis_label_item, parent, false));
            context = parent.getContext();
            label = itemView.findViewById(R.id.viewLabelContent);
            itemView.setOnClickListener(v -> {
                if (adapter.onLabelClick != null) {
                    adapter.onLabelClick.accept(content);
                }
                // Setting selectedIndex and then calling notifyDataSetChanged rebinds every label,
                // which returns the previously selected one to the unselected style.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Switches both the background drawable and the text color between the selected and
         * unselected resources.
         */
        public final void setLabelStyle(boolean isSelected, TextView textView) {
            if (isSelected) {
                textView.setBackgroundResource(R.drawable.solution_label_selected);
                textView.setTextColor(context.getResources().getColor(R.color.solution_label_border));
            } else {
                textView.setBackgroundResource(R.drawable.solution_label_unselected);
                textView.setTextColor(context.getResources().getColor(R.color.solution_label_text_color_unselected));
            }
        }

        public void bind(ExerciseAnalysis.ParagraphDetail paragraphDetail, ParagraphLabelAdapter adapter, int position) {
            this.adapter = adapter;
            this.content = paragraphDetail.content;
            this.position = position;
            label.setText(paragraphDetail.title);

            // The cast requires the label's parent in the item layout to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) label.getLayoutParams();
            // The first label gets no left margin and each later label gets 16 through
            // DimenUtils.toPx. This spaces labels apart without indenting the row.
            if (position == 0) {
                layoutParams.leftMargin = DimenUtils.toPx(0);
            } else {
                layoutParams.leftMargin = DimenUtils.toPx(16);
            }

            // Compares against selectedIndex on every bind, so the selected style follows the
            // adapter state rather than the holder.
            setLabelStyle(adapter.selectedIndex == position, label);
        }
    }

    /**
     * Inner adapter that holds the paragraph list, the selected position (0 by default) and the
     * callback that receives a clicked paragraph's content.
     */
    public class ParagraphLabelAdapter extends RecyclerView.Adapter {
        public int selectedIndex;
        public List<ExerciseAnalysis.ParagraphDetail> paragraphs;
        public Consumer<String> onLabelClick;

        public ParagraphLabelAdapter(List<ExerciseAnalysis.ParagraphDetail> paragraphs) {
            this.paragraphs = paragraphs;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            if (paragraphs == null) {
                return 0;
            }
            return paragraphs.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever creates LabelViewHolder, so this check always passes.
            if (holder instanceof LabelViewHolder) {
                ((LabelViewHolder) holder).bind(paragraphs.get(position), this, position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelViewHolder(parent);
        }
    }
}
