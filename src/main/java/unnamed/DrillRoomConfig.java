/*
 * Room configuration that supplies the drill-room fragment, the permissions it needs with a
 * matching tip text, and its view model.
 */
package unnamed;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelProvider;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zixi.gridroom.RoomViewModel;
import com.vallenix.android.module.zixi.gridroom.drill.DrillRoomFragment;
import com.vallenix.android.module.zixi.gridroom.drill.DrillRoomViewModel;

public class DrillRoomConfig extends ZixiRoomManager {

    @NonNull
    @Override
    public String getFragmentClassName() {
        return DrillRoomFragment.class.getName();
    }

    @Override
    public String[] getPermissions() {
        // Both audio recording and external storage are requested; getPermissionTip returns a
        // fixed message covering these two.
        return new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public Fragment createFragment(@NonNull BaseActivity activity, long classId, long teacherId) {
        return DrillRoomFragment.newInstance(classId, teacherId);
    }

    @NonNull
    @Override
    public <T extends RoomViewModel> T getRoomViewModel(@NonNull FragmentActivity activity) {
        // The provider is scoped to the activity, so calls from one activity get the same
        // DrillRoomViewModel, and the factory receives the static ZixiRoomManager.voiceMode. The
        // result is cast unchecked to T, so a caller expecting another RoomViewModel type fails
        // with ClassCastException where it uses the value.
        return (T) new ViewModelProvider(activity, new RoomViewModel.RoomViewModelFactory(activity.getApplication(), ZixiRoomManager.voiceMode)).get(DrillRoomViewModel.class);
    }

    @Override
    public String getPermissionTip() {
        return "此功能需要允许录音、存储权限";
    }
}
