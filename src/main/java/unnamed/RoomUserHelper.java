/*
 * Updates room users in place from server lists of ids or praise stats, looking users up in a map
 * keyed by user id. Each method ends by handing the mutated map, or the result list, to the given
 * consumer synchronously, so callers receive the same map they passed in. Ids absent from the map
 * are skipped.
 */
package unnamed;

import com.vallenix.android.module.zixi.gridroom.data.PraiseStata;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Applies room events (ready list, votes, praise stats) to the room's users, keyed by user id. */
public final class RoomUserHelper {

    public static void markReadyUsers(Map<Long, ZixiStudyRoom.RoomUser> users, long[] readyIds, Consumer<Map<Long, ZixiStudyRoom.RoomUser>> done) {
        for (ZixiStudyRoom.RoomUser user : users.values()) {
            // Every user is reassigned, not only the ready ones, so a user dropped from the ready
            // list becomes not ready; a null array marks nobody ready.
            user.ready = contains(readyIds, user.id);
        }
        done.accept(users);
    }

    public static void findUsers(Map<Long, ZixiStudyRoom.RoomUser> users, long[] ids, Consumer<List<ZixiStudyRoom.RoomUser>> done) {
        List<ZixiStudyRoom.RoomUser> found = new ArrayList<>();
        if (ids != null) {
            for (long id : ids) {
                // The result follows the order of ids and repeats a user whose id appears twice.
                ZixiStudyRoom.RoomUser user = users.get(id);
                if (user != null) {
                    found.add(user);
                }
            }
        }
        done.accept(found);
    }

    /**
     * Sets each user's praise count from the stats, and whether the current user has praised them.
     * Users without stats get zero; a null list clears all.
     */
    public static void applyPraise(Map<Long, ZixiStudyRoom.RoomUser> users, List<PraiseStata> stats, long currentUserId, Consumer<Map<Long, ZixiStudyRoom.RoomUser>> done) {
        for (ZixiStudyRoom.RoomUser user : users.values()) {
            // Zeroing everyone first means a stat list that later omits a user drops that user's
            // old count and praise mark.
            user.praiseCount = 0;
            user.praise = false;
        }
        if (stats != null) {
            for (PraiseStata stat : stats) {
                ZixiStudyRoom.RoomUser user = users.get(stat.getUserId());
                if (user != null) {
                    user.praiseCount = stat.getPraisedCount();
                    // For example, a stat for user 7 listing praisers {3, 9} with current user 9
                    // sets praise to true on user 7.
                    user.praise = contains(stat.getPraiseUsers(), currentUserId);
                }
            }
        }
        done.accept(users);
    }

    private static boolean contains(long[] ids, long id) {
        if (ids == null) {
            return false;
        }
        for (long each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }
}
