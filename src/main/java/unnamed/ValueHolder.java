package unnamed;

/**
 * This exposes both a raw value and its PlaylistMetadata.
 */
public interface ValueHolder {
    /**
     * The return type is Object, so the caller must cast it.
     */
    Object getValue();

    PlaylistMetadata getPlaylistMetadata();
}
