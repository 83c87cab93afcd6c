/*
 * Runs a microphone check inside a device-test flow: once RECORD_AUDIO is granted, it creates a
 * test engine, enters a loopback test room, starts mic capture and polls the input level into a
 * volume view. The fields live, levelTimer, testing and permissionGranted tie these steps
 * together. startMicTest builds the test up and stopTest tears it down in reverse. The error
 * dialog either exits the activity or retries through startMicTest or a new permission request.
 * The shared view model supplies the error messages and moves to the next step when the user
 * confirms the microphone works.
 */
package com.vallenix.android.module.video.device.test;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.databinding.DeviceTestMicrophoneFragmentBinding;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.engine.MediaConfigCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.MicrophonePermissionCallback;
import unnamed.DeviceTestViewModel;
import unnamed.PermissionRequest;
import unnamed.ToastUtils;
import unnamed.UserManager;
import androidx.lifecycle.ViewModelProviders;
import unnamed.JsonUtils2;

public class DeviceTestMicrophoneFragment extends FbFragment {

    public DeviceTestMicrophoneFragmentBinding binding;
    public DeviceTestViewModel viewModel;

    /**
     * Set once a grant arrives and never cleared here, so later resumes and retries skip the
     * permission request.
     */
    public boolean permissionGranted = false;
    public Live live = null;
    public CountDownTimer levelTimer;

    /**
     * True only between a successful startMicTest and the next stopTest; the negative button uses
     * it to decide whether anything needs tearing down.
     */
    public boolean testing = false;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DeviceTestMicrophoneFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(getFbActivity()).get(DeviceTestViewModel.class);

        // Reporting a failure first stops any running test, so the engine and timer are gone
        // before the dialog offers a retry.
        binding.negative.setOnClickListener(v -> {
            if (testing) {
                stopTest();
            }
            showErrorDialog(viewModel.getMicrophoneFailedMessage());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.positive.setOnClickListener(v -> {
            viewModel.nextStep();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks again on every resume until a grant is recorded.
        if (!permissionGranted) {
            requestPermission();
        }
    }

    public void onPermissionResult(boolean granted) {
        if (granted) {
            permissionGranted = true;
            startMicTest();
        } else {
            showErrorDialog(viewModel.getPermissionDeniedMessage());
        }
    }

    /**
     * Order matters: enterTestRoom uses the engine that createTestEngine just stored in live, and
     * the level timer reads live too, so the timer starts only after the room is entered. On
     * failure the new engine is released right away.
     */
    public final void startMicTest() {
        createTestEngine();
        if (enterTestRoom()) {
            live.startTestMic();
            startLevelTimer();
            testing = true;
        } else {
            ToastUtils.show("进入测试房间失败，可尝试退出重进");
            releaseEngine();
        }
    }

    /**
     * Each step is guarded by a null check, so calling this with no test running only resets
     * testing, as happens when onDestroy runs after a failed start.
     */
    public final void stopTest() {
        if (levelTimer != null) {
            levelTimer.cancel();
            levelTimer = null;
        }
        if (live != null) {
            live.stopTestMic();

        }
        releaseEngine();
        testing = false;
    }

    public final void showVolumeLevel(int volumeLevel) {
        binding.volumeView.setVolumeLevel(volumeLevel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTest();
    }

    public final void startLevelTimer() {
        // The null check keeps repeated calls from starting a second timer. Integer.MAX_VALUE ms
        // is about 24.8 days, so in practice the timer runs until cancelled, firing ten times a
        // second.
        if (levelTimer == null) {
            // Polls the microphone input level every 100 ms until stopped
            levelTimer = new CountDownTimer(Integer.MAX_VALUE, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // This reads live on each tick, so stopTest must stop the timer before
                    // releaseEngine clears live.
                    showVolumeLevel(live.getSpeechInputLevel());
                }

                @Override
                public void onFinish() {

                }
            };
            levelTimer.start();
        }
    }

    public final void showErrorDialog(String content) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(requireActivity());
        builder.setTitle("麦克风测试失败");
        builder.setMessage(content);
        builder.setNegativeText("退出测试");
        builder.setPositiveText("重新测试");
        // Not cancelable, so the user must pick exit or retry.
        builder.setCancelable(false);
        builder.setManager(getDialogManager());
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onNegativeClick() {
                // Exiting hands -100 back as the activity result before finishing.
                getFbActivity().setResult(-100);
                getFbActivity().finish();
            }

            @Override
            public void onPositiveClick() {
                // A retry creates the engine again. The negative button and the permission path
                // have already released any earlier engine. Without permission it is requested again.
                if (permissionGranted) {
                    startMicTest();
                } else {
                    requestPermission();
                }
            }
        });
        builder.build().show();

    }

    public final void requestPermission() {
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission(Manifest.permission.RECORD_AUDIO);
        permissionRequest.request(new MicrophonePermissionCallback(this));
    }

    public final boolean enterTestRoom() {
        // Local loopback ticket used only for the device test room
        Ticket ticket = new Ticket(getVersionName());
        ticket.setId(UserManager.getInstance().getUser().getId());
        ticket.setType(7);
        ticket.setUserType(2);
        ticket.setHost("127.0.0.1");
        ticket.setTcpPort(1024);
        ticket.setRtpPort(1025);
        ticket.setRtcpPort(1026);
        ticket.setSignature("test");
        ticket.setSess("test");

        // Requires createTestEngine to have run first; a negative room id from enterRoom counts as
        // failure.
        int roomId = live.enterRoom(JsonUtils2.toJson(ticket));
        return roomId >= 0;
    }

    public final String getVersionName() {
        PackageManager packageManager = getContext().getPackageManager();
        // Stays empty if the package lookup throws, so the ticket is then built with an empty
        // version.
        String versionName = "";
        try {
            versionName = packageManager.getPackageInfo(
                    getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public final void createTestEngine() {
        live = EngineManager.getInstance().createTestEngine(requireActivity(),
                FbAppConfig.getInstance().getVersionName(),
                FbAppConfig.getInstance().isLogEnabled(),
                0,
                JsonUtils2.toJson(MediaConfigCreator.createDefaultMediaConfig()));

        // Each async run request is passed back to whatever engine is in live when it fires, with
        // the same time span.
        EngineCallback callback = new EngineCallback() {
            @Override
            public void onRunAsync(long timeSpan) {
                live.invokeAsync(timeSpan);
            }
        };
        live.addEngineCallback(callback);
    }

    public final void releaseEngine() {
        if (live != null) {
            // Clearing live after release makes later calls, and the null checks in stopTest,
            // treat the engine as gone.
            EngineManager.getInstance().releaseEngine(live);
            live = null;
        }
    }

}
