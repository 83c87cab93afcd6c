/*
 * Shows resit papers passed in through the route in a three-column grid and starts the chosen
 * paper's exercise. onCreate inflates a disabled start button, then builds an adapter whose
 * callback records selectedIndex and enables that button. A click shows a confirmation dialog
 * whose listener receives this activity. startResitExercise fetches the exercise by resit paper
 * id, opens it by tikuPrefix and tikuExerciseId, and then closes this screen.
 */
package com.vallenix.android.gwy.mkjxk.selectpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysisLessonDetail;
import com.vallenix.android.gwy.mkjxk.data.JamResitPaper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.JamAnalysisApi;
import unnamed.JamExerciseRouter;
import unnamed.ResitExerciseConfirmListener;

@Route("/mkds/jamAnalysis/resit/select_area")
public class JamResitSelectAreaActivity extends BaseActivity {

    /**
     * Supplied as a request parameter; when absent it is null and the adapter reports zero items.
     */
    @RequestParam
    public List<JamResitPaper> resitPapers;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.action_container)
    public ViewGroup actionContainer;
    public View startExerciseView;

    /**
     * -1 means no paper is chosen yet, and the start click returns early.
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.mkds_jam_resit_select_area_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is built, because the selection callback enables
        // startExerciseView.
        initActionView();
        JamResitSelectAreaAdapter adapter = new JamResitSelectAreaAdapter(resitPapers, selectedIndex -> {
            // Negative indexes leave the selection and the button untouched.
            if (selectedIndex >= 0) {
                startExerciseView.setEnabled(true);
                this.selectedIndex = selectedIndex;
            }
            return null;
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows a blocking dialog and fetches the exercise for the given paper id. On success it opens
     * the exercise and finishes so this screen leaves the back stack. On error the base observer
     * handles it and the dialog is dismissed.
     */
    public final void startResitExercise(int resitPaperId) {
        getDialogManager().showDialog(this, "");
        JamAnalysisApi.getInstance().fetchResitExercise(resitPaperId)
                .subscribe(new ApiObserverNew<BaseRsp<JamAnalysisLessonDetail.Exercise>>(this) {

                    @Override
                    public void onData(BaseRsp<JamAnalysisLessonDetail.Exercise> result) {
                        getDialogManager().dismissDialog();
                        JamExerciseRouter.openExercise(JamResitSelectAreaActivity.this, result.getData().tikuPrefix, result.getData().tikuExerciseId);
                        finish();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        getDialogManager().dismissDialog();
                    }
                });
    }

    public final void initActionView() {
        // Inflates the plain action layout into actionContainer, which here holds only the start
        // button.
        View container = LayoutInflater.from(this).inflate(R.layout.mkds_jam_resit_select_area_normal_view, actionContainer);
        startExerciseView = container.findViewById(R.id.start_exercise);
        startExerciseView.setEnabled(false);
        startExerciseView.setOnClickListener(v -> {

            // Clicks before any selection do nothing beyond click tracking.
            if (selectedIndex < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            new AlertDialog.AlertBuilder(getSelf())
                    .setManager(getDialogManager())
                    .setMessage(getString(R.string.mkds_start_do_paper_tip))
                    .setNegativeText(R.string.cancel)
                    .setPositiveText(R.string.mkds_start_now)
                    .setCallback(new ResitExerciseConfirmListener(this))
                    .build()
                    .show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
