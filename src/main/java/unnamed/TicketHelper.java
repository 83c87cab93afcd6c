/*
 * Stores each ticket as JSON in the "video_ticket" preferences, under its id as text, and
 * getTicket reads it back by the same number. A null ticket is not stored.
 */
package unnamed;

import com.vallenix.android.module.video.data.Ticket;

/**
 * Keeps the last room ticket of each episode (the ticket id is the episode's room id) so a replay
 * can be opened again without the network.
 */
public class TicketHelper {
    private static final String STORE = "video_ticket";

    public static void saveTicket(Ticket ticket) {
        if (ticket == null) {
            return;
        }
        SharedPrefs.putString(STORE, String.valueOf(ticket.id), JsonUtils2.toJson(ticket));
    }

    public static Ticket getTicket(long episodeId) {
        String json = SharedPrefs.getString(STORE, String.valueOf(episodeId), null);
        if (json == null) {
            return null;
        }
        try {
            // Text that no longer parses as a Ticket returns null, the same as a missing entry.
            return JsonUtils2.fromJson(json, Ticket.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
