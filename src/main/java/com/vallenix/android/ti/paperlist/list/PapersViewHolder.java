/*
 * Inflates a paper row and binds a Paper to it; the download flag decides which views show and
 * what a tap does. The click handlers are set again on every bind and capture that flag, so a row
 * follows a mode change only after it is rebound.
 */
package com.vallenix.android.ti.paperlist.list;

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
import com.vallenix.android.ti.R;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.Locale;

/**
 * A paper row: name, difficulty and how many people finished it; in download mode the download
 * icon shows instead of the count.
 */
public class PapersViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.text_status)
    public TextView textDifficulty;
    @BindView(R.id.finish_times)
    public RoundCornerButton finishTimes;
    @BindView(R.id.container)
    public View container;
    @BindView(R.id.download_paper)
    public ImageView downloadView;
    @BindView(R.id.download_container)
    public View downloadContainer;

    public PapersViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ti_paper_list_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(Paper paper, boolean downloadMode, PapersAdapter.PaperListener listener) {
        textTitle.setText(paper.getName());
        // Missing meta shows difficulty 0, and one decimal is kept, so 3.46 shows as 3.5.
        double difficulty = paper.getPaperMeta() == null ? 0 : paper.getPaperMeta().getDifficulty();
        textDifficulty.setText(String.format(Locale.CHINA, "难度 %.1f", difficulty));
        // A paper with no exercise shows 0 finished.
        int finished = paper.getExercise() == null ? 0 : paper.getExercise().getFinishCount();
        finishTimes.setText(String.format(Locale.CHINA, "%d人完成", finished));
        finishTimes.setVisibility(downloadMode ? View.GONE : View.VISIBLE);
        downloadContainer.setVisibility(downloadMode ? View.VISIBLE : View.GONE);
        // A row tap downloads in download mode and opens the paper otherwise; the icon's own
        // listener always downloads.
        container.setOnClickListener(v -> {
            if (downloadMode) {
                listener.onDownload(paper);
            } else {
                listener.onPaperClick(paper);
            }
        });
        downloadView.setOnClickListener(v -> listener.onDownload(paper));
    }
}
