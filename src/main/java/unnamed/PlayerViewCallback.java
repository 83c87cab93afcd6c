/*
 * View contract for the player presenter. Through NameProvider it gives the document path as its
 * name, so code that needs a name gets the keynote path without an extra method.
 */
package unnamed;

/**
 * The player view as the player presenter drives it: keynote document, page resets, the top chat
 * message and the big video's state.
 */
public interface PlayerViewCallback extends NameProvider {

    String getDocumentPath();

    /**
     * The keynote document the marks belong to.
     */
    @Override
    default String getName() {
        return getDocumentPath();
    }

    void reset(int pageIndex);

    void clearMessage();

    void onSpeakerStateChanged(int speakerId, SpeakerStateModel.SpeakerState state);
}
