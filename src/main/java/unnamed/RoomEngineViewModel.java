/*
 * Mirrors a room engine into three LiveData values: the raw room info, plus the room stage and
 * large-screen info parsed from the room's biz attributes. The callback is registered on the
 * engine in the constructor and removed in onCleared, so the view model's lifetime bounds the
 * subscription. A full room-info push re-reads both attributes, while a single biz attribute
 * action updates only the matching one; both paths go through applyBizAttr. The factory exists
 * because this view model needs the engine as a constructor argument.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.module.video.data.BizAttr;
import com.vallenix.android.module.video.data.LargeScreenInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.RoomStage;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;

/**
 * The state of a room engine as live data: the room info, the current stage and who is on the
 * large screen (the last two come as the room's biz attributes).
 */
public class RoomEngineViewModel extends ViewModel {
    public final BaseEngine engine;
    public final MutableLiveData<RoomInfo> roomInfoLive = new MutableLiveData<>();
    public final MutableLiveData<RoomStage> roomStageLive = new MutableLiveData<>();
    public final MutableLiveData<LargeScreenInfo> largeScreenInfoLive = new MutableLiveData<>();

    /**
     * Its methods call setValue, so the engine must deliver these callbacks on the main thread.
     */
    public final EngineCallback callback = new EngineCallback() {
        @Override
        public void onRoomInfo(RoomInfo roomInfo) {
            // Room info is published even when null; only then are both attributes skipped, so
            // stage and large screen keep their previous values.
            roomInfoLive.setValue(roomInfo);
            if (roomInfo != null) {
                applyBizAttr(roomInfo.getBizAttr(BizAttr.KEY_ROOM_STAGE));
                applyBizAttr(roomInfo.getBizAttr(BizAttr.KEY_LARGE_SCREEN_INFO));
            }
        }

        @Override
        public void onBizAttrAction(BizAttr bizAttr) {
            applyBizAttr(bizAttr);
        }
    };

    public RoomEngineViewModel(BaseEngine engine) {
        this.engine = engine;
        // With a null engine nothing is registered, and the live data changes only when
        // applyBizAttr is called directly.
        if (engine != null) {
            engine.addEngineCallback(callback);
        }
    }

    public void applyBizAttr(BizAttr bizAttr) {
        if (bizAttr == null) {
            return;
        }
        // A delete action publishes null for its key instead of parsing the value; keys other than
        // the two handled here are ignored.
        boolean deleted = bizAttr.getAction() == BizAttr.ACTION_DELETE;
        if (BizAttr.KEY_ROOM_STAGE.equals(bizAttr.getKey())) {
            // The attribute's lapsed time is copied onto the parsed stage so observers get it
            // alongside the value.
            RoomStage stage = deleted ? null : JsonUtils2.fromJson(bizAttr.value, RoomStage.class);
            if (stage != null) {
                stage.setLapsedTime(bizAttr.getLapsedTime());
            }
            roomStageLive.setValue(stage);
        } else if (BizAttr.KEY_LARGE_SCREEN_INFO.equals(bizAttr.getKey())) {
            LargeScreenInfo info = deleted ? null : JsonUtils2.fromJson(bizAttr.value, LargeScreenInfo.class);
            if (info != null) {
                info.setLapsedTime(bizAttr.getLapsedTime());
            }
            largeScreenInfoLive.setValue(info);
        }
    }

    public BaseEngine getEngine() {
        return engine;
    }

    public boolean isLive() {
        return engine instanceof Live;
    }

    public MutableLiveData<RoomInfo> getRoomInfoLive() {
        return roomInfoLive;
    }

    public MutableLiveData<RoomStage> getRoomStageLive() {
        return roomStageLive;
    }

    public MutableLiveData<LargeScreenInfo> getLargeScreenInfoLive() {
        return largeScreenInfoLive;
    }

    @Override
    public void onCleared() {
        if (engine != null) {
            engine.removeEngineCallback(callback);
        }
    }

    public static class EngineViewModelFactory implements ViewModelProvider.Factory {
        public final BaseEngine engine;

        public EngineViewModelFactory(BaseEngine engine) {
            this.engine = engine;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Unchecked cast: whatever class is requested, this factory always builds a
            // RoomEngineViewModel.
            return (T) new RoomEngineViewModel(engine);
        }
    }
}
