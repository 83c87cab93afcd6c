/*
 * Binds Paper items into PapersViewHolder rows for the load-more list and passes each row the
 * current mode and the shared listener; loading more is delegated to the LoadMoreListener given to
 * the super constructor.
 */
package com.vallenix.android.ti.paperlist.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.tiku.common.paper.data.Paper;

import unnamed.LoadMoreAdapter;

/**
 * Paper rows; mode MODE_DOWNLOAD (-2) turns every row into a download button, MODE_NORMAL (-1)
 * opens the paper.
 */
public class PapersAdapter extends LoadMoreAdapter<Paper, PapersViewHolder> {
    public static final int MODE_NORMAL = -1;
    public static final int MODE_DOWNLOAD = -2;

    public final PaperListener listener;
    public int mode = MODE_NORMAL;

    public PapersAdapter(LoadMoreListener loadMoreListener, PaperListener listener) {
        super(loadMoreListener);
        this.listener = listener;
    }

    /**
     * Only stores the mode; rows already shown keep the old one until the caller rebinds them, as
     * PapersActivity does with notifyDataSetChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public PapersViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new PapersViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull PapersViewHolder holder, int position) {
        holder.bind(getItem(position), mode == MODE_DOWNLOAD, listener);
    }

    public interface PaperListener {
        void onPaperClick(Paper paper);

        void onDownload(Paper paper);
    }
}
