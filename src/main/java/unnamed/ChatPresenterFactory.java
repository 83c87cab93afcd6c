package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;

/**
 * Makes the mic page of the chat area; in landscape the teacher panel goes into teacherContainer.
 */
public interface ChatPresenterFactory {

    ClassroomSpeakerView create(int type, boolean landscape, MicBasePresenter presenter, ViewGroup teacherContainer);
}
