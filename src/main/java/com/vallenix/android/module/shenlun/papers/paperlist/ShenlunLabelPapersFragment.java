/*
 * Shows a paged list of essay papers for one label taken from the arguments, and starts practice
 * or a PDF download for a chosen paper. onActivityCreated builds a ShenlunPapersViewModel for the
 * label, wires it through ShenlunLabelAdapter into listAdapter, and starts the first load. Row
 * actions arrive through actionListener. A tap with no selected row goes to checkPaper, which asks
 * VipMemberManager for membership and the remaining paper-correction count before routing to the
 * exercise screen with request code 18 or offering the purchase page. onActivityResult reads that
 * code-18 result back into the adapter, and a "pdf.action.download.succ" broadcast redraws the
 * list.
 */
package com.vallenix.android.module.shenlun.papers.paperlist;

import com.vallenix.android.module.shenlun.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.business.tiku.common.paper.data.Paper;
import com.vallenix.android.business.vip.data.EssayMemberWithCount;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.shenlun.papers.ShenlunPapersViewModel;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.ArrayListAdapter;
import unnamed.BroadcastRegistry;
import unnamed.DensityUtils;
import unnamed.FileUtils3;
import unnamed.LoginHelper;
import unnamed.PdfDownloader;
import unnamed.PdfOpener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ShenlunLabelAdapter;
import unnamed.StatisticsLogger;
import unnamed.UserManager;
import unnamed.VipMemberManager;

public class ShenlunLabelPapersFragment extends FbFragment {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * Created with the fragment so createView can inflate through it; onActivityCreated later
     * calls init and then refresh, in that order.
     */
    public ArrayListAdapter<Paper, Integer, PaperViewHolder> listAdapter = new ArrayListAdapter<>();
    /**
     * Stays null until onActivityCreated, which is why the broadcast handler and onActivityResult
     * check it; the click listener assumes it is already set.
     */
    public ShenlunLabelAdapter labelAdapter;

    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.getBroadcastRegistry();
        // Redraws every row after any PDF download succeeds; the null check covers a broadcast
        // delivered before onActivityCreated has built the adapter.
        broadcastRegistry.register("pdf.action.download.succ", intent -> {
            if (labelAdapter != null) {
                labelAdapter.notifyDataSetChanged();
            }
        });
        return broadcastRegistry;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The label must be stored in the arguments as a Parcelable under Label's class name; with
        // no arguments at all, getArguments() returns null and this line throws.
        Label label = getArguments().getParcelable(Label.class.getName());

