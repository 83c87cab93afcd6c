/*
 * Builds question rows for a search list. Each row can show a material snippet, a question stem
 * snippet and a source, and each part is hidden when its text is empty. createItemView inflates
 * the row and sets spacing and text size on both title views once; bindItemView passes the
 * question at the position to the holder's bind. Each snippet is placed in a single paragraph with
 * an inline icon at its start, and the stem also gets a video icon when the question has a video.
 */
package com.vallenix.android.ti.search.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.search.model.Question;
import com.vallenix.android.ubb.UbbView;

import unnamed.DensityUtils2;
import unnamed.HeaderRecyclerAdapter;
import unnamed.LoadMoreAdapter;
import unnamed.StringUtils;
import unnamed.UbbFormatter;

public class SearchQuestionAdapter extends HeaderRecyclerAdapter<Question, RecyclerView.ViewHolder> {


    public SearchQuestionAdapter(LoadMoreAdapter.LoadMoreListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.ti_search_question_item, parent, false);
        // Both UbbViews are set up here, once per created row, rather than on every bind.
        UbbView materialTitleView = (UbbView) root.findViewById(R.id.material_title_view);
        materialTitleView.setLineSpacing(DensityUtils2.dp(5.0F));
        materialTitleView.setTextSize(DensityUtils2.sp(16.0F));
        UbbView questionTitleView = (UbbView) root.findViewById(R.id.question_title_view);
        questionTitleView.setLineSpacing(DensityUtils2.dp(5.0F));
        questionTitleView.setTextSize(DensityUtils2.sp(16.0F));
        return new SearchQuestionViewHolder(root);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SearchQuestionViewHolder) {
            Question question = getItem(position);
            ((SearchQuestionViewHolder)viewHolder).bind(question);
        }
    }

    public static class SearchQuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.material_title_view)
        public UbbView materialTitleView;
        @BindView(R.id.question_title_view)
        public UbbView questionTitleView;
        @BindView(R.id.source_view)
        public TextView sourceView;
        public SearchQuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Question question){
            // Each of the three parts sets its visibility in both branches, since a reused holder
            // keeps the state of the row it last showed.
            if (StringUtils.isEmpty(question.materialSnippet)) {
                materialTitleView.setVisibility(View.GONE);
            } else {
                materialTitleView.setVisibility(View.VISIBLE);
                // The icon is taken from another module's resources and named by its drawable id
                // inside an imgspan_ tag.
                String tag = String.format("[%s]%s%s[/%s]", "imgspan_", "drawable:", com.vallenix.android.module.shenlun.R.drawable.shenlun_search_material_icon, "imgspan_");
                String ubb;
                // Put the icon right after the opening [p] tag
                if (question.materialSnippet.startsWith("[p]")) {
                    // Dropping the first 3 characters removes the opening [p] so the icon lands
                    // inside the paragraph: "[p]Text[/p]" becomes "[p]" + tag + " Text[/p]".
                    ubb = "[p]" + tag + " " + question.materialSnippet.substring(3, question.materialSnippet.length());
                } else {
                    ubb = "[p]" + tag + " " + question.materialSnippet + "[/p]";
                }
                ubb = UbbFormatter.paragraph(ubb);
                materialTitleView.setUbb(ubb);
            }
            if (StringUtils.isEmpty(question.stemSnippet)) {
                // This branch never sets VISIBLE again. The else branch shows it again when the
                // holder is recycled for a question that has a stem.
                questionTitleView.setVisibility(View.GONE);
            } else {
                questionTitleView.setVisibility(View.VISIBLE);
                // For a question with a video, the prefix becomes the question icon, a space, then
                // the video icon, and both appear before the stem text.
                String questionTag = String.format("[%s]%s%s[/%s]", "imgspan_", "drawable:", com.vallenix.android.module.shenlun.R.drawable.shenlun_search_question_icon, "imgspan_");
                String videoTag = String.format("[%s]%s%s[/%s]", "imgspan_", "drawable:", com.vallenix.android.module.shenlun.R.drawable.vip_video_icon, "imgspan_");
                if (question.hasVideo()) {
                    questionTag = questionTag + " " + videoTag;
                }

                String ubb;
                if (question.stemSnippet.startsWith("[p]")) {
                    // Same placement as for the material: the icon prefix goes after an existing
                    // opening [p], or a new [p]…[/p] pair wraps the stem.
                    ubb = "[p]" + questionTag + " " + question.stemSnippet.substring(3, question.stemSnippet.length());
                } else {
                    ubb = "[p]" + questionTag + " " + question.stemSnippet + "[/p]";
                }
                ubb = UbbFormatter.paragraph(ubb);
                questionTitleView.setUbb(ubb);
            }
            // Unlike the common-question row, the source is shown as plain text with no suffix
            // added.
            if (StringUtils.isEmpty(question.source)) {
                sourceView.setVisibility(View.GONE);
            } else {
                sourceView.setVisibility(View.VISIBLE);
                sourceView.setText(question.source);
            }
        }
    }
}
