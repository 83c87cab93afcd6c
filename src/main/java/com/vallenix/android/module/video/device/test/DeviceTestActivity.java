/*
 * Hosts a two-step device test, opened through the /device/test route, in a pager whose pages
 * change only when the view model's step changes. The two failure messages arrive as request
 * parameters and go into the DeviceTestViewModel factory. The step LiveData then drives the
 * header: 0 shows step one, 1 shows step two, and 2 shows a toast, sets result code 100 and
 * finishes. Leaving with back asks for confirmation first.
 */
package com.vallenix.android.module.video.device.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.video.databinding.DeviceTestActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import androidx.lifecycle.ViewModelProviders;

import unnamed.Callback2;
import unnamed.DeviceTestPagerAdapter;
import unnamed.DeviceTestViewModel;
import unnamed.ViewStateHelper;

@Route("/device/test")
public class DeviceTestActivity extends BaseActivity {

    /**
     * Together with microphoneTestFailedMsg, handed to the view model factory in
     * observeTestResult.
     */
    @RequestParam
    public String cameraTestFailedMsg;
    @RequestParam
    public String microphoneTestFailedMsg;

    public DeviceTestPagerAdapter pagerAdapter;
    public DeviceTestActivityBinding binding;
    public DeviceTestViewModel viewModel;

    @Override
    public void onBackPressed() {
        applyImmersiveMode();
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
        alertBuilder.setTitle("\u6d4b\u8bd5\u672a\u5b8c\u6210\u786e\u8ba4\u9000\u51fa\uff1f");
        alertBuilder.setNegativeText("\u53d6\u6d88");
        alertBuilder.setPositiveText("\u786e\u5b9a");
        // Not cancelable, so only the buttons close it. The callback overrides only
        // onPositiveClick, so only the positive button leaves the activity.
        alertBuilder.setCancelable(false);
        alertBuilder.setManager(getDialogManager());
        alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                // Calls the superclass handler directly, because calling this class's
                // onBackPressed would show the dialog again.
                DeviceTestActivity.super.onBackPressed();
            }
        });
        alertBuilder.build().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeviceTestActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyImmersiveMode();
        pagerAdapter = new DeviceTestPagerAdapter(this);
        // Swiping is off, so pages change only through setCurrentItem in the step methods. One
        // offscreen page keeps the neighbouring step's page built.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(pagerAdapter);
        // Must come after binding is set, because the observer's step methods use binding views.
        observeTestResult();
    }

    public final void observeTestResult() {
        // Created with the factory here, under this activity. The camera fragment fetches the same
        // instance from the activity without a factory, so it relies on this call having run
        // first.
        viewModel = ViewModelProviders.of(this, new DeviceTestViewModel.Factory(cameraTestFailedMsg, microphoneTestFailedMsg))
                .get(DeviceTestViewModel.class);
        viewModel.getStepLiveData().observe(this, new Callback2<Integer>() {
            @Override
            public void accept(Integer val) {
                // Values other than 0, 1 and 2 leave the UI unchanged.
                if (val == 0) {
                    applyStepOneUi();
                } else if (val == 1) {
                    applyStepTwoUi();
                } else if (val == 2) {
                    ViewStateHelper.toast("\u97f3\u89c6\u9891\u8bbe\u5907\u68c0\u6d4b\u6210\u529f");
                    setResult(100);
                    finish();
                }
            }
        });
    }

    /**
     * Full screen with the system bars hidden; a swipe shows them for a moment.
     */
    public final void applyImmersiveMode() {
        // The LAYOUT_ flags lay content out under the bars, so it does not jump when a swipe
        // briefly shows them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Step one is current: step 1 shows its number, only step1Button is activated, step1Text takes
     * the active color #3C7CFC, and the divider uses #DDE0E5. The pager is on page 0.
     */
    public final void applyStepOneUi() {
        binding.step1Button.setText("1");
        binding.step1Button.setActivated(true);
        binding.step2Button.setActivated(false);
        binding.step1Text.setTextColor(Color.parseColor("#3C7CFC"));
        binding.step2Text.setTextColor(Color.parseColor("#8A9095"));
        binding.step1Ok.setVisibility(View.GONE);
        binding.stepDivider.setBackgroundColor(Color.parseColor("#DDE0E5"));
        binding.viewPager.setCurrentItem(0);
    }

    public final void applyStepTwoUi() {
        // Step one is done: its number is cleared and step1Ok is shown in its place. Both buttons
        // are activated, and step2Text and the divider take the active color #3C7CFC. The pager
        // moves to page 1.
        binding.step1Button.setText("");
        binding.step1Button.setActivated(true);
        binding.step2Button.setActivated(true);
        binding.step1Text.setTextColor(Color.parseColor("#8A9095"));
        binding.step2Text.setTextColor(Color.parseColor("#3C7CFC"));
        binding.step1Ok.setVisibility(View.VISIBLE);
        binding.stepDivider.setBackgroundColor(Color.parseColor("#3C7CFC"));
        binding.viewPager.setCurrentItem(1);
    }
}
