package unnamed;

/**
 * A layout built by a Creator from a ViewLayoutBuilder.
 */
public interface ViewLayout {
}