        ShenlunPapersViewModel viewModel = new ShenlunPapersViewModel(label, "review");
        // The adapter fetches further pages through viewModel::loadMore and reports row actions to
        // actionListener, which already exists because field initializers run when the fragment is
        // constructed.
        labelAdapter = new ShenlunLabelAdapter(viewModel::loadMore, actionListener);
        listAdapter.init(this, viewModel, labelAdapter);
        // Starts the first load only after init has connected the view model and the adapter.
        listAdapter.refresh(false);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getChildAdapterPosition gives -1 for a view with no adapter position, so such
                // views keep their offset, as the first row does.
                int position = parent.getChildAdapterPosition(view);
                if (position > 0) {
                    // 除第一项外上移 15，收紧项间距
                    outRect.top = -DensityUtils.dp2px(15.0F);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 18, which startExercise uses, is handled here, and only when it comes back
        // RESULT_OK with data; every other result goes to the superclass.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK && data != null) {
            long exerciseId = data.getLongExtra("exercise_id", 0L);
            // 0 is the default for a missing extra, so it means there is no exercise to record.
            if (exerciseId == 0) {
                return;
            }
            long paperId = data.getLongExtra("paper_id", 0L);
            boolean submitted = data.getBooleanExtra("exercise_submitted", false);
            if (labelAdapter != null) {
                labelAdapter.updateExercise(paperId, exerciseId, submitted);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listAdapter.inflate(inflater, container, R.layout.shenlun_list_fragment);
    }

    /**
     * The adapter's selected position works as a mode. shouldShowDownload selects a row (e.g.
     * position 3) and always returns true. The next tap then only clears the selection back to -1
     * instead of opening the paper, and only a tap with nothing selected reaches checkPaper.
     */
    public PaperViewHolder.PaperActionListener actionListener = new PaperViewHolder.PaperActionListener() {
        @Override
        public void onItemClick(Paper paper) {
            if (getActivity() == null) {
                return;
            }
            // While the adapter reports clicks as locked, taps are ignored entirely.
            if (labelAdapter.isClickLocked()) {
                return;
            }
            if (labelAdapter.hasSelectedPosition()) {
                labelAdapter.setSelectedPosition(-1);
                labelAdapter.notifyDataSetChanged();
            } else {
                checkPaper(paper);
            }
        }

        @Override
        public boolean shouldShowDownload(int position) {
            labelAdapter.setSelectedPosition(position);
            labelAdapter.notifyDataSetChanged();
            return true;
        }

        @Override
        public void onDownload(Paper paper) {
            if (paper != null) {
                downloadPaper(paper);
            }
            // The list is redrawn even when paper is null and nothing is downloaded.
            labelAdapter.notifyDataSetChanged();
        }
    };

    @NonNull
    public final Paper checkPaper(Paper paper) {
        getDialogManager().showDialog(getFbActivity(), "");
        final long paperId = paper.getId();
        // Only an existing, unsubmitted exercise is resumed: exercise 55 not yet submitted gives
        // 55, while a submitted exercise or none gives 0.
        final long exerciseId = (paper.getExercise() != null && !paper.getExercise().isSubmitted()) ? paper.getExercise().getId() : 0L;
        VipMemberManager.getInstance().getEssayMemberWithCount()
                .subscribe(new ApiObserverNew<EssayMemberWithCount>(this) {
                    @Override
                    public void onData(@NonNull EssayMemberWithCount memberWithCount) {
                        getDialogManager().dismissDialog();
                        boolean isMember = memberWithCount.isMember;
                        // Members, or users with at least one paper correction left, go straight
                        // to the exercise. A non-member with a count of 0 gets a dialog whose
                        // negative button opens the purchase page and whose positive button starts
                        // practice anyway. Each path logs which case it took.
                        if (memberWithCount.uniUser.getPaperCorrectCount() > 0 || isMember) {
                            startExercise(paperId, exerciseId);
                            StatisticsLogger.trackWithId(10020500L,
                                    "类型", "套题",
                                    "状态", isMember ? "会员" : "有次数");
                        } else {
                            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(ShenlunLabelPapersFragment.this.getActivity());
                            builder.setManager(getDialogManager());
                            builder.setMessage("你的套卷批改次数为0次，购买后可提交答案并批改");
                            builder.setNegativeText("去购买");
                            builder.setPositiveText("先练习");
                            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                                @Override
                                public void onNegativeClick() {
                                    openMemberPay(paperId);
                                    StatisticsLogger.trackWithId(10020501L, "类型", "套题");
                                }

                                @Override
                                public void onPositiveClick() {
                                    startExercise(paperId, exerciseId);
                                    StatisticsLogger.trackWithId(10020500L,
                                            "类型", "套题",
                                            "状态", "无次数");
                                }
                            });
                            builder.build().show();
                        }
                    }
                });
        return paper;
    }

    /**
     * Routes from the fragment with request code 18, so the result comes back to this fragment's
     * onActivityResult; sheetType 1 is sent for whole papers.
     */
    public final void startExercise(long paperId, long exerciseId) {
        RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
        request.uri("/shenlun/exercise");
        request.addParam("paperId", paperId);
        request.addParam("exerciseId", exerciseId);
        request.addParam("sheetType", 1);
        request.requestCode(18);
        RouteRequest requestResult = request.build();
        Router.getInstance().route(this, requestResult);
    }

    /**
     * Opens the member purchase page for the essay course with no request code, so nothing comes
     * back. fb_source tags where the user came from, e.g. paper 123 gives
     * "tjpg_practice_shenlun_123".
     */
    public final void openMemberPay(long paperId) {
        RouteRequest.RouteRequestBuilder request = new RouteRequest.RouteRequestBuilder();
        request.uri("/member/pay");
        request.addParam("tiCourse", "shenlun");
        request.addParam("fb_source",
                String.format("tjpg_practice_%s_%s", "shenlun", paperId));
        RouteRequest requestResult = request.build();
        Router.getInstance().route(getContext(), requestResult);
    }

    /**
     * Builds the PDF info for the paper's questions and hands it to PdfDownloader. The callback
     * opens the file only when the result is a PaperPdfInfo whose local file exists.
     */
    public final void downloadPaper(@NonNull Paper paper) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.toLogin(getFbActivity());
            return;
        }
        PdfInfo.PaperPdfInfo info = new PdfInfo.PaperPdfInfo(
                PdfInfo.PDF_TYPE.PAPER_QUESTION, paper.getName(), "shenlun", paper.getId());
        labelAdapter.notifyDataSetChanged();
        PdfDownloader.download(getFbActivity(), info, downloadInfo -> {
            if (downloadInfo instanceof PdfInfo.PaperPdfInfo
                    && FileUtils3.isFileExists(downloadInfo.getLocalPath())) {
                PdfOpener.open(getFbActivity(), downloadInfo.getLocalPath());
            }
        });
    }
}
