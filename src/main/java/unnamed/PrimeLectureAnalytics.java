/*
 * Builds and sends analytics events about a prime lecture, taking the lecture from a view model
 * scoped to the hosting FragmentActivity. logHomeEntry creates that view model holding the lecture
 * through LectureViewModelFactory. Later calls from any view in the same activity resolve their
 * context to the activity and get that same instance back. Click and exposure logging therefore
 * sends nothing until the view model holds a lecture. createLectureEvent fills in the id, title
 * and course title that the events share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.module.jingpinban.common.PrimeLecture;
import com.vallenix.android.module.jingpinban.rewardedtask.data.RewardedPoint;

public class PrimeLectureAnalytics {

    public static EventBuilder createPrimeEvent(@NonNull Context context) {
        Activity activity = ActivityUtils.getActivityFromContext(context);
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        // ViewModelProvider returns the activity's existing instance when there is one. The
        // null-lecture factory runs only if none exists yet, and later get calls return that same
        // instance, so a later logHomeEntry cannot give it a lecture.
        PrimeLectureViewModel viewModel = new ViewModelProvider((FragmentActivity) activity, new LectureViewModelFactory(null)).get(PrimeLectureViewModel.class);
        PrimeLecture lecture = viewModel.lecture;
        if (lecture == null) {
            return null;
        }
        return createLectureEvent(lecture);
    }

    public static EventBuilder createLectureEvent(@NonNull PrimeLecture lecture) {
        EventBuilder event = EventBuilder.obtain();
        event.putNumber("primeleture_id", lecture.getId());
        // Title and course title are added only when present; the id is always set.
        if (lecture.getLecture() != null) {
            event.putString("primeleture_title", lecture.getLecture().getTitle());
            if (lecture.getLecture().getCourse() != null) {
                event.putString("ke_course", lecture.getLecture().getCourse().getTitle());
            }
        }
        return event;
    }
    public static void logPrimeClick(Context context, String elementContent) {
        EventBuilder event = createPrimeEvent(context);
        // Dropped silently when the context has no FragmentActivity or the view model has no
        // lecture.
        if (event == null) {
            return;
        }
        event.putString("element_content", elementContent);
        event.putString("current_page", "primelecture.home");
        event.sendAndRecycleLocal("fb_prime_click");
    }

    public static void logPrimeExposure(Context context, String pageName) {
        EventBuilder event = createPrimeEvent(context);
        if (event == null) {
            return;
        }
        event.putString("element_content", pageName);
        event.putString("current_page", "primelecture.home");
        event.sendAndRecycleLocal("fb_prime_exposure");
    }

    public static void logExposureOnView(View view, String pageName) {
        // The exposure is handed to the tracker with a 300 ms delay and logged with the context of
        // the view it passes back.
        ViewExposureTracker.forView(view)
                .trackExposureDelayed(view, v -> {
                    logPrimeExposure(v.getContext(), pageName);
                }, 300L);
    }

    public static void logHomeEntry(FragmentActivity activity, PrimeLecture lecture, String source) {
        // Called only for its side effect: it creates the activity's view model with this lecture
        // if none exists, while an existing one keeps its old lecture.
        new ViewModelProvider(activity, new LectureViewModelFactory(lecture)).get(PrimeLectureViewModel.class);
        // Without a lecture the event carries only the source.
        EventBuilder event = lecture == null ? EventBuilder.obtain() : PrimeLectureAnalytics.createLectureEvent(lecture);
        event.putString("source", source);
        event.sendAndRecycleLocal("fb_prime_home");
    }

    public static void logActivityClick(PrimeLecture lecture, @Nullable RewardedPoint.RewardedTask rewardedTask,String pageName) {
        if (rewardedTask == null || lecture == null) {
            return;
        }
        EventBuilder event = PrimeLectureAnalytics.createLectureEvent(lecture);
        // Overwrites any ke_course set by createLectureEvent with the lecture's tikuPrefix.
        event.putString("ke_course", lecture.tikuPrefix);
        event.putNumber("activity_id", rewardedTask.pointsTaskId);
        event.putString("activity_title", rewardedTask.name);
        // One of two fixed labels, picked by canReceive.
        event.putString("element_content", rewardedTask.canReceive ? "领取奖励" : "去完成");
        event.putString("current_page", pageName);
        event.sendAndRecycleLocal("fb_prime_activity_click");
    }

    public static class PrimeLectureViewModel extends ViewModel {
        public PrimeLecture lecture;
    }

    public static class LectureViewModelFactory implements ViewModelProvider.Factory {

        public final PrimeLecture lecture;

        public LectureViewModelFactory(PrimeLecture lecture) {
            this.lecture = lecture;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            PrimeLectureViewModel viewModel = new PrimeLectureViewModel();
            viewModel.lecture = this.lecture;
            //noinspection unchecked
            return (T) viewModel;
        }
    }
}
