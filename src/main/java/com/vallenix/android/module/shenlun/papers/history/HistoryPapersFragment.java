/*
 * Shows a label's past papers in a paged RecyclerView. onActivityCreated reads the Label and
 * filter arguments, builds a ShenlunPapersViewModel and hands it, together with a
 * HistoryPapersAdapter, to listAdapter, whose layout createView inflates. The adapter asks the
 * view model for more pages and gives every row the shared actionListener and the current mode. In
 * normal mode a tap routes to the paper's exercise. In download mode taps are ignored, and a row's
 * download fetches the PDF and opens it once the file exists.
 */
package com.vallenix.android.module.shenlun.papers.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.business.tiku.common.paper.data.Paper;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.papers.ShenlunPapersViewModel;
import com.vallenix.android.question.common.pdf.PdfInfo;

import unnamed.ArrayListAdapter;
import unnamed.FileUtils3;
import unnamed.LoadMoreAdapter;
import unnamed.PdfDownloader;
import unnamed.PdfOpener;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Past exam papers (历年真题) of a label; a tap opens the paper's exercise, and in download mode
 * each row offers its PDF.
 */
public class HistoryPapersFragment extends FbFragment {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    public ArrayListAdapter<Paper, Integer, HistoryPaperViewHolder> listAdapter = new ArrayListAdapter<>();
    public HistoryPapersAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created with
        // arguments that carry the Label.
        Label label = getArguments().getParcelable(Label.class.getName());
        String filter = getArguments().getString("filter");
        ShenlunPapersViewModel viewModel = new ShenlunPapersViewModel(label, filter);
        // actionListener is already set here, because field initializers run when the fragment is
        // constructed.
        adapter = new HistoryPapersAdapter(viewModel::loadMore, actionListener);
        listAdapter.init(this, viewModel, adapter);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listAdapter.inflate(inflater, container, R.layout.shenlun_list_fragment);
    }

    public HistoryPaperViewHolder.HistoryPaperActionListener actionListener = new HistoryPaperViewHolder.HistoryPaperActionListener() {
        @Override
        public void onItemClick(Paper paper) {
            if (adapter.isDownloadMode()) {
                return;
            }
            // An exercise that is not yet handed in is continued by its id; with no exercise, or a
            // handed-in one, 0 is sent. For example, a paper whose exercise 88 is open sends 88.
            long exerciseId = (paper.getExercise() != null && !paper.getExercise().isSubmitted()) ? paper.getExercise().getId() : 0L;
            RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
            request.uri("/shenlun/exercise");
            request.addParam("paperId", (long) paper.getId());
            request.addParam("exerciseId", exerciseId);
            request.addParam("sheetType", 1);
            Router.getInstance().route(HistoryPapersFragment.this, request.build());
        }

        @Override
        public void onDownload(Paper paper) {
            PdfInfo.PaperPdfInfo info = new PdfInfo.PaperPdfInfo(
                    PdfInfo.PDF_TYPE.PAPER_QUESTION, paper.getName(), "shenlun", paper.getId());
            // The open step runs only if a file exists at the returned local path, so a failed
            // download opens nothing.
            PdfDownloader.download(getFbActivity(), info, downloadInfo -> {
                if (FileUtils3.isFileExists(downloadInfo.getLocalPath())) {
                    PdfOpener.open(getFbActivity(), downloadInfo.getLocalPath());
                }
            });
        }

        @Override
        public boolean shouldShowDownload(int status) {
            // The download action shows only in MODE_DOWNLOAD; the status passed in is the
            // adapter's downloadMode.
            return status == HistoryPapersAdapter.MODE_DOWNLOAD;
        }
    };

    public static class HistoryPapersAdapter extends LoadMoreAdapter<Paper, HistoryPaperViewHolder> {
        public static final int MODE_DOWNLOAD = -2;
        public static final int MODE_NORMAL = -1;

        public final HistoryPaperViewHolder.HistoryPaperActionListener actionListener;
        /**
         * Starts as MODE_NORMAL. setDownloadMode changes it, and isDownloadMode and bindItemView
         * read it.
         */
        public int downloadMode = MODE_NORMAL;

        public HistoryPapersAdapter(LoadMoreListener loadMoreListener, HistoryPaperViewHolder.HistoryPaperActionListener actionListener) {
            super(loadMoreListener);
            this.actionListener = actionListener;
        }

        public void setDownloadMode(int downloadMode) {
            this.downloadMode = downloadMode;
        }

        public boolean isDownloadMode() {
            return downloadMode == MODE_DOWNLOAD;
        }

        @Override
        public HistoryPaperViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new HistoryPaperViewHolder(parent);
        }

        @Override
        public void bindItemView(@NonNull HistoryPaperViewHolder holder, int position) {
            // Each bind passes the current mode, so a row shows a mode change only when it is
            // bound again.
            holder.bind(getItem(position), actionListener, downloadMode);
        }
    }
}
