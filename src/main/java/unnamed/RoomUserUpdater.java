/*
 * Three helpers that each do their map work inside an RxJava Single on the io scheduler and
 * deliver the result to the callback on the main-thread scheduler. The returned subscription is
 * discarded. They read and change the RoomUser objects in the caller's map off the main thread.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.vallenix.android.module.zixi.gridroom.data.PraiseStata;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomUserUpdater {

    @SuppressLint("CheckResult")
    public static void loadRoomUsers(final Map<Long, ZixiStudyRoom.RoomUser> roomUserMap, long[] voiceUsers,
                                     Consumer<List<ZixiStudyRoom.RoomUser>> callback) {
        Single.<List<ZixiStudyRoom.RoomUser>>create(emitter -> {
            List<ZixiStudyRoom.RoomUser> roomUsers = new ArrayList<>();
            // A null map or id array yields an empty list. The list follows the order of
            // voiceUsers, skips ids missing from the map, and repeats a user whose id appears
            // twice.
            if (roomUserMap != null && voiceUsers != null) {
                for (long userId : voiceUsers) {
                    ZixiStudyRoom.RoomUser roomUser = roomUserMap.get(userId);
                    if (roomUser != null) {
                        roomUsers.add(roomUser);
                    }
                }
            }
            emitter.onSuccess(roomUsers);
        }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(callback);
    }

    @SuppressLint("CheckResult")
    public static void updatePraises(final Map<Long, ZixiStudyRoom.RoomUser> roomUserMap, final List<PraiseStata> praised,
                                     final long myUserId,
                                     Consumer<Boolean> callback) {
        Single.<Boolean>create(emitter -> {
            // An empty list emits true without touching any user.
            if (ListUtils.isEmpty(praised)) {
                emitter.onSuccess(true);
                return;
            }
            long[] myPraiseTarget = null;
            for (PraiseStata praiseStata : praised) {
                // If several records carry myUserId, the last one's targets are used.
                if (praiseStata.getUserId() == myUserId) {
                    myPraiseTarget = praiseStata.getPraiseUsers();
                }
                ZixiStudyRoom.RoomUser user = roomUserMap.get(praiseStata.getUserId());
                if (user == null) {
                    continue;
                }
                // Resets the praise flag only for users listed in praised; other users keep their
                // previous flag.
                user.setPraise(false);
                user.setPraiseCount(praiseStata.getPraisedCount());
            }
            // Runs after every reset so that no later record can clear a flag set here.
            if (myPraiseTarget != null) {
                for (long pu : myPraiseTarget) {
                    ZixiStudyRoom.RoomUser user = roomUserMap.get(pu);
                    if (user != null) {
                        user.setPraise(true);
                    }
                }
            }
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(callback);
    }

    @SuppressLint("CheckResult")
    public static void updateReadyStates(final Map<Long, ZixiStudyRoom.RoomUser> roomUserMap, final long[] readyUsers, Consumer<Boolean> callback) {
        Single.<Boolean>create(emitter -> {
            // With a null map or array nothing changes, but true is still emitted.
            if (roomUserMap != null && readyUsers != null) {
                // Clears every user first so that only ids listed in readyUsers end up ready.
                for (ZixiStudyRoom.RoomUser user : roomUserMap.values()) {
                    user.ready = false;
                }
                for (long ruId : readyUsers) {
                    ZixiStudyRoom.RoomUser user = roomUserMap.get(ruId);
                    if (user != null) {
                        user.ready = true;
                    }
                }
            }
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(callback);
    }
}
