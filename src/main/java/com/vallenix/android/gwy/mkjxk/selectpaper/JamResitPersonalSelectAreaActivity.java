/*
 * Lets the user pick one personal resit paper from a three-column grid, then download or open its
 * PDF, or start the matching exercise. onCreate sets the title from jamExerciseType and inflates
 * the action buttons. It then fetches the paper list for jamAnalysisId behind a progress dialog,
 * and builds the grid only when the list is non-empty. A grid tap stores selectedIndex and calls
 * onPaperSelected, which enables the start button and shows either the download or the view button
 * depending on whether the PDF already exists locally. A download-success broadcast later swaps
 * download for view.
 */
package com.vallenix.android.gwy.mkjxk.selectpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;
import com.vallenix.android.gwy.mkjxk.data.JamPersonalResitPaper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastRegistry;
import unnamed.ExercisePdfInfo;
import com.blankj.utilcode.util.FileUtils;
import unnamed.JamAnalysisApi;
import unnamed.JamExerciseRouter;
import unnamed.PdfDownloader;
import unnamed.PdfOpener;
import unnamed.PersonalExerciseConfirmListener;

@Route({"/mkds/jamAnalysis/resit_personal/select_area/{jamAnalysisId}"})
public class JamResitPersonalSelectAreaActivity extends BaseActivity {

    // Filled from the {jamAnalysisId} segment of the route path and used as the key for the
    // paper-list request.
    @PathVariable
    public int jamAnalysisId;
    // Picks the title (1, 2, anything else) and the confirmation message (3 versus anything else).
    @RequestParam
    public int jamExerciseType;

