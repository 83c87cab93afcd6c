/*
 * Shows a paged list of papers and routes taps either to an exercise screen or to a pdf download.
 * onActivityCreated reads the arguments from newInstance and builds a PaperListPager from apiPath,
 * filter and label. It also builds a PapersAdapter whose load-more calls the pager, and joins the
 * two through listAdapter, whose view createView has already inflated. The rows refresh whenever a
 * pdf download success is broadcast.
 */
package com.vallenix.android.ti.paperlist.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.business.tiku.common.paper.data.Paper;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.ti.R;

import java.util.Locale;

import unnamed.ArrayListAdapter;
import unnamed.BroadcastRegistry;
import unnamed.FileUtils3;
import unnamed.LoginHelper;
import unnamed.PaperListPager;
import unnamed.PdfDownloader;
import unnamed.PdfOpener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UserManager;

/**
 * One list of papers of a course (under a label, or a whole tab); a paper opens its unfinished
 * exercise, its report, or a new exercise; in download mode a tap downloads its pdf.
 */
public class PapersFragment extends FbFragment {
    /**
     * Created with the instance so createView can inflate through it before onActivityCreated has
     * set up pager and adapter.
     */
    public ArrayListAdapter<Paper, Integer, PapersViewHolder> listAdapter = new ArrayListAdapter<>();
    public PapersAdapter adapter;
    public PaperListPager pager;
    /**
     * Read from the arguments in onActivityCreated; openPaper and downloadPaper build their routes
     * and pdf info from it.
     */
    public String tiCourse;

    public static PapersFragment newInstance(String tiCourse, String filter, Label label, String apiPath) {
        Bundle args = new Bundle();
        args.putString("tiCourse", tiCourse);
        args.putString("filter", filter);
        args.putParcelable("label", label);
        args.putString("apiPath", apiPath);
        PapersFragment fragment = new PapersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.getBroadcastRegistry();
        // The adapter may still be null if the broadcast comes before onActivityCreated, so the
        // refresh is skipped then.
        broadcastRegistry.register("pdf.action.download.succ", intent -> {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
        return broadcastRegistry;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listAdapter.inflate(inflater, container, R.layout.load_list_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        tiCourse = args.getString("tiCourse");
        Label label = args.getParcelable("label");
        pager = new PaperListPager(args.getString("apiPath"), args.getString("filter"), label);
        adapter = new PapersAdapter(pager::loadMore, new PapersAdapter.PaperListener() {
            @Override
            public void onPaperClick(Paper paper) {
                openPaper(paper);
            }

            @Override
            public void onDownload(Paper paper) {
                downloadPaper(paper);
            }
        });
        listAdapter.init(this, pager, adapter);
    }

    public final void openPaper(Paper paper) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // A paper with no exercise yet opens the create route with paperId. A submitted exercise
        // 42 opens /<course>/exercise/42/report, and an unsubmitted one resumes at
        // /<course>/exercise/42.
        if (paper.getExercise() == null) {
            builder.uri(String.format("/%s/exercise/create", tiCourse));
            builder.addParam("paperId", paper.getId());
        } else if (paper.getExercise().isSubmitted()) {
            builder.uri(String.format(Locale.CHINA, "/%s/exercise/%d/report", tiCourse, paper.getExercise().getId()));
        } else {
            builder.uri(String.format(Locale.CHINA, "/%s/exercise/%d", tiCourse, paper.getExercise().getId()));
        }
        builder.requestCode(18);
        Router.getInstance().route(this, builder.build());
    }

    public final void downloadPaper(Paper paper) {
        // Signed-out users are sent to login and nothing is downloaded.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginHelper.toLogin(getFbActivity());
            return;
        }
        PdfInfo.PaperPdfInfo info = new PdfInfo.PaperPdfInfo(
                PdfInfo.PDF_TYPE.PAPER_QUESTION, paper.getName(), tiCourse, paper.getId());
        PdfDownloader.download(getFbActivity(), info, downloadInfo -> {
            // The downloaded pdf is opened only if a file exists at its local path when the
            // callback runs.
            if (FileUtils3.isFileExists(downloadInfo.getLocalPath())) {
                PdfOpener.open(getFbActivity(), downloadInfo.getLocalPath());
            }
        });
    }
}
