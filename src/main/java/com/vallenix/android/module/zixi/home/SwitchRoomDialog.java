/*
 * Builds a plain list dialog with one item per given room, in the given order, plus a final buy
 * item when asked. Picking a room hands that ZixiBriefInfo to the Listener. Picking the buy item
 * opens the buy route with the given course and guide.
 */
package com.vallenix.android.module.zixi.home;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.zixi.common.data.ZixiBriefInfo;
import com.vallenix.android.zixi.common.data.ZixiDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Lists the user's study rooms to switch between, the current one marked; optionally ends with an
 * entry to buy another room.
 */
public class SwitchRoomDialog {

    public interface Listener {
        void onRoomSelected(ZixiBriefInfo info);
    }

    public final Activity activity;
    public final DialogManager dialogManager;
    public final Listener listener;

    public SwitchRoomDialog(Activity activity, DialogManager dialogManager, Listener listener) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.listener = listener;
    }

    public void show(List<ZixiBriefInfo> briefInfos, ZixiDetail current, boolean showBuy, String tiCourse, int selectedGuideId) {
        final List<ZixiBriefInfo> rooms = briefInfos == null ? new ArrayList<>() : briefInfos;
        // Example: two rooms with showBuy give three items, with the buy item at index 2; no rooms
        // and no buy item means no dialog is shown.
        int itemCount = rooms.size() + (showBuy ? 1 : 0);
        if (itemCount == 0) {
            return;
        }
        String[] items = new String[itemCount];
        for (int i = 0; i < rooms.size(); i++) {
            ZixiBriefInfo info = rooms.get(i);
            // The current room is found by comparing the detail's zixiId with each room's id; a
            // null current marks no room.
            boolean isCurrent = current != null && current.zixiId == info.getId();
            items[i] = isCurrent ? info.getTitle() + "（当前）" : info.getTitle();
        }
        if (showBuy) {
            items[itemCount - 1] = "购买新的自习室";
        }
        new AlertDialog.Builder(activity)
                .setTitle("切换自习室")
                .setItems(items, (dialog, which) -> {
                    // Indexes below rooms.size() are rooms, so the only index left over is the buy
                    // item.
                    if (which < rooms.size()) {
                        listener.onRoomSelected(rooms.get(which));
                    } else {
                        Router.getInstance().open(activity, new RouteRequest.RouteRequestBuilder()
                                .uri("/studyroom/buy")
                                .param("tiCourse", tiCourse)
                                .param("selectedGuideId", selectedGuideId)
                                .requestCode(1134).build());
                    }
                })
                .show();
    }
}
