/*
 * Mutable holder for one entry of the player. The constructor sets every field except playList,
 * which stays 0 until it is assigned.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Audio;

/**
 * One entry of the audio player: the audio plus the article it belongs to. score and sourceId
 * locate the article in its column's play list, so next and previous can be loaded from there;
 * playList is the scene the play list dialog opens with.
 */
public class AudioPlayItem {
    public Audio audio;
    public long score;
    public long articleId;
    public int sourceId;
    public int playList;

    public AudioPlayItem(Audio audio, long score, long articleId, int sourceId) {
        this.audio = audio;
        this.score = score;
        this.articleId = articleId;
        this.sourceId = sourceId;
    }
}
