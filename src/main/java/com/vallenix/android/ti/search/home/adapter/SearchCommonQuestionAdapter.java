/*
 * Builds the rows of a paged list of search-result questions: each row shows the question's stem
 * snippet followed by a blue bracketed type label, then an optional picture and an optional source
 * line. createItemView inflates the row and sets up its title view once. bindItemView hands the
 * item at the position to the holder's bind, which fills each part and shows or hides it. The
 * holder is an inner class so it can reach the adapter's context for string resources.
 */
package com.vallenix.android.ti.search.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.search.model.Question;
import com.vallenix.android.ubb.UbbView;

import unnamed.CollectionUtils2;
import unnamed.DensityUtils2;
import com.bumptech.glide.Glide;
import unnamed.LoadMoreAdapter;
import unnamed.QuestionTypes;
import unnamed.StringUtils2;
import unnamed.TextJoiner;
import unnamed.UbbFormatter;

public class SearchCommonQuestionAdapter extends LoadMoreAdapter<Question, RecyclerView.ViewHolder> {

    /**
     * Within this class it is read only through getContext, to load string resources while
     * binding.
     */
    public Context context;

    public SearchCommonQuestionAdapter(Context context, LoadMoreAdapter.LoadMoreListener listener) {
        super(listener);
        this.context = context;
    }

    public static Context getContext(SearchCommonQuestionAdapter adapter) {
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed so the row's layout params are resolved against it.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.ti_search_common_question_item, parent, false);
        UbbView titleView = (UbbView) root.findViewById(R.id.question_title_view);
        // Spacing and text size do not depend on the item, so they are set once per created view
        // rather than on every bind.
        titleView.setLineSpacing(DensityUtils2.dp(5.0F));
        titleView.setTextSize(DensityUtils2.sp(16.0F));
        return new SearchCommonViewHolder(root);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are skipped here.
        if (viewHolder instanceof SearchCommonViewHolder) {
            Question question = getItem(position);
            ((SearchCommonViewHolder)viewHolder).bind(question);
        }
    }

    public class SearchCommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_title_view)
        public UbbView questionTitleView;
        @BindView(R.id.iv_pic)
        public ImageView ivPic;
        @BindView(R.id.source_view)
        public TextView sourceView;

        public SearchCommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Question question) {
            String stemSnippet = question.stemSnippet;
            String type;
            // A material question always gets the fixed material label. Otherwise a non-empty type
            // name is put into the bracket format string. Failing both, the label is an empty
            // string and colorize receives that.
            if(question.isMaterialQuestion()) {
                type = getContext(SearchCommonQuestionAdapter.this).getString(R.string.ti_material_with_bracket);
            } else if (CollectionUtils2.isNotEmpty(QuestionTypes.typeName(question.type))) {
                type = String.format(getContext(SearchCommonQuestionAdapter.this).getString(R.string.ti_bracket), QuestionTypes.typeName(question.type));
            } else {
                type = "";
            }
            String colorType = UbbFormatter.colorize(type, "#3C7CFC");
            // The stem snippet comes first as its own paragraph, and the coloured label follows
            // it.
            String ubb = TextJoiner.join(UbbFormatter.paragraph(stemSnippet), colorType);


            questionTitleView.setUbb(ubb);

            // Visibility is set in both branches because holders are reused; a GONE left from an
            // earlier row would otherwise hide this row's picture.
            if (!TextUtils.isEmpty(question.picUrl)) {
                ivPic.setVisibility(View.VISIBLE);
                Glide.with(ivPic).load(question.picUrl).into(ivPic);
            } else {
                ivPic.setVisibility(View.GONE);
            }

            // A non-empty source is joined with the source string resource; an empty one hides the
            // whole line.
            if (StringUtils2.isEmpty(question.source)) {
                sourceView.setVisibility(View.GONE);
            } else {
                sourceView.setText(TextJoiner.join(question.source, getContext(SearchCommonQuestionAdapter.this).getString(R.string.ti_source)));
                sourceView.setVisibility(View.VISIBLE);
            }
        }
    }

}
