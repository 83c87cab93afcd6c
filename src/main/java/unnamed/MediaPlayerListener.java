/*
 * Receives media player updates: playing state, volume, selected track types, progress as current
 * out of total, and the media list with its current page index.
 */
package unnamed;

import com.vallenix.android.business.ke.data.MediaMeta;

import java.util.List;

public interface MediaPlayerListener {
    void onPlayStateChanged(boolean isPlaying);

    void onVolumeChanged(float volume);

    void onTrackSelected(List<Integer> trackTypeList);

    void onProgressChanged(int current, int total);

    void onMediaListUpdated(List<MediaMeta> mediaMetaList, int currentPageIndex);
}
