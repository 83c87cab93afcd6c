/*
 * Holds the device test state. The step is LiveData starting at 0. Each failure message falls back
 * to a fixed default when the caller passes null or empty text. The constructor takes the caller's
 * texts, so the model is obtained through Factory, and the provider then hands back the same
 * instance to each page that asks for it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * State of the device test, shared by its activity and both test pages: the current step (0
 * camera, 1 microphone, 2 done) and the failure texts the caller passed in.
 */
public class DeviceTestViewModel extends ViewModel {

    public final String cameraTestFailedMsg;
    public final String microphoneTestFailedMsg;
    /**
     * Starts at 0, so observers see the camera step as soon as they attach.
     */
    public final MutableLiveData<Integer> stepLiveData = new MutableLiveData<>(0);

    public DeviceTestViewModel(String cameraTestFailedMsg, String microphoneTestFailedMsg) {
        this.cameraTestFailedMsg = TextUtils.isEmpty(cameraTestFailedMsg)
                ? "摄像头无法正常使用，请检查设备后重试" : cameraTestFailedMsg;
        this.microphoneTestFailedMsg = TextUtils.isEmpty(microphoneTestFailedMsg)
                ? "麦克风无法正常使用，请检查设备后重试" : microphoneTestFailedMsg;
    }

    public LiveData<Integer> getStepLiveData() {
        return stepLiveData;
    }

    public String getCameraTestFailedMsg() {
        return cameraTestFailedMsg;
    }

    public String getMicrophoneFailedMessage() {
        return microphoneTestFailedMsg;
    }

    public String getPermissionDeniedMessage() {
        // The permission text is fixed; the caller cannot replace it.
        return "没有麦克风权限，请在系统设置中允许使用麦克风后重试";
    }

    public void onCameraTestPassed() {
        // Sets the step to 1 whatever its current value, so a repeated call cannot move past the
        // microphone step.
        stepLiveData.setValue(1);
    }

    public void nextStep() {
        Integer step = stepLiveData.getValue();
        // Adds one to the current step, treating null as 0, which gives 1. The step is not capped
        // here.
        stepLiveData.setValue(step == null ? 1 : step + 1);
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final String cameraTestFailedMsg;
        public final String microphoneTestFailedMsg;

        public Factory(String cameraTestFailedMsg, String microphoneTestFailedMsg) {
            this.cameraTestFailedMsg = cameraTestFailedMsg;
            this.microphoneTestFailedMsg = microphoneTestFailedMsg;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Every requested class receives a DeviceTestViewModel; the cast is unchecked.
            return (T) new DeviceTestViewModel(cameraTestFailedMsg, microphoneTestFailedMsg);
        }
    }
}