    // Stays null until the fetch succeeds; selected indexes index into it because the adapter
    // shows an order-preserving copy of this list.
    public List<JamPersonalResitPaper> papers;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.action_container)
    public ViewGroup actionContainer;
    public View startExerciseView;
    public TextView downPaperView;
    public TextView viewPaperView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.title_tip)
    public TextView titleTipView;

    // -1 means nothing is chosen yet; the start button's click handler returns early while it is
    // negative.
    public int selectedIndex = -1;

    // Shows a blocking dialog and fetches the exercise for this analysis and paper id. On success
    // it dismisses the dialog, opens the exercise detail and closes this screen. On error the base
    // observer handles the failure first, then the dialog is dismissed.
    public final void startPersonalExercise(int analysisId, int spid) {
        getDialogManager().showDialog(this, "");
        JamAnalysisApi.getInstance().fetchPersonalExercise(analysisId, spid)
                .subscribe(new ApiObserverNew<BaseRsp<JamAnalysisLessonDetail.JamExercise>>(this) {

                    @Override
                    public void onData(BaseRsp<JamAnalysisLessonDetail.JamExercise> result) {
                        getDialogManager().dismissDialog();
                        JamExerciseRouter.openExerciseDetail(getSelf(), analysisId, result.getData());
                        finish();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        getDialogManager().dismissDialog();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mkds_jam_resit_select_area_activity;
    }

    public final void initActionViews() {
        // Inflating with actionContainer as the root attaches the layout and returns
        // actionContainer, so the lookups below search that container.
        View container = LayoutInflater.from(this).inflate(R.layout.mkds_jam_resit_select_area_personal_view, actionContainer);
        startExerciseView = container.findViewById(R.id.start_exercise);
        // Disabled until onPaperSelected runs for a real selection.
        startExerciseView.setEnabled(false);
        startExerciseView.setOnClickListener(v -> {

            if (selectedIndex < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // For example, type 3 shows the exercise tip, while types 1 and 2 show the personal
            // paper tip.
            int messageRes = jamExerciseType == 3 ? R.string.mkds_exercise_tip : R.string.mkds_personal_paper_tip;
            new AlertDialog.AlertBuilder(getSelf())
                    .setManager(getDialogManager())
                    .setMessage(getString(messageRes))
                    .setNegativeText(R.string.cancel)
                    .setPositiveText(R.string.mkds_start_now)
                    .setCallback(new PersonalExerciseConfirmListener(this))
                    .build()
                    .show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        downPaperView = container.findViewById(R.id.down_paper);
        downPaperView.setEnabled(false);
        // Initial state before any selection: download visible but disabled, and view hidden.
        downPaperView.setVisibility(View.VISIBLE);

        viewPaperView = container.findViewById(R.id.view_paper);
        viewPaperView.setVisibility(View.GONE);
    }

    public final void initTitle() {
        if (jamExerciseType == 1) {
            titleBar.setTitleResId(R.string.mkds_jam_vip);
        } else if (jamExerciseType == 2) {
            titleBar.setTitleResId(R.string.mkds_jam_resit);
        } else {
            titleBar.setTitleResId(R.string.mkds_exercise);
        }
    }

    // Builds the PDF descriptor from the chosen paper's tikuPrefix, sheetId and title, and uses
    // its local path to decide which button to offer.
    public final void onPaperSelected(Integer selectedIndex) {
        startExerciseView.setEnabled(true);
        JamPersonalResitPaper paper = papers.get(selectedIndex);
        ExercisePdfInfo pdfInfo = ExercisePdfInfo.createExercisePdf(paper.tikuPrefix,
                paper.sheetId, paper.title);
        String localPath = pdfInfo.getLocalPath();
        // A file already on disk offers viewing; otherwise downloading is enabled and the view
        // button is hidden.
        if (FileUtils.isFileExists(localPath)) {
            downPaperView.setVisibility(View.GONE);
            viewPaperView.setVisibility(View.VISIBLE);
        } else {
            downPaperView.setEnabled(true);
            downPaperView.setVisibility(View.VISIBLE);
            viewPaperView.setVisibility(View.GONE);
        }

        // Both listeners are replaced on every selection, so they act on the most recently chosen
        // paper's descriptor and path.
        downPaperView.setOnClickListener(v -> {
            PdfDownloader.download(this, pdfInfo);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        viewPaperView.setOnClickListener(v -> {
            PdfOpener.open(this, localPath);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void setupRecyclerView() {
        // The raw-typed copy lets the personal papers be passed to an adapter declared over
        // JamResitPaper, and keeps the same order, so adapter positions equal indexes into papers.
        List items = new ArrayList<>(this.papers);
        JamResitSelectAreaAdapter adapter = new JamResitSelectAreaAdapter(items, selectedIndex -> {
            // Negative indexes are ignored, so neither the stored selection nor the buttons
            // change.
            if (selectedIndex >= 0) {
                this.selectedIndex = selectedIndex;
                onPaperSelected(selectedIndex);
            }
            // Returns null because the callback's result type is Void.
            return null;
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initActionViews();
        // Shown before the request and dismissed in both the data and error paths.
        getDialogManager().showDialog(this, "");
        JamAnalysisApi.getInstance().fetchPersonalResitPapers(jamAnalysisId)
                .subscribe(new ApiObserverNew<BaseRsp<List<JamPersonalResitPaper>>>(this) {

                    @Override
                    public void onData(BaseRsp<List<JamPersonalResitPaper>> result) {
                        getDialogManager().dismissDialog();
                        papers = result.getData();
                        // A null or empty list leaves the grid without an adapter, and the start
                        // button stays disabled.
                        if (papers != null && papers.size() != 0) {
                            setupRecyclerView();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        getDialogManager().dismissDialog();
                    }
                });

    }

    @Override
    public void onBroadcast(Intent intent) {
        String action = intent.getAction();
        if ("pdf.action.download.succ".equals(action)) {
            downPaperView.setVisibility(View.GONE);
            viewPaperView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry registry = super.createBroadcastRegistry();
        registry.register("pdf.action.download.succ", this);
        return registry;
    }
}
