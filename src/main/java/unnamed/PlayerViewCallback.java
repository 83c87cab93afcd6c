package unnamed;

/**
 * The player view as the player presenter drives it: keynote document, page resets, the top chat
 * message and the big video's state.
 */
public interface PlayerViewCallback {

    String getDocumentPath();

    void reset(int pageIndex);

    void clearMessage();

    void onSpeakerStateChanged(int speakerId, SpeakerStateModel.State state);
}
