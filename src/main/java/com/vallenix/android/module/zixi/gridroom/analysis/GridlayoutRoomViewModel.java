/*
 * Adds nothing to RoomViewModel; the constructor passes the application and the playback flag
 * straight through.
 */
package com.vallenix.android.module.zixi.gridroom.analysis;

import android.app.Application;

import com.vallenix.android.module.zixi.gridroom.RoomViewModel;

/** View model of the grid layout room; built by RoomViewModel.RoomViewModelFactory. */
public class GridlayoutRoomViewModel extends RoomViewModel {
    public GridlayoutRoomViewModel(Application application, boolean playback) {
        super(application, playback);
    }
}
