/*
 * Renders one paper row: a title with an optional leading video icon, a completion count, and a
 * download icon whose visibility follows the status passed to bind. The constructor binds the
 * annotated views once through HistoryPaperViewHolder_ViewBinding. bind must run for every
 * position because it resets visibility and replaces both click listeners for the current paper.
 * Clicks go to the optional HistoryPaperActionListener and are then reported to the analytics
 * click tracker.
 */
package com.vallenix.android.module.shenlun.papers.history;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.tiku.common.paper.data.Paper;
import com.vallenix.android.module.shenlun.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.CenteredImageSpan2;

public class HistoryPaperViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_title)
    public TextView title;
    @BindView(R.id.finish_count)
    public TextView finishCount;
    @BindView(R.id.container)
    public View container;

    @BindView(R.id.download_paper)
    public ImageView downloadView; //下载
    @BindView(R.id.download_container)
    public View downloadContainer;

    /**
     * Receives the row's Paper when the row is clicked or when the download icon is tapped.
     */
    public interface HistoryPaperActionListener {
        void onItemClick(Paper paper);
        void onDownload(Paper paper);
        boolean shouldShowDownload(int status);
    }


    /**
     * Inflates the row layout without attaching it to parent, because RecyclerView attaches rows
     * itself, and then binds the annotated fields.
     */
    public HistoryPaperViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.shenlun_papers_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("ResourceAsColor")
    public void bind(Paper paper, HistoryPaperActionListener listener, int status) {
        this.title.setText(buildTitle(paper));
        // Falls back to 103 when the paper carries no meta; otherwise the meta's exercise count is
        // shown.
        int count = 103;
        if (paper.getPaperMeta() != null) {
            count = paper.getPaperMeta().getExerciseCount();
        }
        this.finishCount.setText(String.format(Locale.CHINA, "%d人完成", count));

        // 是否展示小的下载图标
        if (status == -2) {
            // Only -2 shows the icon. ShenlunLabelPapersActivity passes -2 as the download mode
            // while its download button is selected. Any other value hides both views with GONE,
            // so they take no space.
            downloadContainer.setVisibility(View.VISIBLE);
            downloadView.setVisibility(View.VISIBLE);
        } else {
            downloadContainer.setVisibility(View.GONE);
            downloadView.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled holder reports the paper it now
        // shows; with a null listener the click is still tracked.
        this.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(paper);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The tap target is the icon itself, not downloadContainer.
        this.downloadView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownload(paper);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Returns the plain name when the paper has no video. Otherwise it builds " " + " " + name:
     * for example, "Essay" becomes a 7-character text whose first character is drawn as the video
     * icon and whose second character separates the icon from the name.
     */
    public final CharSequence buildTitle(Paper paper) {
        if (!paper.hasVideo()) {
            return paper.getName();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(" ");
        Drawable drawable = itemView.getResources().getDrawable(R.drawable.vedio_solution_title);
        // An image span draws within the drawable's bounds, so they are set to the intrinsic size;
        // unset bounds are zero and would draw nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The span is set while the builder holds only the first space, so it covers index 0
        // alone; INCLUSIVE_EXCLUSIVE keeps text appended at the end outside the span.
        builder.setSpan(new CenteredImageSpan2(drawable), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        builder.append(paper.getName());

        return builder;
    }
}
