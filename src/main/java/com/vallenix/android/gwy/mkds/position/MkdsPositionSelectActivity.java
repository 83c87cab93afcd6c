/*
 * Lets the user enroll in a mock exam, optionally naming the position applied for, and returns the
 * result to the caller. onCreate sets the texts, prepares the spinners and fills level 0 from the
 * passed metas; each pick either opens the children as the next level or, in mode 2 or at a leaf,
 * ends the chain. The confirm button enrolls with the latest pick and the skip link enrolls with
 * none; on a successful response the activity returns RESULT_OK with the extras and finishes.
 */
package com.vallenix.android.gwy.mkds.position;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.gwy.mkds.data.JamEnrollPositionMeta;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.MkdsApiFactory;
import unnamed.ToastUtils;

/**
 * Enrolling in a mock exam with the position applied for. Enroll mode 2 asks for the province
 * only, mode 3 for the whole position down to its code; the position can also be skipped. The
 * enrolled "jam_id" (and the chosen "position_id") go back to the caller.
 */
@Route("/{tiCourse}/mkds/position/select")
public class MkdsPositionSelectActivity extends BasePositionSelectActivity {

    @PathVariable
    public String tiCourse;
    @RequestParam
    public int jamId;
    @RequestParam
    public String jamName;
    @RequestParam
    public int jamStatus;
    @RequestParam
    public int enrollMode;
    @RequestParam
    public int from;
    @RequestParam
    public ArrayList<JamEnrollPositionMeta> positionMetas;

    @BindView(R.id.position_info_desc)
    public TextView positionInfoDesc;
    @BindView(R.id.position_type)
    public TextView enrollPositionType;
    @BindView(R.id.skip)
    public TextView skip;

    /**
     * The latest pick at any level, so re-picking a shallower level replaces a deeper choice.
     */
    public JamEnrollPositionMeta selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText(TextUtils.isEmpty(jamName) ? "选择报考岗位" : jamName);
        // Mode 2 is labelled as a province choice; every other mode is labelled as a position
        // choice.
        enrollPositionType.setText(enrollMode == 2 ? "报考省份" : "报考岗位");
        positionInfoDesc.setText("选择报考岗位后，可查看岗位内排名");
        // Must come before setLevelData so that the new spinner gets its layout params and
        // listeners.
        showSpinners();
        // No spinner has a choice yet; later removals recompute the state from the spinners.
        setButtonEnabled(false);
        // With no metas, no spinner is shown and the button stays disabled, leaving only skip.
        if (positionMetas != null && !positionMetas.isEmpty()) {
            setLevelData(0, positionMetas);
        }
        confirmButton.setOnClickListener(v -> {
            enroll(selectedPosition);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        skip.setOnClickListener(v -> {
            enroll(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onPositionSelected(int level, JamEnrollPositionMeta selectedItem) {
        selectedPosition = selectedItem;
        // Mode 2 stops at the province; otherwise the next level follows while there is one.
        boolean last = enrollMode == 2 || selectedItem.getChildren() == null || selectedItem.getChildren().isEmpty();
        if (last) {
            removeSpinnersAbove(level);
        } else {
            setLevelData(level + 1, selectedItem.getChildren());
        }
    }

    public final void enroll(JamEnrollPositionMeta position) {
        // The dialog is dismissed on both the response and the error path.
        dialogManager.showDialog(this, "");
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // views and finish can be touched.
        MkdsApiFactory.createApi(tiCourse).enrollJam(jamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    dialogManager.dismissDialog();
                    // A response without success keeps the page open so the user can try again.
                    if (!rsp.isSuccessful()) {
                        ToastUtils.show("报名失败，请稍后重试");
                        return;
                    }
                    Intent data = new Intent();
                    data.putExtra("jam_id", jamId);
                    // Skip passes null, so the result then carries only jam_id.
                    if (position != null) {
                        data.putExtra("position_id", position.positionId);
                    }
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }, error -> {
                    dialogManager.dismissDialog();
                    ToastUtils.show("报名失败，请检查网络");
                });
    }
}
