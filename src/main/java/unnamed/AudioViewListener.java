/*
 * Single callback that receives a playback progress value.
 */
package unnamed;

public interface AudioViewListener {
    void onProgress(long progress);
}
