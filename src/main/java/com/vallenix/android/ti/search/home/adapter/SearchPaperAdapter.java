/*
 * Builds paper rows for a search list, where each row is one formatted title. createItemView
 * inflates the row and sets spacing and size on its title once. bindItemView passes the paper at
 * the position to the holder. The holder wraps the name snippet in paragraph markup, puts a video
 * icon first when the paper has a video, and hands the result to the title view.
 */
package com.vallenix.android.ti.search.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.search.model.Paper;
import com.vallenix.android.ubb.UbbView;

import unnamed.DensityUtils2;
import unnamed.HeaderRecyclerAdapter;
import unnamed.LoadMoreAdapter;
import unnamed.UbbFormatter;

public class SearchPaperAdapter extends HeaderRecyclerAdapter<Paper, RecyclerView.ViewHolder> {


    public SearchPaperAdapter(LoadMoreAdapter.LoadMoreListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.ti_search_paper_item, parent, false);
        UbbView titleView = (UbbView) root.findViewById(R.id.paper_title_view);
        titleView.setLineSpacing(DensityUtils2.dp(5.0F));
        titleView.setTextSize(DensityUtils2.sp(16.0F));
        return new SearchPaperViewHolder(root);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SearchPaperViewHolder) {
            Paper paper = getItem(position);
            ((SearchPaperViewHolder)viewHolder).bind(paper);
        }
    }

    public static class SearchPaperViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paper_title_view)
        public UbbView paperTitleView;
        public SearchPaperViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Paper paper) {
            String snippet;
            if (paper.hasVideo()) {
                // The tag names the drawable by its resource id, so the icon is drawn inline
                // within the markup text.
                String videoTag = String.format("[%s]%s%s[/%s]", "imgspan_", "drawable:", R.drawable.vip_video_icon, "imgspan_");
                // Put the video icon right after the opening [p] tag
                if (paper.paperNameSnippet.startsWith("[p]")) {
                    // substring(3) drops the 3-character opening [p] so the icon sits inside the
                    // paragraph: "[p]Math[/p]" becomes "[p]" + videoTag + " Math[/p]", keeping the
                    // snippet's own closing tag.
                    snippet = "[p]" + videoTag + " " + paper.paperNameSnippet.substring(3, paper.paperNameSnippet.length());
                } else {
                    // A snippet without an opening tag gets a new [p]…[/p] pair around the icon
                    // and the name.
                    snippet = "[p]" + videoTag + " " + paper.paperNameSnippet + "[/p]";
                }
            } else {
                // Without a video, a snippet that already starts with [p] is used unchanged; any
                // other snippet is wrapped in a new pair.
                if (paper.paperNameSnippet.startsWith("[p]")) {
                    snippet = paper.paperNameSnippet;
                } else {
                    snippet = "[p]" + paper.paperNameSnippet + "[/p]";
                }
            }
            final String ubb = UbbFormatter.paragraph(snippet);
            paperTitleView.setUbb(ubb);
        }
    }
}
