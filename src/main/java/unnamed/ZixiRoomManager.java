/*
 * An activity-scoped ViewModel that describes a room: which room view model and fragment to use
 * and which permissions to request. initRoomFactory stores the voice flag in a static field and
 * creates the activity's ZixiRoomManager through a custom factory. That factory picks
 * DrillRoomConfig for type 1, a class registered in typeMap, or else a voice or plain room.
 * getInstance reads a ZixiRoomManager from the same activity's provider.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zixi.gridroom.RoomViewModel;
import com.vallenix.android.module.zixi.gridroom.analysis.GridLayoutRoomFragment;
import com.vallenix.android.module.zixi.gridroom.analysis.GridlayoutRoomViewModel;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class ZixiRoomManager extends ViewModel {
    /**
     * Maps room type codes to subclasses that the factory builds by reflection. A class without a
     * public no-argument constructor makes the factory return null.
     */
    public static Map<Integer, Class<? extends ZixiRoomManager>> typeMap = new HashMap();
    /**
     * A static value shared across activities. initRoomFactory sets it, and it is handed to the
     * room view model factory, so it stays null until initRoomFactory has run.
     */
    public static Boolean voiceMode;

    @NonNull
    public <T extends RoomViewModel> T getRoomViewModel(@NonNull FragmentActivity fragmentActivity) {
        // Always requests GridlayoutRoomViewModel whatever T is, so the unchecked cast puts the
        // type choice on the caller.
        return (T) ViewModelProviders.ofActivityWithFactory(fragmentActivity,
                new RoomViewModel.RoomViewModelFactory(fragmentActivity.getApplication(), voiceMode))
                .get(GridlayoutRoomViewModel.class);
    }

    @NonNull
    public String getFragmentClassName() {
        // Names the same fragment class that createFragment instantiates.
        return GridLayoutRoomFragment.class.getName();
    }

    /**
     * Audio, camera and storage permissions; the tip below says the same to the user.
     */
    public String[] getPermissions() {
        return new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    public String getPermissionTip() {
        return "此功能需要允许录音、视频和存储权限";
    }

    public static Map getTypeMap() {
        return typeMap;
    }

    public ZixiRoomManager() {
    }

    public static ZixiRoomManager getInstance(@NonNull FragmentActivity fragmentActivity) {
        return ViewModelProviders.ofActivity(fragmentActivity).get(ZixiRoomManager.class);
    }

    public static void initRoomFactory(@NonNull FragmentActivity fragmentActivity, final int type, final boolean isVoice) {
        voiceMode = Boolean.valueOf(isVoice);
        // get is called only to trigger creation through this factory, and its result is
        // discarded.
        ViewModelProviders.ofActivityWithFactory(fragmentActivity, new ViewModelProvider.Factory() {
            // Type 1 is the drill room; registered types are built reflectively,
            // anything else falls back to the voice or plain room.
            @Override
            @NonNull
            public <T2 extends ViewModel> T2 create(@NonNull Class<T2> cls) {
                ZixiRoomManager room;
                // Type 1 is checked first, so a typeMap entry for key 1 is never used.
                if (type == 1) {
                    room = new DrillRoomConfig();
                } else if (ZixiRoomManager.getTypeMap().get(Integer.valueOf(type)) != null) {
                    Class roomClass = (Class) ZixiRoomManager.getTypeMap().get(Integer.valueOf(type));
                    try {
                        // The reflectively built instance is returned directly. If any of the four
                        // caught exceptions occurs, it is printed and the factory returns null.
                        return (T2) roomClass.getConstructor().newInstance();
                    } catch (IllegalAccessException e2) {
                        e2.printStackTrace();
                    } catch (InstantiationException e3) {
                        e3.printStackTrace();
                    } catch (InvocationTargetException e4) {
                        e4.printStackTrace();
                    } catch (NoSuchMethodException e5) {
                        e5.printStackTrace();
                    }
                    room = null;
                } else {
                    room = isVoice ? new VoiceGridRoomHelper() : new ZixiRoomManager();
                }
                return (T2) room;
            }
        }).get(ZixiRoomManager.class);
    }

    public Fragment createFragment(@NonNull BaseActivity baseActivity, long zixiId, long userLectureId) {
        return GridLayoutRoomFragment.newInstance(zixiId);
    }
}
