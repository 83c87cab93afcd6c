/*
 * Holds two unrelated groups of fields: up to two episodes with names and descriptions, and a chat
 * with the user's own and the other side's identity. Episode lookups compare the id's decimal
 * string with firstEpisodeId and then secondEpisodeId, and return the matching field, or an empty
 * string when neither matches. Sender lookups return the user's own name or avatar when the sender
 * equals myId, and the other side's otherwise.
 */
package unnamed;

import android.text.TextUtils;

public class SearchParams {
    public long episodeId;
    public int downloadStatus;

    public String firstName;
    public String firstEpisodeId;
    public String firstDesc;

    public String secondName;
    public String secondEpisodeId;
    public String secondDesc;

    public String getDescById(long episodeId) {
        // With episodeId 42 and firstEpisodeId "42", this returns firstDesc; a null stored id
        // never matches.
        if (TextUtils.equals(String.valueOf(episodeId), firstEpisodeId)) {
            return firstDesc;
        }

        if (TextUtils.equals(String.valueOf(episodeId), secondEpisodeId)) {
            return secondDesc;
        }

        return "";
    }

    public String getNameById(long episodeId) {
        if (TextUtils.equals(String.valueOf(episodeId), firstEpisodeId)) {
            return firstName;
        }

        if (TextUtils.equals(String.valueOf(episodeId), secondEpisodeId)) {
            return secondName;
        }

        return "";
    }

    /**
     * The chat being searched, and who is on each side of it (for the IM chat search pages).
     */
    public long conversationId;
    public int type;
    public String myId;
    public String myName;
    public String myAvatarUrl;
    public String identify;
    public String name;
    public String avatarUrl;

    /**
     * The sender's avatar: the user's own for their messages, the other side's otherwise.
     */
    public String avatarUrl(String sender) {
        return TextUtils.equals(sender, myId) ? myAvatarUrl : avatarUrl;
    }

    public String displayName(String sender) {
        return TextUtils.equals(sender, myId) ? myName : name;
    }

    public String getAvatarUrl(long sender) {
        return avatarUrl(String.valueOf(sender));
    }

    public String getDisplayName(long sender) {
        return displayName(String.valueOf(sender));
    }
}
