/*
 * Renders one paper row in a label's paper list: a title with an optional video icon, a completion
 * count, a finished or unfinished badge taken from the paper's exercise, and a download icon shown
 * only for status -2. Fields are bound once in the constructor. bind rewrites every view state and
 * both click listeners, so a recycled row shows only the current paper. Clicks go to the optional
 * PaperActionListener and are then tracked.
 */
package com.vallenix.android.module.shenlun.papers.paperlist;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.tiku.common.paper.data.Paper;
import com.vallenix.android.business.tiku.common.paper.data.PaperExercise;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.CenteredImageSpan2;

public class PaperViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_title)
    public TextView title;
    @BindView(R.id.finish_count)
    public TextView finishCount;
    @BindView(R.id.finish_status)
    public RoundCornerButton finishStatus;
    @BindView(R.id.container)
    public View container;

    @BindView(R.id.download_paper)
    public ImageView downloadView; //下载
    @BindView(R.id.download_container)
    public View downloadContainer;

    public interface PaperActionListener {
        void onItemClick(Paper paper);
        void onDownload(Paper paper);
        boolean shouldShowDownload(int status);
    }

    /**
     * The caller must pass an already inflated itemView; the annotated fields are looked up in it
     * through PaperViewHolder_ViewBinding.
     */
    public PaperViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Paper paper, PaperActionListener listener, int status) {
        this.title.setText(buildTitle(paper));
        // Falls back to 103 when the paper has no meta.
        int count = 103;
        if (paper.getPaperMeta() != null) {
            count = paper.getPaperMeta().getExerciseCount();
        }
        this.finishCount.setText(String.format(Locale.CHINA, "%d人完成", count));

        // 完成标签
        PaperExercise exercise = paper.getExercise();
        // A missing exercise counts as finished with zero records, so it shows no badge. An
        // unsubmitted exercise shows the unfinished badge. A submitted exercise with a positive
        // finish count shows the finished badge, and one with a count of 0 shows nothing.
        boolean isFinish = exercise == null || exercise.isSubmitted();
        int finishRecord = exercise == null ? 0 : exercise.getFinishCount();
        // The badge is reset to INVISIBLE first so a recycled row does not keep the previous
        // paper's badge; INVISIBLE, unlike GONE, keeps the badge's space in the layout.
        finishStatus.setVisibility(View.INVISIBLE);
        if (!isFinish) {
            finishStatus.setText("未完成");
            finishStatus.setVisibility(View.VISIBLE);
            finishStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.new_text_blue));
            // withBackgroundColor takes an ARGB int. Each badge state sets both the text colour
            // and the background colour, so neither carries over across rebinds.
            finishStatus.withBackgroundColor(0x1A3C7CFC);
        } else if (finishRecord > 0) {
            finishStatus.setText("已完成");
            finishStatus.setVisibility(View.VISIBLE);
            finishStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.fb_cadet_blue));
            finishStatus.withBackgroundColor(0xFFF5F7FA);
        }

        // 是否展示小的下载图标
        if (status == -2) {
            // Same rule as the history row: only -2 shows the icon and its container, and any
            // other status removes both with GONE.
            downloadContainer.setVisibility(View.VISIBLE);
            downloadView.setVisibility(View.VISIBLE);
        } else {
            downloadContainer.setVisibility(View.GONE);
            downloadView.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind, and the click is tracked even when the listener is
        // null.
        this.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(paper);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
        this.downloadView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDownload(paper);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
    }

    /**
     * Same title building as HistoryPaperViewHolder. Without a video the plain name is returned.
     * With one, the result is the icon space, a space, then the name: for example, the name "Law"
     * gives a length of 5.
     */
    public final CharSequence buildTitle(Paper paper) {
        if (!paper.hasVideo()) {
            return paper.getName();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(" ");
        Drawable drawable = itemView.getResources().getDrawable(R.drawable.vedio_solution_title);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Setting the span before the second append limits it to index 0; SPAN_INCLUSIVE_EXCLUSIVE
        // keeps text appended at the end outside it.
        builder.setSpan(new CenteredImageSpan2(drawable), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        builder.append(paper.getName());

        return builder;
    }
}
