/*
 * Hosts a camp home page. It creates TrainingCampHomeViewModel and a CampHomeController over the
 * level path, then observes the camp list and camp status LiveData. A loading dialog is shown
 * before each load, and onStatus dismisses it. Loading starts with loadCampList, which picks a
 * camp and leads to a status emission; onStatus then lets the controller draw the home. The hell
 * join and quit dialogs are handed to the controller as callbacks and send the user's choice back
 * through the view model, whose reload produces a fresh status emission.
 */
package com.vallenix.android.training_camp.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.training_camp.databinding.CampHellEnableDialogBinding;
import com.vallenix.android.module.training_camp.databinding.CampHomeActivityBinding;
import com.vallenix.android.module.training_camp.databinding.CampQuitHellModeBinding;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.CampEventViewModel;
import unnamed.CheckInDialogHelper;
import unnamed.CampHomeController;
import unnamed.LoadResult;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.TrainingCampDialogs;

/**
 * Home of the user's training camp (特训营) of a course: the level path of the camp, its entries
 * (rank, tasks, check-in, challenge, directory) and the switch between the user's camps.
 */
@Route("/{coursePrefix}/trainingCamp/home")
public class TrainingCampHomeActivity extends BaseActivity {

    @ViewBinding
    public CampHomeActivityBinding binding;

    @PathVariable
    public String coursePrefix;

    /**
     * Product id of the camp to open first; the view model falls back to the first camp when no
     * camp matches it.
     */
    @RequestParam
    public int campId;

    @RequestParam
    public String source;

    public TrainingCampHomeViewModel viewModel;
    public CampHomeController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        binding.back.setOnClickListener(v -> finish());

        // init must run before the controller is built and before loadCampList, since loading
        // reads the course prefix and requested id stored here.
        viewModel = new ViewModelProvider(this).get(TrainingCampHomeViewModel.class);
        viewModel.init(coursePrefix, campId);
        // showHellEnableDialog is passed as the callback the controller uses to offer hell mode.
        controller = new CampHomeController(this, getDialogManager(), viewModel, binding.levelPath, this::showHellEnableDialog);

        binding.campSwitcherButton.setOnClickListener(v -> showCampSwitcher());
        // The switcher is shown only when the user has more than one camp; a null or single-camp
        // list hides it.
        viewModel.getCampListLiveData().observe(this, camps ->
                binding.campSwitcher.setVisibility(camps != null && camps.size() > 1 ? View.VISIBLE : View.GONE));
        viewModel.getCampStatusLiveData().observe(this, this::onStatus);

        // Check-in notices come from a CampEventViewModel scoped to this activity; null values are
        // skipped.
        new ViewModelProvider(this).get(CampEventViewModel.class).getCheckInStatusLiveData().observe(this, checkInStatus -> {
            if (checkInStatus != null) {
                CheckInDialogHelper.showCheckInNotifyDialog(this, checkInStatus);
            }
        });

        // Loading dialog for the first load; onStatus dismisses it when the status that follows
        // arrives.
        getDialogManager().showDialog(this, "");
        viewModel.loadCampList();
    }

    public final void onStatus(LoadResult<CampHomeStatus> result) {
        // Dismisses the loading dialog first, so it also closes on failures and null results.
        getDialogManager().dismissDialog();
        if (result == null) {
            return;
        }
        if (!result.isSuccess()) {
            // Falls back to a generic message when the failure carries none, such as an error
            // without a message.
            ToastUtils.show(result.getMessage() != null ? result.getMessage() : "加载失败");
            return;
        }
        CampHomeStatus status = result.getData();
        // The switcher label follows the camp the view model holds as current, which switchCamp
        // sets before the status loads.
        if (viewModel.getCurrentCamp() != null) {
            binding.campSwitcherButton.setText(viewModel.getCurrentCamp().getClassName());
        }
        // showHellModeDialog is passed as the callback for the hell entry of the path.
        controller.handleHome(viewModel, status, this::showHellModeDialog);
    }

    public final void showCampSwitcher() {
        List<CampItem> camps = viewModel.getCampListLiveData().getValue();
        // The course id comes from the last loaded status; when none is loaded yet, 0 is passed.
        CampHomeStatus status = viewModel.getCampStatusLiveData().getValue() != null
                ? viewModel.getCampStatusLiveData().getValue().getData() : null;
        TrainingCampDialogs.showCampSwitcherDialog(this, getDialogManager(),
                status != null ? status.getCourseId() : 0, camps, viewModel.getCurrentCamp(), coursePrefix, camp -> {
                    // Picking a camp shows the loading dialog again, which onStatus closes on the
                    // next status; returning true reports the pick as handled.
                    getDialogManager().showDialog(this, "");
                    viewModel.switchCamp(camp);
                    return true;
                });
    }

    /**
     * Hell mode (地狱模式) is open to this camp: the user may join it.
     */
    public final Boolean showHellEnableDialog(CampHomeStatus status) {
        BaseDialog dialog = new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                CampHellEnableDialogBinding dialogBinding = CampHellEnableDialogBinding.inflate(LayoutInflater.from(getContext()));
                setContentView(dialogBinding.getRoot());
                dialogBinding.close.setOnClickListener(v -> dismiss());
                dialogBinding.cancel.setOnClickListener(v -> dismiss());
                dialogBinding.open.setOnClickListener(v -> {
                    dismiss();
                    // Joining asks the view model to update the hell status, and the view model
                    // reloads the home afterwards, so the page switches to the hell status without
                    // further code here.
                    viewModel.updateHellStatus(status, CampHomeStatus.UserHellStatus.STATUS_JOIN);
                });
            }
        };
        dialog.show();
        return true;
    }

    /**
     * Entering hell mode from the path asks to join it; inside hell mode it asks to quit.
     */
    public final Boolean showHellModeDialog(CampHomeStatus status) {
        // A plain status means the user is outside hell mode, so the join dialog is shown instead
        // of the quit dialog.
        if (!(status instanceof HellCampHomeStatus)) {
            return showHellEnableDialog(status);
        }
        BaseDialog dialog = new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                CampQuitHellModeBinding dialogBinding = CampQuitHellModeBinding.inflate(LayoutInflater.from(getContext()));
                setContentView(dialogBinding.getRoot());
                dialogBinding.cancel.setOnClickListener(v -> dismiss());
                dialogBinding.ok.setOnClickListener(v -> {
                    dismiss();
                    viewModel.updateHellStatus(status, CampHomeStatus.UserHellStatus.STATUS_QUIT);
                });
            }
        };
        dialog.show();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of pages opened from the home are handed to the controller.
        controller.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the controller's countdown ticker when the activity is destroyed.
        controller.countdownTicker.cancel();
    }
}
