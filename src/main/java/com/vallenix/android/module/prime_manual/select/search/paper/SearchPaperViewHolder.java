/*
 * Binds one paper search hit to a UBB title view and forwards clicks to an optional listener.
 * bindItem builds the markup in steps. When the paper has a video, a video icon image span goes at
 * the start of the paragraph. Bare snippets are wrapped in a paragraph tag, and emphasis tags are
 * recoloured when highlightEm is set.
 */
package com.vallenix.android.module.prime_manual.select.search.paper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils2;
import unnamed.FormulaImageLoader;

public class SearchPaperViewHolder extends RecyclerView.ViewHolder {

    public OnItemClickListener clickListener;

    @BindView(R.id.paper_title_view)
    public UbbView paperTitleView;

    public boolean highlightEm;

    public SearchPaperViewHolder(View itemView, OnItemClickListener clickListener, boolean highlightEm) {
        // Delegates binding to the two-argument constructor, which on its own leaves highlightEm
        // false.
        this(itemView, clickListener);
        this.highlightEm = highlightEm;
    }

    public SearchPaperViewHolder(View itemView, OnItemClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    public void bindItem(final SearchPaperItem item) {
        paperTitleView.setImageProcessor(new FormulaImageLoader("shenlun"));
        paperTitleView.setTextSize(DensityUtils2.dp2px(16));
        String ubbStr;
        if (item.hasVideo()) {
            // The span text embeds the drawable's resource id so the UBB view can draw the icon
            // inline.
            final String drawableUbb = String.format("[%s]%s%s[/%s]",
                    "imgspan_", "drawable:", R.drawable.vip_video_icon, "imgspan_");
            if (item.getPaperSnippet().startsWith("[p]")) {
                // Dropping the leading three-character tag and adding it back before the icon
                // keeps a single paragraph: "[p]Exam[/p]" becomes "[p]", the icon span, a space
                // and "Exam[/p]".
                ubbStr = "[p]" + drawableUbb + " " + item.getPaperSnippet().substring(3, item.getPaperSnippet().length());
            } else {
                ubbStr = "[p]" + drawableUbb + " " + item.getPaperSnippet() + "[/p]";
            }
        } else if (!item.getPaperSnippet().startsWith("[p]")) {
            ubbStr = "[p]" + item.getPaperSnippet() + "[/p]";
        }else {
            ubbStr=item.getPaperSnippet();
        }

        paperTitleView.setUbb(highlightEm ? highlightKeyword(ubbStr) : ubbStr);
        paperTitleView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(v.getContext(), item);
            }
            // The click is reported to the analytics helper whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public String highlightKeyword(String ubbStr) {
        if (!TextUtils.isEmpty(ubbStr)) {
            // Every emphasis opening tag gets the same highlight colour the result count header
            // uses, while closing tags stay as they are.
            return ubbStr.replace("[em]", "[em=color:#FF8700]");
        }
        return ubbStr;
    }

    public interface OnItemClickListener {
        void onItemClick(Context context, SearchPaperItem searchPaperItem);
    }
}
