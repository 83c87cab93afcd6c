/*
 * Declares the calls a room screen answers: switching between video, exercise and report; room
 * entry results; submit and load outcomes; back navigation; and progress and error display.
 */
package unnamed;

/**
 * What the study room's view model and fragments ask of the room screen.
 */
public interface StudyRoomCallback {
    void showVideo();

    void showReport();

    void showExercise();

    // room data loaded: enter the live room (or its playback)
    void onEnterRoom();

    void onEnterRoomSuccess();

    void onEnterRoomFailed();

    void onExerciseSubmitted(long tiExerciseId);

    // the exercise is over: leave it for the report
    void onSubmitSuccess();

    void onLoadFailed(String message);

    void onBackFromReport();

    void onBackPressedFromVideo();

    void showProgress();

    void dismissProgress();

    void showError(String errMsg);
}
