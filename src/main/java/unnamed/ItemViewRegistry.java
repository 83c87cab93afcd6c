/*
 * Static setup points: lecture and member callbacks go to their factories' register methods.
 * Application initialisation stops playback on the AudioPlaybackController singleton.
 */
package unnamed;

import android.app.Application;

public class ItemViewRegistry {
    public static void setupLectureView(
            LectureViewFactory.LectureViewCallback lecturecallback){
        LectureViewFactory.register(lecturecallback);
    }

    public static void setupMemberView(
            MemberViewFactory.MemberViewCallback memberCallback){
        MemberViewFactory.register(memberCallback);
    }


    public static void initApplication(final Application application) {
        AudioPlaybackController.getInstance()
                .stopPlayback();
    }
}
